package com.alibaba.normandie.api.core.request;

import com.alibaba.normandie.api.core.Constants;
import com.alibaba.normandie.api.core.LazadaClient;
import com.alibaba.normandie.api.core.exception.ClientException;
import com.alibaba.normandie.api.core.exception.HttpException;
import com.alibaba.normandie.api.core.exception.LazadaException;
import com.alibaba.normandie.api.core.request.body.PostBodyInterface;
import com.alibaba.normandie.api.core.response.AbstractResponse;
import com.alibaba.normandie.api.core.response.Factory;
import com.alibaba.normandie.api.core.response.GenericResponse;
import com.alibaba.normandie.api.core.response.ResponseInterface;
import com.alibaba.normandie.api.core.utils.DateUtil;
import com.alibaba.normandie.api.core.utils.HttpClientExtUtil;
import com.alibaba.normandie.api.core.utils.SignatureUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base class to deal with all requests of Lazada Restful API. <p/>
 * 
 * Users should extend this class to handle various requests. <p/>
 * 
 * @param <T>
 *            Response type. If the generic type is missing, a {@link GenericResponse} will be
 *            returned for future JSON parsing.
 */
public abstract class AbstractRequest<T extends AbstractResponse> implements RequestInterface {

    private static final Log logger = LogFactory.getLog(AbstractRequest.class);

    private String method;
    private String action;
    private String version;
    private Map<String, Object> param;
    private PostBodyInterface body;

    /** LazadaClient contains environment configuration and including APP key/secret key */
    private LazadaClient lazadaClient = null;

    /**
     * Construct a request
     * 
     * @param config
     *            if null, use the default
     */
    public AbstractRequest(LazadaClient config, String method, String action, String version,
            Map<String, Object> param, PostBodyInterface body) {

        // A null config falls back to the default client here, at construction, not at execution.
        if (config != null) {
            this.lazadaClient = config;
        } else {
            this.lazadaClient = LazadaClient.getDefaultClient();
        }

        // Null arguments leave the field null; the setters can fill it in before execution.
        if (method != null) {
            this.method = method;
        }

        if (action != null) {
            this.action = action;
        }

        if (version != null) {
            this.version = version;
        }

        if (param != null) {
            this.param = param;
        }

        if (body != null) {
            this.body = body;
        }
    }

    /**
     * Construct a request
     */
    public AbstractRequest(String method, String action, String version, Map<String, Object> param) {
        this(null, method, action, version, param, null);
    }

    /**
     * Construct a request
     */
    public AbstractRequest(String method, String action, String version) {
        this(null, method, action, version, null, null);
    }

    /**
     * Execute this request by using the default configuration
     */
    @Override
    public <T extends AbstractResponse> T execute() throws LazadaException {
        // Fails before any URL is built or signed.
        if (lazadaClient == null) {
            throw new IllegalArgumentException(String.format("The property %s is null",
                    LazadaClient.class.getName()));
        }

        return execute(this.lazadaClient);
    }

    /**
     * Execute this request
     * 
     * @param client
     *            Lazada client set with app key, app secret, API endpoint, etc
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends AbstractResponse> T execute(LazadaClient client) throws LazadaException {
        if (null == client) {
            throw new IllegalArgumentException("Client is null");
        }

        // The passed client replaces the stored one, so a later execute() without arguments reuses
        // it.
        this.lazadaClient = client;

        // Building the URL writes the standard fields into the parameter map and signs them with
        // this client's key.
        String url = buildUrl();
        String strResponse = null;
        String responseClassName = null;

        try {
            // Only GET and POST are sent; any other method leaves strResponse null.
            if (Constants.GET.equals(getMethod())) {
                logger.debug("sdk to get: " + url);
                strResponse = HttpClientExtUtil.get(url, lazadaClient.getSoTimeout());
            } else if (Constants.POST.equals(getMethod())) {
                logger.debug("sdk to post: " + url);
                logger.debug("post body: " + body);
                // A POST without a body sends null as its content.
                Object serializedBody = null;
                if (body != null) {
                    serializedBody = body.serialize();
                }
                strResponse = HttpClientExtUtil.post(url, serializedBody, lazadaClient.getSoTimeout());
            }

            // Resolve the response class from the generic type argument of the subclass,
            // falling back to GenericResponse
            responseClassName = GenericResponse.class.getName();

            // Only the direct superclass is inspected. GenericRequest resolves to GenericResponse,
            // and a class extending GenericRequest sees no type argument, so it also gets
            // GenericResponse.
            Type parentType = getClass().getGenericSuperclass();
            if (parentType instanceof ParameterizedType) {
                ParameterizedType ptype = (ParameterizedType) parentType;
                Type[] types = ptype.getActualTypeArguments();
                if (types != null && types.length == 1) {
                    responseClassName = ((Class<?>) types[0]).getName();
                }
            }

        } catch (IOException e) {
            // Transport failures become HttpException; parse failures come from Factory as
            // ServerException.
            throw new HttpException(e.getMessage(), e);
        }

        ResponseInterface response = Factory.buildResponse(strResponse, responseClassName);
        // The success flag reflects which wrapper key the response carried, not any code in the
        // head.
        if (response.getHead().isSuccess()) {
            return (T) response;
        } else {
            throw new ClientException(response.getHead(), strResponse);
        }
    }

    /**
     * @return generated signed API request url
     */
    private String buildUrl() {
        // format the URL and params without Signature
        String queryString = getQueryString();

        // sign it
        String signature = SignatureUtil.sign(queryString, lazadaClient.getKey());

        // append signature to the URL
        return String.format("%s?%s&Signature=%s", lazadaClient.getUrl(), queryString, signature);
    }

    /**
     * @return queryString Generate params to query string
     */
    public String getQueryString() {
        // The standard fields are written into the caller's own map, overwriting same-named keys.
        // Each call stores a fresh Timestamp, so every built URL is signed with its own time.
        if (getParam() == null) {
            param = new HashMap<String, Object>();
        }
        param.put(Constants.FIELD_ACTION, getAction());
        param.put(Constants.FIELD_FORMAT, Constants.DEFAULT_RESPONSE_FORMAT);
        param.put(Constants.FIELD_VERSION, getVersion());
        putQueryParam(Constants.FIELD_USER_ID, lazadaClient.getUser());
        putQueryParam(Constants.FIELD_TIMESTAMP, DateUtil.getCurrentTimestamp());

        // Signature is appended afterwards in buildUrl, so it never takes part in the signed
        // string.
        return HttpClientExtUtil.toQueryString(param);
    }

    /**
     * Put query param to list of param query.
     */
    public void putQueryParam(String key, Object value) {
        // Creates the map lazily, so a request built without params can still take query params.
        if (getParam() == null) {
            param = new HashMap<String, Object>();
        }
        param.put(key, value);
    }

    /**
     * Put query param to list of param query if value is not null.
     */
    public void putQueryParamIfNotNull(String key, Object value) {
        // Unlike putQueryParam, a null value is skipped rather than stored as a key mapped to
        // null.
        if (value != null) {
            putQueryParam(key, value);
        }
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    /**
     * Replacing the map drops params added earlier; the standard fields are added again at
     * execution.
     */
    public void setParam(Map<String, Object> param) {
        this.param = param;
    }

    public PostBodyInterface getBody() {
        return body;
    }

    public void setBody(PostBodyInterface body) {
        this.body = body;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
