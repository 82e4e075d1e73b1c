/*
 * Holds three pending counts in Today, Yesterday and Older buckets, each boxed so it may be null,
 * with value equality, hashing and a text form over all three in that order.
 */
package com.alibaba.normandie.api.endpoint.seller.model.statics;

public class OrdersItemsPending {
    private Integer Today;
    private Integer Yesterday;
    /**
     * No total is kept; summing the three buckets needs null checks, since any of them may be
     * unset.
     */
    private Integer Older;

    public Integer getToday() {
        return Today;
    }

    public Integer getYesterday() {
        return Yesterday;
    }

    public Integer getOlder() {
        return Older;
    }

    public void setToday(Integer Today) {
        this.Today = Today;
    }

    public void setYesterday(Integer Yesterday) {
        this.Yesterday = Yesterday;
    }

    public void setOlder(Integer Older) {
        this.Older = Older;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OrdersItemsPending)) return false;
        OrdersItemsPending other = (OrdersItemsPending) o;
        if (!other.canEqual(this)) return false;
        Object this$Today = this.getToday();
        Object other$Today = other.getToday();
        // Null-safe per field: null matches only null, so an unset Today never equals a Today of
        // 0.
        if (this$Today == null ? other$Today != null : !this$Today.equals(other$Today)) return false;
        Object this$Yesterday = this.getYesterday();
        Object other$Yesterday = other.getYesterday();
        if (this$Yesterday == null ? other$Yesterday != null : !this$Yesterday.equals(other$Yesterday)) return false;
        Object this$Older = this.getOlder();
        Object other$Older = other.getOlder();
        if (this$Older == null ? other$Older != null : !this$Older.equals(other$Older)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof OrdersItemsPending;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $Today = this.getToday();
        // Example: Today 2, Yesterday 0 and Older null give 1*59+2 = 61, then 61*59+0 = 3599, then
        // 3599*59+43 = 212384.
        result = result * PRIME + ($Today == null ? 43 : $Today.hashCode());
        Object $Yesterday = this.getYesterday();
        result = result * PRIME + ($Yesterday == null ? 43 : $Yesterday.hashCode());
        Object $Older = this.getOlder();
        result = result * PRIME + ($Older == null ? 43 : $Older.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nulls print as the word null, so Today=null and Today=0 read differently.
        return "OrdersItemsPending(Today=" + this.getToday() + ", Yesterday=" + this.getYesterday() + ", Older=" + this.getOlder() + ")";
    }
}
