/*
 * Tests the core layer against a fresh stub: typed and generic requests with a given or the
 * default client, typed exceptions for refused calls, bad HTTP statuses and non-JSON text, the
 * HTTP helpers and their timeout floor, query string order and encoding, timestamp formats under
 * concurrent use, and how Factory picks the response wrapper.
 */
package com.alibaba.normandie.api.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.normandie.api.StubTest;
import com.alibaba.normandie.api.core.exception.ClientException;
import com.alibaba.normandie.api.core.exception.HttpException;
import com.alibaba.normandie.api.core.exception.ServerException;
import com.alibaba.normandie.api.core.request.GenericRequest;
import com.alibaba.normandie.api.core.response.Factory;
import com.alibaba.normandie.api.core.response.GenericResponse;
import com.alibaba.normandie.api.core.response.ResponseInterface;
import com.alibaba.normandie.api.core.utils.DateUtil;
import com.alibaba.normandie.api.core.utils.HttpClientExtUtil;
import com.alibaba.normandie.api.core.utils.SignatureUtil;
import com.alibaba.normandie.api.endpoint.product.model.Brand;
import com.alibaba.normandie.api.endpoint.product.request.GetBrands;
import com.alibaba.normandie.api.endpoint.product.request.MigrateImage;
import com.alibaba.normandie.api.endpoint.product.response.GetBrandsResponse;
import com.alibaba.normandie.api.endpoint.product.response.ModifyImageResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.IntStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CoreTest extends StubTest {

    /**
     * The default client is static, so it is cleared after every test; otherwise a test that sets
     * it would make executeWithNoClientAndNoDefaultIsRefused depend on test order.
     */
    @AfterEach
    void clearDefaultClient() {
        LazadaClient.setDefaultClient(null);
    }

    @Test
    void executeSignsSendsAndParsesWithTheGivenOrTheDefaultClient() throws Exception {
        GetBrandsResponse all = new GetBrands(0, 10).execute(client);
        GetBrandsResponse page = new GetBrands(1, 2).execute(client);
        // GetBrands(1, 2) acts as offset 1, limit 2: the page must equal elements 1 and 2 of the
        // first ten brands.
        assertEquals(all.getBody().subList(1, 3), page.getBody());
        assertTrue(page.isSucceed());

        LazadaClient.setDefaultClient(client);
        // execute() with no argument uses the default client set just above.
        ModifyImageResponse image = new MigrateImage("https://cdn.example.com/a.jpg").execute();
        assertTrue(image.getBody().getImage().getUrl().endsWith(image.getBody().getImage().getCode() + ".jpg"));
    }

    @Test
    void genericRequestReturnsTheBodyAsItCame() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("Limit", 1);
        // With no typed model the body stays the parsed JSON, and the Brands array is read by key.
        GenericResponse response = new GenericRequest(Constants.GET, "GetBrands", Constants.V1, params).execute(client);
        JSONArray brands = ((JSONObject) response.getBody()).getJSONArray("Brands");
        Brand first = ((GetBrandsResponse) new GetBrands(0, 1).execute(client)).getBody().get(0);
        assertEquals(1, brands.size());
        assertEquals(first.getName(), brands.getJSONObject(0).getString("Name"));
    }

    @Test
    void refusedCallsAndBadStatusesRaiseTypedExceptions() {
        ClientException refused = assertThrows(ClientException.class,
                () -> new GetBrands(0, 1).execute(new LazadaClient(url, USER, "wrong-key")));
        assertEquals("InvalidSignature", refused.getHead().getErrorCode());
        // The exception message is the head's error message, and the raw response text is kept on
        // the exception.
        assertEquals(refused.getHead().getErrorMessage(), refused.getMessage());
        assertFalse(refused.getHead().isSuccess());
        assertTrue(refused.getResponseStr().contains("ErrorResponse"));

        // An unknown path gives a non-success HTTP status, which must surface as HttpException.
        assertThrows(HttpException.class, () -> new GetBrands(0, 1).execute(new LazadaClient(url + "/none", USER, KEY)));
    }

    @Test
    void executeWithNoClientAndNoDefaultIsRefused() {
        // With neither an argument nor a default client, execute() must throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new GetBrands(0, 1).execute());
    }

    @Test
    void httpHelpersSendCallsAndKeepTheTimeoutFloor() throws Exception {
        assertTrue(HttpClientExtUtil.get(signed("GetBrands")).contains("\"Brands\""));
        assertTrue(HttpClientExtUtil.executeGetQuery(signed("GetBrands"), 2000, 2000).contains("\"Brands\""));
        assertTrue(HttpClientExtUtil.executeMethod(new HttpGet(signed("GetFailureReasons"))).contains("\"Reasons\""));
        assertTrue(HttpClientExtUtil.post(signed("UploadImage"), new byte[] {1, 2, 3}).contains("\"Image\""));
        assertTrue(HttpClientExtUtil.post(signed("MigrateImage"),
                "<Request><Image><Url>http://a.example/b.jpg</Url></Image></Request>").contains("\"Image\""));
        assertTrue(HttpClientExtUtil.executePostQuery(signed("GetShipmentProviders"), new BasicNameValuePair("a", "b"))
                .contains("\"ShipmentProviders\""));
        try {
            HttpClientExtUtil.setConnTimeout(4000);
            // Values under 300 ms are raised to 300: soTimeout 100 and reqTimeout -1 both read
            // back as 300, while connTimeout 4000 is kept.
            HttpClientExtUtil.setSoTimeout(100);
            HttpClientExtUtil.setReqTimeout(-1);
            assertTrue(HttpClientExtUtil.getConfigInfo().startsWith("connTimeout=4000,soTimeout=300,reqTimeout=300,"));
        } finally {
            // The timeouts are static, so the finally block resets them to 3000/10000/3000 ms for
            // the tests that run later.
            HttpClientExtUtil.setConnTimeout(3000);
            HttpClientExtUtil.setSoTimeout(10000);
            HttpClientExtUtil.setReqTimeout(3000);
        }
    }

    private String signed(String action) {
        // The signature covers the query as GenericRequest builds it, without the Signature field,
        // which is appended last.
        String query = new GenericRequest(client, Constants.GET, action, Constants.V1, null, null).getQueryString();
        return url + "?" + query + "&Signature=" + SignatureUtil.sign(query, KEY);
    }

    @Test
    void queryStringIsSortedAndPercentEncoded() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "x y");
        params.put("a", "1+1");
        params.put("C", 3);
        // Keys sort by code point, so uppercase C comes before a; + is escaped as %2B and a space
        // as %20, not +.
        assertEquals("C=3&a=1%2B1&b=x%20y", HttpClientExtUtil.toQueryString(params));
    }

    @Test
    void dateUtilWritesUtcTimestampsWithAColonInTheOffset() throws Exception {
        // 97445000 ms is 1 day (86400000) plus 3 h (10800000), 4 min (240000) and 5 s, hence day
        // two at 03:04:05 UTC.
        assertEquals("1970-01-02T03:04:05+00:00", DateUtil.getTimestamp(new Date(97445000L)));
        assertTrue(DateUtil.getCurrentTimestamp().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\+00:00"));
        // The other formats differ from getTimestamp only in shape: no colon in the offset, no
        // seconds, or no offset at all.
        assertTrue(DateUtil.getCurrentTimestampOf24().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\+0000"));
        assertTrue(DateUtil.getCurrentTimestampOf21().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d\\+0000"));
        assertTrue(DateUtil.getCurrentTimestampOf19().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(DateUtil.getCurrentTimestampOf16().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d"));

        // threads that share the formatters each get their own date back
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            List<Future<Boolean>> runs = new ArrayList<>();
            for (int t = 0; t < 4; t++) {
                // Each thread's date lies t*400 days plus t*3723000 ms (1 h, 2 min, 3 s) past the
                // first, so all four expected strings differ.
                Date date = new Date(97445000L + t * 400L * 86400000L + t * 3723000L);
                String expected = DateUtil.getTimestamp(date);
                // 500 calls per thread; allMatch turns false if shared formatter state ever hands
                // a thread another thread's date.
                runs.add(pool.submit(() -> IntStream.range(0, 500).allMatch(i -> expected.equals(DateUtil.getTimestamp(date)))));
            }
            for (Future<Boolean> run : runs) {
                assertTrue(run.get());
            }
        } finally {
            pool.shutdown();
        }
    }

    @Test
    void factoryReadsTheWrapperKeys() throws Exception {
        String name = GenericResponse.class.getName();
        ResponseInterface error = Factory.buildResponse("{\"ErrorResponse\":{\"Head\":{\"ErrorCode\":\"E1\"}}}", name);
        // An ErrorResponse wrapper yields success false, while its head fields are still parsed.
        assertFalse(error.getHead().isSuccess());
        assertEquals("E1", error.getHead().getErrorCode());

        ResponseInterface both = Factory.buildResponse("{\"ErrorResponse\":{\"Head\":{},\"Body\":1},"
                + "\"SuccessResponse\":{\"Head\":{\"RequestId\":\"r\"},\"Body\":2}}", name);
        // With both wrappers present, SuccessResponse wins: success is true and the body is its 2,
        // not the error's 1.
        assertTrue(both.getHead().isSuccess());
        assertEquals(2, both.getBody());

        // A wrapper with no Body field leaves the body null.
        assertNull(Factory.buildResponse("{\"SuccessResponse\":{\"Head\":{}}}", name).getBody());

        ServerException notJson = assertThrows(ServerException.class, () -> Factory.buildResponse("<html>", name));
        // Text that isn't JSON raises ServerException carrying the raw text.
        assertEquals("<html>", notJson.getResponseStr());
    }
}
