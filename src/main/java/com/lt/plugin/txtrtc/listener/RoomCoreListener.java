/*
 * Tells the page the chat room was destroyed by sending an onDestroyRoom event with an empty data
 * object through the CallbackAdapter.
 */
package com.lt.plugin.txtrtc.listener;

import com.lt.plugin.tx.CallbackAdapter;
import com.lt.plugin.tx.ResultBuilder;
import com.tencent.liteav.tuiroom.model.TUIRoomCoreListener;

/**
 * Forwards chat room events to the page.
 */
public class RoomCoreListener implements TUIRoomCoreListener {
    private final CallbackAdapter adapter;

    public RoomCoreListener(CallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDestroyRoom() {
        adapter.send("onDestroyRoom", ResultBuilder.create(0).build());
    }
}
