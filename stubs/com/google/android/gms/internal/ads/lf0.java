/*
 * Stand-in for an obfuscated ads-SDK internal that no registry serves under this name. The network
 * logger: it records requests and responses in the log under "NetworkLog", and bodies too while
 * that tag is loggable at VERBOSE (setprop log.tag.NetworkLog VERBOSE).
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Map;

public class lf0 {
    private static final String TAG = "NetworkLog";

    public lf0(String requestId) {
    }

    public static boolean k() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public void d(String url, String method, Map<String, String> headers, byte[] body) {
        Log.d(TAG, method + " " + url);
    }

    public void f(Map<String, String> headers, int status) {
        Log.d(TAG, status + " " + headers);
    }

    public void h(byte[] body) {
        Log.v(TAG, new String(body));
    }
}
