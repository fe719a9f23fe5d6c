/*
 * Exposes recording, playback, Base64 readback, deletion and HTTP upload of one shared audio file
 * to a JSON-driven plugin caller. Each entry point takes JSON args, a PermissionActivity and a
 * CallbackContext and answers through PluginResult with status 0 for success or 1 with a message.
 * A RecorderEngine reports amplitude, elapsed time, a max-duration tick and stop back to this
 * object. The object mirrors these to an optional RecordDialog and, once setListener has stored a
 * callback, forwards them as numbered events: 10–13 for recording, 20–21 for upload. play, remove
 * and upload stop the recorder before touching the file, and starting a recording or removing
 * cancels a running upload. The native record entry point stores a ResultCallback that finishFile
 * fires at most once, with the file or null.
 */
package com.lt.plugin.audiorecorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;

import com.lt.plugin.CallbackContext;
import com.lt.plugin.IAudioRecorder;
import com.lt.plugin.JsonUtils;
import com.lt.plugin.PermissionActivity;
import com.lt.plugin.PermissionCallback;
import com.lt.plugin.PluginResult;
import com.lt.plugin.ResultCallback;
import com.lt.plugin.audiorecorder.params.RecordParams;
import com.lt.plugin.audiorecorder.params.UploadParams;

import h.j.a.h0.q;
import h.j.a.h0.r;
import h.j.b.h0.c;
import h.j.b.h0.g_2;
import h.j.b.h0.l_2;
import h.j.b.m_2;
import h.j.b.z;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

/**
 * Implements every engine listener and the dialog's dismiss listener itself, so one instance owns
 * the engine's callbacks and the dialog's outcome.
 */
public class AudioRecorder implements IAudioRecorder,
        RecorderEngine.AmplitudeListener, RecorderEngine.DurationListener,
        RecorderEngine.MaxDurationListener, RecorderEngine.StopListener, RecordDialog.DismissListener {

    private final RecorderEngine recorder = new RecorderEngine();
    private final RecordPlayer recordPlayer = new RecordPlayer();
    /**
     * Created on the first recording with visible UI and reused after that; it stays null while
     * only hidden-UI recordings have run.
     */
    private RecordDialog recordDialog;
    /**
     * Target for all events; while null, events are dropped rather than queued.
     */
    private CallbackContext listener;
    /**
     * Pending consumer set by record(); finishFile delivers to it once and then clears it.
     */
    private ResultCallback<File> fileCallback;
    /**
     * Set when an upload starts and reset to null by its completion handler; cancelUpload aborts
     * through it.
     */
    private q uploadFuture;

    /**
     * Registering here means engine callbacks reach this instance from the first prepare on.
     */
    public AudioRecorder() {
        recorder.setAmplitudeListener(this);
        recorder.setDurationListener(this);
        recorder.setMaxDurationListener(this);
        recorder.setStopListener(this);
    }

    public void duration(final JSONObject args,
                         final PermissionActivity pm, final CallbackContext callback) {
        // The cast drops any fractional part before the number is spliced into the hand-built
        // JSON, e.g. 12.9 becomes {"duration":12}.
        PluginResult.success("{\"duration\":" + (long) recordPlayer.getDuration() + "}", callback);
    }

    public void pause(final JSONObject args,
                      final PermissionActivity pm, final CallbackContext callback) {
        recordPlayer.pause();
        replySuccess(callback);
    }

    public void play(final JSONObject args,
                     final PermissionActivity pm, final CallbackContext callback) {
        // checkRecordFile has already replied "audio not exist" when the file is missing, so this
        // only returns.
        if (!RecordFileHelper.checkRecordFile(pm, callback)) {
            return;
        }
        // Stops any recording so the same file is not being recorded and played at once.
        recorder.stop();
        if (recordPlayer.play(RecordFileHelper.prepareRecordFile(pm))) {
            replySuccess(callback);
        } else {
            replyMessage("play failed", callback);
        }
    }

    public void read(final JSONObject args,
                     final PermissionActivity pm, final CallbackContext callback) {
        // An empty string is also what gets sent when the file is missing or reading fails, so
        // those cases reach the caller as success with no data.
        String audioData = "";
        File recordFile = RecordFileHelper.prepareRecordFile(pm);
        if (recordFile != null && recordFile.exists()) {
            // The buffer is sized from the file length, and only the bytes returned by this single
            // read call are encoded, without line breaks (NO_WRAP).
            byte[] buffer = new byte[(int) recordFile.length()];
            try {
                FileInputStream fis = new FileInputStream(recordFile);
                int len = fis.read(buffer);
                audioData = Base64.encodeToString(buffer, 0, len, Base64.NO_WRAP);
                fis.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        PluginResult.success(audioData, callback);
    }

    public void remove(final JSONObject args,
                       final PermissionActivity pm, final CallbackContext callback) {
        if (!RecordFileHelper.checkRecordFile(pm, callback)) {
            return;
        }
        recorder.stop();
        // The upload reads the file that is deleted next, so it is cancelled first.
        cancelUpload();
        if (RecordFileHelper.prepareRecordFile(pm).delete()) {
            replySuccess(callback);
        } else {
            replyMessage("remove failed", callback);
        }
    }

    public void removeListener(final JSONObject args,
                               final PermissionActivity pm, final CallbackContext callback) {
        // Sends no reply; later events are simply discarded.
        listener = null;
    }

    public void resume(final JSONObject args,
                       final PermissionActivity pm, final CallbackContext callback) {
        recordPlayer.resume();
        replySuccess(callback);
    }

    public void setListener(final JSONObject args,
                            final PermissionActivity pm, final CallbackContext callback) {
        // The callback is kept and reused for every later event instead of being answered once.
        listener = callback;
    }

    public void startRecord(final JSONObject args,
                            final PermissionActivity pm, final CallbackContext callback) {
        // The args are turned back into JSON text and parsed into RecordParams.
        startRecording(JsonUtils.fromJson(args.toString(), RecordParams.class), pm, callback);
    }

    public void stop(final JSONObject args,
                     final PermissionActivity pm, final CallbackContext callback) {
        recordPlayer.stop();
        replySuccess(callback);
    }

    public void stopRecord(final JSONObject args,
                           final PermissionActivity pm, final CallbackContext callback) {
        // stop returns the elapsed duration, which is reported as {"duration":n}, and
        // finishFile(true) hands the file to any pending record() caller.
        final long duration = recorder.stop();
        finishFile(true);
        PluginResult.success("{\"duration\":" + duration + "}", callback);
    }

    public void upload(final JSONObject args,
                       final PermissionActivity pm, final CallbackContext callback) {
        if (!RecordFileHelper.checkRecordFile(pm, callback)) {
            return;
        }
        recorder.stop();
        final UploadParams params = JsonUtils.fromJson(args.toString(), UploadParams.class);
        // Only non-empty http or https URLs pass; anything else is rejected before a request is
        // built.
        if (TextUtils.isEmpty(params.url) ||
                (!URLUtil.isHttpUrl(params.url) && !URLUtil.isHttpsUrl(params.url))) {
            replyMessage("invalid url", callback);
            return;
        }
        // A missing field name falls back to "file".
        if (TextUtils.isEmpty(params.name)) {
            params.name = "file";
        }
        // The builder is given the URL and a progress callback that relays written and total byte
        // counts, the record file is attached under params.name as audio/mpeg, and the request is
        // started; the returned future is kept for cancellation.
        l_2 requestBuilder = m_2.ʽ(pm);
        requestBuilder.ʻ(params.url);
        uploadFuture = ((g_2) ((c) requestBuilder).ʻ(new z() {
                    @Override
                    public void ʻ(long written, long totalSize) {
                        sendUploadProgress(written, totalSize);
                    }
                })
                .ʻ(params.name, "audio/mpeg", RecordFileHelper.prepareRecordFile(pm))).ʼ();
        uploadFuture.ʻ(new r<String>() {
            @Override
            public void ʻ(Exception e, String body) {
                // Clears the future before reporting, so a later cancelUpload does not act on a
                // finished request.
                uploadFuture = null;
                sendUploadResult(e, body);
            }
        });
        // Success here means only that the upload started; its outcome arrives later as event 21.
        replySuccess(callback);
    }

    private void cancelUpload() {
        if (uploadFuture != null) {
            uploadFuture.cancel(true);
        }
    }

    /**
     * Wraps the code and payload as {"event":code,"data":data} and sends it to the stored listener
     * with status 0.
     */
    private void sendEvent(int code, Object data) {
        if (listener != null) {
            final JsonUtils.Builder builder = JsonUtils.createResult(2);
            builder.put("event", code);
            builder.put("data", data);
            PluginResult.send(0, builder.toString(), listener, true);
        }
    }

    @Override
    public void onAmplitude(int amplitude) {
        // Only a dialog that is on screen is updated; hidden-UI recordings skip it.
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.setAmplitude(amplitude);
        }
        if (listener != null) {
            JsonUtils.Builder builder = JsonUtils.createResult(1);
            builder.put("amplitude", amplitude);
            // Event 12 carries {"amplitude":n}.
            sendEvent(12, builder.build());
        }
    }

    @Override
    public void onDuration(long duration) {
        if (listener != null) {
            JsonUtils.Builder builder = JsonUtils.createResult(1);
            builder.put("duration", duration);
            // Event 11 carries {"duration":n}.
            sendEvent(11, builder.build());
        }
    }

    @Override
    public void onMaxDuration(long duration, long maxDuration) {
        // The dialog's clock is driven by this callback, not by onDuration.
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.showDuration(duration);
        }
        if (listener != null) {
            JsonUtils.Builder builder = JsonUtils.createResult(2);
            builder.put("duration", duration);
            builder.put("maxDuration", maxDuration);
            // Event 10 carries both the elapsed duration and the limit.
            sendEvent(10, builder.build());
        }
    }

    @Override
    public void onStop(long duration, final boolean isCanceled) {
        // A cancelled recording's file is deleted before finishFile, so a pending record() caller
        // receives null.
        if (isCanceled) {
            RecordFileHelper.deleteRecordFile();
        }
        finishFile(!isCanceled);
        if (listener != null) {
            JsonUtils.Builder builder = JsonUtils.createResult(2);
            builder.put("duration", duration);
            builder.put("isCanceled", isCanceled);
            // Event 13 reports the final duration and whether the recording was cancelled.
            sendEvent(13, builder.build());
        }
    }

    private void sendUploadProgress(final long written, final long totalSize) {
        if (listener != null) {
            JsonUtils.Builder builder = JsonUtils.createResult(2);
            builder.put("uploaded", written);
            builder.put("total", totalSize);
            // Event 20 carries the uploaded and total byte counts.
            sendEvent(20, builder.build());
        }
    }

    /**
     * Event 21 sets success to true only when there is no error; message is then empty, and the
     * response body is passed through unchanged.
     */
    private void sendUploadResult(final Exception error, final String body) {
        if (listener != null) {
            if (error != null) {
                error.printStackTrace();
            }
            JsonUtils.Builder builder = JsonUtils.createResult(3);
            builder.put("success", error == null);
            builder.put("message", error != null ? error.getMessage() : "");
            builder.put("response", body);
            sendEvent(21, builder.build());
        }
    }

    @Override
    public void onDismissed(boolean isCanceled) {
        // Passes the dialog outcome to the engine; Done keeps the file and any other dismissal
        // deletes it.
        recorder.setCancelled(isCanceled);
        if (isCanceled) {
            RecordFileHelper.deleteRecordFile();
        }
    }

    private void replyMessage(final String message, final CallbackContext callback) {
        PluginResult.send(1, message, callback);
    }

    /**
     * Status 0 with an empty message.
     */
    private void replySuccess(final CallbackContext callback) {
        PluginResult.send(0, "", callback);
    }

    private void finishFile(final boolean isSuccessful) {
        if (fileCallback != null) {
            fileCallback.onResult(isSuccessful ? RecordFileHelper.getRecordFile() : null);
            fileCallback = null;
        }
    }

    private void startRecording(final RecordParams params,
                                final Context context, final CallbackContext callback) {
        // record() may pass an Activity that is not a PermissionActivity; the pending file
        // callback then gets null, and no reply is sent.
        if (!(context instanceof PermissionActivity)) {
            finishFile(false);
            return;
        }
        // A maxDuration of 0 or less is rejected before any permission request.
        if (params.maxDuration < 1) {
            finishFile(false);
            replyMessage("maxDuration less than 1", callback);
            return;
        }
        final PermissionActivity pm = (PermissionActivity) context;
        pm.requestPermission(
                new PermissionCallback<Boolean, Boolean>() {
                    @Override
                    public void onResult(Boolean granted, Boolean interrupted) {
                        if (granted) {
                            // Aborts an upload before prepare reuses the same file path.
                            cancelUpload();
                            String msg = recorder.prepare(
                                    RecordFileHelper.prepareRecordFile(pm).toString(),
                                    params.maxDuration, params.source);
                            // A null or empty message from prepare means success; any text is sent
                            // back as the failure reason.
                            if (!TextUtils.isEmpty(msg)) {
                                finishFile(false);
                                replyMessage(msg, callback);
                                return;
                            }
                            if (!params.hiddenUI) {
                                if (recordDialog == null) {
                                    recordDialog = new RecordDialog(pm);
                                    recordDialog.setDismissListener(AudioRecorder.this);
                                }
                                View rootView = pm.getWindow().getDecorView();
                                // Resets the clock to 00:00 and centres the popup over the
                                // activity's decor view.
                                recordDialog.showDuration(0);
                                recordDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            }
                            replySuccess(callback);
                        } else {
                            finishFile(false);
                            replyMessage("no record audio permission", callback);
                        }
                    }
                },
                new String[]{Manifest.permission.RECORD_AUDIO}
        );
    }

    @Override
    public void record(Activity pm, ResultCallback<File> callback) {
        // Records with a limit of 1800 and the dialog visible; the callback passed on is null, so
        // the result reaches the caller only through fileCallback.
        fileCallback = callback;
        RecordParams params = new RecordParams();
        params.maxDuration = 1800;
        params.hiddenUI = false;
        startRecording(params, pm, null);
    }
}
