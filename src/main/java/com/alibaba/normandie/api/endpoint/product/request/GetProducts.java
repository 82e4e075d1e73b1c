/*
 * Builds a GET request for products, turning an optional ProductsFilter into query parameters. The
 * no-argument constructor passes null, which adds no parameters at all.
 */
package com.alibaba.normandie.api.endpoint.product.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.utils.DateUtil;
import com.alibaba.normandie.api.endpoint.product.model.product.ProductsFilter;
import com.alibaba.normandie.api.endpoint.product.response.GetProductsResponse;

public class GetProducts extends AbstractRequest<GetProductsResponse> {
    public GetProducts() {
    	this(null);
    }

    public GetProducts(ProductsFilter filter) {
        super(Constants.GET, GetProducts.class.getSimpleName(), Constants.V1);

        // Each filter field becomes a parameter only when it is non-null. The four date bounds are
        // formatted with DateUtil.df24. The seller SKU list is serialized by fastjson, so a list
        // of "a" and "b" is sent as the text ["a","b"].
        if (filter != null) {
        	if (filter.getCreatedBefore() != null) {
				putQueryParam("CreatedBefore", DateUtil.df24.format(filter.getCreatedBefore()));
			}
			if (filter.getCreatedAfter() != null) {
				putQueryParam("CreatedAfter", DateUtil.df24.format(filter.getCreatedAfter()));
			}
			if (filter.getUpdatedBefore() != null) {
				putQueryParam("UpdatedBefore", DateUtil.df24.format(filter.getUpdatedBefore()));
			}
			if (filter.getUpdatedAfter() != null) {
				putQueryParam("UpdatedAfter", DateUtil.df24.format(filter.getUpdatedAfter()));
			}
			if (filter.getSkuSellerList() != null) {
				putQueryParam("SkuSellerList", JSON.toJSONString(filter.getSkuSellerList()));
			}
            // The remaining fields are handed to the inherited putQueryParamIfNotNull helper as
            // they are, rather than being checked and converted explicitly like the fields above.
            putQueryParamIfNotNull("Search", filter.getSearch());
            putQueryParamIfNotNull("Filter", filter.getFilter());
            putQueryParamIfNotNull("Limit", filter.getLimit());
            putQueryParamIfNotNull("Offset", filter.getOffset());
            putQueryParamIfNotNull("Options", filter.getOptions());
        }
    }
}
