/*
 * Lombok generates the accessors, equals, hashCode and toString for a product's category number,
 * attributes and SKU list.
 */
package com.alibaba.normandie.api.endpoint.product.model.product;

import lombok.Data;
import lombok.ToString;

import java.util.List;

@Data
@ToString
public class Product {

    private Long              PrimaryCategory;

    private Attributes        Attributes;

    private List<Sku>         Skus;
}
