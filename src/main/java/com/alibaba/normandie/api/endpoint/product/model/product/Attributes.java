package com.alibaba.normandie.api.endpoint.product.model.product;

import java.util.HashMap;

/**
 * A product's attributes, which differ by category, keyed by attribute name.
 */
public class Attributes extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

}
