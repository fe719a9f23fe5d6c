/*
 * Stand-in for the host app's plug-in API (handed in by the host, which can't be had here).
 */
package com.lt.plugin;

public interface PermissionCallback<A, B> {
    void onResult(A first, B second);
}
