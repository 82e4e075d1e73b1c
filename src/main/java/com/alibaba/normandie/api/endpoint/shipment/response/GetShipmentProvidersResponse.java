/*
 * Turns the JSON reply body into a list of ShipmentProvider objects read from its
 * ShipmentProviders entry.
 */
package com.alibaba.normandie.api.endpoint.shipment.response;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.shipment.model.ShipmentProvider;

import java.util.List;

public class GetShipmentProvidersResponse extends AbstractResponse<List<ShipmentProvider>> {

    @Override
    public List<ShipmentProvider> buildBody(Object jsonBody) {
        // The cast assumes the body is a JSON object; any other type throws ClassCastException.
        Object providers = ((JSONObject) jsonBody).get("ShipmentProviders");
        if (providers != null) {
            return JSONArray.parseArray(providers.toString(), ShipmentProvider.class);
        }
        // A reply without the key yields null, not an empty list.
        return null;
    }
}
