/*
 * Stand-in for Tencent's TRTC voice room SDK (a native library working against Tencent's cloud,
 * which can't be had here): its own login and the current room, in memory; answers at once.
 */
package com.tencent.liteav.trtcvoiceroom.model;

import android.content.Context;
import android.util.Log;

/**
 * Login only sets a flag, so any signature succeeds, unlike the real SDK, which checks it with
 * Tencent's cloud; entering is refused with -1 until then, and enterRoom reuses the settings of
 * the last createRoom. Room id 0 stands for no room: destroyRoom refuses it with -2, otherwise
 * clears it and tells the delegate before the callback.
 */
public class TRTCVoiceRoom {
    private static final String TAG = "TRTCVoiceRoom";
    private static final TRTCVoiceRoom INSTANCE = new TRTCVoiceRoom();
    private TRTCVoiceRoomDelegate delegate;
    private boolean loggedIn;
    private int roomId;
    private TRTCVoiceRoomDef.RoomParam roomParam;

    /** Result of an action: code 0 is success. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public static TRTCVoiceRoom sharedInstance(Context context) {
        Log.i(TAG, "sharedInstance");
        return INSTANCE;
    }

    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        Log.i(TAG, "setDelegate " + delegate);
        this.delegate = delegate;
    }

    public void login(int sdkAppId, String userId, String userSig, ActionCallback callback) {
        Log.i(TAG, "login sdkAppId=" + sdkAppId + " userId=" + userId + " userSig=" + userSig);
        loggedIn = true;
        callback.onCallback(0, "success");
    }

    public void logout(ActionCallback callback) {
        Log.i(TAG, "logout");
        loggedIn = false;
        callback.onCallback(0, "success");
    }

    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam roomParam, ActionCallback callback) {
        Log.i(TAG, "createRoom roomId=" + roomId + " roomName=" + roomParam.roomName + " needRequest=" + roomParam.needRequest
                + " seatCount=" + roomParam.seatCount + " coverUrl=" + roomParam.coverUrl);
        enter(roomId, roomParam, callback);
    }

    public void enterRoom(int roomId, ActionCallback callback) {
        Log.i(TAG, "enterRoom " + roomId);
        enter(roomId, roomParam, callback);
    }

    private void enter(int roomId, TRTCVoiceRoomDef.RoomParam roomParam, ActionCallback callback) {
        if (!loggedIn) {
            callback.onCallback(-1, "not logged in");
            return;
        }
        this.roomId = roomId;
        this.roomParam = roomParam;
        callback.onCallback(0, "success");
    }

    public void destroyRoom(ActionCallback callback) {
        Log.i(TAG, "destroyRoom");
        int id = roomId;
        if (id == 0) {
            callback.onCallback(-2, "not in a room");
            return;
        }
        roomId = 0;
        TRTCVoiceRoomDelegate d = delegate;
        if (d != null) {
            d.onRoomDestroy(String.valueOf(id));
        }
        callback.onCallback(0, "success");
    }

    /** The settings of the last createRoom. */
    public TRTCVoiceRoomDef.RoomParam getRoomParam() { return roomParam; }
}
