// Stand-in for the NetEase live player SDK (neliveplayer): written from the app's calls only. There is
// no stream or decoder in-process: a player prepares, starts and stops as asked and reports that
// through its listeners; it plays no media.
package com.netease.neliveplayer.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.netease.neliveplayer.sdk.model.NEAudioPcmConfig;
import com.netease.neliveplayer.sdk.model.NEAutoRetryConfig;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * A player for one stream. prepareAsync reports onPrepared (and starts when autoplay is on); a
 * missing data source reports onError instead.
 */
public abstract class NELivePlayer {
    public static final int ERROR_NO_SOURCE = -10001;
    public static final int INFO_FIRST_AUDIO_RENDERED = 10002;

    private static boolean initialized;

    public static void init(Context context, NESDKConfig config) {
        initialized = true;
    }

    /** The decoder libraries count as loaded once init ran. */
    public static boolean isDynamicLoadReady() {
        return initialized;
    }

    public static NELivePlayer create() {
        return new Local();
    }

    public abstract void setDataSource(String url) throws java.io.IOException;

    public abstract void setDataSource(NEMediaDataSource source) throws java.io.IOException;

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void seekTo(long position);

    public abstract void setSelectedAudioTrack(int index);

    public abstract com.netease.neliveplayer.sdk.model.NEMediaInfo getMediaInfo();

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract void reset();

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract long getPlayableDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setMute(boolean mute);

    public abstract void setVolume(float volume);

    public abstract void setBufferStrategy(int strategy);

    public abstract void setBufferSize(int size);

    public abstract void setHardwareDecoder(boolean hardware);

    public abstract void setShouldAutoplay(boolean autoplay);

    public abstract void setPlaybackTimeout(int timeout);

    public abstract void setLoopCount(int count);

    public abstract void setAccurateSeek(boolean accurate);

    public abstract void setAutoRetryConfig(NEAutoRetryConfig config);

    public abstract void setSyncOpen(boolean open);

    public abstract void syncClockTo(NELivePlayer master);

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);

    public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    public abstract void setOnInfoListener(OnInfoListener listener);

    public abstract void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    public abstract void setOnHttpResponseInfoListener(OnHttpResponseInfoListener listener);

    public abstract void setOnCurrentRealTimeListener(long interval, OnCurrentRealTimeListener listener);

    public abstract void setOnCurrentSyncTimestampListener(long interval, OnCurrentSyncTimestampListener listener);

    public abstract void setOnCurrentSyncContentListener(OnCurrentSyncContentListener listener);

    public abstract void setOnSubtitleListener(OnSubtitleListener listener);

    public abstract int setOnAudioFrameFilterListener(NEAudioPcmConfig config, OnAudioFrameFilterListener listener);

    public abstract int setOnVideoFrameFilterListener(int format, OnVideoFrameFilterListener listener);

    public interface OnPreparedListener {
        void onPrepared(NELivePlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(NELivePlayer mp, int width, int height, int sarNum, int sarDen);
    }

    public interface OnCompletionListener {
        void onCompletion(NELivePlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(NELivePlayer mp, int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(NELivePlayer mp, int what, int extra);
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(NELivePlayer mp, int percent);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(NELivePlayer mp);
    }

    public interface OnHttpResponseInfoListener {
        void onHttpResponseInfo(int code, String header);
    }

    public interface OnCurrentPositionListener {
        void onCurrentPosition(long position);
    }

    public interface OnCurrentRealTimeListener {
        void onCurrentRealTime(long realTime);
    }

    public interface OnCurrentSyncTimestampListener {
        void onCurrentSyncTimestamp(long timestamp);
    }

    public interface OnCurrentSyncContentListener {
        void onCurrentSyncContent(List<String> contents);
    }

    public interface OnDecryptionListener {
        void onDecryption(int status);
    }

    public interface OnSubtitleListener {
        void onSubtitle(boolean show, int id, String text);
    }

    public interface OnAudioFrameFilterListener {
        void onAudioFrameFilter(ByteBuffer data, int size, int sampleRate, int channels);
    }

    public interface OnVideoFrameFilterListener {
        void onVideoFrameFilter(ByteBuffer data, int width, int height, int format);
    }

    public interface OnLogListener {
        void onLog(int level, String tag, String message);
    }

    public interface OnDataUploadListener {
        boolean onDataUpload(String url, String data);
    }

    public interface OnSupportDecodeListener {
        void onSupportDecode(boolean supported);
    }

    /** The player create() hands out. */
    private static final class Local extends NELivePlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private NEMediaDataSource source;
        private boolean autoplay = true;
        private boolean released;
        private OnPreparedListener prepared;
        private OnErrorListener error;
        private OnInfoListener info;

        @Override
        public void setDataSource(String url) {
            this.url = url;
        }

        @Override
        public void setDataSource(NEMediaDataSource source) {
            this.source = source;
        }

        @Override
        public void prepareAsync() {
            main.post(() -> {
                if (released) return;
                if ((url == null || url.isEmpty()) && source == null) {
                    if (error != null) error.onError(this, ERROR_NO_SOURCE, 0);
                    return;
                }
                if (prepared != null) prepared.onPrepared(this);
                if (autoplay && info != null) info.onInfo(this, INFO_FIRST_AUDIO_RENDERED, 0);
            });
        }

        @Override
        public void start() {
            if (!released && info != null) main.post(() -> info.onInfo(this, INFO_FIRST_AUDIO_RENDERED, 0));
        }

        @Override
        public void seekTo(long position) {
        }

        @Override
        public void setSelectedAudioTrack(int index) {
        }

        /** What is known of the stream: its address. */
        @Override
        public com.netease.neliveplayer.sdk.model.NEMediaInfo getMediaInfo() {
            com.netease.neliveplayer.sdk.model.NEMediaInfo mediaInfo = new com.netease.neliveplayer.sdk.model.NEMediaInfo();
            mediaInfo.mMediaPlayerName = "local";
            mediaInfo.mUrl = url;
            return mediaInfo;
        }

        /** No video is decoded, so the picture has no size. */
        @Override
        public int getVideoWidth() {
            return 0;
        }

        @Override
        public int getVideoHeight() {
            return 0;
        }

        @Override
        public void reset() {
            url = null;
            source = null;
        }

        @Override
        public void release() {
            released = true;
            reset();
        }

        @Override
        public long getCurrentPosition() {
            return 0;
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public long getPlayableDuration() {
            return 0;
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void setMute(boolean mute) {
        }

        @Override
        public void setVolume(float volume) {
        }

        @Override
        public void setBufferStrategy(int strategy) {
        }

        @Override
        public void setBufferSize(int size) {
        }

        @Override
        public void setHardwareDecoder(boolean hardware) {
        }

        @Override
        public void setShouldAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
        }

        @Override
        public void setPlaybackTimeout(int timeout) {
        }

        @Override
        public void setLoopCount(int count) {
        }

        @Override
        public void setAccurateSeek(boolean accurate) {
        }

        @Override
        public void setAutoRetryConfig(NEAutoRetryConfig config) {
        }

        @Override
        public void setSyncOpen(boolean open) {
        }

        @Override
        public void syncClockTo(NELivePlayer master) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            prepared = listener;
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            error = listener;
        }

        @Override
        public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            info = listener;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        }

        @Override
        public void setOnHttpResponseInfoListener(OnHttpResponseInfoListener listener) {
        }

        @Override
        public void setOnCurrentRealTimeListener(long interval, OnCurrentRealTimeListener listener) {
        }

        @Override
        public void setOnCurrentSyncTimestampListener(long interval, OnCurrentSyncTimestampListener listener) {
        }

        @Override
        public void setOnCurrentSyncContentListener(OnCurrentSyncContentListener listener) {
        }

        @Override
        public void setOnSubtitleListener(OnSubtitleListener listener) {
        }

        @Override
        public int setOnAudioFrameFilterListener(NEAudioPcmConfig config, OnAudioFrameFilterListener listener) {
            return 0;
        }

        @Override
        public int setOnVideoFrameFilterListener(int format, OnVideoFrameFilterListener listener) {
            return 0;
        }
    }
}
