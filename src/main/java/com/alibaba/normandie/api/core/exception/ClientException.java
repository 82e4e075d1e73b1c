package com.alibaba.normandie.api.core.exception;

import com.alibaba.normandie.api.core.response.Head;

/**
 * Raised for an ErrorResponse; the head carries the error code and message.
 */
public class ClientException extends LazadaException {

    private Head head;

    public ClientException(Head head, String responseStr) {
        super(head.getErrorMessage(), responseStr);
        this.head = head;
    }

    public Head getHead() {
        return head;
    }

}
