package com.alibaba.normandie.api.core.request;

import com.alibaba.normandie.api.core.LazadaClient;
import com.alibaba.normandie.api.core.exception.LazadaException;
import com.alibaba.normandie.api.core.response.AbstractResponse;

/**
 * Interface to execute request
 *
 */
public interface RequestInterface {

    /**
     * Execute this request by using the default configuration
     */
    public <T extends AbstractResponse> T execute() throws LazadaException;

    /**
     * Execute this request
     *
     * @param client
     *            Lazada client set with app key, app secret, API endpoint, etc
     */
    public <T extends AbstractResponse> T execute(LazadaClient client) throws LazadaException;

}
