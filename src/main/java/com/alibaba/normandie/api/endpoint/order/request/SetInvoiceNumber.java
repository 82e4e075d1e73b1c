/*
 * Builds a V1 GET request that sets the invoice number of one order item, with both values sent as
 * query parameters; the reply is typed as UpdateResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.core.response.UpdateResponse;
import com.alibaba.normandie.api.core.utils.StringUtils;

public class SetInvoiceNumber extends AbstractRequest<UpdateResponse> {

    public SetInvoiceNumber(String invoiceNumber, Long itemId) {
        super(Constants.GET, SetInvoiceNumber.class.getSimpleName(), Constants.V1);

        // This check runs only with assertions enabled; without them, a blank invoice number or a
        // null item id reaches the request unchecked.
        assert (!StringUtils.isBlank(invoiceNumber) && itemId != null);

        // Values are added one at a time with putQueryParam rather than as a whole map through
        // setParam.
        putQueryParam("InvoiceNumber", invoiceNumber);
        putQueryParam("OrderItemId", itemId);

    }
}
