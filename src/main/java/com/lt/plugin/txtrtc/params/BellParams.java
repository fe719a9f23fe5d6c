/*
 * The single argument setCallingBell reads; without it the call is refused.
 */
package com.lt.plugin.txtrtc.params;

/**
 * Ringtone URL.
 */
public class BellParams {
    public String bellUrl;
}
