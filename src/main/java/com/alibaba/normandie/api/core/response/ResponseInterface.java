package com.alibaba.normandie.api.core.response;

/**
 * Interface for all Lazada Normandie API response
 *
 *
 */
public interface ResponseInterface {

    //////////////////////////////////////////////////////////////////////////
    //
    // C O N S T A N T S
    //
    //////////////////////////////////////////////////////////////////////////
    public static final String KEY_ERROR_RESPONSE = "ErrorResponse";
    /**
     * Factory looks for these wrapper keys at the top level of the JSON. Each wrapper holds Head
     * and Body members, and the wrapper found decides the success flag.
     */
    public static final String KEY_SUCCESS_RESPONSE = "SuccessResponse";
    public static final String KEY_HEAD = "Head";
    public static final String KEY_BODY = "Body";

    /**
     * @return response header
     */
    public Head getHead();

    /**
     * @return response body. The return object varies depending on the response content
     */
    public Object getBody();

    /**
     * @return the original response content
     */
    public String getOriginalTxt();

}
