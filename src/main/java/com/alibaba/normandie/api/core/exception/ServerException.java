/*
 * Reports a server response that could not be used, with its raw text.
 */
package com.alibaba.normandie.api.core.exception;

public class ServerException extends LazadaException {

    public ServerException(String msg, String responseStr) {
        super(msg, responseStr);
    }

}
