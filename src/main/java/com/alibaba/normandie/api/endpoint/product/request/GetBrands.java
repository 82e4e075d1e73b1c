/*
 * Builds a GET request for brands with paging. Offset and Limit go into the parameters only when
 * non-null, so with both null an empty parameter map is set.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.product.response.GetBrandsResponse;

import java.util.HashMap;
import java.util.Map;

public class GetBrands extends AbstractRequest<GetBrandsResponse> {
	private static String ACTION = GetBrands.class.getSimpleName();

	public GetBrands(Integer offset, Integer limit) {
		super(Constants.GET, ACTION, Constants.V1);

		Map<String, Object> param = new HashMap<String, Object>();
		if (offset != null) {
			param.put("Offset", offset);
		}
		if (limit != null) {
			param.put("Limit", limit);
		}
		super.setParam(param);
	}

}
