/*
 * Pairs a field name with a message, with accessors and equality from Lombok.
 */
package com.alibaba.normandie.api.endpoint.product.model;

import lombok.Data;

@Data
public class WarningDetail {
	private String Field;
	private String Message;
}
