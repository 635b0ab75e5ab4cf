/*
 * Runs ClsServerRequest's request threads against an in-process HttpServer with ApiUrl pointed at
 * it, and reads each ClsResponseCode from the handler through BaseTestSupport.await. requests
 * records the method and path of every hit, so each test also proves which calls went out and in
 * what order. A GET goes straight out. A POST first GETs the API root and stops if that fails.
 * With no active network, nothing reaches the server.
 */
package com.garleren.base.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.garleren.base.BaseTestSupport;
import com.garleren.base.responsecode.ClsResponseCode;
import com.garleren.base.settings.InterfaceSettings;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ClsServerRequestTest {
    /**
     * The server's threads add to this list while the test thread reads it, hence a concurrent
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * volatile so a change made by a test is seen by the server thread answering the root.
     */
    private volatile int rootStatus = 200;
    private HttpServer server;
    private String root;
    private Context context;
    private Object[] box;

    /**
     * The app's host (Android's HTTP client behind URLs, fresh singletons), then a server of its
     * own: GET answers "pong" and POST its own body; the root answers rootStatus, /missing 404.
     */
    @Before
    public void startServer() throws Exception {
        AppHost.prepare();
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port, read back below to build root.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + path);
            // An empty body gets "pong", otherwise the body is echoed, so a test can read back
            // what a POST sent.
            byte[] reply = (body.isEmpty() ? "pong" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/") ? rootStatus : path.equals("/missing") ? 404 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        InterfaceSettings.getInstance(context).ApiUrl = root;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getDeliversTheBody() throws Exception {
        ClsResponseCode response = result(new ClsServerRequest().byGet(context, handler(), root + "api"));
        assertTrue(response.isSuccess());
        assertEquals("pong", response.getData().toString());
        assertEquals(List.of("GET /api"), requests);
    }

    @Test
    public void postChecksTheRootFirstAndAddsAppFields() throws Exception {
        ClsResponseCode response = result(new ClsServerRequest().byPost(context, handler(), root + "api",
                new StringBuilder("{\"CountryCode\":\"82\"}")));
        assertTrue(response.isSuccess());
        // The root GET precedes the POST even though the test asked only for /api.
        assertEquals(List.of("GET /", "POST /api"), requests);
        JSONObject sent = new JSONObject(response.getData().toString());
        assertEquals("82", sent.getString("CountryCode"));
        // Language and AppType were not in the JSON the test passed, so the request added them.
        assertEquals("en", sent.getString("Language"));
        assertEquals("Android", sent.getString("AppType"));
    }

    @Test
    public void failuresReportThroughTheHandler() throws Exception {
        rootStatus = 500;
        ClsResponseCode response = result(new ClsServerRequest().byPost(context, handler(), root + "api", new StringBuilder("{}")));
        assertFalse(response.isSuccess());
        assertEquals(ClsServerRequest.SERVER_ERROR, response.getErrorMsg());
        // With the root failing, the data holds the status text and no POST is made.
        assertEquals("ResponseCode : 500", response.getData());
        assertEquals(List.of("GET /"), requests);

        response = result(new ClsServerRequest().byGet(context, handler(), root + "missing"));
        assertFalse(response.isSuccess());
        // A 404 on a GET gives a failed response whose data is null.
        assertNull(response.getData());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network byGet returns null instead of a thread, so nothing is started or
        // awaited.
        assertNull(new ClsServerRequest().byGet(context, handler(), root));
        // byPostNoEncryption still returns a thread, which reports the missing network through the
        // handler.
        response = result(new ClsServerRequest().byPostNoEncryption(context, handler(), root + "api", new StringBuilder("{}")));
        assertEquals("Network Not connected", response.getErrorMsg());
        assertEquals(List.of("GET /", "GET /missing"), requests);
    }

    /**
     * A new box per request, so result never sees an earlier request's answer.
     */
    private Handler handler() {
        box = new Object[1];
        return BaseTestSupport.handler(box);
    }

    private ClsResponseCode result(Thread request) throws InterruptedException {
        request.start();
        return (ClsResponseCode) BaseTestSupport.await(box);
    }
}
