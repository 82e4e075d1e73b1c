/*
 * Parses the whole reply into SellerStatics through its string form. Unlike the metrics and payout
 * responses, it looks up no wrapper key and does no cast.
 */
package com.alibaba.normandie.api.endpoint.seller.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.seller.model.SellerStatics;

public class GetStatisticsResponse extends AbstractResponse<SellerStatics> {
    @Override
    public SellerStatics buildBody(Object jsonBody) {
        return JSON.parseObject(jsonBody.toString(), SellerStatics.class);
    }
}
