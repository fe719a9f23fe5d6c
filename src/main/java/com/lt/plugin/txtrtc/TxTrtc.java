/*
 * Plugin module that exposes audio and video features to the calling page: one-to-one and group
 * calls, a chat room, a plain audio room, voice live rooms and video live rooms. Each public
 * method receives JSON arguments, the hosting activity and a callback. It parses the JSON into a
 * params object, validates it, often requests microphone or camera permission, then calls the
 * matching SDK instance obtained with the application context. Results return through the
 * base-class helpers, while the set*Listener methods pass the callback, wrapped in
 * CallbackAdapter, to a new listener instead of answering at once. Many call, create, enter and
 * listener methods need an IM session from login first; callObserver is the plugin's only own
 * state.
 */
package com.lt.plugin.txtrtc;

import android.Manifest;
import android.text.TextUtils;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PermissionActivity;
import com.lt.plugin.PluginModule;
import com.lt.plugin.PluginResult;
import com.lt.plugin.tx.CallbackAdapter;
import com.lt.plugin.tx.ResultBuilder;
import com.lt.plugin.tx.TxBasePlugin;
import com.lt.plugin.tx.params.LoginParams;
import com.lt.plugin.txtrtc.listener.CallEngineObserver;
import com.lt.plugin.txtrtc.listener.LiveRoomDelegate;
import com.lt.plugin.txtrtc.listener.RoomCoreListener;
import com.lt.plugin.txtrtc.listener.TrtcListener;
import com.lt.plugin.txtrtc.listener.VoiceRoomDelegate;
import com.lt.plugin.txtrtc.params.AudioParams;
import com.lt.plugin.txtrtc.params.BellParams;
import com.lt.plugin.txtrtc.params.CallParams;
import com.lt.plugin.txtrtc.params.CreateRoomParams;
import com.lt.plugin.txtrtc.params.EnterRoomParams;
import com.lt.plugin.txtrtc.params.GroupCallParams;
import com.lt.plugin.txtrtc.params.RoomIdParams;
import com.lt.plugin.txtrtc.params.SwitchParams;
import com.lt.plugin.txtrtc.params.UserInfoParams;
import com.tencent.liteav.liveroom.TUILiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.liteav.trtcvoiceroom.model.TRTCVoiceRoomDef;
import com.tencent.liteav.tuiroom.TUIRoom;
import com.tencent.liteav.tuiroom.model.TUIRoomCore;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.io.File;

import org.json.JSONObject;

public class TxTrtc extends TxBasePlugin implements PluginModule {
    /**
     * Observer registered by setCallListener, or null; it is read and replaced only inside the two
     * synchronized listener methods, so a removal always targets the observer that was added.
     */
    private CallEngineObserver callObserver;

    /*S --------------- 音视频通话 --------------- :--------------:*/
    /*发起一对一音视频通话*/
    public void call(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // The session check runs before parsing, so a caller that is not logged in gets "未登录" even
        // when the arguments are also bad.
        if (checkLoggedIn(callback)) {
            return;
        }
        CallParams args = JsonUtils.fromJson(jpo.toString(), CallParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (TextUtils.isEmpty(args.userId)) {
            sendError(callback, "参数不足");
            return;
        }
        // The call starts only if both microphone and camera are granted. Success is sent right
        // after call() returns, without waiting for any call event.
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TUICallKit.createInstance(activity.getApplicationContext()).call(args.userId, EnumConverter.toMediaType(args.mediaType));
                sendSuccess(callback);
            } else {
                sendError(callback, "缺少录音、摄像头权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }

    /*开启悬浮窗*/
    public void enableFloatWindow(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Needs no session or permission, unlike call; the flag is passed straight to the call kit
        // and success follows at once.
        SwitchParams args = JsonUtils.fromJson(jpo.toString(), SwitchParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        TUICallKit.createInstance(activity.getApplicationContext()).enableFloatWindow(args.enable);
        sendSuccess(callback);
    }

    /*开启静音模式*/
    public void enableMuteMode(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        SwitchParams args = JsonUtils.fromJson(jpo.toString(), SwitchParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        TUICallKit.createInstance(activity.getApplicationContext()).enableMuteMode(args.enable);
        sendSuccess(callback);
    }

    /*发起多人音视频通话*/
    public void groupCall(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        GroupCallParams args = JsonUtils.fromJson(jpo.toString(), GroupCallParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        // At least one invitee is required; a null list and an empty list both fail the check.
        if (TextUtils.isEmpty(args.groupId) || args.userIds == null || args.userIds.size() < 1) {
            sendError(callback, "参数不足");
            return;
        }
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TUICallKit.createInstance(activity.getApplicationContext()).groupCall(args.groupId, args.userIds, EnumConverter.toMediaType(args.mediaType));
                sendSuccess(callback);
            } else {
                sendError(callback, "缺少录音、摄像头权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }

    /*设置用户信息*/
    public void setUserInfo(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        UserInfoParams args = JsonUtils.fromJson(jpo.toString(), UserInfoParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        // Nickname and avatar are both required, so this method cannot update one without the
        // other.
        if (TextUtils.isEmpty(args.nickname) || TextUtils.isEmpty(args.avatar)) {
            sendError(callback, "参数不足");
            return;
        }
        // Unlike call, the answer waits for the SDK: onError becomes a failure with its code, and
        // onSuccess becomes a plain success.
        TUICallKit.createInstance(activity.getApplicationContext()).setSelfInfo(args.nickname, args.avatar, new TUICommonDefine.Callback() {
            @Override
            public void onError(int code, String desc) {
                sendFailure(callback, code, desc);
            }

            @Override
            public void onSuccess() {
                sendSuccess(callback);
            }
        });
    }

    /*设置拨号来电时铃声*/
    public void setCallingBell(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        BellParams args = JsonUtils.fromJson(jpo.toString(), BellParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (TextUtils.isEmpty(args.bellUrl)) {
            sendError(callback, "参数不足");
            return;
        }
        // The bell is stored in the app cache under one fixed name for every request; a null
        // result from cacheFile ends the request with "文件失败" before any download.
        File out = JsonUtils.cacheFile(activity, "_tx_trtc_bell.mp3");
        if (out == null) {
            sendError(callback, "文件失败");
            return;
        }
        // The bell is set only after the download finishes, using the local file path. A null file
        // sends the downloader's message instead.
        JsonUtils.download(activity, args.bellUrl, out, (file, message) -> {
            if (file != null) {
                TUICallKit.createInstance(activity.getApplicationContext()).setCallingBell(file.toString());
                sendSuccess(callback);
            } else {
                sendError(callback, "下载文件失败 " + message);
            }
        });
    }

    /*设置音视频通话监听*/
    public synchronized void setCallListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Requires a session; when logged out the error is sent and any existing observer stays in
        // place.
        if (checkLoggedIn(callback)) {
            return;
        }
        // The previous observer is removed before the new one is added; without this, the old one
        // would stay registered next to the new one. No result is sent here; the callback is
        // handed, wrapped in CallbackAdapter, to the new observer.
        TUICallEngine callEngine = TUICallEngine.createInstance(activity.getApplicationContext());
        if (callObserver != null) {
            callEngine.removeObserver(callObserver);
        }
        callEngine.addObserver(callObserver = new CallEngineObserver(new CallbackAdapter(callback)));
    }

    /*移除音视频通话监听*/
    public synchronized void removeCallListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Same session rule as setCallListener: when logged out, the error is sent and
        // callObserver is left registered.
        if (checkLoggedIn(callback)) {
            return;
        }
        // With no observer registered this still reports success, so repeated calls each succeed.
        if (callObserver != null) {
            TUICallEngine.createInstance(activity.getApplicationContext()).removeObserver(callObserver);
            callObserver = null;
        }
        sendSuccess(callback);
    }


    /*S --------------- 聊天室 --------------- :-------------*/
    /*创建聊天室*/
    public void createChatRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        RoomIdParams args = JsonUtils.fromJson(jpo.toString(), RoomIdParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        // Room ids below 1 are rejected.
        if (args.roomId < 1) {
            sendError(callback, "参数不足");
            return;
        }
        // Creation passes the converted speech mode plus the camera and microphone flags. Success
        // is reported once createRoom returns, without waiting for a room-created event.
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TUIRoom.sharedInstance(activity.getApplicationContext()).createRoom(args.roomId, EnumConverter.toSpeechMode(args.speechMode), args.openCamera, args.openMicrophone);
                sendSuccess(callback);
            } else {
                sendError(callback, "缺少录音、摄像头权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }

    /*进入聊天室*/
    public void enterChatRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        RoomIdParams args = JsonUtils.fromJson(jpo.toString(), RoomIdParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (args.roomId < 1) {
            sendError(callback, "参数不足");
            return;
        }
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                // Entering passes only the two device flags, no speech mode; success again follows
                // the call directly.
                TUIRoom.sharedInstance(activity.getApplicationContext()).enterRoom(args.roomId, args.openCamera, args.openMicrophone);
                sendSuccess(callback);
            } else {
                sendError(callback, "缺少录音、摄像头权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }

    /*销毁聊天室*/
    public void destroyChatRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // No session check here; the SDK's (code, desc) result goes through handleResult, so code
        // 0 is success.
        TUIRoomCore.getInstance(activity.getApplicationContext()).destroyRoom((code, desc) -> handleResult(callback, code, desc));
    }

    /*设置聊天室监听*/
    public void setChatRoomListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        // Replaces the chat-room listener on the shared core with one tied to this callback;
        // nothing is sent here, and the callback is kept by the new listener through
        // CallbackAdapter.
        TUIRoomCore.getInstance(activity.getApplicationContext()).setListener(new RoomCoreListener(new CallbackAdapter(callback)));
    }

    /*移除聊天室监听*/
    public void removeChatRoomListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Clearing the listener always reports success, whether or not one was set.
        TUIRoomCore.getInstance(activity.getApplicationContext()).setListener(null);
        sendSuccess(callback);
    }


    /*S --------------- 音视频 --------------- :--------------:*/
    /*进入音视频的房间*/
    public void enterRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // This room takes its own credentials from the arguments instead of the IM session, so
        // there is no checkLoggedIn and no permission request.
        EnterRoomParams args = JsonUtils.fromJson(jpo.toString(), EnterRoomParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        // sdkAppId and roomId must be at least 1, and userId and userSig non-empty.
        if (args.sdkAppId < 1 || TextUtils.isEmpty(args.userId) || TextUtils.isEmpty(args.userSig) || args.roomId < 1) {
            sendError(callback, "参数不足");
            return;
        }
        TRTCCloudDef.TRTCParams param = new TRTCCloudDef.TRTCParams();
        param.sdkAppId = args.sdkAppId;
        param.userId = args.userId;
        param.userSig = args.userSig;
        param.roomId = args.roomId;
        // Only the exact string "anchor" selects the anchor role; any other value, a missing role
        // included, joins as audience.
        if ("anchor".equals(args.role)) {
            param.role = TRTCCloudDef.TRTCRoleAnchor;
        } else {
            param.role = TRTCCloudDef.TRTCRoleAudience;
        }
        TRTCCloud cloud = TRTCCloud.sharedInstance(activity.getApplicationContext());
        // The audio-call scene is fixed. Success is sent right after enterRoom returns, without
        // waiting for an enter-room event.
        cloud.enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
        sendSuccess(callback);
    }

    /*退出音视频的房间*/
    public void exitRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Needs no arguments and reports success once the SDK call returns.
        TRTCCloud.sharedInstance(activity.getApplicationContext()).exitRoom();
        sendSuccess(callback);
    }

    /*开始对本地的音频进行采集和编码*/
    public void startLocalAudio(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        AudioParams params = JsonUtils.fromJson(jpo.toString(), AudioParams.class);
        if (params == null) {
            sendError(callback, "参数不足");
            return;
        }
        // "speech" and "music" pick their quality levels; any other string or a missing value uses
        // the default. The value is fixed before the permission request, so the lambda captures a
        // settled quality.
        int quality;
        if ("speech".equals(params.quality)) {
            quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH;
        } else if ("music".equals(params.quality)) {
            quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC;
        } else {
            quality = TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT;
        }
        // Only microphone permission is needed here, while the call and chat-room methods also ask
        // for the camera.
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TRTCCloud.sharedInstance(activity.getApplicationContext()).startLocalAudio(quality);
                sendSuccess(callback);
            } else {
                sendError(callback, "缺少录音权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /*停止对本地的音频进行采集和编码*/
    public void stopLocalAudio(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Like exitRoom, this always reports success after the SDK call.
        TRTCCloud.sharedInstance(activity.getApplicationContext()).stopLocalAudio();
        sendSuccess(callback);
    }

    /*设置 TRTC 事件监听*/
    public void setListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Replaces the shared TRTC listener; no result is sent now, and the callback is held by
        // the new TrtcListener through CallbackAdapter.
        TRTCCloud.sharedInstance(activity.getApplicationContext()).setListener(new TrtcListener(new CallbackAdapter(callback)));
    }

    /*移除 TRTC 事件监听*/
    public void removeListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Clearing the listener always reports success.
        TRTCCloud.sharedInstance(activity.getApplicationContext()).setListener(null);
        sendSuccess(callback);
    }


    /*S --------------- 请求权限 --------------- :--------------:*/
    /*请求权限*/
    public void requestPermission(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Always answers, granted or not, with allowAll and neverAsk exactly as the activity
        // delivered them; no error path exists.
        activity.requestPermissions((allowAll, neverAsk) -> {
            ResultBuilder resultBuilder = ResultBuilder.create(2);
            resultBuilder.put("allowAll", allowAll);
            resultBuilder.put("neverAsk", neverAsk);
            PluginResult.send(resultBuilder.build(), callback);
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }


    /*S --------------- 语音直播 --------------- :--------------:*/
    /*登录语音直播间*/
    public void loginVoiceLiveRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Voice-room login uses its own credentials and does not depend on the IM session; its
        // outcome arrives through handleResult.
        LoginParams args = JsonUtils.fromJson(jpo.toString(), LoginParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (args.sdkAppId < 1 || TextUtils.isEmpty(args.userId) || TextUtils.isEmpty(args.userSig)) {
            sendError(callback, "参数不足");
            return;
        }
        TRTCVoiceRoom.sharedInstance(activity.getApplicationContext()).login(args.sdkAppId, args.userId, args.userSig, (code, desc) -> handleResult(callback, code, desc));
    }

    /*退出语音直播间*/
    public void logoutVoiceLiveRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // No session or argument check; the SDK result goes through handleResult.
        TRTCVoiceRoom.sharedInstance(activity.getApplicationContext()).logout((code, desc) -> handleResult(callback, code, desc));
    }

    /*创建语音直播房间*/
    public void createVoiceLiveRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Creation requires the IM session as well as a positive roomId and a non-empty room name.
        if (checkLoggedIn(callback)) {
            return;
        }
        CreateRoomParams args = JsonUtils.fromJson(jpo.toString(), CreateRoomParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (args.roomId < 1 || TextUtils.isEmpty(args.roomName)) {
            sendError(callback, "参数不足");
            return;
        }
        TRTCVoiceRoomDef.RoomParam roomParam = new TRTCVoiceRoomDef.RoomParam();
        roomParam.roomName = args.roomName;
        roomParam.needRequest = args.needRequest;
        roomParam.seatCount = args.seatCount;
        roomParam.coverUrl = args.coverUrl;
        // Fewer than two seats is raised to two: a seatCount of 0 or 1 becomes 2, while 8 stays 8.
        if (roomParam.seatCount < 2) {
            roomParam.seatCount = 2;
        }
        // Only microphone permission is asked. Unlike the chat room, the answer waits for the SDK
        // result through handleResult.
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TRTCVoiceRoom.sharedInstance(activity.getApplicationContext()).createRoom(args.roomId, roomParam, (code, desc) -> handleResult(callback, code, desc));
            } else {
                sendError(callback, "缺少录音权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /*进入语音直播房间*/
    public void enterVoiceLiveRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        RoomIdParams args = JsonUtils.fromJson(jpo.toString(), RoomIdParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (args.roomId < 1) {
            sendError(callback, "参数不足");
            return;
        }
        // Entering follows the same pattern: microphone permission first, then the SDK result
        // through handleResult.
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TRTCVoiceRoom.sharedInstance(activity.getApplicationContext()).enterRoom(args.roomId, (code, desc) -> handleResult(callback, code, desc));
            } else {
                sendError(callback, "缺少录音权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO});
    }

    /*销毁语音直播房间*/
    public void destroyVoiceLiveRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Destroying needs no session check and reports the SDK result through handleResult.
        TRTCVoiceRoom.sharedInstance(activity.getApplicationContext()).destroyRoom((code, desc) -> handleResult(callback, code, desc));
    }

    /*设置语音直播监听*/
    public void setVoiceLiveRoomListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Sets a delegate on the voice-room instance; nothing is sent now, and the callback is
        // kept by VoiceRoomDelegate through CallbackAdapter.
        TRTCVoiceRoom.sharedInstance(activity.getApplicationContext()).setDelegate(new VoiceRoomDelegate(new CallbackAdapter(callback)));
    }

    /*移除语音直播监听*/
    public void removeVoiceLiveRoomListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Clearing the delegate always reports success.
        TRTCVoiceRoom.sharedInstance(activity.getApplicationContext()).setDelegate(null);
        sendSuccess(callback);
    }

    /*S --------------- 视频直播 --------------- :--------------:*/
    /*创建视频直播房间*/
    public void createVideoLiveRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        CreateRoomParams args = JsonUtils.fromJson(jpo.toString(), CreateRoomParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (args.roomId < 1 || TextUtils.isEmpty(args.roomName)) {
            sendError(callback, "参数不足");
            return;
        }

        // The listener is attached before createRoom, so it is in place when the result comes
        // back. Inside the lambda, this is the plugin, whose handleResult turns the code into a
        // result; RoomCreateListener then detaches itself.
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TUILiveRoom room = TUILiveRoom.sharedInstance(activity.getApplicationContext());
                room.setListener(new RoomCreateListener(this, room, callback));
                room.createRoom(args.roomId, args.roomName, args.coverUrl);
            } else {
                sendError(callback, "缺少录音、摄像头权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }

    /*进入视频直播房间*/
    public void enterVideoLiveRoom(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        if (checkLoggedIn(callback)) {
            return;
        }
        RoomIdParams args = JsonUtils.fromJson(jpo.toString(), RoomIdParams.class);
        if (args == null) {
            sendError(callback, "参数不足");
            return;
        }
        if (args.roomId < 1) {
            sendError(callback, "参数不足");
            return;
        }
        activity.requestPermissions((allowAll, neverAsk) -> {
            if (allowAll) {
                TUILiveRoom room = TUILiveRoom.sharedInstance(activity.getApplicationContext());
                // Same pattern as creation: RoomEnterListener is set first, reports the first
                // onRoomEnter through handleResult and then clears itself.
                room.setListener(new RoomEnterListener(this, room, callback));
                room.enterRoom(args.roomId);
            } else {
                sendError(callback, "缺少录音、摄像头权限");
            }
        }, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA});
    }

    /*设置视频直播监听*/
    public void setVideoLiveRoomListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // This delegate is set on TRTCLiveRoom, a different instance from the TUILiveRoom used to
        // create and enter rooms. No result is sent now; the callback is kept by LiveRoomDelegate.
        TRTCLiveRoom.sharedInstance(activity.getApplicationContext()).setDelegate(new LiveRoomDelegate(new CallbackAdapter(callback)));
    }

    /*移除视频直播监听*/
    public void removeVideoLiveRoomListener(JSONObject jpo, PermissionActivity activity, CallbackContext callback) {
        // Clearing the delegate always reports success.
        TRTCLiveRoom.sharedInstance(activity.getApplicationContext()).setDelegate(null);
        sendSuccess(callback);
    }

    @Override
    protected String queryVersion() {
        // getSDKVersion in the base class sends this TRTC SDK version under "version".
        return TRTCCloud.getSDKVersion();
    }
}
