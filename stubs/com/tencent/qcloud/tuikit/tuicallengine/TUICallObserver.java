/*
 * Stand-in for Tencent's TUICallKit SDK (a native library working against Tencent's cloud, which
 * can't be had here): call events.
 */
package com.tencent.qcloud.tuikit.tuicallengine;

import com.tencent.qcloud.tuikit.TUICommonDefine;

import java.util.List;

public interface TUICallObserver {
    /** A call began; groupId is null for a one-to-one call. */
    void onCallBegin(String groupId, List<String> userIds, TUICommonDefine.MediaType mediaType);
}
