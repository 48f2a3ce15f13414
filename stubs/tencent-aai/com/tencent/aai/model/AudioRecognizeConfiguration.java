// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: how a recognition listens (silence detection, volume callbacks, compression).
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    private boolean silentDetectTimeOut, silentDetectTimeOutAutoStop, compress;
    private int silenceTimeOut, minVolumeCallbackTime;

    public static class Builder {
        private final AudioRecognizeConfiguration c = new AudioRecognizeConfiguration();

        public Builder setSilentDetectTimeOut(boolean v) { c.silentDetectTimeOut = v; return this; }

        public Builder setSilentDetectTimeOutAutoStop(boolean v) { c.silentDetectTimeOutAutoStop = v; return this; }

        public Builder audioFlowSilenceTimeOut(int ms) { c.silenceTimeOut = ms; return this; }

        public Builder minVolumeCallbackTime(int ms) { c.minVolumeCallbackTime = ms; return this; }

        public Builder isCompress(boolean v) { c.compress = v; return this; }

        public AudioRecognizeConfiguration build() { return c; }
    }
}
