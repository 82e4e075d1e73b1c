/*
 * Holds one seller SKU's quality-check result, with Lombok-generated accessors.
 */
package com.alibaba.normandie.api.endpoint.qc.model;

import lombok.Data;

/**
 * QC status
 */
@Data
public class QcStatus {
    private String SellerSKU;
    private String Status;
    private Boolean DataChanged;
    private String Reason = "";
}
