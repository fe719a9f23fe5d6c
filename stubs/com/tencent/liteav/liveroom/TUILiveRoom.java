/*
 * Stand-in for Tencent's TUILiveRoom SDK (a native library working against Tencent's cloud, which
 * can't be had here): creating or entering a room succeeds at once and is told to TRTCLiveRoom's
 * delegate.
 */
package com.tencent.liteav.liveroom;

import android.content.Context;
import android.util.Log;

import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;

import java.util.HashMap;
import java.util.Map;

public class TUILiveRoom {
    private static final String TAG = "TUILiveRoom";
    private static TUILiveRoom instance;
    private final TRTCLiveRoom liveRoom;
    private final Map<Integer, String> names = new HashMap<>();
    private TUILiveRoomListener listener;

    private TUILiveRoom(Context context) {
        liveRoom = TRTCLiveRoom.sharedInstance(context);
    }

    public static synchronized TUILiveRoom sharedInstance(Context context) {
        Log.i(TAG, "sharedInstance");
        if (instance == null) {
            instance = new TUILiveRoom(context);
        }
        return instance;
    }

    public void setListener(TUILiveRoomListener listener) {
        Log.i(TAG, "setListener " + listener);
        this.listener = listener;
    }

    public void createRoom(int roomId, String roomName, String coverUrl) {
        Log.i(TAG, "createRoom roomId=" + roomId + " roomName=" + roomName + " coverUrl=" + coverUrl);
        names.put(roomId, roomName);
        TUILiveRoomListener l = listener;
        if (l != null) {
            l.onRoomCreate(0, "success");
        }
        tellInfo(roomId);
    }

    public void enterRoom(int roomId) {
        Log.i(TAG, "enterRoom " + roomId);
        TUILiveRoomListener l = listener;
        if (l != null) {
            l.onRoomEnter(0, "success");
        }
        tellInfo(roomId);
    }

    /** Tells the room's id and name (null when not created here). */
    private void tellInfo(int roomId) {
        TRTCLiveRoomDelegate d = liveRoom.getDelegate();
        if (d != null) {
            d.onRoomInfoChange(new TRTCLiveRoom.RoomInfo(roomId, names.get(roomId)));
        }
    }
}
