package com.lt.plugin.txtrtc;

import com.tencent.liteav.liveroom.TUILiveRoomListener;

/**
 * Live room listener that ignores every result; subclasses answer the one they wait for.
 */
abstract class LiveRoomListener implements TUILiveRoomListener {
    @Override
    public void onRoomCreate(int code, String desc) {
    }

    @Override
    public void onRoomEnter(int code, String desc) {
    }
}
