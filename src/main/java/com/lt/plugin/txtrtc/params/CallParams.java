package com.lt.plugin.txtrtc.params;

/**
 * One-to-one call arguments.
 */
public class CallParams {
    public String userId;
    public String mediaType;
}
