package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.StandaloneMediaClock;

/**
 * Positions come from the standalone clock until a renderer clock is set and has caught up with
 * it. After that, each read copies the renderer clock's position back into the standalone clock.
 */
final class Oooo0_2 implements MediaClock {
    // Notified when the renderer clock changes the playback parameters.
    private final OooO00o_2 OooOO0o;
    // Media clock of the enabled renderer, if any.
    @Nullable
    private MediaClock OooOOO;
    // Renderer that owns the renderer media clock.
    @Nullable
    private Renderer OooOOO0;
    // Whether the clock has been started.
    private boolean OooOOOo;
    // Clock used while no renderer clock can be followed.
    private final StandaloneMediaClock OooOO0O;
    // Whether positions are currently taken from the standalone clock.
    private boolean OooOOOO;

    public interface OooO00o_2 {
        void OooOOOO(PlaybackParameters playbackParameters);
    }

    public Oooo0_2(OooO00o_2 listener, Clock clock) {
        this.OooOO0o = listener;
        this.OooOO0O = new StandaloneMediaClock(clock);
        // No renderer clock exists yet, so reads start on the standalone clock.
        this.OooOOOO = true;
    }

    public void OooO0oO() {
        this.OooOOOo = true;
        this.OooOO0O.start();
    }

    public void OooO0oo() {
        this.OooOOOo = false;
        this.OooOO0O.stop();
    }

    public void OooO0o0(long positionUs) {
        this.OooOO0O.resetPosition(positionUs);
    }

    /**
     * Only one renderer clock may be held at a time. Passing the renderer whose clock is already
     * held does nothing, and one with no clock is ignored. A newly held clock takes over the
     * standalone clock's playback parameters.
     */
    public void OooO0OO(Renderer renderer) throws ExoPlaybackException {
        MediaClock rendererMediaClock = renderer.getMediaClock();
        if (rendererMediaClock != null && rendererMediaClock != this.OooOOO) {
            if (this.OooOOO != null) {
                throw ExoPlaybackException.createForUnexpected(new IllegalStateException("Multiple renderer media clocks enabled."));
            }
            this.OooOOO = rendererMediaClock;
            this.OooOOO0 = renderer;
            this.OooOOO.setPlaybackParameters(this.OooOO0O.getPlaybackParameters());
        }
    }

    public void OooO00o(Renderer renderer) {
        // Only the renderer that supplied the held clock releases it. Reads then fall back to the
        // standalone clock.
        if (renderer == this.OooOOO0) {
            this.OooOOO = null;
            this.OooOOO0 = null;
            this.OooOOOO = true;
        }
    }

    public long OooO(boolean isReadingAhead) {
        // Syncs first, so the position returned already reflects any switch between clocks.
        OooOO0(isReadingAhead);
        return getPositionUs();
    }

    @Override
    public long getPositionUs() {
        long positionUs;
        if (this.OooOOOO) {
            positionUs = this.OooOO0O.getPositionUs();
        } else {
            positionUs = Assertions.checkNotNull(this.OooOOO).getPositionUs();
        }
        return positionUs;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        PlaybackParameters playbackParameters;
        if (this.OooOOO != null) {
            playbackParameters = this.OooOOO.getPlaybackParameters();
        } else {
            playbackParameters = this.OooOO0O.getPlaybackParameters();
        }
        return playbackParameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // The standalone clock stores whatever the renderer clock reports after the set, not the
        // requested value, so both clocks agree.
        if (this.OooOOO != null) {
            this.OooOOO.setPlaybackParameters(playbackParameters);
            playbackParameters = this.OooOOO.getPlaybackParameters();
        }
        this.OooOO0O.setPlaybackParameters(playbackParameters);
    }

    private void OooOO0(boolean isReadingAhead) {
        if (OooO0o(isReadingAhead)) {
            this.OooOOOO = true;
            if (this.OooOOOo) {
                this.OooOO0O.start();
                return;
            }
            return;
        }
        long rendererClockPositionUs = Assertions.checkNotNull(this.OooOOO).getPositionUs();
        if (this.OooOOOO) {
            // Keep the standalone clock until the renderer clock has caught up with it.
            if (rendererClockPositionUs < this.OooOO0O.getPositionUs()) {
                // The same call is used when the clock is stopped, so the standalone position
                // holds still while the renderer clock catches up.
                this.OooOO0O.stop();
                return;
            }
            // The switch happens once the renderer position is at or past the standalone one. The
            // standalone clock restarts only if the clock was started.
            this.OooOOOO = false;
            if (this.OooOOOo) {
                this.OooOO0O.start();
            }
        }
        // Keeps the standalone clock aligned, so a later fallback resumes from the renderer's last
        // position.
        this.OooOO0O.resetPosition(rendererClockPositionUs);
        PlaybackParameters rendererPlaybackParameters = this.OooOOO.getPlaybackParameters();
        // The listener hears only about real changes, not about every sync.
        if (!rendererPlaybackParameters.equals(this.OooOO0O.getPlaybackParameters())) {
            this.OooOO0O.setPlaybackParameters(rendererPlaybackParameters);
            this.OooOO0o.OooOOOO(rendererPlaybackParameters);
        }
    }

    private boolean OooO0o(boolean isReadingAhead) {
        // The standalone clock is used when no renderer clock is held or the owning renderer
        // has ended. A ready renderer always keeps its clock. A renderer that is not ready
        // falls back while reading ahead or when it has read its stream to the end.
        boolean useStandalone = this.OooOOO0 == null || this.OooOOO0.isEnded();
        if (useStandalone) {
            return useStandalone;
        }
        if (this.OooOOO0.isReady()) {
            return false;
        }
        if (isReadingAhead || this.OooOOO0.hasReadStreamToEnd()) {
            return true;
        }
        return false;
    }
}
