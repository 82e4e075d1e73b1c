/*
 * A response whose body is the parsed JSON value itself, passed through unchanged.
 */
package com.alibaba.normandie.api.core.response;

public class GenericResponse extends AbstractResponse<Object> implements ResponseInterface {

    public GenericResponse() {
        super();
    }

    public GenericResponse(Head head) {
        super(head);
    }

    public GenericResponse(Head head, Object body) {
        super(head, body);
    }

    @Override
    public Object buildBody(Object jsonBody) {
        return jsonBody;
    }

}
