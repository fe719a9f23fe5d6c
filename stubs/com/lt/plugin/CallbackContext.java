/*
 * Stand-in for the host app's plug-in API (handed in by the host, which can't be had here).
 */
package com.lt.plugin;

/**
 * The host's reply channel to the calling page: every reply ends here as (code, text, keep).
 */
public interface CallbackContext {
    void sendPluginResult(int code, String text, boolean keepCallback);
}
