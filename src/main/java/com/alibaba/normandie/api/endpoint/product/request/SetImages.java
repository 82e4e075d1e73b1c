/*
 * Builds a POST request that sets images per seller SKU. It turns a map from SKU to image list
 * into a ProductBody whose SKU entries each hold a SellerSku key and an Images key.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.request.body.ProductBody;
import com.alibaba.normandie.api.endpoint.product.response.ModifyProductResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetImages extends AbstractRequest<ModifyProductResponse> {

	public static String FILED_SELLER_SKU  = "SellerSku";
	public static String FILED_IMAGES  = "Images";

	private static String ACTION = SetImages.class.getSimpleName();

	public SetImages(Map<String, List<String>> sku2Images) {
		super(Constants.POST, ACTION, Constants.V1);

		ProductBody product = new ProductBody();
		List<Map<String, Object>> skus = new ArrayList<Map<String, Object>>();
		// Entries follow the map's iteration order, one per key. For example, "A" mapped to [u1,
		// u2] becomes {SellerSku: "A", Images: [u1, u2]}. No product attributes or category are
		// set on the body.
		for (Map.Entry<String, List<String>> entry : sku2Images.entrySet()) {
			Map<String, Object> sku = new HashMap<String, Object>();
			sku.put(FILED_SELLER_SKU, entry.getKey());
			sku.put(FILED_IMAGES, entry.getValue());
			skus.add(sku);
		}
		product.setSkus(skus);

		super.setBody(product);
	}

}
