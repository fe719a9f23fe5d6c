package com.lt.plugin.audiorecorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

/**
 * Records audio through MediaRecorder and ticks once a second on the main thread, reporting the
 * seconds so far and the loudness until stopped or the maximum duration is reached.
 */
class RecorderEngine {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private MediaRecorder recorder;
    private long seconds;
    private long maxDuration;
    private AmplitudeListener amplitudeListener;
    private DurationListener durationListener;
    private MaxDurationListener maxDurationListener;
    private StopListener stopListener;

    /**
     * Starts recording into path; source is a MediaRecorder.AudioSource. An earlier recording is
     * ended first, without telling the StopListener. Returns "" or the error's text.
     */
    String prepare(String path, int maxDuration, int source) {
        release(take());
        MediaRecorder r = null;
        try {
            r = new MediaRecorder();
            r.setAudioSource(source);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(path);
            r.prepare();
            r.start();
        } catch (Exception e) {
            if (r != null) {
                r.release();
            }
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
        synchronized (this) {
            recorder = r;
            seconds = 0;
            this.maxDuration = maxDuration;
            handler.postDelayed(tick, 1000);
        }
        return "";
    }

    /** Ends the recording as finished and returns its seconds; 0 with nothing recording. */
    long stop() {
        return end(false);
    }

    /** Ends the recording in progress, reporting flag as cancelled. */
    void setCancelled(boolean flag) {
        end(flag);
    }

    void setAmplitudeListener(AmplitudeListener listener) {
        amplitudeListener = listener;
    }

    void setDurationListener(DurationListener listener) {
        durationListener = listener;
    }

    void setMaxDurationListener(MaxDurationListener listener) {
        maxDurationListener = listener;
    }

    void setStopListener(StopListener listener) {
        stopListener = listener;
    }

    private long end(boolean cancelled) {
        final long s;
        final MediaRecorder r;
        synchronized (this) {
            s = seconds;
            r = take();
        }
        if (r == null) {
            return 0;
        }
        release(r);
        if (stopListener != null) {
            stopListener.onStop(s, cancelled);
        }
        return s;
    }

    /** Detaches the recorder in progress, or null, and stops the ticks. */
    private synchronized MediaRecorder take() {
        final MediaRecorder r = recorder;
        recorder = null;
        handler.removeCallbacks(tick);
        return r;
    }

    private static void release(MediaRecorder r) {
        if (r == null) {
            return;
        }
        try {
            r.stop();
        } catch (RuntimeException e) {
            // Nothing was captured; the file is unusable.
        }
        r.release();
    }

    private void tick() {
        final long s;
        final int amplitude;
        synchronized (this) {
            if (recorder == null) {
                return;
            }
            s = ++seconds;
            amplitude = Math.min(100, recorder.getMaxAmplitude() * 100 / Short.MAX_VALUE);
            if (s < maxDuration) {
                handler.postDelayed(tick, 1000);
            }
        }
        if (durationListener != null) {
            durationListener.onDuration(s);
        }
        if (maxDurationListener != null) {
            maxDurationListener.onMaxDuration(s, maxDuration);
        }
        if (amplitudeListener != null) {
            amplitudeListener.onAmplitude(amplitude);
        }
        if (s >= maxDuration) {
            stop();
        }
    }

    public interface AmplitudeListener {
        /** Loudness 0..100. */
        void onAmplitude(int amplitude);
    }

    public interface DurationListener {
        void onDuration(long seconds);
    }

    public interface MaxDurationListener {
        void onMaxDuration(long seconds, long maxDuration);
    }

    public interface StopListener {
        void onStop(long seconds, boolean cancelled);
    }
}
