package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.product.model.Category;

import java.util.List;

public class GetCategoryTreeResponse extends AbstractResponse<List<Category>> {

	@Override
	public List<Category> buildBody(Object jsonBody) {
		List<Category> r=null;
		if(jsonBody!=null){
			r=JSONArray.parseArray(jsonBody.toString(), Category.class);
		}
		return r;
	}

}
