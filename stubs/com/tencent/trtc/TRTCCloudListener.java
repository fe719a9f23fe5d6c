/*
 * Stand-in for Tencent's TRTC SDK (a native library working against Tencent's cloud, which can't
 * be had here): room events.
 */
package com.tencent.trtc;

public interface TRTCCloudListener {
    /** Entered; result is the time it took in ms. */
    void onEnterRoom(long result);

    void onExitRoom(int reason);
}
