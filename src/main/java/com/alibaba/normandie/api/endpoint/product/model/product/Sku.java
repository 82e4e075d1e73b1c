package com.alibaba.normandie.api.endpoint.product.model.product;

import java.util.HashMap;

/**
 * A SKU's attributes, which differ by category, keyed by attribute name.
 */
public class Sku extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

}
