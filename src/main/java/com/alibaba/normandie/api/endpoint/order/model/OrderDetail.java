/*
 * Pairs an order's id and number with its list of items. The list is stored and returned by
 * reference, so callers share it.
 */
package com.alibaba.normandie.api.endpoint.order.model;

import java.util.List;

import lombok.Data;

@Data
public class OrderDetail {

    private Long OrderId;
    /**
     * OrderNumber is a String here, while Order holds it as a Long, so comparing the two needs a
     * conversion.
     */
    private String OrderNumber;
    private List<OrderItem> OrderItems;

    public Long getOrderId(){
        return OrderId;
    }

    public String getOrderNumber(){
        return OrderNumber;
    }

    public List<OrderItem> getOrderItems(){
        return OrderItems;
    }

    public void setOrderId(Long OrderId){
        this.OrderId=OrderId;
    }

    public void setOrderNumber(String OrderNumber){
        this.OrderNumber=OrderNumber;
    }

    public void setOrderItems(List<OrderItem> OrderItems){
        this.OrderItems=OrderItems;
    }


}
