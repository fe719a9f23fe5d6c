/*
 * One-shot listener for creating a live room. The first onRoomCreate detaches it from the room, so
 * later events no longer reach this callback, and passes code and description to handleResult.
 */
package com.lt.plugin.txtrtc;

import com.lt.plugin.CallbackContext;
import com.tencent.liteav.liveroom.TUILiveRoom;

class RoomCreateListener extends LiveRoomListener {
    final TxTrtc trtc;
    final TUILiveRoom room;
    final CallbackContext callback;

    RoomCreateListener(TxTrtc trtc, TUILiveRoom room, CallbackContext callback) {
        this.trtc = trtc;
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onRoomCreate(int code, String desc) {
        room.setListener(null);
        trtc.handleResult(callback, code, desc);
    }
}
