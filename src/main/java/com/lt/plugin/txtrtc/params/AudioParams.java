package com.lt.plugin.txtrtc.params;

/**
 * Local audio quality.
 */
public class AudioParams {
    public String quality;
}
