/*
 * A reason's type and name; Lombok @Data generates accessors and equality.
 */
package com.alibaba.normandie.api.endpoint.order.model;

import lombok.Data;

@Data
public class FailureReason {
    private String Type;
    private String Name;
}
