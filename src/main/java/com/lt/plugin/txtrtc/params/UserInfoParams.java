package com.lt.plugin.txtrtc.params;

/**
 * The caller's own name and avatar.
 */
public class UserInfoParams {
    public String nickname;
    public String avatar;
}
