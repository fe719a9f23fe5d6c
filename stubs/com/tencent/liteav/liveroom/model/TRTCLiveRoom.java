/*
 * Stand-in for Tencent's TRTC live room SDK (a native library working against Tencent's cloud,
 * which can't be had here): holds the delegate that TUILiveRoom tells about rooms.
 */
package com.tencent.liteav.liveroom.model;

import android.content.Context;
import android.util.Log;

public class TRTCLiveRoom {
    private static final String TAG = "TRTCLiveRoom";
    private static final TRTCLiveRoom INSTANCE = new TRTCLiveRoom();
    private TRTCLiveRoomDelegate delegate;

    public static class RoomInfo {
        public final int roomId;
        public final String roomName;

        public RoomInfo(int roomId, String roomName) {
            this.roomId = roomId;
            this.roomName = roomName;
        }
    }

    public static TRTCLiveRoom sharedInstance(Context context) {
        Log.i(TAG, "sharedInstance");
        return INSTANCE;
    }

    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        Log.i(TAG, "setDelegate " + delegate);
        this.delegate = delegate;
    }

    public TRTCLiveRoomDelegate getDelegate() { return delegate; }
}
