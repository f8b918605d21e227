package com.fenvorix.announcement.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Locale;

/**
 * Plays one announcement's audio on a MediaPlayer and reports its position while it plays.
 */
public class AnnouncementAudioPlayer {
    private static final long TICK_MS = 500;

    public interface ProgressListener {
        void onProgress(int positionMs, int durationMs);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private ProgressListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    /** Loads the audio into the media player, ready to play from the start. */
    public void prepare(Context context, MediaPlayer mediaPlayer, Uri audio, ProgressListener listener)
            throws IOException {
        this.mediaPlayer = mediaPlayer;
        this.listener = listener;
        mediaPlayer.reset();
        mediaPlayer.setDataSource(context, audio);
        mediaPlayer.prepare();
        mediaPlayer.setOnCompletionListener(player -> {
            handler.removeCallbacks(tick);
            player.seekTo(0);
            report();
        });
        mediaPlayer.setOnSeekCompleteListener(player -> report());
        report();
    }

    public void play() {
        mediaPlayer.start();
        handler.post(tick);
    }

    public void pause() {
        mediaPlayer.pause();
        handler.removeCallbacks(tick);
        report();
    }

    /** Moves to the position; the run time follows once the player is there. */
    public void seekTo(int positionMs) {
        mediaPlayer.seekTo(positionMs);
    }

    private void report() {
        listener.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
    }

    /** "m:ss / m:ss", the position and the length. */
    public static String runTime(int positionMs, int durationMs) {
        return String.format(Locale.US, "%d:%02d / %d:%02d", positionMs / 60000, positionMs / 1000 % 60,
                durationMs / 60000, durationMs / 1000 % 60);
    }
}
