/*
 * Binds the "Orders" array of a JSONObject response body to a list of Order models, returning null
 * when the key is missing or its value is null.
 */
package com.alibaba.normandie.api.endpoint.order.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.order.model.Order;

import java.util.List;

public class GetOrdersResponse extends AbstractResponse<List<Order>> {

    private static String ORDERS_KEY = "Orders";

    @Override
    public List<Order> buildBody(Object jsonBody) {
        List<Order> orders = null;
        JSONObject json = (JSONObject)jsonBody;
        Object ordersJson = json.get(ORDERS_KEY);
        if (ordersJson != null) {
            // Unlike the single-order response, every element is kept here, so an empty array
            // gives an empty list rather than null.
            orders = JSONArray.parseArray(ordersJson.toString(),Order.class);
        }
        return orders;

    }
}
