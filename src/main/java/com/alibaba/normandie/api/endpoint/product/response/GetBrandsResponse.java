/*
 * Reads the Brands field from the response body, which must be a JSONObject, and parses it with
 * fastjson into Brand objects. A missing field yields null, not an empty list.
 */
package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.product.model.Brand;

import java.util.List;

public class GetBrandsResponse extends AbstractResponse<List<Brand>> {

	@Override
	public List<Brand> buildBody(Object jsonBody) {
		List<Brand> brands=null;
		String brandsJson = ((JSONObject) jsonBody).getString("Brands");
		if (brandsJson != null ) {
			brands = JSONArray.parseArray(brandsJson, Brand.class);
		}
		return brands;
	}

	
}
