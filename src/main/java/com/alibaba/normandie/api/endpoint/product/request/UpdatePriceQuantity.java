/*
 * Builds a POST request that sends a caller-supplied SkuPriceQuantityInfo unchanged as the body.
 * RemoveProduct fills the same body type with SKUs that carry null quantities.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.request.body.SkuPriceQuantityInfo;
import com.alibaba.normandie.api.endpoint.product.response.ModifyProductResponse;

public class UpdatePriceQuantity extends AbstractRequest<ModifyProductResponse> {
	private static String ACTION = UpdatePriceQuantity.class.getSimpleName();

	public UpdatePriceQuantity(SkuPriceQuantityInfo body) {
		super(Constants.POST, ACTION, Constants.V1);
		super.setBody(body);
	}

}
