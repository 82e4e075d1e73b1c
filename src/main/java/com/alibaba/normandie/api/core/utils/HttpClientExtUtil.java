/*
 * Sends GET and POST requests through one lazily built, pooled Apache HttpClient and returns the
 * body of a 200 response as a string, throwing IOException for any other status. Every request
 * goes through execute, which builds the shared client on first use from the timeout fields as
 * they stand at that moment. The timeout setters therefore change later requests only if called
 * before that first use, or when setNeedSetReqConfig(true) makes get, post and executePostQuery
 * attach their own config. executeGetQuery always attaches one. Each request method releases its
 * response in a finally block via closeQuietly.
 */
package com.alibaba.normandie.api.core.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

/**
 * Http客户端的工具类
 * <pre>
 * 1、开箱即用，如果需要变更超时参数，请通过setXxx方法进行满意的设定
 * 2、响应结果为字符串，不支持流模式
 * </pre>
 */
public class HttpClientExtUtil {

    /**
     * Built once by getInstance and reused by every request. It is never reset, so it stays the
     * same object even after closeQuietly(HttpClient) closes it.
     */
    private static HttpClient client = null;// 唯一客户端

    /**
     * Floors, in milliseconds, that the setters apply.
     */
    private final static int TIMEOUT_CONN_MIN = 300;// 最小连接查询超时
    private final static int TIMEOUT_SO_MIN = 300;// 最小读取数据超时
    private final static int TIMEOUT_REQ_MIN = 300;// 最小请求查询超时

    private final static int TIMEOUT_CONN = 3 * 1000;// 连接查询超时
    private final static int TIMEOUT_SO = 10 * 1000;// 读取数据超时
    private final static int TIMEOUT_REQ = 3 * 1000;// 请求查询超时
    private final static int MAX_CONN_PER_ROUTE = 50;// 设置到每个路由的最大连接数
    /**
     * 50 connections per route times 4 gives a pool of 200 connections in total.
     */
    private final static int MAX_CONN_TOTAL = MAX_CONN_PER_ROUTE * 4;// 设置最大的连接数

    // 各个超时设置变量
    private static int connTimeout = TIMEOUT_CONN;// 最大的连接超时
    private static int soTimeout = TIMEOUT_SO;// 最大的读取超时
    private static int reqTimeout = TIMEOUT_REQ;// 最大的请求超时
    /**
     * When false, get, post and executePostQuery send requests with only the client's default
     * config.
     */
    private static boolean needSetReqConfig = false;// 是否需要设置在每个请求上



    /**
     * 获取客户端实例
     */
    public static HttpClient getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the client is
        // built. The second check inside the lock stops two threads that both saw null from each
        // building a client.
        if (client == null) {
            synchronized (HttpClientExtUtil.class) {
                if (client == null) {
                    HttpClientBuilder cb = HttpClientBuilder.create();

                    // ****************************************************************
                    // 设置SSL传输
                    try {
                        // 使用默认信任库并校验主机名
                        SSLContextBuilder builder = new SSLContextBuilder();
                        // If building the SSL context fails, the error is ignored and the builder
                        // keeps its own default socket factory.
                        SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(builder.build(), SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                        cb.setSSLSocketFactory(sslsf);
                    } catch (Throwable e) {
                    }

                    // 设置到每个路由的最大连接数
                    cb.setMaxConnPerRoute(MAX_CONN_PER_ROUTE);

                    // 设置最大的连接数
                    cb.setMaxConnTotal(MAX_CONN_TOTAL);

                    // 设置请求超时配置
                    RequestConfig requestConfig =
                            RequestConfig.custom().setConnectionRequestTimeout(reqTimeout)
                                    .setConnectTimeout(connTimeout)
                                    .setSocketTimeout(soTimeout).build();
                    // These timeout values are read only here, so setter calls made after the
                    // first getInstance do not change this default.
                    cb.setDefaultRequestConfig(requestConfig);

                    client = cb.build();// 最后设置

                }
            }
        }

        return client;
    }

    /**
     * 执行请求 适用于get或者post
     *
     * @param method 请求方法
     * @return 返回的数据
     */
    public static String executeMethod(HttpRequestBase method, final RequestConfig requestConfig)
            throws IOException {
        HttpResponse response = null;
        try {
            // A null config leaves the request's own config untouched.
            if (requestConfig != null) {
                method.setConfig(requestConfig);
            }
            response = execute(method);

            int statusCode = response.getStatusLine().getStatusCode();
            // Any status other than exactly 200, including 201 or 204, is reported as an
            // IOException carrying the status and URI.
            if (statusCode != HttpStatus.SC_OK) {
                String exp =
                        "executeMethod error,statusCode=" + statusCode + ",url=" + method.getURI();
                throw new IOException(exp);
            }

            return EntityUtils.toString(response.getEntity());
        } finally {
            // Since response is declared as HttpResponse, this picks the overload that only
            // consumes the entity and does not close the response.
            closeQuietly(response);
        }
    }

    /**
     * 执行请求 适用于get或者post
     *
     * @param method 请求方法
     * @return 返回的数据
     */
    public static String executeMethod(HttpRequestBase method) throws IOException {
        return executeMethod(method, null);
    }

    /**
     * get的实现方法
     *
     * @param url 请求地址
     * @return 返回的数据
     */
    public static String get(String url) throws IOException {
        // Passes the current soTimeout, which takes effect only when needSetReqConfig is true.
        return get(url, soTimeout);
    }

    public static String get(String url, final int soTimeout) throws IOException {
        HttpResponse response = null;
        try {
            HttpGet method = new HttpGet(url);
            // Does nothing unless needSetReqConfig is true; otherwise the soTimeout argument is
            // ignored and the client default applies.
            setReqConfig(method, soTimeout);

            response = execute(method);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                String exp = "executeGetQuery error,statusCode=" + statusCode + ",url=" + url;
                throw new IOException(exp);
            }

            return EntityUtils.toString(response.getEntity());
        } finally {
            closeQuietly(response);
        }
    }

    /**
     * get的实现方法-可单独指定超时时间
     *
     * @param url         请求地址
     * @param connMaxTime 连接的最大时间
     * @param readMaxTime 读取的最大时间
     * @return 返回的数据
     */
    public static String executeGetQuery(String url, int connMaxTime, int readMaxTime)
            throws IOException {
        // Invalid input returns null instead of throwing. For example, connMaxTime 0 or an empty
        // url gives null without sending any request.
        if (url == null || "".equals(url) || connMaxTime <= 0 || readMaxTime <= 0) {
            return null;
        }
        HttpResponse response = null;
        try {
            HttpGet method = new HttpGet(url);

            // 设置请求超时配置
            RequestConfig reqConfig = RequestConfig.custom()
                    .setConnectionRequestTimeout(reqTimeout).setConnectTimeout(connMaxTime)
                    .setSocketTimeout(readMaxTime).build();
            // Attached regardless of needSetReqConfig, combining the caller's connect and read
            // limits with the shared reqTimeout.
            method.setConfig(reqConfig);

            response = execute(method);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                String exp = "executeGetQuery error,statusCode=" + statusCode + ",url=" + url;
                throw new IOException(exp);
            }

            return EntityUtils.toString(response.getEntity());
        } finally {
            closeQuietly(response);
        }
    }

    /**
     * post灵活的实现方法
     *
     * @param url  请求地址
     * @param body body内容可以是字符串或者是字节数组,传入其他类型body=null
     * @return 返回的数据
     */
    public static String post(String url, Object body) throws IOException {
        return post(url, body, soTimeout);
    }

    public static String post(String url, Object body, final int soTimeout) throws IOException {
        HttpResponse response = null;
        String result = null;
        try {
            ByteArrayEntity entity = null;
            // A String body is sent as UTF-8 bytes labelled as a form-encoded body.
            if (body != null && body instanceof String) {
                entity = new ByteArrayEntity(((String) body).getBytes(Consts.UTF_8),
                        ContentType.create("application/x-www-form-urlencoded", Consts.UTF_8));
            }
            // A byte array is sent as-is with no content type set on the entity. Any other body
            // type leaves entity null, so the POST goes out without a body.
            if (body != null && body instanceof byte[]) {
                entity = new ByteArrayEntity((byte[]) body);
            }

            HttpPost method = new HttpPost(url);
            setReqConfig(method, soTimeout);
            method.setEntity(entity);

            response = execute(method);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                String exp = "executeGetQuery error,statusCode=" + statusCode + ",url=" + url;
                throw new IOException(exp);
            }

            result = EntityUtils.toString(response.getEntity());
        } finally {
            closeQuietly(response);
        }
        return result;
    }


    /**
     * post的查询实现方法
     *
     * @param url    请求地址
     * @param params 参数
     * @return 返回的数据
     */
    public static String executePostQuery(String url, NameValuePair... params) throws IOException {

        HttpResponse response = null;
        String result = null;
        try {
            List<NameValuePair> paramList = new ArrayList<NameValuePair>();
            // With no params the body is an empty form. An explicit null array makes
            // Collections.addAll throw NullPointerException.
            Collections.addAll(paramList, params);
            HttpEntity entity = new UrlEncodedFormEntity(paramList, "UTF-8");

            HttpPost method = new HttpPost(url);
            // Uses the shared soTimeout, and only when needSetReqConfig is true.
            setReqConfig(method);

            method.setEntity(entity);

            response = execute(method);

            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode != HttpStatus.SC_OK) {
                String exp = "executeGetQuery error,statusCode=" + statusCode + ",url=" + url;
                throw new IOException(exp);
            }

            result = EntityUtils.toString(response.getEntity());
        } finally {
            closeQuietly(response);
        }
        return result;
    }

    /**
     * 关闭一个response
     *
     * @param response 结果
     */
    public static void closeQuietly(HttpResponse response) {
        if (response == null) {
            return;
        }
        // Consuming reads the rest of the entity so the pooled connection can be reused.
        // IOExceptions are dropped, and the response itself is not closed.
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            try {
                EntityUtils.consume(entity);
            } catch (IOException e) {
            }
        }
    }

    /**
     * 关闭一个response
     *
     * @param response 结果
     */
    public static void closeQuietly(CloseableHttpResponse response) {
        if (response == null) {
            return;
        }
        try {
            // The inner finally makes close run even when consume fails. The outer catch drops any
            // IOException from either step.
            try {
                EntityUtils.consume(response.getEntity());
            } finally {
                response.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * 关闭一个httpClient
     */
    public static void closeQuietly(HttpClient httpClient) {
        // Clients that are not Closeable are left alone. Passing getInstance's client here closes
        // the shared instance, which getInstance keeps returning.
        if (httpClient == null || !(httpClient instanceof Closeable)) {
            return;
        }

        try {
            ((Closeable) httpClient).close();
        } catch (IOException e) {
        }
    }

    /**
     * 真正的执行请求
     */
    private static HttpResponse execute(HttpUriRequest request) throws IOException {
        try {
            return getInstance().execute(request);
        } catch (Throwable e) {
            // IOException and RuntimeException pass through unchanged; anything else, such as an
            // Error, is wrapped in a RuntimeException.
            if (e instanceof IOException) {
                throw (IOException) e;
            } else if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new RuntimeException("httpclient execute error", e);
            }
        }
    }

    private static void setReqConfig(HttpRequestBase req, final int soTimeout) {
        // 未开启时不在单个请求上设置配置
        if (!needSetReqConfig) {
            return;
        }
        if (req == null) {
            return;
        }
        try {
            // Reads connTimeout and reqTimeout at call time, so setter changes apply to the next
            // request. Any failure is ignored and the request keeps its prior config.
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectionRequestTimeout(reqTimeout).setConnectTimeout(connTimeout)
                    .setSocketTimeout(soTimeout).build();
            req.setConfig(requestConfig);
        } catch (Throwable e) {
        }
    }

    private static void setReqConfig(HttpRequestBase req) {
        setReqConfig(req, soTimeout);
    }

    public static void setConnTimeout(int timeout) {
        // Values under the 300 ms floor are raised to it; for example, setConnTimeout(100) stores
        // 300.
        if (timeout < TIMEOUT_CONN_MIN) {
            timeout = TIMEOUT_CONN_MIN;
        }
        connTimeout = timeout;
    }

    public static void setSoTimeout(int timeout) {
        // Same clamp: setSoTimeout(50) stores 300.
        if (timeout < TIMEOUT_SO_MIN) {
            timeout = TIMEOUT_SO_MIN;
        }
        soTimeout = timeout;
    }

    public static void setReqTimeout(int timeout) {
        if (timeout < TIMEOUT_REQ_MIN) {
            timeout = TIMEOUT_REQ_MIN;
        }
        reqTimeout = timeout;
    }

    public static void setNeedSetReqConfig(boolean flag) {
        needSetReqConfig = flag;
    }

    public static String getConfigInfo() {
        // With the defaults this yields
        // connTimeout=3000,soTimeout=10000,reqTimeout=3000,needSetReqConfig=false,MAX_CONN_TOTAL=200,MAX_CONN_PER_ROUTE=50.
        StringBuilder sb = new StringBuilder();
        sb.append("connTimeout=" + connTimeout);
        sb.append(",soTimeout=" + soTimeout);
        sb.append(",reqTimeout=" + reqTimeout);
        sb.append(",needSetReqConfig=" + needSetReqConfig);
        sb.append(",MAX_CONN_TOTAL=" + MAX_CONN_TOTAL);
        sb.append(",MAX_CONN_PER_ROUTE=" + MAX_CONN_PER_ROUTE);
        return sb.toString();
    }


    /**
     * 将map转为url参数形式
     */
    public static String toQueryString(Map<String, Object> data) {

        // Copying into a TreeMap sorts keys in natural String order. A null map or a null key
        // throws NullPointerException here.
        TreeMap<String, Object> treeMap = new TreeMap<String, Object>(data);
        String queryString = "";
        try {
            StringBuffer params = new StringBuffer();

            for (Map.Entry<String, Object> pair : treeMap.entrySet()) {
                params.append(URLEncoder.encode(pair.getKey(), "UTF-8") + "=");
                // A null value throws NullPointerException from toString.
                params.append(URLEncoder.encode(pair.getValue().toString(), "UTF-8") + "&");
            }
            if (params.length() > 0) {
                // Drops the trailing & after the last pair; an empty map yields an empty string.
                params.deleteCharAt(params.length() - 1);
            }

            queryString = params.toString();
        } catch (UnsupportedEncodingException e) {

            // After this exception the method returns the empty string.
            e.printStackTrace();
        }

        // URLEncoder writes spaces as +, which becomes %20, while a literal plus is already %2B
        // and is unaffected. For example, {b="x y", a=1} gives a=1&b=x%20y.
        return queryString.replace("+", "%20");
    }
}
