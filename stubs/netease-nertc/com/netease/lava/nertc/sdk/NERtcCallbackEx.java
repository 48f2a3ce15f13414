// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

import java.nio.ByteBuffer;

public interface NERtcCallbackEx extends NERtcCallback {
    void onApiCallExecuted(String apiName, int result, String message);

    void onAudioDeviceChanged(int selected);

    void onAudioDeviceStateChange(int deviceType, int deviceState);

    default void onAudioMixingStateChanged(int reason) {}

    default void onAudioMixingTimestampUpdate(long timestampMs) {}

    void onConnectionStateChanged(int state, int reason);

    void onFirstVideoFrameRender(long userID, NERtcVideoStreamType streamType, int width, int height, long elapsedTime);

    void onLabFeatureCallback(String key, Object param);

    void onLocalVideoRenderSizeChanged(NERtcVideoStreamType videoType, int width, int height);

    void onReJoinChannel(int result, long channelId);

    void onReconnectingStart();

    void onRecvSEIMsg(long userID, String seiMsg);

    void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] volumeArray, int totalVolume);

    void onRemoteVideoSizeChanged(long userId, NERtcVideoStreamType videoType, int width, int height);

    void onUserDataBufferedAmountChanged(long uid, long previousAmount);

    void onUserDataReceiveMessage(long uid, ByteBuffer bufferData, long bufferSize);

    void onUserDataStart(long uid);

    void onUserDataStateChanged(long uid);

    void onUserDataStop(long uid);

    void onLocalAudioVolumeIndication(int volume);
}
