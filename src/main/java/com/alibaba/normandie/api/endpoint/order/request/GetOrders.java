/*
 * Turns an optional OrdersFilter into a V1 GET request for a list of orders. Each filter field
 * that is set becomes one parameter: the four date bounds are first formatted to strings by
 * DateUtil.df24, and the other fields are copied as they are. Fields left null add nothing, so the
 * request carries only the criteria the caller chose.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.utils.DateUtil;
import com.alibaba.normandie.api.endpoint.order.model.OrdersFilter;
import com.alibaba.normandie.api.endpoint.order.response.GetOrdersResponse;

import java.util.HashMap;
import java.util.Map;

public class GetOrders extends AbstractRequest<GetOrdersResponse> {

    private static String ACTION = GetOrders.class.getSimpleName();

    public GetOrders(OrdersFilter filter) {
        super(Constants.GET, ACTION, Constants.V1);
        // The map is set even when it stays empty, so the request always has a parameter map,
        // possibly with no entries.
        Map<String, Object> param = new HashMap<>();
        // A null filter is allowed and yields a request with no parameters at all.
        if (filter != null) {
            if (filter.getCreatedBefore() != null) {
                // Dates are sent as text, not as Date objects; a field is formatted only when set,
                // so a null date never reaches the formatter.
                param.put("CreatedBefore", DateUtil.df24.format(filter.getCreatedBefore()));
            }
            if (filter.getCreatedAfter() != null) {
                param.put("CreatedAfter", DateUtil.df24.format(filter.getCreatedAfter()));
            }
            if (filter.getUpdatedBefore() != null) {
                param.put("UpdatedBefore", DateUtil.df24.format(filter.getUpdatedBefore()));
            }
            if (filter.getUpdatedAfter() != null) {
                param.put("UpdatedAfter", DateUtil.df24.format(filter.getUpdatedAfter()));
            }
            if (filter.getLimit() != null) {
                // Limit and Offset are paging values and are passed through unconverted; any range
                // checks are left to the server.
                param.put("Limit", filter.getLimit());
            }
            if (filter.getOffset() != null) {
                param.put("Offset", filter.getOffset());
            }
            if (filter.getSortBy() != null) {
                param.put("SortBy", filter.getSortBy());
            }
            if (filter.getSortDirection() != null) {
                param.put("SortDirection", filter.getSortDirection());
            }
            if (filter.getStatus() != null) {
                param.put("Status", filter.getStatus());
            }
        }
        this.setParam(param);
    }
}
