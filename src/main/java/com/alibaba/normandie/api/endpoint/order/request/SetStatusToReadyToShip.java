/*
 * Builds a V1 POST request that moves a list of order items to ready-to-ship. The ids and the
 * delivery type's code are always sent, while the shipping provider, tracking number and serial
 * number are added only when they are not null. The four-argument constructor passes a null serial
 * number to the five-argument one, so calls made through it never send SerialNumber. The reply is
 * typed as UpdateResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.response.UpdateResponse;
import com.alibaba.normandie.api.endpoint.order.model.DeliveryType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetStatusToReadyToShip extends AbstractRequest<UpdateResponse> {

    private static String ACTION = SetStatusToReadyToShip.class.getSimpleName();
    private static String ORDER_ITEM_IDS = "OrderItemIds";
    private static String DELIVERY_TYPE = "DeliveryType";
    private static String SHIPPING_PROVIDER = "ShippingProvider";
    private static String TRACKING_NUMBER = "TrackingNumber";
    private static String SERIAL_NUMBER = "SerialNumber";

    public SetStatusToReadyToShip(List<Long> orderItemIds, DeliveryType deliveryType,
                                  String shippingProvider, String trackingNumber, String serialNumber) {
        super(Constants.POST, ACTION, Constants.V1);

        Map<String, Object> param = new HashMap<>();
        // The ids are sent as one string, for example "[3, 4]" for a standard list, and the
        // delivery type as its getType code; a null list or a null type fails with a
        // NullPointerException.
        param.put(ORDER_ITEM_IDS, orderItemIds.toString());
        param.put(DELIVERY_TYPE, deliveryType.getType());
        // Each optional value is checked on its own, so any mix of the three may be present; a
        // null value leaves its key out instead of putting a null value into the map.
        if (shippingProvider != null) {
            param.put(SHIPPING_PROVIDER, shippingProvider);
        }
        if (trackingNumber != null) {
            param.put(TRACKING_NUMBER, trackingNumber);
        }
        if (serialNumber != null) {
            param.put(SERIAL_NUMBER, serialNumber);
        }
        this.setParam(param);

    }

    /**
     * Delegates with a null serial number, which the null check above turns into no SerialNumber
     * parameter.
     */
    public SetStatusToReadyToShip(List<Long> orderItemIds, DeliveryType deliveryType,
            String shippingProvider, String trackingNumber) {
        this(orderItemIds, deliveryType, shippingProvider, trackingNumber, null);
    }

}
