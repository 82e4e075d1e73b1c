/*
 * Parses the response body's string form, a JSON array, into a list of Category objects with
 * fastjson; a null body yields null.
 */
package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.product.model.Category;

import java.util.List;

public class GetCategoryTreeResponse extends AbstractResponse<List<Category>> {

	@Override
	public List<Category> buildBody(Object jsonBody) {
		List<Category> categories=null;
		if(jsonBody!=null){
			categories=JSONArray.parseArray(jsonBody.toString(), Category.class);
		}
		return categories;
	}

}
