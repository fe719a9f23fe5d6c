/*
 * Stand-in for the host app's plug-in API (handed in by the host, which can't be had here).
 */
package com.lt.plugin;

/**
 * Marks a class whose public (JSONObject, PermissionActivity, CallbackContext) methods the host
 * calls by name.
 */
public interface PluginModule {
}
