package app.network;

import com.google.android.gms.internal.ads.gg0;
import com.google.android.gms.internal.ads.ka;
import com.google.android.gms.internal.ads.lb;
import com.google.android.gms.internal.ads.lf0;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.ua;

import java.util.Map;

public final class NetworkRequest extends oa {
  private final gg0 listener;
  private final lf0 connection;

  public NetworkRequest(String url, Map headers, gg0 listener) {
    // method 0 is GET
    super(0, url, new ErrorListenerAdapter(listener));
    this.listener = listener;
    this.connection = new lf0(null);
    // Records the same URL with "GET" so it matches the method 0 passed to the superclass.
    this.connection.d(url, "GET", null, null);
  }

  @Override
  protected final ua j(ka networkResponse) {
    return ua.b(networkResponse, lb.b(networkResponse));
  }

  @Override
  protected final void q(Object response) {
    ka networkResponse = (ka) response;
    this.connection.f(networkResponse.c, networkResponse.a);
    lf0 connection = this.connection;
    byte[] body = networkResponse.b;
    // A null body is skipped, and the body is passed only when lf0.k() is true.
    if (lf0.k() && body != null) {
      connection.h(body);
    }
    // The listener runs last, even when no body was passed on.
    this.listener.d(networkResponse);
  }
}
