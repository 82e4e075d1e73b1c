/*
 * An image's URL and code, with accessors and equality generated by Lombok.
 */
package com.alibaba.normandie.api.endpoint.product.model.image;

import lombok.Data;

@Data
public class ImageDetail {
	private String Url;
	private String Code;
}
