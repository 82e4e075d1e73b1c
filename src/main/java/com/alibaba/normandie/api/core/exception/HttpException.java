/*
 * Signals a failed HTTP exchange, keeping the cause and an empty response text.
 */
package com.alibaba.normandie.api.core.exception;

public class HttpException extends LazadaException {

    public HttpException(String msg, Throwable throwable) {
        super(msg, "", throwable);
    }

}
