/*
 * Stand-in for an obfuscated ads-SDK internal that no registry serves under this name. The
 * listener of a request: d gets the response, e the error.
 */
package com.google.android.gms.internal.ads;

import com.android.volley.VolleyError;

public interface gg0 {
    void d(Object response);

    void e(VolleyError error);
}
