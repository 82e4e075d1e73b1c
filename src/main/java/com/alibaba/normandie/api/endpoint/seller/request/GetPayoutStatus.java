/*
 * Builds a GET request for payout status whose reply is typed as GetPayoutStatusResponse; the
 * simple name GetPayoutStatus goes to AbstractRequest, so renaming the class changes that value.
 */
package com.alibaba.normandie.api.endpoint.seller.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.seller.response.GetPayoutStatusResponse;

/***
 * merchants can view the status of the payouts
 */
public class GetPayoutStatus extends AbstractRequest<GetPayoutStatusResponse> {
    public GetPayoutStatus() {
        super(Constants.GET, GetPayoutStatus.class.getSimpleName(), Constants.V1);
    }
}
