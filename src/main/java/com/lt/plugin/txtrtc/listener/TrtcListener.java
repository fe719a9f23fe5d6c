/*
 * Reports entering and leaving a TRTC room to the page: onEnterRoom carries the SDK's result value
 * and onExitRoom its reason code, each as one-key data.
 */
package com.lt.plugin.txtrtc.listener;

import com.lt.plugin.tx.CallbackAdapter;
import com.lt.plugin.tx.ResultBuilder;
import com.tencent.trtc.TRTCCloudListener;

/**
 * Forwards TRTC room events to the page.
 */
public class TrtcListener implements TRTCCloudListener {
    private final CallbackAdapter adapter;

    public TrtcListener(CallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEnterRoom(long result) {
        adapter.send("onEnterRoom", ResultBuilder.create(1).put("result", result).build());
    }

    @Override
    public void onExitRoom(int reason) {
        adapter.send("onExitRoom", ResultBuilder.create(1).put("reason", reason).build());
    }
}
