/*
 * Builds a POST request whose body lists the given seller SKUs. It reuses the price-and-quantity
 * body type and leaves every quantity null.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.request.body.SkuPriceQuantity;
import com.alibaba.normandie.api.endpoint.product.request.body.SkuPriceQuantityInfo;
import com.alibaba.normandie.api.endpoint.product.response.ModifyProductResponse;

import java.util.List;

public class RemoveProduct extends AbstractRequest<ModifyProductResponse> {
	private static String ACTION = RemoveProduct.class.getSimpleName();

	public RemoveProduct(List<String> skus) {
		super(Constants.POST, ACTION, Constants.V1);
		SkuPriceQuantityInfo skusInfo = new SkuPriceQuantityInfo();
		for (String sku : skus) {
			// The (Integer) cast selects the SkuPriceQuantity constructor taking an Integer second
			// argument. A null skus list throws NullPointerException in this loop.
			skusInfo.add(new SkuPriceQuantity(sku, (Integer) null));
		}

		super.setBody(skusInfo);
	}

}
