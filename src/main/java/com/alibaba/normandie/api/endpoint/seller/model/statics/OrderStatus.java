/*
 * Holds eighteen order counters, one per status or shipping category, as public boxed Integer
 * fields with matching getters and setters. Equality walks all eighteen through the getters in
 * declaration order and stops at the first difference. hashCode folds the same fields in the same
 * order, and toString lists them in that order too. Because the fields are public, callers may
 * assign them directly; every method here reads them through the getters, so direct writes and
 * setter writes are seen alike.
 */
package com.alibaba.normandie.api.endpoint.seller.model.statics;

public class OrderStatus {
    /**
     * Each counter is a boxed Integer that starts as null, so an unset count can be told apart
     * from zero: equals treats null and 0 as different, and hashCode adds 43 for null but 0 for
     * zero.
     */
    public Integer canceled;
    public Integer delivered;
    public Integer digital;
    public Integer economy;
    public Integer express;
    public Integer failed;
    public Integer noExtInvoiceKey;
    public Integer notPrintedPending;
    public Integer notPrintedReadyToShip;
    public Integer pending;
    public Integer processing;
    public Integer readyToShip;
    public Integer returnRejected;
    public Integer returnShippedByCustomer;
    public Integer returnWaitingForApproval;
    public Integer returned;
    public Integer shipped;
    /**
     * The last of the eighteen counters; equals, hashCode and toString each list the fields in
     * this same order, so a new counter belongs in all three.
     */
    public Integer standard;

    /**
     * Getters return the stored Integer as is, null included, so a caller unboxing into int gets a
     * NullPointerException for any count that was never set.
     */
    public Integer getCanceled() {
        return canceled;
    }

    public Integer getDelivered() {
        return delivered;
    }

    public Integer getDigital() {
        return digital;
    }

    public Integer getEconomy() {
        return economy;
    }

    public Integer getExpress() {
        return express;
    }

    public Integer getFailed() {
        return failed;
    }

    public Integer getNoExtInvoiceKey() {
        return noExtInvoiceKey;
    }

    public Integer getNotPrintedPending() {
        return notPrintedPending;
    }

    public Integer getNotPrintedReadyToShip() {
        return notPrintedReadyToShip;
    }

    public Integer getPending() {
        return pending;
    }

    public Integer getProcessing() {
        return processing;
    }

    public Integer getReadyToShip() {
        return readyToShip;
    }

    public Integer getReturnRejected() {
        return returnRejected;
    }

    public Integer getReturnShippedByCustomer() {
        return returnShippedByCustomer;
    }

    public Integer getReturnWaitingForApproval() {
        return returnWaitingForApproval;
    }

    public Integer getReturned() {
        return returned;
    }

    public Integer getShipped() {
        return shipped;
    }

    public Integer getStandard() {
        return standard;
    }

    /**
     * Setters accept null and store it unchanged; there is no range check, so negative counts are
     * kept as given.
     */
    public void setCanceled(Integer canceled) {
        this.canceled = canceled;
    }

    public void setDelivered(Integer delivered) {
        this.delivered = delivered;
    }

    public void setDigital(Integer digital) {
        this.digital = digital;
    }

    public void setEconomy(Integer economy) {
        this.economy = economy;
    }

    public void setExpress(Integer express) {
        this.express = express;
    }

    public void setFailed(Integer failed) {
        this.failed = failed;
    }

    public void setNoExtInvoiceKey(Integer noExtInvoiceKey) {
        this.noExtInvoiceKey = noExtInvoiceKey;
    }

    public void setNotPrintedPending(Integer notPrintedPending) {
        this.notPrintedPending = notPrintedPending;
    }

    public void setNotPrintedReadyToShip(Integer notPrintedReadyToShip) {
        this.notPrintedReadyToShip = notPrintedReadyToShip;
    }

    public void setPending(Integer pending) {
        this.pending = pending;
    }

    public void setProcessing(Integer processing) {
        this.processing = processing;
    }

    public void setReadyToShip(Integer readyToShip) {
        this.readyToShip = readyToShip;
    }

    public void setReturnRejected(Integer returnRejected) {
        this.returnRejected = returnRejected;
    }

    public void setReturnShippedByCustomer(Integer returnShippedByCustomer) {
        this.returnShippedByCustomer = returnShippedByCustomer;
    }

    public void setReturnWaitingForApproval(Integer returnWaitingForApproval) {
        this.returnWaitingForApproval = returnWaitingForApproval;
    }

    public void setReturned(Integer returned) {
        this.returned = returned;
    }

    public void setShipped(Integer shipped) {
        this.shipped = shipped;
    }

    public void setStandard(Integer standard) {
        this.standard = standard;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity shortcut first, so comparing an instance with itself skips all eighteen field
        // checks.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof OrderStatus)) return false;
        final OrderStatus other = (OrderStatus) o;
        // The argument's canEqual is consulted rather than this one's. If a subclass overrides
        // canEqual to accept only its own type, a base OrderStatus and that subclass compare
        // unequal in both directions.
        if (!other.canEqual(this)) return false;
        // Values are read through the getters rather than the fields, so a subclass that overrides
        // a getter changes what is compared.
        final Object this$canceled = this.getCanceled();
        final Object other$canceled = other.getCanceled();
        // Integer.equals compares values, so two distinct Integer objects holding 500 match here
        // even though == on them could be false.
        if (this$canceled == null ? other$canceled != null : !this$canceled.equals(other$canceled)) return false;
        final Object this$delivered = this.getDelivered();
        final Object other$delivered = other.getDelivered();
        if (this$delivered == null ? other$delivered != null : !this$delivered.equals(other$delivered)) return false;
        final Object this$digital = this.getDigital();
        final Object other$digital = other.getDigital();
        if (this$digital == null ? other$digital != null : !this$digital.equals(other$digital)) return false;
        final Object this$economy = this.getEconomy();
        final Object other$economy = other.getEconomy();
        if (this$economy == null ? other$economy != null : !this$economy.equals(other$economy)) return false;
        final Object this$express = this.getExpress();
        final Object other$express = other.getExpress();
        if (this$express == null ? other$express != null : !this$express.equals(other$express)) return false;
        final Object this$failed = this.getFailed();
        final Object other$failed = other.getFailed();
        if (this$failed == null ? other$failed != null : !this$failed.equals(other$failed)) return false;
        final Object this$noExtInvoiceKey = this.getNoExtInvoiceKey();
        final Object other$noExtInvoiceKey = other.getNoExtInvoiceKey();
        if (this$noExtInvoiceKey == null ? other$noExtInvoiceKey != null : !this$noExtInvoiceKey.equals(other$noExtInvoiceKey))
            return false;
        final Object this$notPrintedPending = this.getNotPrintedPending();
        final Object other$notPrintedPending = other.getNotPrintedPending();
        if (this$notPrintedPending == null ? other$notPrintedPending != null : !this$notPrintedPending.equals(other$notPrintedPending))
            return false;
        final Object this$notPrintedReadyToShip = this.getNotPrintedReadyToShip();
        final Object other$notPrintedReadyToShip = other.getNotPrintedReadyToShip();
        if (this$notPrintedReadyToShip == null ? other$notPrintedReadyToShip != null : !this$notPrintedReadyToShip.equals(other$notPrintedReadyToShip))
            return false;
        final Object this$pending = this.getPending();
        final Object other$pending = other.getPending();
        if (this$pending == null ? other$pending != null : !this$pending.equals(other$pending)) return false;
        final Object this$processing = this.getProcessing();
        final Object other$processing = other.getProcessing();
        if (this$processing == null ? other$processing != null : !this$processing.equals(other$processing))
            return false;
        final Object this$readyToShip = this.getReadyToShip();
        final Object other$readyToShip = other.getReadyToShip();
        if (this$readyToShip == null ? other$readyToShip != null : !this$readyToShip.equals(other$readyToShip))
            return false;
        final Object this$returnRejected = this.getReturnRejected();
        final Object other$returnRejected = other.getReturnRejected();
        if (this$returnRejected == null ? other$returnRejected != null : !this$returnRejected.equals(other$returnRejected))
            return false;
        final Object this$returnShippedByCustomer = this.getReturnShippedByCustomer();
        final Object other$returnShippedByCustomer = other.getReturnShippedByCustomer();
        if (this$returnShippedByCustomer == null ? other$returnShippedByCustomer != null : !this$returnShippedByCustomer.equals(other$returnShippedByCustomer))
            return false;
        final Object this$returnWaitingForApproval = this.getReturnWaitingForApproval();
        final Object other$returnWaitingForApproval = other.getReturnWaitingForApproval();
        if (this$returnWaitingForApproval == null ? other$returnWaitingForApproval != null : !this$returnWaitingForApproval.equals(other$returnWaitingForApproval))
            return false;
        final Object this$returned = this.getReturned();
        final Object other$returned = other.getReturned();
        if (this$returned == null ? other$returned != null : !this$returned.equals(other$returned)) return false;
        final Object this$shipped = this.getShipped();
        final Object other$shipped = other.getShipped();
        if (this$shipped == null ? other$shipped != null : !this$shipped.equals(other$shipped)) return false;
        final Object this$standard = this.getStandard();
        final Object other$standard = other.getStandard();
        if (this$standard == null ? other$standard != null : !this$standard.equals(other$standard)) return false;
        // Reached only when all eighteen counters are pairwise equal or both null.
        return true;
    }

    /**
     * Protected and overridable; a subclass that adds fields and overrides this to demand its own
     * type makes base instances and its own instances compare unequal both ways.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OrderStatus;
    }

    @Override
    public int hashCode() {
        // Seeds with 1 and, per field in declaration order, multiplies by 59 and adds the field's
        // hash, or 43 for null. Integer.hashCode is the int value itself. Eighteen multiplications
        // by 59 overflow int for almost any input, and Java wraps the result without error.
        final int PRIME = 59;
        int result = 1;
        final Object $canceled = this.getCanceled();
        // Example with only canceled = 3 and every other field null: after this step the result is
        // 1*59+3 = 62, and each later null field turns r into r*59+43.
        result = result * PRIME + ($canceled == null ? 43 : $canceled.hashCode());
        final Object $delivered = this.getDelivered();
        // Continuing the example: delivered null gives 62*59+43 = 3701.
        result = result * PRIME + ($delivered == null ? 43 : $delivered.hashCode());
        final Object $digital = this.getDigital();
        result = result * PRIME + ($digital == null ? 43 : $digital.hashCode());
        final Object $economy = this.getEconomy();
        result = result * PRIME + ($economy == null ? 43 : $economy.hashCode());
        final Object $express = this.getExpress();
        result = result * PRIME + ($express == null ? 43 : $express.hashCode());
        final Object $failed = this.getFailed();
        result = result * PRIME + ($failed == null ? 43 : $failed.hashCode());
        final Object $noExtInvoiceKey = this.getNoExtInvoiceKey();
        result = result * PRIME + ($noExtInvoiceKey == null ? 43 : $noExtInvoiceKey.hashCode());
        final Object $notPrintedPending = this.getNotPrintedPending();
        result = result * PRIME + ($notPrintedPending == null ? 43 : $notPrintedPending.hashCode());
        final Object $notPrintedReadyToShip = this.getNotPrintedReadyToShip();
        result = result * PRIME + ($notPrintedReadyToShip == null ? 43 : $notPrintedReadyToShip.hashCode());
        final Object $pending = this.getPending();
        result = result * PRIME + ($pending == null ? 43 : $pending.hashCode());
        final Object $processing = this.getProcessing();
        result = result * PRIME + ($processing == null ? 43 : $processing.hashCode());
        final Object $readyToShip = this.getReadyToShip();
        result = result * PRIME + ($readyToShip == null ? 43 : $readyToShip.hashCode());
        final Object $returnRejected = this.getReturnRejected();
        result = result * PRIME + ($returnRejected == null ? 43 : $returnRejected.hashCode());
        final Object $returnShippedByCustomer = this.getReturnShippedByCustomer();
        result = result * PRIME + ($returnShippedByCustomer == null ? 43 : $returnShippedByCustomer.hashCode());
        final Object $returnWaitingForApproval = this.getReturnWaitingForApproval();
        result = result * PRIME + ($returnWaitingForApproval == null ? 43 : $returnWaitingForApproval.hashCode());
        final Object $returned = this.getReturned();
        result = result * PRIME + ($returned == null ? 43 : $returned.hashCode());
        final Object $shipped = this.getShipped();
        result = result * PRIME + ($shipped == null ? 43 : $shipped.hashCode());
        final Object $standard = this.getStandard();
        result = result * PRIME + ($standard == null ? 43 : $standard.hashCode());
        // A new counter means updating equals and hashCode together. A field compared in equals
        // may be left out of hashCode, but a field hashed here and ignored by equals lets equal
        // objects hash differently.
        return result;
    }

    @Override
    public String toString() {
        // Concatenation in declaration order; null counters print as the word null, so the text
        // shows which counts were never set.
        return "OrderStatus(canceled=" + this.getCanceled() + ", delivered=" + this.getDelivered() + ", digital=" + this.getDigital() + ", economy=" + this.getEconomy() + ", express=" + this.getExpress() + ", failed=" + this.getFailed() + ", noExtInvoiceKey=" + this.getNoExtInvoiceKey() + ", notPrintedPending=" + this.getNotPrintedPending() + ", notPrintedReadyToShip=" + this.getNotPrintedReadyToShip() + ", pending=" + this.getPending() + ", processing=" + this.getProcessing() + ", readyToShip=" + this.getReadyToShip() + ", returnRejected=" + this.getReturnRejected() + ", returnShippedByCustomer=" + this.getReturnShippedByCustomer() + ", returnWaitingForApproval=" + this.getReturnWaitingForApproval() + ", returned=" + this.getReturned() + ", shipped=" + this.getShipped() + ", standard=" + this.getStandard() + ")";
    }
}
