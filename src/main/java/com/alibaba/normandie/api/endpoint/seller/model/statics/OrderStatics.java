/*
 * Groups an order status breakdown with a total count; equality, hashing and the text form combine
 * the two in the order Status, then Total.
 */
package com.alibaba.normandie.api.endpoint.seller.model.statics;

public class OrderStatics {
    private OrderStatus Status;
    /**
     * Nothing ties Total to the counts inside Status; each is stored as given and compared on its
     * own.
     */
    private Integer Total;

    public OrderStatus getStatus() {
        return Status;
    }

    public Integer getTotal() {
        return Total;
    }

    public void setStatus(OrderStatus Status) {
        this.Status = Status;
    }

    public void setTotal(Integer Total) {
        this.Total = Total;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderStatics)) return false;
        OrderStatics other = (OrderStatics) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // keeps the relation symmetric.
        if (!other.canEqual(this)) return false;
        Object this$Status = this.getStatus();
        Object other$Status = other.getStatus();
        if (this$Status == null ? other$Status != null : !this$Status.equals(other$Status)) return false;
        Object this$Total = this.getTotal();
        Object other$Total = other.getTotal();
        if (this$Total == null ? other$Total != null : !this$Total.equals(other$Total)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OrderStatics;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $Status = this.getStatus();
        // Example: Status null and Total 5 give 1*59+43 = 102, then 102*59+5 = 6023.
        result = result * PRIME + ($Status == null ? 43 : $Status.hashCode());
        Object $Total = this.getTotal();
        result = result * PRIME + ($Total == null ? 43 : $Total.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "OrderStatics(Status=" + this.getStatus() + ", Total=" + this.getTotal() + ")";
    }
}
