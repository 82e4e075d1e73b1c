/*
 * Reads a single Order from the "Orders" array of a JSONObject response body.
 */
package com.alibaba.normandie.api.endpoint.order.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.order.model.Order;

import java.util.List;

public class GetOrderResponse extends AbstractResponse<Order> {

    private static String ORDERS_KEY = "Orders";

    @Override
    public Order buildBody(Object jsonBody) {
        JSONObject json = (JSONObject)jsonBody;
        Object orders = json.get(ORDERS_KEY);
        if (orders != null) {
            List<Order> orderList = JSONArray.parseArray(orders.toString(),Order.class);
            // Only an array of exactly one element yields an order. For example, an empty array or
            // an array of two orders returns null, so callers cannot tell either case from a
            // missing key.
            if (orderList != null && orderList.size() == 1) {
                return orderList.get(0);
            }

        }
        return null;
    }
}
