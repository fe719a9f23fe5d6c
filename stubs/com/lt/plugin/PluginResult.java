/*
 * Stand-in for the host app's plug-in API (handed in by the host, which can't be had here).
 */
package com.lt.plugin;

/**
 * Sends replies to a CallbackContext. A null callback is ignored.
 */
public final class PluginResult {
    private PluginResult() {
    }

    /** Code 0 with the result as JSON text. */
    public static void send(Object result, CallbackContext callback) {
        send(0, JsonUtils.GSON.toJson(result), callback);
    }

    /** Code 0 with JSON text as it is. */
    public static void success(String json, CallbackContext callback) {
        send(0, json, callback);
    }

    public static void send(int code, String text, CallbackContext callback) {
        send(code, text, callback, false);
    }

    public static void send(int code, String text, CallbackContext callback, boolean keepCallback) {
        if (callback != null) {
            callback.sendPluginResult(code, text, keepCallback);
        }
    }
}
