/*
 * Turns raw response text into a response object. It instantiates the named class by reflection
 * and stores the text. It then reads the head and body from the ErrorResponse or SuccessResponse
 * envelope. The head's success flag comes from which envelope held it, not from the JSON. Any
 * failure, such as bad JSON, an unknown class name or a null body build, ends in a ServerException
 * carrying the raw text.
 */
package com.alibaba.normandie.api.core.response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.core.exception.ServerException;

/**
 * Response Factory
 * 
 */
public class Factory {

    /**
     * Build a specific Response based on the response class name handed over
     * 
     * @param strResponse
     *            String representation of the response
     * @param responseClassName
     *            name of the response class
     * 
     * @return specific Response object of type
     * 
     * @throws ServerException
     */
    public static ResponseInterface buildResponse(String strResponse, String responseClassName)
            throws ServerException {

        AbstractResponse response = null;

        try {
            @SuppressWarnings("unchecked")
            Class<? extends AbstractResponse> classType = (Class<? extends AbstractResponse>) Class
                    .forName(responseClassName);
            // The class needs an accessible no-argument constructor, such as the one
            // GenericResponse has.
            response = classType.newInstance();
            response.setOriginalTxt(strResponse);

            Head head = null;
            Object body = null;

            // JSON object
            JSONObject jsonResponse = (JSONObject) JSON.parse(strResponse);

            if (jsonResponse.containsKey(ResponseInterface.KEY_ERROR_RESPONSE)) {
                JSONObject jsonErrorResponse = jsonResponse.getJSONObject(ResponseInterface.KEY_ERROR_RESPONSE);

                JSONObject jsonHead = jsonErrorResponse.getJSONObject(ResponseInterface.KEY_HEAD);
                head = jsonHead.toJavaObject(Head.class);
                head.setSuccess(false);

                body = jsonErrorResponse.get(ResponseInterface.KEY_BODY);
            }

            // This check runs after the error check. So if both envelopes are present, the success
            // head and body replace the error ones.
            if (jsonResponse.containsKey(ResponseInterface.KEY_SUCCESS_RESPONSE)) {
                JSONObject jsonSuccessResponse = jsonResponse.getJSONObject(ResponseInterface.KEY_SUCCESS_RESPONSE);

                JSONObject jsonHead = jsonSuccessResponse.getJSONObject(ResponseInterface.KEY_HEAD);
                head = jsonHead.toJavaObject(Head.class);
                head.setSuccess(true);

                body = jsonSuccessResponse.get(ResponseInterface.KEY_BODY);
            }

            // If neither envelope is present, the head stays null and the response is returned
            // without one.
            if (head != null) {
                response.setHead(head);
            }

            if (body != null) {
                response.buildAndSetBody(body);
            }

        } catch (Exception e) {
            // Also catches the ServerException from buildAndSetBody and replaces its empty
            // response text with the raw input.
            throw new ServerException("Invalid response body", strResponse);
        }

        return response;
    }

}
