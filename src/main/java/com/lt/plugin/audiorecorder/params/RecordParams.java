package com.lt.plugin.audiorecorder.params;

/**
 * startRecord arguments, mapped from JSON by field name.
 */
public class RecordParams {
    /** Seconds after which the recording stops by itself. */
    public int maxDuration;
    /** True records without showing the dialog. */
    public boolean hiddenUI;
    /** A MediaRecorder.AudioSource; 0 (DEFAULT) when absent. */
    public int source;
}
