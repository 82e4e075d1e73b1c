/*
 * Extracts the Products field from the response body, which must be a JSONObject, and parses it
 * into Product objects with fastjson. Without that field the result is null, not an empty list.
 */
package com.alibaba.normandie.api.endpoint.product.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.product.model.product.Product;

import java.util.List;

public class GetProductsResponse extends
		AbstractResponse<List<Product>> {

	@Override
	public List<Product> buildBody(Object jsonBody) {
		String products = ((JSONObject) jsonBody).getString("Products");
		if (products != null) {
			return JSONArray.parseArray(products, Product.class);
		}
		return null;
	}

}
