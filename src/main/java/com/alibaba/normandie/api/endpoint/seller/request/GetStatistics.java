/*
 * Builds a GET request for seller statistics whose reply is typed as GetStatisticsResponse; the
 * simple name GetStatistics is handed to AbstractRequest, so renaming the class changes that value
 * too.
 */
package com.alibaba.normandie.api.endpoint.seller.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.seller.response.GetStatisticsResponse;

/***
 * merchants can retrieve Seller-related metrics from the Statistics API
 *
 */
public class GetStatistics extends AbstractRequest<GetStatisticsResponse> {
    public GetStatistics() {
        super(Constants.GET, GetStatistics.class.getSimpleName(), Constants.V1);
    }
}
