package com.alibaba.normandie.api.endpoint.product.model;

import lombok.Data;

import java.util.List;

/**
 * An entry of the category tree; only leaves take products.
 */
@Data
public class Category {
	private Long categoryId;
	private String name;
	private boolean leaf;
	private List<Category> children;
}
