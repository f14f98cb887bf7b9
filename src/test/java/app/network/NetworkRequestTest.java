/*
 * Runs NetworkRequest through a real Volley queue against a local HTTP server, then checks what
 * reaches the gg0 listener and the "NetworkLog" tag. Each test gets a fresh server, and send
 * builds its own queue, waits for the listener and stops the queue.
 */
package app.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.ads.gg0;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "ringtones".getBytes();
            exchange.getResponseHeaders().add("Kind", "list");
            // Every path answers with the body "ringtones" and header Kind: list; only /missing
            // gets status 404, the rest 200.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getsTheResponseAndLogsTheBodyOnlyWhileBodyLoggingIsOn() throws Exception {
        String url = url("/list");
        // A successful request hands the listener Volley's NetworkResponse itself, so status, body
        // and headers are checked on it.
        NetworkResponse response = (NetworkResponse) send(url).response;
        assertEquals(200, response.statusCode);
        assertEquals("ringtones", new String(response.data));
        assertEquals("list", response.headers.get("Kind"));
        List<String> logs = logs();
        // With VERBOSE off for the tag, two lines are logged: the request line and the status line
        // with headers. The body is not logged.
        assertEquals(2, logs.size());
        assertEquals("GET " + url, logs.get(0));
        assertTrue(logs.get(1).startsWith("200 ") && logs.get(1).contains("Kind=list"));

        ShadowLog.clear();
        // Turning VERBOSE on adds the body as a third line after the request and status lines.
        ShadowLog.setLoggable("NetworkLog", Log.VERBOSE);
        send(url);
        assertEquals("ringtones", logs().get(2));
    }

    @Test
    public void anErrorStatusReachesTheListenersFailure() throws Exception {
        Listener listener = send(url("/missing"));
        assertNull(listener.response);
        // The 404 arrives through the error path, with the response status kept on the
        // VolleyError.
        assertEquals(404, listener.error.networkResponse.statusCode);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static Listener send(String url) throws InterruptedException {
        Listener listener = new Listener();
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        queue.add(new NetworkRequest(url, Map.of(), listener));
        // Polls up to 500 times at 10 ms, about five seconds. Each pass idles the main looper,
        // because Volley delivers results on the main thread.
        for (int i = 0; i < 500 && listener.response == null && listener.error == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Stopping the queue ends its dispatcher threads, so each call leaves none running.
        queue.stop();
        return listener;
    }

    private static List<String> logs() {
        return ShadowLog.getLogsForTag("NetworkLog").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static class Listener implements gg0 {
        Object response;
        VolleyError error;

        @Override
        public void d(Object response) {
            this.response = response;
        }

        @Override
        public void e(VolleyError error) {
            this.error = error;
        }
    }
}
