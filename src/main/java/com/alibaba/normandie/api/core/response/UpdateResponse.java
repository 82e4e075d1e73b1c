/*
 * The body is just the head's success flag; the JSON body content is ignored.
 */
package com.alibaba.normandie.api.core.response;

public class UpdateResponse extends AbstractResponse<Boolean> {

    @Override
    public Boolean buildBody(Object jsonBody) {
        return getHead().isSuccess();
    }

}
