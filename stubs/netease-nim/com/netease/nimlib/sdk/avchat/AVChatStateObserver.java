// Stand-in for the NetEase NIM SDK's old audio/video chat (AVChat): written from the app's calls only.
// There is no media engine in-process: joining and leaving succeed and are reported as the app expects.
package com.netease.nimlib.sdk.avchat;

import java.util.Map;

public interface AVChatStateObserver {
    /** code 200: joined. */
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    /** Volume of each speaking account, and of the mix. */
    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);
}
