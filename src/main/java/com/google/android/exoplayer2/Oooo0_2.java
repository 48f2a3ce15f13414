package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.OooO0o_2;
import com.google.android.exoplayer2.util.o0000_2;
import com.google.android.exoplayer2.util.oo000o_2;

/**
 * Positions come from the standalone clock until a renderer clock is set and has caught up with
 * it. After that, each read copies the renderer clock's position back into the standalone clock.
 */
final class Oooo0_2 implements oo000o_2 {
    // Notified when the renderer clock changes the playback parameters.
    private final OooO00o_2 OooOO0o;
    // Media clock of the enabled renderer, if any.
    @Nullable
    private oo000o_2 OooOOO;
    // Renderer that owns the renderer media clock.
    @Nullable
    private o0O000_2 OooOOO0;
    // Whether the clock has been started.
    private boolean OooOOOo;
    // Clock used while no renderer clock can be followed.
    private final o0000_2 OooOO0O;
    // Whether positions are currently taken from the standalone clock.
    private boolean OooOOOO;

    public interface OooO00o_2 {
        void OooOOOO(o00OOOOo_2 playbackParameters);
    }

    public Oooo0_2(OooO00o_2 listener, OooO0o_2 clock) {
        this.OooOO0o = listener;
        this.OooOO0O = new o0000_2(clock);
        // No renderer clock exists yet, so reads start on the standalone clock.
        this.OooOOOO = true;
    }

    public void OooO0oO() {
        this.OooOOOo = true;
        this.OooOO0O.OooO0OO();
    }

    public void OooO0oo() {
        this.OooOOOo = false;
        this.OooOO0O.OooO0o0();
    }

    public void OooO0o0(long positionUs) {
        this.OooOO0O.OooO00o(positionUs);
    }

    /**
     * Only one renderer clock may be held at a time. Passing the renderer whose clock is already
     * held does nothing, and one with no clock is ignored. A newly held clock takes over the
     * standalone clock's playback parameters.
     */
    public void OooO0OO(o0O000_2 renderer) throws ExoPlaybackException {
        oo000o_2 rendererMediaClock = renderer.OooOo0o();
        if (rendererMediaClock != null && rendererMediaClock != this.OooOOO) {
            if (this.OooOOO != null) {
                throw ExoPlaybackException.createForUnexpected(new IllegalStateException("Multiple renderer media clocks enabled."));
            }
            this.OooOOO = rendererMediaClock;
            this.OooOOO0 = renderer;
            this.OooOOO.OooO0Oo(this.OooOO0O.OooO0O0());
        }
    }

    public void OooO00o(o0O000_2 renderer) {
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
        return OooOOOo();
    }

    @Override
    public long OooOOOo() {
        long positionUs;
        if (this.OooOOOO) {
            positionUs = this.OooOO0O.OooOOOo();
        } else {
            positionUs = com.google.android.exoplayer2.util.OooO00o_2.OooO0o0(this.OooOOO).OooOOOo();
        }
        return positionUs;
    }

    @Override
    public o00OOOOo_2 OooO0O0() {
        o00OOOOo_2 playbackParameters;
        if (this.OooOOO != null) {
            playbackParameters = this.OooOOO.OooO0O0();
        } else {
            playbackParameters = this.OooOO0O.OooO0O0();
        }
        return playbackParameters;
    }

    @Override
    public void OooO0Oo(o00OOOOo_2 playbackParameters) {
        // The standalone clock stores whatever the renderer clock reports after the set, not the
        // requested value, so both clocks agree.
        if (this.OooOOO != null) {
            this.OooOOO.OooO0Oo(playbackParameters);
            playbackParameters = this.OooOOO.OooO0O0();
        }
        this.OooOO0O.OooO0Oo(playbackParameters);
    }

    private void OooOO0(boolean isReadingAhead) {
        if (OooO0o(isReadingAhead)) {
            this.OooOOOO = true;
            if (this.OooOOOo) {
                this.OooOO0O.OooO0OO();
                return;
            }
            return;
        }
        long rendererClockPositionUs = com.google.android.exoplayer2.util.OooO00o_2.OooO0o0(this.OooOOO).OooOOOo();
        if (this.OooOOOO) {
            // Keep the standalone clock until the renderer clock has caught up with it.
            if (rendererClockPositionUs < this.OooOO0O.OooOOOo()) {
                // The same call is used when the clock is stopped, so the standalone position
                // holds still while the renderer clock catches up.
                this.OooOO0O.OooO0o0();
                return;
            }
            // The switch happens once the renderer position is at or past the standalone one. The
            // standalone clock restarts only if the clock was started.
            this.OooOOOO = false;
            if (this.OooOOOo) {
                this.OooOO0O.OooO0OO();
            }
        }
        // Keeps the standalone clock aligned, so a later fallback resumes from the renderer's last
        // position.
        this.OooOO0O.OooO00o(rendererClockPositionUs);
        o00OOOOo_2 rendererPlaybackParameters = this.OooOOO.OooO0O0();
        // The listener hears only about real changes, not about every sync.
        if (!rendererPlaybackParameters.equals(this.OooOO0O.OooO0O0())) {
            this.OooOO0O.OooO0Oo(rendererPlaybackParameters);
            this.OooOO0o.OooOOOO(rendererPlaybackParameters);
        }
    }

    private boolean OooO0o(boolean isReadingAhead) {
        // The standalone clock is used when no renderer clock is held or the owning renderer's
        // OooO0OO is true. A ready renderer always keeps its clock. A renderer that is not ready
        // falls back while reading ahead or when its OooO0oO is true.
        boolean useStandalone = this.OooOOO0 == null || this.OooOOO0.OooO0OO();
        if (useStandalone) {
            return useStandalone;
        }
        if (this.OooOOO0.isReady()) {
            return false;
        }
        if (isReadingAhead || this.OooOOO0.OooO0oO()) {
            return true;
        }
        return false;
    }
}
