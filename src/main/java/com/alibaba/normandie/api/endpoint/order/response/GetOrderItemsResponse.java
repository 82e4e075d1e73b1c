/*
 * Binds the "OrderItems" array of a JSONObject response body to a list of OrderItem models with
 * fastjson.
 */
package com.alibaba.normandie.api.endpoint.order.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.order.model.OrderItem;

import java.util.List;

public class GetOrderItemsResponse extends AbstractResponse<List<OrderItem>> {

    private static String ORDER_ITEMS_KEY = "OrderItems";

    @Override
    public List<OrderItem> buildBody(Object jsonBody) {
        List<OrderItem> orders = null;
        JSONObject json = (JSONObject)jsonBody;
        Object orderItems = json.get(ORDER_ITEMS_KEY);
        if (orderItems != null) {
            // The field value is written back to JSON text with toString and parsed again, so each
            // element is bound through OrderItem's field mappings; without the key, orders stays
            // null.
            orders = JSONArray.parseArray(orderItems.toString(),OrderItem.class);
        }
        return orders;
    }
}
