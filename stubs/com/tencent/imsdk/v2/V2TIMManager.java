/*
 * Stand-in for Tencent's IM SDK (a native library working against Tencent's cloud, which can't be
 * had here): the login status that TUILogin sets.
 */
package com.tencent.imsdk.v2;

import android.util.Log;

import com.tencent.qcloud.tuicore.TUILogin;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final String TAG = "V2TIMManager";
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        Log.i(TAG, "getInstance");
        return INSTANCE;
    }

    /** Logged in while TUILogin holds a user. */
    public int getLoginStatus() {
        int status = TUILogin.getLoginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
        Log.i(TAG, "getLoginStatus -> " + status);
        return status;
    }
}
