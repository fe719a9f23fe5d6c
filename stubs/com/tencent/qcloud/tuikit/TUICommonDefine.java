/*
 * Stand-in for Tencent's TUICallKit SDK (a native library working against Tencent's cloud, which
 * can't be had here): shared call types.
 */
package com.tencent.qcloud.tuikit;

public final class TUICommonDefine {
    private TUICommonDefine() {
    }

    public enum MediaType {
        AUDIO, VIDEO
    }

    public interface Callback {
        void onSuccess();

        void onError(int code, String desc);
    }
}
