/*
 * Static helper with no state; each call writes one debug-level entry right away.
 */
package com.rennenor.lovequotes.misc;

import android.util.Log;

/**
 * Debug logging of the app, handed on to android.util.Log.
 */
public class DebugLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
