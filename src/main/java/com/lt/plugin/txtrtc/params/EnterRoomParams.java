package com.lt.plugin.txtrtc.params;

/**
 * Arguments for entering a TRTC room.
 */
public class EnterRoomParams {
    public int sdkAppId;
    public String userId;
    public String userSig;
    public int roomId;
    public String role;
}
