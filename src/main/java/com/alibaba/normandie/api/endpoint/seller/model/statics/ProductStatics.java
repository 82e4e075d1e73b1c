/*
 * Holds product status counts alongside a total; Lombok @Data generates the accessors.
 */
package com.alibaba.normandie.api.endpoint.seller.model.statics;

import lombok.Data;

@Data
public class ProductStatics {
    private ProductStatus Status;
    private Integer Total;
}
