/*
 * Turns a parsed JSON reply into a list of PayoutStatus by reading the PayoutStatus object and
 * then its Statement entry, and returns null when either is missing.
 */
package com.alibaba.normandie.api.endpoint.seller.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.seller.model.PayoutStatus;

import java.util.List;

public class GetPayoutStatusResponse extends AbstractResponse<List<PayoutStatus>> {
    @Override
    public List<PayoutStatus> buildBody(Object jsonBody) {
        JSONObject payoutStatus = ((JSONObject)jsonBody).getJSONObject("PayoutStatus");
        if (payoutStatus != null){
            if (payoutStatus.containsKey("Statement")){
                // Statement is read as JSON text and parsed as an array of PayoutStatus.
                return JSONArray.parseArray(payoutStatus.getString("Statement"), PayoutStatus.class);
            }
        }
        return null;
    }
}
