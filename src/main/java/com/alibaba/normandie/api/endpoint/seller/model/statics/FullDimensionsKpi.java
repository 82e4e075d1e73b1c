package com.alibaba.normandie.api.endpoint.seller.model.statics;

import lombok.Data;

/**
 * The five account health KPIs of one period.
 */
@Data
public class FullDimensionsKpi {
    private AccountHealthKpi TwoDaysShippedPercentage;
    private AccountHealthKpi ReturnPercentage;
    private AccountHealthKpi CancellationPercentage;
    private AccountHealthKpi ReadyToShipPercentage;
    private AccountHealthKpi ComplaintPercentage;
}
