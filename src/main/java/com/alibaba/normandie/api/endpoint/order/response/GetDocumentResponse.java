/*
 * Turns a parsed JSON response body into one Document. It reads the "Document" field and binds
 * that field's JSON text to the Document model with fastjson.
 */
package com.alibaba.normandie.api.endpoint.order.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.endpoint.order.model.Document;

public class GetDocumentResponse extends AbstractResponse<Document> {

    private static String DOCUMENT_KEY = "Document";

    @Override
    public Document buildBody(Object jsonBody) {
        Document document = null;
        JSONObject json = (JSONObject)jsonBody;
        Object documentJson = json.get(DOCUMENT_KEY);
        if (documentJson != null) {
            document = JSON.parseObject(documentJson.toString(),Document.class);
        }
        // A body without a "Document" key, or with a JSON null there, returns null rather than an
        // empty Document.
        return document;
    }
}
