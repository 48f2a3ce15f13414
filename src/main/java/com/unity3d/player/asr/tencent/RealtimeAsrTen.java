/*
 * Wraps the Tencent AAI SDK for streaming Chinese speech recognition. InitAsr must run first: it
 * stores credentials, sets global SDK timeouts, silences SDK logging and builds the AAIClient.
 * StartAudioRecognize then builds state and result listeners that forward recognition events to
 * one AsrTenCallBack, picks either the microphone or a caller's PCM proxy as the audio source, and
 * starts an asynchronous request. StopAudioRecognize, CancelAudioRecognize and DestroyAsr act on
 * the same client and do nothing while it is null.
 */
package com.unity3d.player.asr.tencent;

import android.content.Context;

import com.tencent.aai.AAIClient;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.config.ClientConfiguration;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.log.AAILogger;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.aai.audio.data.AudioRecordDataSource;

import java.io.DataOutputStream;
import java.util.concurrent.ExecutorService;

public class RealtimeAsrTen {

    private static final String TAG = RealtimeAsrTen.class.getCanonicalName();
    private final Context context;
    private int appid;
    private int projectId = 0;
    private String secretId;
    private String secretKey;
    private String token;
    /**
     * Both listener objects read this field when an event fires, and each StartAudioRecognize call
     * replaces it, so events from an earlier request still running go to the newest callback.
     */
    private AsrTenCallBack asrTenCallBack;
    /**
     * Set true when the SDK reports that recording started, and false after the stop event has
     * been forwarded.
     */
    private boolean isRecording;

    /**
     * Null before InitAsr and after DestroyAsr; StartAudioRecognize uses it without a null check,
     * so InitAsr must come first or that call throws NullPointerException.
     */
    private AAIClient aaiClient;

    private AudioRecognizeConfiguration audioRecognizeConfiguration;
    /** 录音识别请求对象 */
    private AudioRecognizeRequest audioRecognizeRequest;
    /**  识别结果回调  */
    private AudioRecognizeResultListener audioRecognizeResultlistener;
    /**  识别状态回调  */
    private AudioRecognizeStateListener audioRecognizeStateListener;

    public RealtimeAsrTen(Context ctx) {
        context = ctx;
        asrTenCallBack = null;
        aaiClient = null;
    }

    /**
     * Abandons the current request through the SDK; does nothing when no client exists.
     */
    public void CancelAudioRecognize() {
        if (aaiClient != null) aaiClient.cancelAudioRecognize();
    }

    /**
     * Releases SDK resources and clears the reference, so a second call does nothing and a later
     * InitAsr builds a fresh client.
     */
    public void DestroyAsr() {
        if (aaiClient != null) {
            aaiClient.release();
            aaiClient = null;
        }
    }

    /**
     * Releases any existing client first, so calling this twice leaves only the newest one live.
     * With isToken true, the token is passed along with both secrets; otherwise the secret key
     * goes into a LocalCredentialProvider, and the token is stored but not given to the client.
     */
    public void InitAsr(boolean isToken, int appid,int projectId, String secretId, String secretKey, String token){
        this.appid = appid;
        this.projectId = projectId;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token=token;

        if(aaiClient != null){
            aaiClient.release();
            aaiClient = null;
        }

        // 设置sdk 识别超时时间
        ClientConfiguration.setAudioRecognizeConnectTimeout(3000);
        // These ClientConfiguration setters are static, so the timeouts apply to every client in
        // the process, not only to this instance.
        ClientConfiguration.setAudioRecognizeWriteTimeout(5000);

        AAILogger.disableDebug();//disable SDK内部的调试log
        AAILogger.disableInfo();//disable SDK内部的信息log
        AAILogger.disableWarn();//disable SDK内部的警告log
        AAILogger.disableError();//disable SDK内部的错误log

        if(isToken){
            aaiClient = new AAIClient(context, this.appid, this.projectId, this.secretId, this.secretKey,this.token);
        }
        else {
            LocalCredentialProvider localCredentialProvider = new LocalCredentialProvider(this.secretKey);
            aaiClient = new AAIClient(context, this.appid, this.projectId, this.secretId, localCredentialProvider);
        }
    }

    /**
     * Returns the SDK request id as soon as the asynchronous request starts, before any result
     * arrives; a null proxy makes the SDK's own AudioRecordDataSource record from the microphone.
     */
    public int StartAudioRecognize(AsrTenCallBack asrTenCallback,  PcmAudioDataSourceProxy pcmAudioDataSourceProxy) {
        asrTenCallBack = asrTenCallback;
        /** 录音状态回调 */
        audioRecognizeStateListener = new AudioRecognizeStateListener() {
            DataOutputStream dataOutputStream;
            ExecutorService mExecutorService;
            String fileName = null;
            String filePath = null;

            /**
             * 录音开始回调函数，回调内不建议做耗时操作
             */
            @Override
            public void onStartRecord(AudioRecognizeRequest request) {
                isRecording = true;
                if(asrTenCallBack!=null){  asrTenCallBack.onStartRecord(request); }
            }

            /**
             * 录音回调函数,注意不要进行耗时操作,建议单独开线程
             * @param pcmAudioData, 每次回传音频数据
             * @param i, 音频数据长度
             */
            @Override
            public void onNextAudioData(short[] pcmAudioData, int i) {
            }

            /**
             * 检测超时
             */
            @Override
            public void onSilentDetectTimeOut() {
                if(asrTenCallBack!=null) { asrTenCallBack.onSilentDetectTimeOut();}
            }

            /**
             * 录音结束回调函数，回调内不建议做耗时操作
             * @param request
             */
            @Override
            public void onStopRecord(AudioRecognizeRequest request) {
                // The callback runs while isRecording is still true; the flag drops only after the
                // callback returns.
                if(asrTenCallBack!=null) { asrTenCallBack.onStopRecord(request);}
                isRecording = false;
            }

            /**
             * 当前音量回调函数，参数为当前音量大小.
             * <p>
             * 回调间隔在AudioRecognizeConfiguration中指定
             *
             * @param request 请求request
             * @param volume  音频的音量
             */
            @Override
            public void onVoiceVolume(AudioRecognizeRequest request, int volume) {
                if(asrTenCallBack!=null) { asrTenCallBack.onVoiceVolume(request, volume); }
            }
        };

        audioRecognizeResultlistener = new AudioRecognizeResultListener() {

            /**
             * 识别成功回调
             * @param request 请求request
             * @param text  识别结果
             */
            @Override
            public void onSuccess(AudioRecognizeRequest request, String text) {
                // A null result text reaches the callback as an empty string, so callers need no
                // null check.
                if(asrTenCallBack!=null){  asrTenCallBack.onSuccess(request,text!=null?text:""); }
            }

            /**
             * 识别失败回调
             * @param request 请求request
             * @param clientException sdk 内部的 client、网络等异常
             * @param serverException 服务端的一些异常
             * @param response 服务端返回的原始的异常信息
             */
            @Override
            public void onFailure(AudioRecognizeRequest request, ClientException clientException, ServerException serverException, String response) {
                // Only response is replaced when null; both exceptions are passed on unchanged.
                if(asrTenCallBack!=null) { asrTenCallBack.onFailure(request, clientException, serverException, response!=null ? response : ""); }
            }

            /**
             * 识别流中分片回调
             * @param request 请求
             * @param result 分片结果
             * @param seq 该分片的编号
             */
            @Override
            public void onSliceSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seq) {
                if(asrTenCallBack!=null) { asrTenCallBack.onSliceSuccess(request,result,seq); }
            }

            /**
             * 识别流中的断句回调
             * @param request 请求
             * @param result 断句结果
             * @param seq 该断句的编号
             */
            @Override
            public void onSegmentSuccess(AudioRecognizeRequest request, AudioRecognizeResult result, int seq) {
                if(asrTenCallBack!=null) {  asrTenCallBack.onSegmentSuccess(request,result,seq); }
            }

        };

        // 创建录音识别请求, 可以通过request获取此次录音识别的唯一ID
        audioRecognizeRequest = new AudioRecognizeRequest.Builder()
                // 未传入代理时使用SDK自带的录音机, 否则从代理读取PCM数据
                .pcmAudioDataSource((pcmAudioDataSourceProxy == null) ? new AudioRecordDataSource(false) : new RtcPcmAudioDataSource(pcmAudioDataSourceProxy))
                .setEngineModelType("16k_zh")//引擎模型类型：16K中文通用
                .setFilterDirty(0)// 是否屏蔽脏词，0：不屏蔽
                .setFilterModal(0)// 是否过滤语气词，0：不过滤
                .setFilterPunc(1)// 是否过滤标点符号
                .setConvert_num_mode(0)// 是否进行阿拉伯数字智能转换，0：表示不转换
                .setNeedvad(1)// 语音前后端点检测: 0：关闭前后端点检测，1：开启前后端点检测
                .setWordInfo(1)
                .build();

        // Silence detection is switched off here, so the auto-stop flag and the 5000 silence
        // timeout take effect only if setSilentDetectTimeOut is turned on.
        audioRecognizeConfiguration = new AudioRecognizeConfiguration.Builder()
                .setSilentDetectTimeOut(false)//是否开启静音检测
                .setSilentDetectTimeOutAutoStop(true)//开启静音检测时是否自动断开
                .audioFlowSilenceTimeOut(5000)//静音检测超时时间
                .minVolumeCallbackTime(80)//音量回调时间
                .isCompress(true)//是否边录边传
                .build();

        //调用API开始异步流式识别
        aaiClient.startAudioRecognize(audioRecognizeRequest, audioRecognizeResultlistener, audioRecognizeStateListener, audioRecognizeConfiguration);
        return audioRecognizeRequest.getRequestId();
    }

    /**  停止实时录音识别. */
    public void StopAudioRecognize() {
        // Asks the SDK to stop the current stream; does nothing before InitAsr or after
        // DestroyAsr.
        if(aaiClient!=null) {
            aaiClient.stopAudioRecognize();
        }
    }




}
