/*
 * Stand-in for Tencent's TUICore SDK (a native library working against Tencent's cloud, which
 * can't be had here): the login result.
 */
package com.tencent.qcloud.tuicore.interfaces;

public interface TUICallback {
    void onSuccess();

    void onError(int code, String desc);
}
