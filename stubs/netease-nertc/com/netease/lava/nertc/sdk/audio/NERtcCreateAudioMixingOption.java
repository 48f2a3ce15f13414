// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk.audio;

public class NERtcCreateAudioMixingOption {
    public String path;
    public boolean playbackEnabled;
    public int playbackVolume;
    public boolean sendEnabled;
    public int sendVolume;
    public int loopCount;
    public long startTimeStamp;
    public NERtcAudioStreamType sendWithAudioType;
}
