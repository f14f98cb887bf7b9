/*
 * Stand-in for an obfuscated ads-SDK internal that no registry serves under this name. The
 * cache-header parser, handed on to Volley's.
 */
package com.google.android.gms.internal.ads;

import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

public class lb {
    public static Cache.Entry b(ka response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
