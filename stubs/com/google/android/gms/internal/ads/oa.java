/*
 * Stand-in for an obfuscated ads-SDK internal that no registry serves under this name. It is a
 * Volley request: Volley's parse step calls j, its delivery on the main thread calls q.
 */
package com.google.android.gms.internal.ads;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public abstract class oa extends Request<Object> {
    public oa(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        return j(new ka(response)).a;
    }

    @Override
    protected final void deliverResponse(Object response) {
        q(response);
    }

    protected abstract ua j(ka networkResponse);

    protected abstract void q(Object response);
}
