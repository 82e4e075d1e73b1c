/*
 * Builds a POST request carrying a ProductBody. The body is either passed in whole or assembled
 * from product attributes and per-SKU attribute maps.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.request.body.ProductBody;
import com.alibaba.normandie.api.endpoint.product.response.ModifyProductResponse;

import java.util.List;
import java.util.Map;

public class UpdateProduct extends AbstractRequest<ModifyProductResponse> {
	private static String ACTION = UpdateProduct.class.getSimpleName();

	public UpdateProduct(ProductBody body) {
		super(Constants.POST, ACTION, Constants.V1);
		super.setBody(body);
	}

	/**
	 * Unlike the matching CreateProduct constructor, this one sets no primary category, so the
	 * body holds only attributes and SKUs.
	 */
	public UpdateProduct(Map<String, Object> productAttributes, List<Map<String, Object>> skusAttributes) {
		super(Constants.POST, ACTION, Constants.V1);
		ProductBody body = new ProductBody();
		body.setAttributes(productAttributes);
		body.setSkus(skusAttributes);
		super.setBody(body);
	}
}
