/*
 * Holds one shipment provider's settings; each element of a parsed provider list becomes one
 * instance, and @Data generates its accessors.
 */
package com.alibaba.normandie.api.endpoint.shipment.model;

import lombok.Data;

import java.util.List;

@Data
public class ShipmentProvider {
    private String Name;
    private Boolean Default;
    private Boolean ApiIntegration;
    private Boolean Cod;
    private String TrackingCodeValidationRegex;
    private String TrackingCodeExample;
    private String TrackingUrl;
    private List<String> EnabledDeliveryOptions;
}
