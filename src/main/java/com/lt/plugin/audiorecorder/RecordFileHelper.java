/*
 * Keeps one process-wide File for the recording, resolved on first use from the given context's
 * private storage and cached in a static field, so every caller shares one path. getRecordFile and
 * deleteRecordFile see it only after prepareRecordFile or checkRecordFile has run once.
 */
package com.lt.plugin.audiorecorder;

import android.content.Context;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PluginResult;

import java.io.File;

class RecordFileHelper {

    /**
     * Null until the first prepareRecordFile call.
     */
    private static File recordFile;

    static boolean checkRecordFile(final Context context, final CallbackContext callback) {
        if (prepareRecordFile(context).exists()) {
            return true;
        }
        // A null callback makes this a silent existence check.
        if (callback != null) {
            PluginResult.send(1, "audio not exist", callback);
        }
        return false;
    }

    static File prepareRecordFile(final Context context) {
        if (recordFile == null) {
            // Only the first call's context is used; later contexts are ignored once the file is
            // cached.
            recordFile = JsonUtils.getPrivateFile(context, "record_audio.mp3");
        }
        return recordFile;
    }

    static File getRecordFile() {
        return recordFile;
    }

    /**
     * Does nothing when no file has been resolved or it does not exist, and the result of delete
     * is ignored.
     */
    static void deleteRecordFile() {
        if (recordFile != null && recordFile.exists()) {
            recordFile.delete();
        }
    }
}
