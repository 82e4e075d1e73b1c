/*
 * Builds a V1 GET request for one order, with its id as the only parameter; the reply is typed as
 * GetOrderResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.order.response.GetOrderResponse;

import java.util.HashMap;
import java.util.Map;

public class GetOrder extends AbstractRequest<GetOrderResponse> {
    private static String ACTION = GetOrder.class.getSimpleName();
    private static String ORDER_ID_FIELD = "OrderId";

    public GetOrder(Long orderId) {
        super(Constants.GET, ACTION, Constants.V1);

        Map<String, Object> param = new HashMap<>();
        // The id is stored as a Long object, not a string, and a null id is stored as a null value
        // because HashMap accepts null values.
        param.put(ORDER_ID_FIELD, orderId);
        this.setParam(param);
    }
}
