/*
 * Builds a V1 GET request that fetches the items of several orders at once, sending the order ids
 * as a single bracketed string.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.order.response.GetMultipleOrderItemsResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetMultipleOrderItems extends AbstractRequest<GetMultipleOrderItemsResponse> {
    private static String ACTION = GetMultipleOrderItems.class.getSimpleName();

    /**
     * @param orderIds not null
     */
    public GetMultipleOrderItems(List<Long> orderIds) {
        super(Constants.GET, ACTION, Constants.V1);

        // This check only runs when the JVM has assertions enabled; without them, a null list
        // fails with a NullPointerException on the toString call below.
        assert (orderIds != null);

        Map<String, Object> params = new HashMap<>();
        // For standard lists, ids 1, 2 and 3 become the string "[1, 2, 3]" under OrderIdList.
        params.put("OrderIdList", orderIds.toString());
        this.setParam(params);
    }
}
