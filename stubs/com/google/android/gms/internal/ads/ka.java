/*
 * Stand-in for an obfuscated ads-SDK internal that no registry serves under this name. A Volley
 * network response: a is the status, b the body, c the headers.
 */
package com.google.android.gms.internal.ads;

import com.android.volley.NetworkResponse;

import java.util.Map;

public class ka extends NetworkResponse {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public ka(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        a = statusCode;
        b = data;
        c = headers;
    }
}
