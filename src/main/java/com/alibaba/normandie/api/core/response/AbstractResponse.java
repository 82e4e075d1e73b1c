/*
 * A common holder for a parsed response. Factory creates a subclass through its no-argument
 * constructor, then stores the raw text and the head. It then calls buildAndSetBody so that the
 * subclass can turn the JSON body into the typed body B. The head and body stay null if the JSON
 * supplies neither.
 */
package com.alibaba.normandie.api.core.response;

import com.alibaba.normandie.api.core.exception.ServerException;

public abstract class AbstractResponse<B> implements ResponseInterface {

    // Response Head and Body
    protected Head head;
    protected B body;

    // Save the origin text
    protected String originalTxt;

    public AbstractResponse() {
        super();
    }

    public AbstractResponse(Head head) {
        super();
        this.head = head;
    }

    public AbstractResponse(Head head, B body) {
        super();
        this.head = head;
        this.body = body;
    }

    /**
     * Converts the parsed JSON body into B. Returning null makes buildAndSetBody throw.
     */
    public abstract B buildBody(final Object jsonBody);

    @Override
    public Head getHead() {
        return head;
    }

    @Override
    public B getBody() {
        return body;
    }

    @Override
    public String getOriginalTxt() {
        return originalTxt;
    }

    protected void setOriginalTxt(String originalTxt) {
        this.originalTxt = originalTxt;
    }

    protected void setHead(Head head) {
        this.head = head;
    }

    /**
     * @param jsonBody the parsed response body
     * @throws ServerException if no body could be built
     */
    protected void buildAndSetBody(final Object jsonBody) throws ServerException {
        // At this point the head is already set, so implementations may read it, as UpdateResponse
        // does.
        body = this.buildBody(jsonBody);
        if (body == null) {
            throw new ServerException("Invalid response body", "");
        }
    }

    public boolean isSucceed() {
        // Requires a head to have been set. Without one, this call throws a NullPointerException.
        return head.isSuccess();
    }

}
