package com.lt.plugin.txtrtc.params;

/**
 * Arguments for creating a live room.
 */
public class CreateRoomParams {
    public int roomId;
    public String roomName;
    public boolean needRequest;
    public int seatCount;
    public String coverUrl;
}
