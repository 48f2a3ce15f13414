// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk.audio;

import java.nio.ByteBuffer;

/** One block of PCM audio and its format. */
public class NERtcAudioFrame {
    private final NERtcAudioFormat format;
    private final ByteBuffer data;

    public NERtcAudioFrame(NERtcAudioFormat format, ByteBuffer data) {
        this.format = format;
        this.data = data;
    }

    public NERtcAudioFormat getFormat() {
        return format;
    }

    public ByteBuffer getData() {
        return data;
    }
}
