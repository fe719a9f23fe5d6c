/*
 * Shared base for the plugin modules that sit on the instant-messaging login. It exposes login,
 * logout, login-status and version queries, plus helpers that turn outcomes into PluginResult
 * messages. Subclasses call checkLoggedIn before work that needs a session. They report SDK
 * callbacks through handleResult, sendSuccess, sendFailure or sendError, which use code 0 for
 * success and code 1 for any failure. queryVersion is the only method each subclass must supply.
 */
package com.lt.plugin.tx;

import android.text.TextUtils;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PermissionActivity;
import com.lt.plugin.PluginResult;
import com.lt.plugin.tx.params.LoginParams;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.json.JSONObject;

public abstract class TxBasePlugin {
    /*获取登录状态*/
    public void getLoginStatus(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        int status = V2TIMManager.getInstance().getLoginStatus();
        // Known states map to "logined", "logining" or "logout"; any other status is sent as its
        // decimal text, so a status of 5 is reported as "5".
        ResultBuilder rb = ResultBuilder.create(1);
        rb.put("status", status == V2TIMManager.V2TIM_STATUS_LOGINED ? "logined" :
                status == V2TIMManager.V2TIM_STATUS_LOGINING ? "logining" : status == V2TIMManager.V2TIM_STATUS_LOGOUT ? "logout" : status + "");
        sendResult(callback, rb.build());
    }

    public void login(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        LoginParams args = JsonUtils.fromJson(jpo.toString(), LoginParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        // sdkAppId must be at least 1 and userId and userSig non-empty; a null parse result and a
        // failed check send the same message.
        if (args.sdkAppId < 1 || TextUtils.isEmpty(args.userId) || TextUtils.isEmpty(args.userSig)) {
            sendError(callback, "参数不足");
            return;
        }
        // The callback is not answered when this method returns, only later from onError or
        // onSuccess.
        TUILogin.login(activity.getApplicationContext(), args.sdkAppId, args.userId, args.userSig, new TUICallback() {
            @Override
            public void onError(int code, String desc) {
                sendFailure(callback, code, desc);
            }

            @Override
            public void onSuccess() {
                sendSuccess(callback);
            }
        });
    }

    /*退出*/
    public void logout(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        TUILogin.logout(new TUICallback() {
            @Override
            public void onError(int code, String desc) {
                sendFailure(callback, code, desc);
            }

            @Override
            public void onSuccess() {
                sendSuccess(callback);
            }
        });
    }

    public void getSDKVersion(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        ResultBuilder rb = ResultBuilder.create(1);
        rb.put("version", queryVersion());
        PluginResult.send(rb.build(), callback);
    }

    /**
     * Returns true when there is no logged-in session, after already sending the "未登录" error, so
     * callers just return; when logged in it returns false and sends nothing.
     */
    protected boolean checkLoggedIn(CallbackContext callback) {
        if (isLoggedIn()) {
            return false;
        }
        sendError(callback, "未登录");
        return true;
    }

    /**
     * Only the fully logged-in state counts, so a session that is still logging in is treated as
     * not logged in.
     */
    protected boolean isLoggedIn() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    protected void sendSuccess(CallbackContext callback) {
        PluginResult.send(0, null, callback);

    }

    protected void sendFailure(CallbackContext callback, int code, String desc) {

        // Failures carry code 1 and a message built from the SDK code and description, e.g. code
        // 6014 with desc "x" gives "失败 6014: x".
        PluginResult.send(1, "失败 " + code + ": " + desc, callback);
    }

    protected void sendResult(CallbackContext callback, Object result) {
        PluginResult.send(result, callback);
    }

    protected void sendError(CallbackContext callback, String result) {
        PluginResult.send(1, result, callback);
    }

    /**
     * Common converter for SDK (code, desc) callbacks: code 0 becomes a success, and any other
     * code, negative ones included, becomes a failure message.
     */
    public void handleResult(CallbackContext callback, int code, String desc) {
        if (code == 0) {
            sendSuccess(callback);
        } else {
            sendFailure(callback, code, desc);
        }
    }

    protected abstract String queryVersion();
}
