/*
 * One-shot listener for entering a live room. The first onRoomEnter clears the room's listener and
 * hands code and description to handleResult, where 0 means success.
 */
package com.lt.plugin.txtrtc;

import com.lt.plugin.CallbackContext;
import com.tencent.liteav.liveroom.TUILiveRoom;

class RoomEnterListener extends LiveRoomListener {
    final TxTrtc trtc;
    final TUILiveRoom room;
    final CallbackContext callback;

    RoomEnterListener(TxTrtc trtc, TUILiveRoom room, CallbackContext callback) {
        this.trtc = trtc;
        this.room = room;
        this.callback = callback;
    }

    @Override
    public void onRoomEnter(int code, String desc) {
        room.setListener(null);
        trtc.handleResult(callback, code, desc);
    }
}
