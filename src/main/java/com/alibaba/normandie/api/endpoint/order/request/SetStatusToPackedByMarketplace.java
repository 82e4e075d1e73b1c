/*
 * Builds a V1 POST request that marks a list of order items as packed by the marketplace, sending
 * the ids, the delivery type's code and, if given, a shipping provider; the reply is typed as
 * PackedByMarketPlaceResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.order.model.DeliveryType;
import com.alibaba.normandie.api.endpoint.order.response.PackedByMarketPlaceResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetStatusToPackedByMarketplace extends AbstractRequest<PackedByMarketPlaceResponse> {
    private static String ACTION = SetStatusToPackedByMarketplace.class.getSimpleName();
    private static String ORDER_ITEM_IDS = "OrderItemIds";
    private static String DELIVERY_TYPE = "DeliveryType";
    private static String SHIPPING_PROVIDER = "ShippingProvider";

    public SetStatusToPackedByMarketplace(List<Long> orderItemIds, DeliveryType deliveryType,
            String shippingProvider) {
        super(Constants.POST, ACTION, Constants.V1);

        Map<String, Object> param = new HashMap<>();
        // The ids go out as one List.toString string, for example "[5, 6]"; a null list fails here
        // with a NullPointerException.
        param.put(ORDER_ITEM_IDS, orderItemIds.toString());
        // Only the code from getType is sent, not the DeliveryType object itself; a null
        // deliveryType fails here with a NullPointerException.
        param.put(DELIVERY_TYPE, deliveryType.getType());
        // The shipping provider is optional: when it is null the key is left out rather than sent
        // with a null value.
        if (shippingProvider != null) {
            param.put(SHIPPING_PROVIDER, shippingProvider);
        }
        this.setParam(param);

    }

}
