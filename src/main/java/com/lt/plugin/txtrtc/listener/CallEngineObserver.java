/*
 * Turns call engine events into page events through a CallbackAdapter. A call start passes the
 * group id and user ids through as given, and the media type becomes "video" for video, "audio"
 * otherwise.
 */
package com.lt.plugin.txtrtc.listener;

import com.lt.plugin.tx.CallbackAdapter;
import com.lt.plugin.tx.ResultBuilder;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

import java.util.List;

/**
 * Forwards call engine events to the page.
 */
public class CallEngineObserver implements TUICallObserver {
    private final CallbackAdapter adapter;

    public CallEngineObserver(CallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCallBegin(String groupId, List<String> userIds, TUICommonDefine.MediaType mediaType) {
        String type = mediaType == TUICommonDefine.MediaType.VIDEO ? "video" : "audio";
        adapter.send("onCallBegin", ResultBuilder.create(3).put("groupId", groupId).put("userIds", userIds).put("mediaType", type).build());
    }
}
