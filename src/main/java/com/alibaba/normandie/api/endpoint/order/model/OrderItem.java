/*
 * Holds one line item of an order as a plain data record, keeping money amounts as BigDecimal and
 * the timestamps and identifiers as strings.
 */
package com.alibaba.normandie.api.endpoint.order.model;

import java.math.BigDecimal;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and since no
 * field is final the generated constructor takes no arguments.
 */
@Data
public class OrderItem {
    private Long OrderItemId;
    private String  ShopId;
    private Long  OrderId;
    private String  Name;
    private String  Sku;
    private String  ShopSku;
    private String  ShippingType;
    private BigDecimal ItemPrice;
    private BigDecimal PaidPrice;

    private String Currency;

    private BigDecimal WalletCredits;

    private BigDecimal TaxAmount;

    /**
     * Unlike the other money fields, this amount is kept as text, not BigDecimal.
     */
    private String ShippingAmount;

    private BigDecimal ShippingServiceCost;

    private BigDecimal VoucherAmount;

    private String VoucherCode;

    private String Status;

    private String ShipmentProvider;

    /**
     * As a primitive boolean this defaults to false, never null, when unset.
     */
    private boolean IsDigital;

    private String DigitalDeliveryInfo;

    private String TrackingCode;

    private String TrackingCodePre;

    private String Reason;

    private String ReasonDetail;

    private String PurchaseOrderId;

    private String PurchaseOrderNumber;
    private String PackageId;
    private String PromisedShippingTime;
    private String ExtraAttributes;
    private String ShipmentProviderType;
    private String CreatedAt;
    private String UpdatedAt;
    private String ReturnStatus;


}
