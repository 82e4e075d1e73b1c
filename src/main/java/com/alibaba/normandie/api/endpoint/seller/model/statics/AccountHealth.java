/*
 * Pairs two FullDimensionsKpi snapshots, one for all time and one for the month, with value
 * equality, hashing and a text form built from both in that order.
 */
package com.alibaba.normandie.api.endpoint.seller.model.statics;

public class AccountHealth {
    /**
     * No access modifier, so code in the same package can read or replace these fields directly,
     * bypassing the setters. equals and hashCode still see such changes because they read through
     * the getters.
     */
    FullDimensionsKpi AllTime;
    FullDimensionsKpi Month;

    public FullDimensionsKpi getAllTime() {
        return AllTime;
    }

    public FullDimensionsKpi getMonth() {
        return Month;
    }

    public void setAllTime(FullDimensionsKpi AllTime) {
        this.AllTime = AllTime;
    }

    public void setMonth(FullDimensionsKpi Month) {
        this.Month = Month;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountHealth)) return false;
        AccountHealth other = (AccountHealth) o;
        if (!other.canEqual(this)) return false;
        // FullDimensionsKpi compares by its KPIs.
        Object this$AllTime = this.getAllTime();
        Object other$AllTime = other.getAllTime();
        if (this$AllTime == null ? other$AllTime != null : !this$AllTime.equals(other$AllTime)) return false;
        Object this$Month = this.getMonth();
        Object other$Month = other.getMonth();
        if (this$Month == null ? other$Month != null : !this$Month.equals(other$Month)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof AccountHealth;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $AllTime = this.getAllTime();
        // Example: with AllTime and Month both null, the result is (1*59+43)*59+43 = 102*59+43 =
        // 6061.
        result = result * PRIME + ($AllTime == null ? 43 : $AllTime.hashCode());
        Object $Month = this.getMonth();
        result = result * PRIME + ($Month == null ? 43 : $Month.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AccountHealth(AllTime=" + this.getAllTime() + ", Month=" + this.getMonth() + ")";
    }
}
