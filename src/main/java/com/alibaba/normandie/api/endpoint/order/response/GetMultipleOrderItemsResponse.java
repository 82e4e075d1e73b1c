/*
 * Reads the "Orders" array of a JSONObject response body and binds its elements to OrderDetail
 * objects, returning null when the key is absent.
 */
package com.alibaba.normandie.api.endpoint.order.response;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.order.model.OrderDetail;

import java.util.List;

public class GetMultipleOrderItemsResponse extends AbstractResponse<List<OrderDetail>> {
    @Override
    public List<OrderDetail> buildBody(Object jsonBody) {
        JSONObject json = (JSONObject)jsonBody;
        Object orderJson = json.get("Orders");
        if (orderJson != null) {
            // The field is written back to JSON text with toString and then parsed again into the
            // target type.
            return JSONObject.parseArray(orderJson.toString(),OrderDetail.class);
        }
        return null;
    }
}
