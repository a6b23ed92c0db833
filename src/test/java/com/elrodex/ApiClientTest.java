/*
 * Checks how ApiClient's sendJsonRequest turns a raw HTTP body into a listener callback. Each test
 * starts a local HttpServer that replies with a fixed body, sends one POST through the client, and
 * runs the main looper until the listener fills outcome; the assertions then read that array.
 * Every reply is HTTP 200, so success or error is decided by the JSON envelope's status, message
 * and result alone.
 */
package com.elrodex;

import static org.junit.Assert.assertEquals;

import com.elrodex.api.ApiClient;
import com.elrodex.api.ApiEndpoint;
import com.elrodex.api.ResponseListener;
import com.elrodex.models.LocationModel;
import com.elrodex.models.RestaurantModel;
import com.elrodex.request.RequestType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The envelope rules every answer goes through, against bodies a test server returns as given.
 */
public class ApiClientTest extends AppTest {

    private HttpServer http;
    /**
     * Holds {"complete", data} or {"error", message, status}; it is reset to null before each
     * request so the wait ends on that request's own callback.
     */
    private Object[] outcome;

    @After
    public void stop() {
        http.stop(0);
    }

    private void answer(String body, ApiEndpoint endpoint) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        http.start();
        outcome = null;
        ApiClient.getInstance().sendJsonRequest(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + http.getAddress().getPort() + "/service", new org.json.JSONObject(),
                new ResponseListener() {
                    @Override
                    public void onRequestComplete(ApiEndpoint endPoint, Object data) {
                        outcome = new Object[]{"complete", data};
                    }

                    @Override
                    public void onRequestError(String error, int status, ApiEndpoint endPoint) {
                        outcome = new Object[]{"error", error, status};
                    }
                }, endpoint, false, RequestType.POST, true);
        idleUntil(() -> outcome != null);
    }

    @Test
    public void wrappedAnswerIsUnwrappedAndParsed() throws Exception {
        // The envelope comes as a JSON string under d; the client parses that string and maps
        // result to a RestaurantModel for RESTAURANT.
        answer("{\"d\":\"{\\\"status\\\":1,\\\"message\\\":\\\"\\\",\\\"result\\\":{\\\"restaurantName\\\":\\\"Wrapped\\\"}}\"}",
                ApiEndpoint.RESTAURANT);
        assertEquals("Wrapped", ((RestaurantModel) outcome[1]).getRestaurantName());
    }

    @Test
    public void listAnswerBecomesAListOfModels() throws Exception {
        answer("{\"status\":1,\"result\":[{\"locationId\":4,\"locationName\":\"A\"},{\"locationId\":5,\"locationName\":\"B\"}]}",
                ApiEndpoint.LOCATION);
        List<?> locations = (List<?>) outcome[1];
        assertEquals(2, locations.size());
        assertEquals("B", ((LocationModel) locations.get(1)).getLocationName());
    }

    @Test
    public void statusOtherThanSuccessIsAnErrorWithTheServerMessageOrAFallback() throws Exception {
        // With status 2 and a message, onRequestError receives the server's message and the status
        // number unchanged.
        answer("{\"status\":2,\"message\":\"Closed today\",\"result\":\"\"}", ApiEndpoint.CATEGORY);
        assertEquals("error", outcome[0]);
        assertEquals("Closed today", outcome[1]);
        assertEquals(2, outcome[2]);
        // The next answer call puts a new server into http, so this one is stopped now.
        stop();

        // An empty message falls back to the short_maintenance text, while the status still comes
        // through as 3.
        answer("{\"status\":3,\"message\":\"\",\"result\":\"\"}", ApiEndpoint.CATEGORY);
        assertEquals(string(R.string.short_maintenance), outcome[1]);
        assertEquals(3, outcome[2]);
        stop();

        // For FORGOT_PASSWORD, an empty message is replaced by the result text.
        answer("{\"status\":2,\"message\":\"\",\"result\":\"Unknown number\"}", ApiEndpoint.FORGOT_PASSWORD);
        assertEquals("Unknown number", outcome[1]);
    }

    @Test
    public void anAnswerWhoseStatusIsNotANumberIsAnError() throws Exception {
        // A status that cannot be read as a number ends in onRequestError with the same
        // short_maintenance fallback.
        answer("{\"status\":\"done\"}", ApiEndpoint.CATEGORY);
        assertEquals("error", outcome[0]);
        assertEquals(string(R.string.short_maintenance), outcome[1]);
    }

    @Test
    public void aPaymentAnswerIsItsResultAsText() throws Exception {
        answer("{\"status\":1,\"result\":{\"orderId\":7,\"paymentStatus\":\"Cancelled\"}}", ApiEndpoint.ADD_PAYMENT);
        // ADD_PAYMENT hands over result as JSON text rather than a model; the comparison is exact,
        // so key order and spacing must match.
        assertEquals("{\"orderId\":7,\"paymentStatus\":\"Cancelled\"}", outcome[1]);
    }
}
