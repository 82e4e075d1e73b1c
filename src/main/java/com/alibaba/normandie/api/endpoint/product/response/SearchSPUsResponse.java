/*
 * Parses the response body's string form into a single SPUs object with fastjson; a null body
 * gives null.
 */
package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.product.model.spu.SPUs;

public class SearchSPUsResponse extends AbstractResponse<SPUs>{

	@Override
	public SPUs buildBody(Object bodyJson) {
		SPUs result=null;
		if(bodyJson!=null){
			result=JSONObject.parseObject(bodyJson.toString(),SPUs.class);
		}
		return result;
	}

}
