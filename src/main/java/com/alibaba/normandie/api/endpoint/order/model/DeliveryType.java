package com.alibaba.normandie.api.endpoint.order.model;

/**
 * How order items are delivered; getType() gives the API value.
 */
public enum DeliveryType {
    DROPSHIP("dropship"),
    PICKUP("pickup"),
    SEND_TO_WAREHOUSE("send_to_warehouse");

    private String type;

    DeliveryType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
