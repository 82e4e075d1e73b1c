/*
 * Reports true only when a body exists and its text nowhere contains the substring "errors".
 */
package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.normandie.api.core.response.AbstractResponse;

public class ModifyProductResponse extends AbstractResponse<Boolean>{

	@Override
	public Boolean buildBody(Object bodyJson) {
		return bodyJson!=null && 
				!bodyJson.toString().contains("errors");
		
	}

}
