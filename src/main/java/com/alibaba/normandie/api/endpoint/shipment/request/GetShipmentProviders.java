/*
 * Defines a parameterless GET request whose reply GetShipmentProvidersResponse parses.
 */
package com.alibaba.normandie.api.endpoint.shipment.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.shipment.response.GetShipmentProvidersResponse;

public class GetShipmentProviders extends AbstractRequest<GetShipmentProvidersResponse> {
    public GetShipmentProviders() {
        // The action name is the simple class name, so renaming the class changes the request
        // sent.
        super(Constants.GET, GetShipmentProviders.class.getSimpleName(), Constants.V1);
    }
}
