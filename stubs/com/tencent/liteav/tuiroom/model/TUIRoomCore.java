/*
 * Stand-in for Tencent's TUIRoom SDK (a native library working against Tencent's cloud, which
 * can't be had here): the current chat room, in memory.
 */
package com.tencent.liteav.tuiroom.model;

import android.content.Context;
import android.util.Log;

public class TUIRoomCore {
    private static final String TAG = "TUIRoomCore";
    private static final TUIRoomCore INSTANCE = new TUIRoomCore();
    private TUIRoomCoreListener listener;
    private int roomId;

    public enum SpeechMode {
        FREE_SPEECH, APPLY_SPEECH
    }

    /** Result of an action: code 0 is success. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public static TUIRoomCore getInstance(Context context) {
        Log.i(TAG, "getInstance");
        return INSTANCE;
    }

    public void setListener(TUIRoomCoreListener listener) {
        Log.i(TAG, "setListener " + listener);
        this.listener = listener;
    }

    /** Makes roomId the current room. */
    public void enterRoom(int roomId) {
        Log.i(TAG, "enterRoom " + roomId);
        this.roomId = roomId;
    }

    public void destroyRoom(ActionCallback callback) {
        Log.i(TAG, "destroyRoom");
        if (roomId == 0) {
            callback.onCallback(-1, "not in a room");
            return;
        }
        roomId = 0;
        TUIRoomCoreListener l = listener;
        if (l != null) {
            l.onDestroyRoom();
        }
        callback.onCallback(0, "success");
    }

    /** The current room id, or 0 when in none. */
    public int getRoomId() { return roomId; }
}
