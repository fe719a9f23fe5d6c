/*
 * Stand-in for Tencent's TUILiveRoom SDK (a native library working against Tencent's cloud, which
 * can't be had here): create and enter results, code 0 being success.
 */
package com.tencent.liteav.liveroom;

public interface TUILiveRoomListener {
    void onRoomCreate(int code, String desc);

    void onRoomEnter(int code, String desc);
}
