/*
 * Stand-in for the host app's plug-in API (handed in by the host, which can't be had here).
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * The host's activity that asks for permissions. This stand-in shows no prompt: it answers at once
 * from what the app holds, (allowAll, neverAsk), neverAsk being true when a denied permission has
 * no rationale to show.
 */
public class PermissionActivity extends Activity {

    public void requestPermissions(PermissionCallback<Boolean, Boolean> callback, String[] permissions) {
        boolean allowAll = true;
        boolean neverAsk = false;
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allowAll = false;
                neverAsk |= !shouldShowRequestPermissionRationale(permission);
            }
        }
        callback.onResult(allowAll, neverAsk);
    }

    public void requestPermission(PermissionCallback<Boolean, Boolean> callback, String[] permissions) {
        requestPermissions(callback, permissions);
    }
}
