/*
 * Builds a POST request whose body is a MigrateImageBody holding the given image URL. It returns
 * the same ModifyImageResponse type that UploadImage uses.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.request.body.MigrateImageBody;
import com.alibaba.normandie.api.endpoint.product.response.ModifyImageResponse;

public class MigrateImage extends AbstractRequest<ModifyImageResponse> {
	private static String ACTION = MigrateImage.class.getSimpleName();

	public MigrateImage(String imageUrl) {
		super(Constants.POST, ACTION, Constants.V1);
		MigrateImageBody body = new MigrateImageBody();
		body.setImageUrl(imageUrl);
		super.setBody(body);
	}

}
