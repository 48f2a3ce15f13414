// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk.audio;

public class NERtcAudioRecordingConfiguration {
    public String recordFilePath;
    public int recordSampleRate;
    public int recordQuality;
    public NERtcAudioRecordingPosition recordPosition;
    public NERtcAudioRecordingCycleTime recordCycleTime;

    public enum NERtcAudioRecordingPosition {
        PLAYBACK
    }

    public enum NERtcAudioRecordingCycleTime {
        CYCLE_TIME_0
    }
}
