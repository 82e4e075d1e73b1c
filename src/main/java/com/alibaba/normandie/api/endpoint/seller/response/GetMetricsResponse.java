/*
 * Turns a parsed JSON reply into a list of Metrics by reading the Metrics object and then its
 * MetricsType entry, and returns null when either is absent.
 */
package com.alibaba.normandie.api.endpoint.seller.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.seller.model.Metrics;

import java.util.List;

/***
 * merchants can retrieve their metrics in seller center
 *
 */

public class GetMetricsResponse extends AbstractResponse<List<Metrics>> {

    @Override
    public List<Metrics> buildBody(Object jsonBody) {
        // The body is cast to JSONObject, so any other body type throws ClassCastException.
        JSONObject metrics = ((JSONObject)jsonBody).getJSONObject("Metrics");
        if (metrics != null){
            if (metrics.containsKey("MetricsType")){
                // The MetricsType value is read as JSON text and parsed again into Metrics
                // objects.
                return JSONArray.parseArray(metrics.getString("MetricsType"), Metrics.class);
            }
        }
        return null;
    }
}
