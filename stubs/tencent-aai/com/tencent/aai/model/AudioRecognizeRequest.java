// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: one recognition: its audio source and engine options.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

import java.util.concurrent.atomic.AtomicInteger;

public class AudioRecognizeRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private final int requestId = NEXT_ID.getAndIncrement();
    private PcmAudioDataSource source;
    private String engineModelType;
    /**
     * These engine options are only stored: nothing here reads them back, whereas the SDK sends
     * them to the service with each recognition.
     */
    private int filterDirty, filterModal, filterPunc, convertNumMode, needVad, wordInfo;

    public int getRequestId() { return requestId; }

    public PcmAudioDataSource getPcmAudioDataSource() { return source; }

    public static class Builder {
        private final AudioRecognizeRequest r = new AudioRecognizeRequest();

        public Builder pcmAudioDataSource(PcmAudioDataSource source) { r.source = source; return this; }

        public Builder setEngineModelType(String type) { r.engineModelType = type; return this; }

        public Builder setFilterDirty(int v) { r.filterDirty = v; return this; }

        public Builder setFilterModal(int v) { r.filterModal = v; return this; }

        public Builder setFilterPunc(int v) { r.filterPunc = v; return this; }

        public Builder setConvert_num_mode(int v) { r.convertNumMode = v; return this; }

        public Builder setNeedvad(int v) { r.needVad = v; return this; }

        public Builder setWordInfo(int v) { r.wordInfo = v; return this; }

        public AudioRecognizeRequest build() { return r; }
    }
}
