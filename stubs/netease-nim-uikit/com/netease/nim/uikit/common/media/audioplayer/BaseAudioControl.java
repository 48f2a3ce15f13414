// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.common.media.audioplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one clip at a time through MediaPlayer and tells the one listener set (the row showing
 * the clip) when it is ready, how far it has played (every half second) and when it ends.
 */
public abstract class BaseAudioControl<T> {

    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long currPosition);
    }

    private static final long PROGRESS_EVERY_MS = 500;

    protected final Handler handler = new Handler(Looper.getMainLooper());
    private AudioControlListener listener;
    private MediaPlayer player;
    private Playable playing;
    private T playingItem;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            MediaPlayer p = player;
            if (p == null) return;
            if (listener != null) listener.updatePlayingProgress(playing, p.getCurrentPosition());
            handler.postDelayed(this, PROGRESS_EVERY_MS);
        }
    };

    public void changeAudioControlListener(AudioControlListener listener) {
        this.listener = listener;
    }

    public AudioControlListener getAudioControlListener() {
        return listener;
    }

    /** The item whose clip plays now, or null. */
    public T getPlayingAudio() {
        return playingItem;
    }

    /** Stops what plays and plays this clip; false when the file can't be played. */
    protected boolean play(T item, Playable playable, AudioControlListener listener) {
        stop();
        this.listener = listener;
        MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(playable.getPath());
            p.prepare();
        } catch (IOException | RuntimeException e) {
            p.release();
            return false;
        }
        player = p;
        playing = playable;
        playingItem = item;
        p.setOnCompletionListener(mp -> onEnd());
        p.start();
        if (this.listener != null) this.listener.onAudioControllerReady(playable);
        handler.postDelayed(progress, PROGRESS_EVERY_MS);
        return true;
    }

    public void stop() {
        MediaPlayer p = player;
        if (p == null) return;
        handler.removeCallbacks(progress);
        player = null;
        p.release();
        Playable ended = playing;
        T item = playingItem;
        playing = null;
        playingItem = null;
        if (listener != null) listener.onEndPlay(ended);
        onStopped(item);
    }

    private void onEnd() {
        stop();
    }

    /** After a clip has stopped or ended. */
    protected void onStopped(T item) {
    }
}
