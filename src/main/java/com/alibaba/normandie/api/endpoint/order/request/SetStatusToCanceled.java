/*
 * Builds a V1 POST request that cancels one order item and carries a reason and a reason detail;
 * the reply is typed as UpdateResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.response.UpdateResponse;

import java.util.HashMap;
import java.util.Map;

public class SetStatusToCanceled extends AbstractRequest<UpdateResponse> {

    private static String ACTION = SetStatusToCanceled.class.getSimpleName();
    private static String ORDER_ITEM_ID = "OrderItemId";
    private static String REASON = "Reason";
    private static String REASON_DETAIL = "ReasonDetail";

    public SetStatusToCanceled(Long orderItemId, String reason, String reasonDetail) {

        super(Constants.POST, ACTION, Constants.V1);

        // The three values go into the map with no checks, and the map is passed on through
        // setParam.
        Map<String, Object> param = new HashMap<>();
        // All three keys are always put; a null argument becomes a null value in the map rather
        // than being left out, because HashMap accepts null values.
        param.put(ORDER_ITEM_ID, orderItemId);
        param.put(REASON, reason);
        param.put(REASON_DETAIL, reasonDetail);
        this.setParam(param);
    }

}
