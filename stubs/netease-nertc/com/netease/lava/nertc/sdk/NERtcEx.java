// Stand-in for NetEase NERTC (voice rooms): written from the app's calls only. There is no media engine
// in-process: joining, leaving and switching channels succeed and are reported through the callback
// as the app expects. While in a channel with local audio on, the device's recorder (AudioRecord) is
// read and its PCM handed to the audio frame observer as recorded frames; no statistics are produced.
package com.netease.lava.nertc.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.sdk.audio.NERtcAudioFormat;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrame;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat;
import com.netease.lava.nertc.sdk.audio.NERtcAudioRecordingConfiguration;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;

import java.nio.ByteBuffer;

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
    private boolean localAudio = true;
    private NERtcAudioFrameObserver frameObserver;
    private int recordSampleRate = 16000;
    private int recordChannels = 1;
    private volatile Thread capture;
    private Context context;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) {
        this.callback = callback;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void release() {
        callback = null;
        channel = null;
        mixing = false;
        frameObserver = null;
        updateCapture();
    }

    public int joinChannel(String token, String channelName, long uid) {
        if (callback == null) return ERR_NOT_INITIALIZED;
        if (channelName == null || channelName.isEmpty()) return -1;
        this.channel = channelName;
        this.uid = uid;
        updateCapture();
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
        updateCapture();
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
        if (callback == null) return ERR_NOT_INITIALIZED;
        localAudio = enable;
        updateCapture();
        return 0;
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

    public int adjustUserPlaybackSignalVolume(long uid, int volume) {
        return ready();
    }

    public int adjustRecordingSignalVolume(int volume) {
        return ready();
    }

    public int setRecordingAudioFrameParameters(NERtcAudioFrameRequestFormat format) {
        if (callback == null) return ERR_NOT_INITIALIZED;
        if (format.sampleRate > 0) recordSampleRate = format.sampleRate;
        if (format.channels > 0) recordChannels = format.channels;
        return 0;
    }

    public int setAudioFrameObserver(NERtcAudioFrameObserver observer) {
        if (callback == null) return ERR_NOT_INITIALIZED;
        frameObserver = observer;
        updateCapture();
        return 0;
    }

    /**
     * Records while in a channel with local audio on and an observer set (from when the microphone is
     * permitted, which the user may allow after taking a seat); stops otherwise.
     */
    private synchronized void updateCapture() {
        boolean wanted = channel != null && localAudio && frameObserver != null && context != null;
        if (wanted && capture == null) {
            capture = new Thread(this::record, "NERtcAudioCapture");
            capture.setDaemon(true);
            capture.start();
        } else if (!wanted && capture != null) {
            capture.interrupt();
            capture = null;
        }
    }

    /** Reads the recorder in 10 ms frames, at the pace they are recorded, and hands each on. */
    private void record() {
        Thread self = Thread.currentThread();
        int rate = recordSampleRate;
        int channels = recordChannels;
        int frameBytes = rate / 100 * channels * 2;
        AudioRecord recorder = null;
        try {
            while (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) Thread.sleep(100);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                    channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, frameBytes * 10);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) return;
            recorder.startRecording();
            long next = System.nanoTime();
            while (!self.isInterrupted()) {
                byte[] pcm = new byte[frameBytes];
                int read = recorder.read(pcm, 0, frameBytes);
                if (read < 0) return;
                NERtcAudioFrameObserver observer = frameObserver;
                if (read > 0 && observer != null && capture == self) {
                    NERtcAudioFormat format = new NERtcAudioFormat();
                    format.sampleRate = rate;
                    format.channels = channels;
                    format.samplesPerChannel = read / 2 / channels;
                    observer.onRecordFrame(new NERtcAudioFrame(format, ByteBuffer.wrap(pcm, 0, read)));
                }
                next += 10_000_000L;
                long wait = next - System.nanoTime();
                if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            }
        } catch (InterruptedException e) {
            // left the channel
        } catch (Throwable e) {
            // the recorder is gone (no device, or the process ended)
        } finally {
            if (recorder != null) {
                try {
                    recorder.stop();
                    recorder.release();
                } catch (RuntimeException ignored) {
                }
            }
        }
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
