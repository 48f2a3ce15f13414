/*
 * Callback contract through which RealtimeAsrTen passes recognition events to the caller:
 * recording start and stop, volume, silence timeout, slice and segment results, and final success
 * or failure. RealtimeAsrTen calls these methods only when a non-null callback was given to
 * StartAudioRecognize.
 */
package com.unity3d.player.asr.tencent;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

public interface AsrTenCallBack {

    public void onStartRecord(AudioRecognizeRequest request);

    public void onVoiceVolume(AudioRecognizeRequest request, int volume);

    public void onSuccess(AudioRecognizeRequest request, String resultStr);

    public void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response);

    public void onStopRecord(AudioRecognizeRequest request);

    /**
     * Unlike every other method here, this one receives no request object.
     */
    public void onSilentDetectTimeOut();

    public void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seq);

    public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seq);


}
