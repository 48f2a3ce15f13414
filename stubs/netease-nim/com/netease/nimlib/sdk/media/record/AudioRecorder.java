// Stand-in for the NetEase NIM SDK's voice-clip recorder: written from the app's calls only; it
// records through android.media.MediaRecorder.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/** Records one clip at a time into the cache folder, for at most maxSeconds. */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reachMax = this::onMaxTime;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxSeconds, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) return;
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + recordType.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (Exception | Error e) {
            r.release();
            callback.onRecordFail();
            return;
        }
        recorder = r;
        startedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(reachMax, maxSeconds * 1000L);
        callback.onRecordStart(file, recordType);
    }

    /** Ends the clip: cancel drops it, else it is handed on with its length. */
    public void completeRecord(boolean cancel) {
        MediaRecorder r = recorder;
        if (r == null) return;
        recorder = null;
        handler.removeCallbacks(reachMax);
        long length = SystemClock.elapsedRealtime() - startedAt;
        boolean stopped = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        r.release();
        if (cancel) {
            file.delete();
            callback.onRecordCancel();
        } else if (stopped) {
            callback.onRecordSuccess(file, length, recordType);
        } else {
            callback.onRecordFail();
        }
    }

    public void destroyAudioRecorder() {
        completeRecord(true);
    }

    private void onMaxTime() {
        callback.onRecordReachedMaxTime(maxSeconds);
        completeRecord(false);
    }
}
