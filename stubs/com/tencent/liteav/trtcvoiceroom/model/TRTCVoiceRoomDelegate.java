/*
 * Stand-in for Tencent's TRTC voice room SDK (a native library working against Tencent's cloud,
 * which can't be had here): voice room events.
 */
package com.tencent.liteav.trtcvoiceroom.model;

public interface TRTCVoiceRoomDelegate {
    void onRoomDestroy(String roomId);
}
