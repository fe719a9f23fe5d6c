/*
 * Lets SDK listeners push events on one kept page callback: each send builds an event-and-data
 * result and posts it with code 0 and keep set.
 */
package com.lt.plugin.tx;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PluginResult;

/**
 * Sends SDK events on a kept callback as {"event": name, "data": {...}}.
 */
public class CallbackAdapter {
    private final CallbackContext callback;

    public CallbackAdapter(CallbackContext callback) {
        this.callback = callback;
    }

    public void send(String event, Object data) {
        JsonUtils.Builder builder = JsonUtils.createResult(2).put("event", event).put("data", data);
        PluginResult.send(0, builder.toString(), callback, true);
    }
}
