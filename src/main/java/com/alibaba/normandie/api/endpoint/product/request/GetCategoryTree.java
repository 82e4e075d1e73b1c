/*
 * Builds a V1 GET request with no parameters. Its action name is a fixed literal, so renaming the
 * class leaves it unchanged.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.response.GetCategoryTreeResponse;

public class GetCategoryTree extends AbstractRequest<GetCategoryTreeResponse> {
	private static String ACTION = "GetCategoryTree";

	public GetCategoryTree() {
		super(Constants.GET, ACTION, Constants.V1);
	}
}
