/*
 * Builds a GET request for seller metrics whose reply is typed as GetMetricsResponse; the class's
 * own simple name, GetMetrics, goes to AbstractRequest, so renaming the class changes that value.
 */
package com.alibaba.normandie.api.endpoint.seller.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.seller.response.GetMetricsResponse;

/***
 * merchants can retrieve their metrics in seller center
 *
 */
public class GetMetrics extends AbstractRequest<GetMetricsResponse> {
    public GetMetrics() {
        super(Constants.GET, GetMetrics.class.getSimpleName(), Constants.V1);
    }
}
