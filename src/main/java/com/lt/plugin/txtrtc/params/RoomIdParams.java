package com.lt.plugin.txtrtc.params;

/**
 * Arguments for creating or entering a room by id.
 */
public class RoomIdParams {
    public int roomId;
    public boolean openCamera;
    public boolean openMicrophone;
    public String speechMode;
}
