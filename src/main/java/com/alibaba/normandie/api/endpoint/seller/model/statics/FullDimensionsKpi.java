package com.alibaba.normandie.api.endpoint.seller.model.statics;

/**
 * No accessors or equals here, so instances compare and hash by identity.
 */
public class FullDimensionsKpi {
    private AccountHealthKpi TwoDaysShippedPercentage;
    private AccountHealthKpi ReturnPercentage;
    private AccountHealthKpi CancellationPercentage;
    private AccountHealthKpi ReadyToShipPercentage;
    private AccountHealthKpi ComplaintPercentage;
}
