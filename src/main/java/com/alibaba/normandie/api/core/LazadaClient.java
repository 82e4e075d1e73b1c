package com.alibaba.normandie.api.core;

/**
 * The caller's configuration: the API URL, the user ID and the API key that signs each call.
 */
public class LazadaClient {

    /** Used by requests executed without a client */
    private static LazadaClient defaultClient = null;

    private String url;
    private String user;
    private String key;
    /** Read timeout in ms */
    private int soTimeout = 10 * 1000;

    public LazadaClient(String url, String user, String key) {
        this.url = url;
        this.user = user;
        this.key = key;
    }

    public static LazadaClient getDefaultClient() {
        return defaultClient;
    }

    public static void setDefaultClient(LazadaClient client) {
        defaultClient = client;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public String getKey() {
        return key;
    }

    public int getSoTimeout() {
        return soTimeout;
    }

}
