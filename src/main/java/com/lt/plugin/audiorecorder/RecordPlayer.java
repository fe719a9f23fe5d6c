package com.lt.plugin.audiorecorder;

import android.media.MediaPlayer;

import java.io.File;

/**
 * Plays one audio file through MediaPlayer.
 */
class RecordPlayer {

    private MediaPlayer player;

    /** Plays file after releasing any earlier player; false when playback could not start. */
    boolean play(File file) {
        stop();
        final MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(file.getPath());
            p.prepare();
            p.start();
        } catch (Exception e) {
            p.release();
            return false;
        }
        player = p;
        return true;
    }

    void pause() {
        try {
            if (player != null) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            // Not in a pausable state.
        }
    }

    void resume() {
        try {
            if (player != null) {
                player.start();
            }
        } catch (IllegalStateException e) {
            // Not in a startable state.
        }
    }

    void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** The loaded audio's length in seconds, 0 with none. */
    double getDuration() {
        return player != null ? player.getDuration() / 1000.0 : 0;
    }
}
