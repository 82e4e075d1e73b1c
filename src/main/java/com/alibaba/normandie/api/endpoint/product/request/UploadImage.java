/*
 * Builds a POST request whose body wraps a local image file in a FileBody. The response type is
 * shared with MigrateImage, so callers handle both image results the same way.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.request.body.FileBody;
import com.alibaba.normandie.api.endpoint.product.response.ModifyImageResponse;

import java.io.File;

public class UploadImage extends AbstractRequest<ModifyImageResponse> {
	private static String ACTION = UploadImage.class.getSimpleName();

	public UploadImage(File imageFile) {
		super(Constants.POST, ACTION, Constants.V1);
		super.setBody(new FileBody(imageFile));
	}
}
