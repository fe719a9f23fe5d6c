/*
 * Stand-in for Tencent's TUIRoom SDK (a native library working against Tencent's cloud, which
 * can't be had here): chat room events.
 */
package com.tencent.liteav.tuiroom.model;

public interface TUIRoomCoreListener {
    void onDestroyRoom();
}
