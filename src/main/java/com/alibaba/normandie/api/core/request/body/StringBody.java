/*
 * A POST body that hands its stored string to the HTTP layer unchanged when it is serialized.
 */
package com.alibaba.normandie.api.core.request.body;

public class StringBody implements PostBodyInterface {

    private String body;

    public StringBody(String body) {
        this.body = body;
    }

    /**
     * Serialize the body to string value.
     */
    @Override
    public Object serialize() {
        return body;
    }

}
