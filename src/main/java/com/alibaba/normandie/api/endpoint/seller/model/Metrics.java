/*
 * Carries a seller's figures (SKU counts, sales total, orders, commissions, currency and account
 * health), with Lombok accessors.
 */
package com.alibaba.normandie.api.endpoint.seller.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.normandie.api.core.model.Currency;
import com.alibaba.normandie.api.endpoint.seller.model.statics.AccountHealth;
import lombok.Data;

/**
 * Seller metrics info
 */
@Data
public class Metrics {

    private String StatisticsType;
    private Integer SkuNumber;
    private Integer SkuActive;
    private Double SalesTotal;
    private Integer Orders;
    /**
     * Ties this field to the JSON key spelled Commisions, for both parsing and writing.
     */
    @JSONField(name = "Commisions")
    private Double Commisions;
    private Currency Currency;
    private AccountHealth AccountHealth;

}
