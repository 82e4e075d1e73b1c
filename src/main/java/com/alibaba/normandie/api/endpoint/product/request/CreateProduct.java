/*
 * Builds a V1 POST request that carries a ProductBody. The body is either supplied whole or
 * assembled from a category id, product attributes and per-SKU attribute maps. The two setters
 * write into that same body, so call them after construction. Their casts hold because both
 * constructors store a ProductBody.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.request.body.ProductBody;
import com.alibaba.normandie.api.endpoint.product.response.ModifyProductResponse;

import java.util.List;
import java.util.Map;

public class CreateProduct extends AbstractRequest<ModifyProductResponse> {
	/**
	 * The action name is derived from the class name, so renaming the class changes the action
	 * sent.
	 */
	private static String ACTION = CreateProduct.class.getSimpleName();

	public CreateProduct(ProductBody body) {
		super(Constants.POST, ACTION, Constants.V1);
		super.setBody(body);
	}

	public CreateProduct(Long categoryId, Map<String, Object> productAttributes, List<Map<String, Object>> skusAttributes) {
		super(Constants.POST, ACTION, Constants.V1);
		ProductBody body = new ProductBody();
		body.setPrimaryCategory(categoryId);
		body.setAttributes(productAttributes);
		body.setSkus(skusAttributes);

		super.setBody(body);
	}

	public void setAssociatedSku(String associatedSku) {
		((ProductBody)getBody()).setAssociatedSku(associatedSku);
	}

    public void setSPUId(Long SPUId) {
        ((ProductBody)getBody()).setSPUId(SPUId);
    }
}
