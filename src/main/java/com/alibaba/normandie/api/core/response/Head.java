package com.alibaba.normandie.api.core.response;

import lombok.Data;

/**
 * Head of a response. The success flag is set by Factory from the wrapper key.
 */
@Data
public class Head {
    private String RequestId;
    private String RequestAction;
    private String ResponseType;
    private String Timestamp;
    private String ErrorType;
    private String ErrorCode;
    private String ErrorMessage;
    private boolean success;
}
