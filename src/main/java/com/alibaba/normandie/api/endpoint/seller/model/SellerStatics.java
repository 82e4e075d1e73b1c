/*
 * Holds a seller's summary figures as a mutable bean: product statistics, order statistics, a
 * total order amount, pending order items and a currency. Each field can be set on its own and
 * stays null until set. Equality, hashing and the text form all read the fields through the
 * getters in the same order. Two instances therefore match only when every component matches by
 * its own equals, and nested objects feed in through their own hashCode and toString.
 */
package com.alibaba.normandie.api.endpoint.seller.model;

import com.alibaba.normandie.api.core.model.Currency;
import com.alibaba.normandie.api.endpoint.seller.model.statics.OrderStatics;
import com.alibaba.normandie.api.endpoint.seller.model.statics.OrdersItemsPending;
import com.alibaba.normandie.api.endpoint.seller.model.statics.ProductStatics;

public class SellerStatics {
    private ProductStatics Products;
    private OrderStatics Orders;
    /**
     * Boxed Integer, so an absent total stays null rather than 0; equals treats null and 0 as
     * different, and hashCode adds 43 for null but 0 for zero.
     */
    private Integer OrderAmountTotal;
    private OrdersItemsPending OrdersItemsPending;
    private Currency Currency;

    public ProductStatics getProducts() {
        return Products;
    }

    public OrderStatics getOrders() {
        return Orders;
    }

    public Integer getOrderAmountTotal() {
        return OrderAmountTotal;
    }

    public OrdersItemsPending getOrdersItemsPending() {
        return OrdersItemsPending;
    }

    public Currency getCurrency() {
        return Currency;
    }

    public void setProducts(ProductStatics Products) {
        this.Products = Products;
    }

    public void setOrders(OrderStatics Orders) {
        this.Orders = Orders;
    }

    public void setOrderAmountTotal(Integer OrderAmountTotal) {
        this.OrderAmountTotal = OrderAmountTotal;
    }

    public void setOrdersItemsPending(OrdersItemsPending OrdersItemsPending) {
        this.OrdersItemsPending = OrdersItemsPending;
    }

    public void setCurrency(Currency Currency) {
        this.Currency = Currency;
    }

    @Override
    public boolean equals(Object o) {
        // Returns early on identity, then requires a SellerStatics and asks the other side's
        // canEqual. A subclass that overrides canEqual can therefore refuse a plain SellerStatics
        // and keep equality symmetric. Fields are then compared in declaration order, returning
        // false at the first difference.
        if (o == this) return true;
        if (!(o instanceof SellerStatics)) return false;
        SellerStatics other = (SellerStatics) o;
        if (!other.canEqual(this)) return false;
        Object this$Products = this.getProducts();
        Object other$Products = other.getProducts();
        // Null-safe check: two nulls count as equal, one null against a value is a mismatch, and
        // otherwise the component's own equals decides.
        if (this$Products == null ? other$Products != null : !this$Products.equals(other$Products)) return false;
        Object this$Orders = this.getOrders();
        Object other$Orders = other.getOrders();
        if (this$Orders == null ? other$Orders != null : !this$Orders.equals(other$Orders)) return false;
        Object this$OrderAmountTotal = this.getOrderAmountTotal();
        Object other$OrderAmountTotal = other.getOrderAmountTotal();
        if (this$OrderAmountTotal == null ? other$OrderAmountTotal != null : !this$OrderAmountTotal.equals(other$OrderAmountTotal))
            return false;
        Object this$OrdersItemsPending = this.getOrdersItemsPending();
        Object other$OrdersItemsPending = other.getOrdersItemsPending();
        if (this$OrdersItemsPending == null ? other$OrdersItemsPending != null : !this$OrdersItemsPending.equals(other$OrdersItemsPending))
            return false;
        Object this$Currency = this.getCurrency();
        Object other$Currency = other.getCurrency();
        if (this$Currency == null ? other$Currency != null : !this$Currency.equals(other$Currency)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SellerStatics;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 when
        // it is null. Int overflow wraps silently, which does no harm to hashing. Equal objects
        // hash alike because the same fields feed both equals and hashCode.
        final int PRIME = 59;
        int result = 1;
        Object $Products = this.getProducts();
        result = result * PRIME + ($Products == null ? 43 : $Products.hashCode());
        Object $Orders = this.getOrders();
        result = result * PRIME + ($Orders == null ? 43 : $Orders.hashCode());
        Object $OrderAmountTotal = this.getOrderAmountTotal();
        result = result * PRIME + ($OrderAmountTotal == null ? 43 : $OrderAmountTotal.hashCode());
        Object $OrdersItemsPending = this.getOrdersItemsPending();
        result = result * PRIME + ($OrdersItemsPending == null ? 43 : $OrdersItemsPending.hashCode());
        Object $Currency = this.getCurrency();
        result = result * PRIME + ($Currency == null ? 43 : $Currency.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Plain concatenation, so null components print as the word null and nested objects print
        // through their own toString.
        return "SellerStatics(Products=" + this.getProducts() + ", Orders=" + this.getOrders() + ", OrderAmountTotal=" + this.getOrderAmountTotal() + ", OrdersItemsPending=" + this.getOrdersItemsPending() + ", Currency=" + this.getCurrency() + ")";
    }
}
