package com.alibaba.normandie.api.endpoint.product.model;

import lombok.Data;

/**
 * An attribute of a category; attributeType is "normal" (product) or "sku".
 */
@Data
public class Attribute {
	private String name;
	private String label;
	private String inputType;
	private String attributeType;
	private boolean mandatory;
}
