/*
 * Stand-in for Tencent's TUIRoom SDK (a native library working against Tencent's cloud, which
 * can't be had here): creating or entering a room makes it TUIRoomCore's current room.
 */
package com.tencent.liteav.tuiroom;

import android.content.Context;
import android.util.Log;

import com.tencent.liteav.tuiroom.model.TUIRoomCore;

public class TUIRoom {
    private static final String TAG = "TUIRoom";
    private static TUIRoom instance;
    private final TUIRoomCore core;
    private TUIRoomCore.SpeechMode speechMode;

    private TUIRoom(Context context) {
        core = TUIRoomCore.getInstance(context);
    }

    public static synchronized TUIRoom sharedInstance(Context context) {
        Log.i(TAG, "sharedInstance");
        if (instance == null) {
            instance = new TUIRoom(context);
        }
        return instance;
    }

    public void createRoom(int roomId, TUIRoomCore.SpeechMode speechMode, boolean openCamera, boolean openMicrophone) {
        Log.i(TAG, "createRoom roomId=" + roomId + " speechMode=" + speechMode + " openCamera=" + openCamera + " openMicrophone=" + openMicrophone);
        this.speechMode = speechMode;
        core.enterRoom(roomId);
    }

    public void enterRoom(int roomId, boolean openCamera, boolean openMicrophone) {
        Log.i(TAG, "enterRoom roomId=" + roomId + " openCamera=" + openCamera + " openMicrophone=" + openMicrophone);
        core.enterRoom(roomId);
    }

    /** The speech mode of the last created room. */
    public TUIRoomCore.SpeechMode getSpeechMode() { return speechMode; }
}
