/*
 * Turns a parsed response body into a list of QC status records taken from its Status entry.
 */
package com.alibaba.normandie.api.endpoint.qc.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.qc.model.QcStatus;

import java.util.List;

/**
 * QC status response
 */
public class GetQcStatusResponse extends AbstractResponse<List<QcStatus>> {

    @Override
    public List<QcStatus> buildBody(Object jsonBody) {
        JSONObject body = (JSONObject) jsonBody;
        Object statuses = body.get("Status");
        if (statuses != null) {
            // Writes the Status value back out as JSON text, then parses that text as an array of
            // QcStatus records.
            return JSONArray.parseArray(statuses.toString(), QcStatus.class);
        }
        // Returns null rather than an empty list when the body has no Status entry.
        return null;
    }

}
