package com.alibaba.normandie.api.endpoint.order.model;

import lombok.Data;

/**
 * 更新订单信息—— 订单信息
 * OrderItemID
 * PurchaseOrderNumber,内单号
 * PackageId
 * ShipmentProvider 物流公司编号
 * TrackingNumber 物流单号
 *
 */
@Data
public class PackageInfo {

    private Long OrderItemId;
    private String PurchaseOrderNumber;
    private String PackageId;
    private String ShipmentProvider;
    private String TrackingNumber;

}
