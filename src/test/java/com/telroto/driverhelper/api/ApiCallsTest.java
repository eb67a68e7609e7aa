/*
 * Starts a JDK HttpServer on the loopback port taken from the configured base URL, lets the
 * DriverApi calls reach it, and asserts what the Recorder handler captured. Each request
 * overwrites the three last* fields with its URI, token header and body, then gets a fixed JSON
 * reply, so each test makes one call and checks the fields afterwards. The server is created
 * before every test and stopped after it, which also clears the static token so the next test
 * starts without one.
 */
package com.telroto.driverhelper.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telroto.driverhelper.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The HTTP client reaches a server on this machine through Retrofit and OkHttp.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallsTest {

    private HttpServer server;
    private String lastUri;
    private String lastToken;
    private String lastBody;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", java.net.URI.create(com.telroto.driverhelper.ApiConfig.BASE_URL).getPort()), 0);
        server.createContext("/", new Recorder());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The token is static on AppContext, so it must be reset here or the value set by one test
        // would be sent by the next.
        AppContext.token = null;
    }

    @Test
    public void jsonPostDropsEmptyValuesAndAddsFrom() throws Exception {
        String reply = DriverApi.login("13800138000", "", "").execute().body();

        assertEquals("{\"code\":1}", reply);
        assertEquals("/driver/login", lastUri);
        JSONObject body = new JSONObject(lastBody);
        assertEquals("13800138000", body.getString("mobile"));
        assertEquals("app", body.getString("from"));
        // Empty password and company arguments must be left out as keys, not sent as empty
        // strings.
        assertFalse(body.has("passWord"));
        assertFalse(body.has("companyId"));
    }

    @Test
    public void getSendsTheTokenHeader() throws Exception {
        AppContext.token = "t-1";

        DriverApi.getTypes().execute();

        // The expected URI keeps its bare query "app", so the path is matched together with its
        // query string.
        assertEquals("/type/all?app", lastUri);
        assertEquals("t-1", lastToken);
    }

    private class Recorder implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws java.io.IOException {
            lastUri = exchange.getRequestURI().toString();
            lastToken = exchange.getRequestHeaders().getFirst("token");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read signals end of stream; a GET has no
            // body, so lastBody becomes an empty string.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            lastBody = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            byte[] reply = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            // Giving the exact length sends a fixed Content-Length; closing the stream afterwards
            // completes the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        }
    }
}
