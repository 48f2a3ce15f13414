// Stand-in for the NetEase NIM SDK's old audio/video chat (AVChat): written from the app's calls only.
// There is no media engine in-process: joining and leaving succeed and are reported as the app expects.
package com.netease.nimlib.sdk.avchat.model;

/** Names of the settings AVChatManager.setParameter takes. */
public final class AVChatParameters {
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_AUDIO_REPORT_SPEAKER = "audio_report_speaker";
    public static final String KEY_VIDEO_FIXED_CROP_RATIO = "video_fixed_crop_ratio";

    private AVChatParameters() {
    }
}
