package com.alibaba.normandie.api.core.request.body;

/**
 * Interface to intercept the POST body
 *
 */
public interface PostBodyInterface {

    /**
     * Serialize the body to string value.
     */
    public Object serialize();

}
