// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects; no audio frames or statistics are produced.
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat;
import com.netease.lava.nertc.sdk.audio.NERtcAudioRecordingConfiguration;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;

/**
 * The engine: one channel at a time. Calls answer 0 when they are accepted, an error code when the
 * engine is not initialized (30005) or not in a channel (30009); the channel results then reach
 * the callback from the main thread.
 */
public class NERtcEx extends NERtc {
    public static final int ERR_NOT_INITIALIZED = 30005;
    public static final int ERR_NOT_IN_CHANNEL = 30009;
    /** onLeaveChannel's result for the leaving half of switchChannel. */
    public static final int LEAVE_FOR_SWITCH = 30208;

    private static final NERtcEx INSTANCE = new NERtcEx();

    private final Handler main = new Handler(Looper.getMainLooper());
    private NERtcCallback callback;
    private String channel;
    private long uid;
    private boolean mixing;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) {
        this.callback = callback;
    }

    public void release() {
        callback = null;
        channel = null;
        mixing = false;
    }

    public int joinChannel(String token, String channelName, long uid) {
        if (callback == null) return ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return -1;
        this.channel = channelName;
        this.uid = uid;
        final long channelId = channelId(channelName);
        final long id = uid;
        main.post(() -> {
            if (callback != null) callback.onJoinChannel(0, channelId, 0, id);
        });
        return 0;
    }

    public int leaveChannel() {
        if (callback == null) return ERR_NOT_INITIALIZED;
        if (channel == null) return ERR_NOT_IN_CHANNEL;
        channel = null;
        mixing = false;
        main.post(() -> {
            if (callback != null) callback.onLeaveChannel(0);
        });
        return 0;
    }

    /** Leaves the current channel for another: onLeaveChannel(30208), then onJoinChannel. */
    public int switchChannel(String token, String channelName) {
        if (callback == null) return ERR_NOT_INITIALIZED;
        if (channel == null) return ERR_NOT_IN_CHANNEL;
        channel = channelName;
        final long channelId = channelId(channelName);
        final long id = uid;
        main.post(() -> {
            if (callback == null) return;
            callback.onLeaveChannel(LEAVE_FOR_SWITCH);
            callback.onJoinChannel(0, channelId, 0, id);
        });
        return 0;
    }

    private static long channelId(String channelName) {
        return channelName.hashCode() & 0xffffffffL;
    }

    private int ready() {
        return callback == null ? ERR_NOT_INITIALIZED : 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setParameters(NERtcParameters parameters) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int setClientRole(int role) {
        return ready();
    }

    public int enableLocalAudio(boolean enable) {
        return ready();
    }

    public int muteLocalAudioStream(boolean mute) {
        return ready();
    }

    public int enableAudioVolumeIndication(boolean enable, int interval) {
        return ready();
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return ready();
    }

    public int adjustRecordingSignalVolume(int volume) {
        return ready();
    }

    public int setRecordingAudioFrameParameters(NERtcAudioFrameRequestFormat format) {
        return ready();
    }

    public int setAudioFrameObserver(NERtcAudioFrameObserver observer) {
        return ready();
    }

    public int setStatsObserver(NERtcStatsObserver observer) {
        return ready();
    }

    public int enableEarback(boolean enable, int volume) {
        return ready();
    }

    public int setEarbackVolume(int volume) {
        return ready();
    }

    /** Starts the accompaniment; it plays nowhere, so it never reports progress. */
    public int startAudioMixing(NERtcCreateAudioMixingOption option) {
        if (callback == null) return ERR_NOT_INITIALIZED;
        if (option == null || option.path == null) return -1;
        mixing = true;
        return 0;
    }

    public int stopAudioMixing() {
        mixing = false;
        return ready();
    }

    public int pauseAudioMixing() {
        return mixing ? 0 : -1;
    }

    public int resumeAudioMixing() {
        return mixing ? 0 : -1;
    }

    public int setAudioMixingPosition(long position) {
        return mixing ? 0 : -1;
    }

    public int subscribeAllRemoteAudio(boolean subscribe) {
        return channel == null ? ERR_NOT_IN_CHANNEL : 0;
    }

    public int setAudioMixingSendVolume(int volume) {
        return ready();
    }

    public int sendSEIMsg(String message) {
        return channel == null ? ERR_NOT_IN_CHANNEL : 0;
    }

    public int startAudioRecordingWithConfig(NERtcAudioRecordingConfiguration config) {
        return channel == null ? ERR_NOT_IN_CHANNEL : 0;
    }

    public int stopAudioRecording() {
        return ready();
    }
}
