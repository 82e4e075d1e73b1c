/*
 * Holds one Integer count per product status; Lombok @Data adds accessors, and fields left unset
 * stay null rather than zero.
 */
package com.alibaba.normandie.api.endpoint.seller.model.statics;

import lombok.Data;

@Data
public class ProductStatus {
    public Integer active;
    public Integer all;
    public Integer deleted;
    public Integer imageMissing;
    public Integer inactive;
    public Integer live;
    public Integer pending;
    public Integer poorQuality;
    public Integer soldOut;
}
