/*
 * Stand-in for Tencent's TUICore SDK (a native library working against Tencent's cloud, which
 * can't be had here): keeps the logged-in user in memory and always succeeds.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public final class TUILogin {
    private static final String TAG = "TUILogin";
    private static String user;

    private TUILogin() {
    }

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        Log.i(TAG, "login sdkAppId=" + sdkAppId + " userId=" + userId + " userSig=" + userSig);
        user = userId;
        callback.onSuccess();
    }

    public static void logout(TUICallback callback) {
        Log.i(TAG, "logout");
        user = null;
        callback.onSuccess();
    }

    /** The logged-in user id, or null. */
    public static String getLoginUser() {
        return user;
    }
}
