/*
 * Builds a V1 GET request with no parameters, whose action name is the class's simple name,
 * GetFailureReasons; the reply is typed as GetFailureReasonsResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.order.response.GetFailureReasonsResponse;

public class GetFailureReasons extends AbstractRequest<GetFailureReasonsResponse> {

    public GetFailureReasons() {
        super(Constants.GET, GetFailureReasons.class.getSimpleName(), Constants.V1);
    }
}
