package com.alibaba.normandie.api.endpoint.seller.model;

import lombok.Data;

/**
 * Payout statement for one period. Amounts and times are kept as the strings returned by the
 * service, so parse them before doing arithmetic or comparisons. Lombok still generates accessors
 * for the public fields.
 */
@Data
public class PayoutStatus {

    /**
     * The identification number of the transaction statement
     */
    public String statementNumber;

    /**
     * The time when the transaction statement was created
     */
    public String createdAt;

    /**
     * The time when the transaction statement was updated
     */
    public String updatedAt;

    /**
     * The balance at the beginning of the period
     */
    public String openingBalance;

    /**
     * The revenue of the items
     */
    public String itemRevenue;

    /**
     * The shipment fee
     */
    public String shipmentFee;

    /**
     * The shipment fee credit
     */
    public String shipmentFeeCredit;

    /**
     * The total amount of other revenue
     */
    public String otherRevenueTotal;

    /**
     * The total amount of fees
     */
    public String feesTotal;

    public String subtotal1;

    /**
     * The refunds
     */
    public String refunds;

    /**
     * The total amount of fees on refunds
     */
    public String feesOnRefundsTotal;

    public String subtotal2;

    /**
     * The balance at the end of the period
     */
    public String closingBalance;

    /**
     * The guarantee deposit
     */
    public String guaranteeDeposit;

    /**
     * The payout
     */
    public String payout;

    /**
     * The amount paid
     */
    public String paid;
}
