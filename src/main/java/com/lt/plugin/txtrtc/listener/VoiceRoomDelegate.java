/*
 * Forwards a voice room's destruction to the page as an onRoomDestroy event whose data holds the
 * destroyed room's id, through the CallbackAdapter.
 */
package com.lt.plugin.txtrtc.listener;

import com.lt.plugin.tx.CallbackAdapter;
import com.lt.plugin.tx.ResultBuilder;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDelegate;

/**
 * Forwards voice room events to the page.
 */
public class VoiceRoomDelegate implements TRTCVoiceRoomDelegate {
    private final CallbackAdapter adapter;

    public VoiceRoomDelegate(CallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRoomDestroy(String roomId) {
        adapter.send("onRoomDestroy", ResultBuilder.create(1).put("roomId", roomId).build());
    }
}
