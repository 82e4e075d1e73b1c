package com.alibaba.normandie.api.core;

/**
 * HTTP methods, API version and the names of the standard query fields of each call.
 */
public class Constants {

    public static final String GET = "GET";
    public static final String POST = "POST";

    /** API version 1.0 */
    public static final String V1 = "1.0";

    public static final String FIELD_ACTION = "Action";
    public static final String FIELD_FORMAT = "Format";
    public static final String DEFAULT_RESPONSE_FORMAT = "JSON";
    public static final String FIELD_VERSION = "Version";
    public static final String FIELD_USER_ID = "UserID";
    public static final String FIELD_TIMESTAMP = "Timestamp";

}
