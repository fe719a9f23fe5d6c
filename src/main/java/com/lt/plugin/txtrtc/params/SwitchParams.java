package com.lt.plugin.txtrtc.params;

/**
 * An on/off setting.
 */
public class SwitchParams {
    public boolean enable;
}
