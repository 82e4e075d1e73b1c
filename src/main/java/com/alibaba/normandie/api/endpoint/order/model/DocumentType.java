package com.alibaba.normandie.api.endpoint.order.model;

/**
 * Documents of order items; getDocumentType() gives the API value.
 */
public enum DocumentType {
    INVOICE("invoice"),
    SHIPPING_LABEL("shippingLabel"),
    CARRIER_MANIFEST("carrierManifest");

    private String documentType;

    DocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentType() {
        return documentType;
    }
}
