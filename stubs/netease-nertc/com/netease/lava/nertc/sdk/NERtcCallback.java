// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; recorded audio frames come from the device's recorder (see NERtcEx); no statistics.
package com.netease.lava.nertc.sdk;

public interface NERtcCallback {
    /** result 0: joined; channelId is the engine's number for the channel. */
    void onJoinChannel(int result, long channelId, long elapsed, long uid);

    /** result 0: left; 30208: the leaving half of switchChannel. */
    void onLeaveChannel(int result);

    void onUserJoined(long uid, NERtcUserJoinExtraInfo extraInfo);

    void onUserLeave(long uid, int reason, NERtcUserLeaveExtraInfo extraInfo);

    void onDisconnect(int reason);

    void onError(int errorCode);

    void onWarning(int errorCode);
}
