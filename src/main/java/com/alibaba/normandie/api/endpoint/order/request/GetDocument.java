/*
 * Builds a V1 GET request, whose action name is this class's simple name, that asks for a document
 * of the given type for a list of order items; the reply is typed as GetDocumentResponse.
 */
package com.alibaba.normandie.api.endpoint.order.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.request.AbstractRequest;
import com.alibaba.normandie.api.endpoint.order.model.DocumentType;
import com.alibaba.normandie.api.endpoint.order.response.GetDocumentResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetDocument extends AbstractRequest<GetDocumentResponse> {

    private static String ACTION = GetDocument.class.getSimpleName();
    private static String DOCUMENT_TYPE_FIELD = "DocumentType";
    private static String ORDER_ITEM_IDS_FIELD = "OrderItemIds";

    public GetDocument(DocumentType documentType, List<Long> orderItemIds) {
        super(Constants.GET, ACTION, Constants.V1);

        Map<String, Object> param = new HashMap<>();
        // Neither argument may be null: a null documentType fails here, and a null id list fails
        // on the next line, each with a NullPointerException.
        param.put(DOCUMENT_TYPE_FIELD, documentType.getDocumentType());
        // The id list goes out as one string from List.toString, so for standard lists the ids 7
        // and 9 become "[7, 9]".
        param.put(ORDER_ITEM_IDS_FIELD, orderItemIds.toString());
        this.setParam(param);
    }
}
