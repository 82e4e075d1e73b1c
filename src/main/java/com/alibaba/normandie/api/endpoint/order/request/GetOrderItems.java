/*
 * Builds a V1 GET request for the items of one order, with the order id as the only parameter; the
 * reply is typed as GetOrderItemsResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.order.response.GetOrderItemsResponse;

import java.util.HashMap;
import java.util.Map;

public class GetOrderItems extends AbstractRequest<GetOrderItemsResponse> {

    private static String ACTION = GetOrderItems.class.getSimpleName();
    private static String ORDER_ID_FIELD = "OrderId";

    public GetOrderItems(Long orderId) {
        super(Constants.GET, ACTION, Constants.V1);

        Map<String, Object> param = new HashMap<>();
        // The Long is stored unconverted, and a null id goes in as a null value because HashMap
        // accepts null values.
        param.put(ORDER_ID_FIELD, orderId);
        this.setParam(param);

    }

}
