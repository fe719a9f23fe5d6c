/*
 * Relays video live room info changes to the page as an onRoomInfoChange event carrying the room
 * id and name, sent through the CallbackAdapter's kept callback.
 */
package com.lt.plugin.txtrtc.listener;

import com.lt.plugin.tx.CallbackAdapter;
import com.lt.plugin.tx.ResultBuilder;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;

/**
 * Forwards video live room events to the page.
 */
public class LiveRoomDelegate implements TRTCLiveRoomDelegate {
    private final CallbackAdapter adapter;

    public LiveRoomDelegate(CallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRoomInfoChange(TRTCLiveRoom.RoomInfo roomInfo) {
        adapter.send("onRoomInfoChange", ResultBuilder.create(2).put("roomId", roomInfo.roomId).put("roomName", roomInfo.roomName).build());
    }
}
