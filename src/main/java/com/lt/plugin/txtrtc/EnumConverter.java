package com.lt.plugin.txtrtc;

import com.tencent.liteav.tuiroom.model.TUIRoomCore;
import com.tencent.qcloud.tuikit.TUICommonDefine;

/**
 * Maps the page's strings to SDK enums.
 */
final class EnumConverter {
    private EnumConverter() {
    }

    /** "video" gives video; anything else, null included, gives audio. */
    static TUICommonDefine.MediaType toMediaType(String type) {
        return "video".equals(type) ? TUICommonDefine.MediaType.VIDEO : TUICommonDefine.MediaType.AUDIO;
    }

    /** "apply" gives apply-to-speak; anything else gives free speech. */
    static TUIRoomCore.SpeechMode toSpeechMode(String mode) {
        return "apply".equals(mode) ? TUIRoomCore.SpeechMode.APPLY_SPEECH : TUIRoomCore.SpeechMode.FREE_SPEECH;
    }
}
