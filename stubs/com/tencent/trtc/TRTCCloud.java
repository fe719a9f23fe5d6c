/*
 * Stand-in for Tencent's TRTC SDK (a native library working against Tencent's cloud, which can't
 * be had here): answers room calls at once through its listener and keeps what it was given.
 */
package com.tencent.trtc;

import android.content.Context;
import android.util.Log;

public class TRTCCloud {
    private static final String TAG = "TRTCCloud";
    private static final TRTCCloud INSTANCE = new TRTCCloud();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int scene;
    private int quality;

    public static TRTCCloud sharedInstance(Context context) {
        Log.i(TAG, "sharedInstance");
        return INSTANCE;
    }

    public static String getSDKVersion() {
        Log.i(TAG, "getSDKVersion");
        return "stand-in 1.0";
    }

    public void setListener(TRTCCloudListener listener) {
        Log.i(TAG, "setListener " + listener);
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        Log.i(TAG, "enterRoom sdkAppId=" + params.sdkAppId + " userId=" + params.userId + " userSig=" + params.userSig
                + " roomId=" + params.roomId + " role=" + params.role + " scene=" + scene);
        this.params = params;
        this.scene = scene;
        TRTCCloudListener l = listener;
        if (l != null) {
            l.onEnterRoom(100);
        }
    }

    public void exitRoom() {
        Log.i(TAG, "exitRoom");
        TRTCCloudListener l = listener;
        if (l != null) {
            l.onExitRoom(0);
        }
    }

    public void startLocalAudio(int quality) {
        Log.i(TAG, "startLocalAudio " + quality);
        this.quality = quality;
    }

    public void stopLocalAudio() {
        Log.i(TAG, "stopLocalAudio");
        quality = 0;
    }

    /** The params of the last enterRoom. */
    public TRTCCloudDef.TRTCParams getParams() { return params; }

    public int getScene() { return scene; }

    /** The quality of local audio, or 0 when stopped. */
    public int getQuality() { return quality; }
}
