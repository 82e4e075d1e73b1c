/*
 * Parses the response body's string form into one ImageBody with fastjson; a null body gives a
 * null result instead of an empty object.
 */
package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.product.model.image.ImageBody;

public class ModifyImageResponse extends AbstractResponse<ImageBody>{

	@Override
	public ImageBody buildBody(Object bodyJson) {
		ImageBody result=null;
		if(bodyJson!=null){
			result=JSONObject.parseObject(bodyJson.toString(),ImageBody.class);
		}
		return result;
	}

}
