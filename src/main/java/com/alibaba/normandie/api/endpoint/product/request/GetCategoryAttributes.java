/*
 * Builds a GET request for one category's attributes, sending the category id under the parameter
 * name PrimaryCategory.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.response.GetCategoryAttributesResponse;

import java.util.HashMap;
import java.util.Map;

public class GetCategoryAttributes extends AbstractRequest<GetCategoryAttributesResponse> {
	private static String ACTION = GetCategoryAttributes.class.getSimpleName();

	private static String CATEGORY_ID_FIELD = "PrimaryCategory";

	public GetCategoryAttributes(Long categoryId) {
		super(Constants.GET, ACTION, Constants.V1);

		Map<String, Object> param = new HashMap<String, Object>();
		// The id is stored even when null, since HashMap accepts null values and nothing here
		// checks for it.
		param.put(CATEGORY_ID_FIELD, categoryId);

		super.setParam(param);
	}
}
