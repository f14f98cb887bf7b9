package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.gg0;

/** Hands a request's error to the listener's failure member. */
final class ErrorListenerAdapter implements Response.ErrorListener {
    private final gg0 listener;

    ErrorListenerAdapter(gg0 listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.e(error);
    }
}
