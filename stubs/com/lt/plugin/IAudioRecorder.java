/*
 * Stand-in for the host app's plug-in API (handed in by the host, which can't be had here).
 */
package com.lt.plugin;

import android.app.Activity;

import java.io.File;

/**
 * What the host asks of the audio recorder plug-in: record one file and hand it back, or null.
 */
public interface IAudioRecorder {
    void record(Activity activity, ResultCallback<File> callback);
}
