// Stand-in for ExoPlayer 2's SimpleExoPlayer: takes a media source, keeps play-when-ready and the playback state,
// and reports each change to its listeners on the main thread. It decodes nothing: a prepared source with a uri
// becomes ready, one without a uri fails with a source error.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final List<EventListener> listeners = new ArrayList<>();
    /**
     * This stub always reports on the main looper, whereas ExoPlayer uses the looper of the thread
     * that built the player and falls back to the main one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TrackSelector trackSelector;
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean released;

    SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        // The selector is only kept and the context is ignored, so nothing here selects tracks or
        // builds renderers as ExoPlayer does.
        this.trackSelector = trackSelector;
    }

    public void prepare(MediaSource source) {
        if (released) return;
        mediaSource = source;
        setState(STATE_BUFFERING);
        handler.post(() -> {
            if (released || mediaSource != source || state != STATE_BUFFERING) return;
            if (source == null || source.getUri() == null) {
                setState(STATE_IDLE);
                ExoPlaybackException error = new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, "No media uri");
                for (EventListener l : new ArrayList<>(listeners)) l.onPlayerError(error);
            } else {
                setState(STATE_READY);
            }
        });
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        report();
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void stop() {
        if (released) return;
        mediaSource = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        released = true;
        mediaSource = null;
        state = STATE_IDLE;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        report();
    }

    private void report() {
        for (EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(playWhenReady, state);
    }
}
