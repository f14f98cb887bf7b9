/*
 * Stand-in for an obfuscated ads-SDK internal that no registry serves under this name. A parsed
 * response, handed on as Volley's.
 */
package com.google.android.gms.internal.ads;

import com.android.volley.Cache;
import com.android.volley.Response;

public class ua {
    final Response<Object> a;

    private ua(Response<Object> response) {
        a = response;
    }

    public static ua b(Object result, Cache.Entry cacheEntry) {
        return new ua(Response.success(result, cacheEntry));
    }
}
