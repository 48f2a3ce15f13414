// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk.audio;

public interface NERtcAudioFrameObserver {
    void onRecordFrame(NERtcAudioFrame frame);

    void onRecordSubStreamAudioFrame(NERtcAudioFrame frame);

    void onPlaybackFrame(NERtcAudioFrame frame);

    void onPlaybackAudioFrameBeforeMixingWithUserID(long uid, NERtcAudioFrame frame);

    void onPlaybackAudioFrameBeforeMixingWithUserID(long uid, NERtcAudioFrame frame, long channelId);

    void onPlaybackSubStreamAudioFrameBeforeMixingWithUserID(long uid, NERtcAudioFrame frame, long channelId);

    void onMixedAudioFrame(NERtcAudioFrame frame);
}
