/*
 * A checked base exception that carries the raw response text behind a failure, along with the
 * message and an optional cause.
 */
package com.alibaba.normandie.api.core.exception;

public class LazadaException extends Exception {

    private static final long serialVersionUID = 8193584536879566099L;

    /**
     * The subclasses shown pass an empty string when there is no response text.
     */
    private String responseStr;

    public LazadaException(String msg, String responseStr) {
        super(msg);
        this.responseStr = responseStr;
    }

    public LazadaException(String msg, String responseStr, Throwable throwable) {
        super(msg, throwable);
        this.responseStr = responseStr;
    }

    public String getResponseStr() {
        return responseStr;
    }

}
