/*
 * Stand-in for Tencent's TRTC voice room SDK (a native library working against Tencent's cloud,
 * which can't be had here): room settings.
 */
package com.tencent.liteav.trtcvoiceroom.model;

public final class TRTCVoiceRoomDef {
    private TRTCVoiceRoomDef() {
    }

    public static class RoomParam {
        public String roomName;
        public boolean needRequest;
        public int seatCount;
        public String coverUrl;
    }
}
