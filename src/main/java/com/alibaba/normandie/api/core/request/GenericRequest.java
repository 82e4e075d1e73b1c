/*
 * A request whose type argument is GenericResponse. When AbstractRequest inspects the generic
 * superclass by reflection, it therefore parses into GenericResponse and keeps the body as the
 * parsed JSON value. Each constructor only delegates to the matching superclass constructor.
 */
package com.alibaba.normandie.api.core.request;

import com.alibaba.normandie.api.core.LazadaClient;
import com.alibaba.normandie.api.core.request.body.PostBodyInterface;
import com.alibaba.normandie.api.core.response.GenericResponse;

import java.util.Map;

public class GenericRequest extends AbstractRequest<GenericResponse> {

    /**
     * Construct a request
     * 
     * @param config
     *            if null, use the default
     */
    public GenericRequest(LazadaClient config, String method, String action, String version, Map<String, Object> param,
            PostBodyInterface body) {
        super(config, method, action, version, param, body);
    }

    /**
     * Construct a request
     */
    public GenericRequest(String method, String action, String version, Map<String, Object> param) {
        // Uses the default client and sends no POST body.
        super(method, action, version, param);
    }

    /**
     * Construct a request
     */
    public GenericRequest(String method, String action, String version) {
        super(method, action, version);
    }

}
