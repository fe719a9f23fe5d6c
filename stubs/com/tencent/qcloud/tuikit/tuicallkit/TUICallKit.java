/*
 * Stand-in for Tencent's TUICallKit SDK (a native library working against Tencent's cloud, which
 * can't be had here): keeps the settings and tells the engine's observers that a call began.
 */
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.util.Log;

import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver;

import java.util.Collections;
import java.util.List;

/**
 * Unlike TUICallKit, which opens a call screen and rings the callees, call and groupCall here only
 * fire onCallBegin on the engine's observers at once, with a null group for a one-to-one call.
 * setSelfInfo reports success at once without changing any user profile.
 */
public class TUICallKit {
    private static final String TAG = "TUICallKit";
    private static TUICallKit instance;
    private final TUICallEngine engine;
    private TUICommonDefine.MediaType mediaType;
    private boolean floatWindow;
    private boolean muteMode;
    private String bell;
    private String nickname;
    private String avatar;

    private TUICallKit(Context context) {
        engine = TUICallEngine.createInstance(context);
    }

    public static synchronized TUICallKit createInstance(Context context) {
        Log.i(TAG, "createInstance");
        if (instance == null) {
            instance = new TUICallKit(context);
        }
        return instance;
    }

    public void call(String userId, TUICommonDefine.MediaType mediaType) {
        Log.i(TAG, "call userId=" + userId + " mediaType=" + mediaType);
        begin(null, Collections.singletonList(userId), mediaType);
    }

    public void groupCall(String groupId, List<String> userIds, TUICommonDefine.MediaType mediaType) {
        Log.i(TAG, "groupCall groupId=" + groupId + " userIds=" + userIds + " mediaType=" + mediaType);
        begin(groupId, userIds, mediaType);
    }

    private void begin(String groupId, List<String> userIds, TUICommonDefine.MediaType mediaType) {
        this.mediaType = mediaType;
        for (TUICallObserver observer : engine.getObservers()) {
            observer.onCallBegin(groupId, userIds, mediaType);
        }
    }

    public void enableFloatWindow(boolean enable) {
        Log.i(TAG, "enableFloatWindow " + enable);
        floatWindow = enable;
    }

    public void enableMuteMode(boolean enable) {
        Log.i(TAG, "enableMuteMode " + enable);
        muteMode = enable;
    }

    public void setCallingBell(String filePath) {
        Log.i(TAG, "setCallingBell " + filePath);
        bell = filePath;
    }

    public void setSelfInfo(String nickname, String avatar, TUICommonDefine.Callback callback) {
        Log.i(TAG, "setSelfInfo nickname=" + nickname + " avatar=" + avatar);
        this.nickname = nickname;
        this.avatar = avatar;
        callback.onSuccess();
    }

    public TUICommonDefine.MediaType getMediaType() { return mediaType; }

    public boolean isFloatWindow() { return floatWindow; }

    public boolean isMuteMode() { return muteMode; }

    public String getCallingBell() { return bell; }

    public String getNickname() { return nickname; }

    public String getAvatar() { return avatar; }
}
