/*
 * Runs a Volley GET request whose result is the raw NetworkResponse, left unparsed. The gg0
 * listener receives successful responses directly and errors through ErrorListenerAdapter. An lf0
 * instance is given the URL at construction and the response headers, status and body at delivery.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.gms.internal.ads.gg0;
import com.google.android.gms.internal.ads.lf0;

import java.util.Map;

public final class NetworkRequest extends Request<NetworkResponse> {
  private final gg0 listener;
  private final lf0 networkLogger;

  public NetworkRequest(String url, Map headers, gg0 listener) {
    super(Request.Method.GET, url, new ErrorListenerAdapter(listener));
    this.listener = listener;
    this.networkLogger = new lf0(null);
    // Records the same URL with "GET" so it matches the method passed to the superclass.
    this.networkLogger.d(url, "GET", null, null);
  }

  @Override
  protected final Response<NetworkResponse> parseNetworkResponse(NetworkResponse networkResponse) {
    // Keeps the whole response as the result and builds its cache entry from the response's
    // headers.
    return Response.success(networkResponse, HttpHeaderParser.parseCacheHeaders(networkResponse));
  }

  @Override
  protected final void deliverResponse(NetworkResponse networkResponse) {
    this.networkLogger.f(networkResponse.headers, networkResponse.statusCode);
    byte[] body = networkResponse.data;
    // The body goes to lf0.h only when the static lf0.k() check passes, and a null body is
    // skipped.
    if (lf0.k() && body != null) {
      this.networkLogger.h(body);
    }
    // The listener is called last, after lf0 has received the headers, status and body.
    this.listener.d(networkResponse);
  }
}
