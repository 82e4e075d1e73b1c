/*
 * Parses a JSONObject response body into a list of PackageInfo models, returning null when the
 * expected array is absent.
 */
package com.alibaba.normandie.api.endpoint.order.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.order.model.PackageInfo;

import java.util.List;

public class PackedByMarketPlaceResponse extends AbstractResponse<List<PackageInfo>> {
    @Override
    public List<PackageInfo> buildBody(Object jsonBody) {
        JSONObject json = (JSONObject)jsonBody;
        // The package entries come from the "OrderItems" key, so each element of that array is
        // bound against PackageInfo's fields.
        Object packageInfos = json.get("OrderItems");
        if (packageInfos != null) {
            return JSONArray.parseArray(packageInfos.toString(),PackageInfo.class);
        }
        return null;
    }
}
