/*
 * Takes the "Reasons" array from a JSONObject response body and binds each element to a
 * FailureReason with fastjson.
 */
package com.alibaba.normandie.api.endpoint.order.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.order.model.FailureReason;

import java.util.List;

public class GetFailureReasonsResponse extends AbstractResponse<List<FailureReason>> {

    @Override
    public List<FailureReason> buildBody(Object jsonBody) {
        JSONObject json = (JSONObject)jsonBody;
        Object reasons = json.get("Reasons");
        if (reasons != null) {
            return JSONArray.parseArray(reasons.toString(),FailureReason.class);
        }
        // A missing "Reasons" key, or a JSON null value for it, gives null here rather than an
        // empty list.
        return null;
    }
}
