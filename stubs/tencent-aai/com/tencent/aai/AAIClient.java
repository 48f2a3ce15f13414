// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves. The recognition service can't be had here: every recognition answers with a failure
// ("not available") and records nothing.
package com.tencent.aai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    public static final int ERROR_NOT_AVAILABLE = -100;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean released;

    public AAIClient(Context context, int appid, int projectId, String secretId, String secretKey, String token) {
    }

    public AAIClient(Context context, int appid, int projectId, String secretId, LocalCredentialProvider provider) {
    }

    /**
     * Unlike the SDK, this stub never reads the request's audio source and ignores the state
     * listener and configuration, so no recording events ever arrive.
     */
    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        if (released || resultListener == null) return;
        main.post(() -> resultListener.onFailure(request,
                new ClientException(ERROR_NOT_AVAILABLE, "speech recognition is not available"), null, ""));
    }

    public void stopAudioRecognize() {}

    public void cancelAudioRecognize() {}

    public void release() { released = true; }
}
