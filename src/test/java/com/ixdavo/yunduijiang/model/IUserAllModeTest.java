/*
 * Runs IUserAllMode.callForwardingInfo against an in-process HTTP server on a free loopback port,
 * so each test sees both the map handed to CallBacks and the raw request that reached the server.
 * start points the static UrlConfig.URL at that server before each test, and stop shuts it down
 * afterwards. The handler records each request as its path, authorization header and decoded body.
 * It then answers with the shared status and reply fields, which a test sets before it calls.
 */
package com.ixdavo.yunduijiang.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixdavo.yunduijiang.AppTest;
import com.ixdavo.yunduijiang.bean.CommonBean;
import com.ixdavo.yunduijiang.config.HttpResultCodeConstants;
import com.ixdavo.yunduijiang.config.UrlConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The HTTP layer under every job: IUserAllMode -> HttpResultBack -> a small server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class IUserAllModeTest {
    private HttpServer server;
    /**
     * Each entry reads "path token fields". The list is copy-on-write because the server thread
     * appends to it while the test thread reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * status and reply are volatile because tests write them on the test thread and the handler
     * reads them on the server's thread.
     */
    private volatile int status = 200;
    /**
     * Any "%s" in the reply is replaced with the decoded request body, so a reply can echo the
     * request it answers.
     */
    private volatile String reply = "";
    private Context context;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. Backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            // Decoding the whole body turns it into plain "appUserId=7&sipMobile=..." text, so
            // tests can match fields with contains.
            String fields = URLDecoder.decode(body.toString("UTF-8"), "UTF-8");
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("authorization") + " " + fields);
            byte[] out = reply.replace("%s", fields).getBytes(StandardCharsets.UTF_8);
            // For sendResponseHeaders, -1 means no body, while 0 would mean a chunked body. This
            // lets an empty reply answer with no content.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        // The base URL ends in /cmp, so every recorded path starts with /cmp.
        UrlConfig.URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/cmp";
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Makes one request and waits until either callback has filled the slot. Both callbacks write
     * the same slot, so callers check the map's tag rather than which callback fired.
     */
    private Map<String, Object> call() {
        final Object[] got = new Object[1];
        new IUserAllMode().callForwardingInfo(context, "7", "13900000000", "token-1", new CallBacks() {
            @Override
            public void onSuccess(Map<String, Object> result) {
                got[0] = result;
            }

            @Override
            public void onFailure(Map<String, Object> result) {
                got[0] = result;
            }
        });
        AppTest.waitFor(() -> got[0] != null);
        @SuppressWarnings("unchecked") Map<String, Object> result = (Map<String, Object>) got[0];
        return result;
    }

    @Test
    public void replyIsParsedIntoItsBeanAndTheRequestCarriesPathFieldsAndToken() {
        // The reply carries isSuccess as the string "1", and the bean is expected to report it as
        // true.
        reply = "{\"isSuccess\":\"1\",\"msg\":\"设置成功\"}";
        Map<String, Object> result = call();
        assertEquals(HttpResultCodeConstants.SUCCESS, result.get("ixdavo_resultTag"));
        CommonBean bean = (CommonBean) result.get("ixdavo_result_data");
        assertTrue(bean.getIsSuccess());
        assertEquals("设置成功", bean.getMsg());
        assertEquals(1, requests.size());
        String request = requests.get(0);
        // The space after token-1 checks that the authorization header carried exactly the token
        // passed in.
        assertTrue(request, request.startsWith("/cmp/auth/api/common/callForwarding token-1 "));
        assertTrue(request, request.contains("appUserId=7") && request.contains("sipMobile=13900000000"));
    }

    @Test
    public void twoRequestsOnOneModelEachGetTheirOwnReply() {
        // Each reply echoes its own request body in msg, so the check below catches any reply
        // delivered to the wrong callback.
        reply = "{\"isSuccess\":\"1\",\"msg\":\"%s\"}";
        IUserAllMode model = new IUserAllMode();
        Map<String, Map<String, Object>> got = new java.util.concurrent.ConcurrentHashMap<>();
        for (String mobile : new String[]{"13900000000", "13900000001"}) {
            model.callForwardingInfo(context, "7", mobile, "token-1", new CallBacks() {
                @Override
                public void onSuccess(Map<String, Object> result) {
                    got.put(mobile, result);
                }

                @Override
                public void onFailure(Map<String, Object> result) {
                    got.put(mobile, result);
                }
            });
        }
        // Both requests are started before waiting, so they are in flight on the same model at
        // once.
        AppTest.waitFor(() -> got.size() == 2);
        for (String mobile : got.keySet()) {
            assertTrue(((CommonBean) got.get(mobile).get("ixdavo_result_data")).getMsg().contains("sipMobile=" + mobile));
        }
    }

    @Test
    public void httpErrorEmptyBodyAndNoNetworkEachAnswerTheirWay() {
        // A 500 status with a body is expected to give the SERVER_ERR tag.
        status = 500;
        reply = "oops";
        assertEquals(HttpResultCodeConstants.SERVER_ERR, call().get("ixdavo_resultTag"));

        status = 200;
        // A 200 status with an empty body gives a map that has no tag key at all.
        reply = "";
        assertFalse(call().containsKey("ixdavo_resultTag"));

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the call must answer NET_ERR without reaching the server, so the
        // request count stays unchanged.
        shadowOf(cm).setActiveNetworkInfo(null);
        int before = requests.size();
        assertEquals(HttpResultCodeConstants.NET_ERR, call().get("ixdavo_resultTag"));
        assertEquals(before, requests.size());
    }
}
