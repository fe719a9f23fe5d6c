/*
 * Stand-in for Tencent's TRTC live room SDK (a native library working against Tencent's cloud,
 * which can't be had here): live room events.
 */
package com.tencent.liteav.liveroom.model;

public interface TRTCLiveRoomDelegate {
    void onRoomInfoChange(TRTCLiveRoom.RoomInfo roomInfo);
}
