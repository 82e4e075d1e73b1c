package com.alibaba.normandie.api.endpoint.order.model;

import lombok.Data;

import java.util.Date;

/**
 * Criteria of GetOrders; fields left null are not sent.
 */
@Data
public class OrdersFilter {
    Date CreatedBefore;
    Date CreatedAfter;
    Date UpdatedBefore;
    Date UpdatedAfter;
    Integer Limit;
    Integer Offset;
    String SortBy;
    String SortDirection;
    String Status;
}
