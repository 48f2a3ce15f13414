/*
 * Sits between a camera source and a ToygerFaceService: init resets per-session state and builds
 * the service config from the verify response stored earlier by setVerifyResponse, onFrameReceived
 * configures the service on the first frame and then feeds color and depth frames to processImage,
 * and the service's a(...) callbacks become Handler messages for the UI. When capture completes,
 * frames either go to a PhotinusEmulator (state PHOTINUS) until it reports its files, or export
 * starts at once. startVideoExport writes a video from buffered frames on a new thread, with
 * exportVideo's zip as the fallback, and message 902 follows success or failure while a handler
 * exists. The state field moves from INIT through FACE_CAPTURING to PHOTINUS or FACE_COMPLETED,
 * and finishWithCode sets RET. Several methods write through the static INSTANCE rather than this,
 * so the fields they set only line up when the controller in use is INSTANCE.
 */
package face.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.blob.FaceDataFrameInfo;
import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTRetCallback;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.config.DeviceSetting;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.config.WishConfig;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.model.NetworkEnv;
import com.dtf.face.network.model.OCRInfo;
import com.dtf.face.photinus.PhotinusEmulator;
import com.dtf.face.photinus.VideoFormatConfig;
import com.dtf.toyger.base.ToygerAttr;
import com.dtf.toyger.base.algorithm.TGDepthFrame;
import com.dtf.toyger.base.algorithm.TGFrame;
import com.dtf.toyger.base.algorithm.ToygerCameraConfig;
import com.dtf.toyger.base.face.ToygerFaceAttr;
import com.dtf.toyger.base.face.ToygerFaceCallback;
import com.dtf.toyger.base.face.ToygerFaceService;
import com.dtf.toyger.base.face.ToygerFaceState;

import faceverify.c;
import faceverify.d1;
import faceverify.f;
import faceverify.g;
import faceverify.m_2;
import faceverify.q;
import faceverify.s;
import faceverify.u;
import faceverify.w;
import faceverify.w0;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import photinus.PhotinusEventListener;
import photinus.VideoExporter;
import photinus.PhotinusFrame;

import photinus.VideoExportCallback;

import app.util2.DataUtils;
import app.util2.FileCleaner;

import app.face.camera.CameraController;
import app.face.camera.CameraCallback;
import app.face.camera.CameraData;

import page.VideoRecordPage;

/**
 * Implements both the algorithm callback, which init hands to the face service, and the camera
 * callback, so camera frames and algorithm results meet in one object whose Handler carries every
 * result to the UI.
 */
public class FaceCaptureController implements ToygerFaceCallback, CameraCallback {

    public Context context;
    public q verifyResponse;
    public d1 verifySession;
    public IDTUIListener uiListener;
    public IDTRetCallback retCallback;
    public WishConfig wishConfig;
    public boolean debugEnabled;
    public ToygerFaceService faceService;
    public Handler handler;
    public CameraController cameraSource;
    /**
     * Filled only while frameCollecting is on; onFrameReceived drops its oldest entry at 41 before
     * adding, so it holds at most 41 frames.
     */
    public ArrayList<CameraData> frameBuffer;  // 最近采集的帧
    /**
     * Fed from frameBuffer on the handler thread and trimmed to 40; VideoExportListener sets it to
     * null after an export, so setFrameCollecting(true) must run again before the next collection.
     */
    public ArrayList<CameraData> savedFrames;  // 存储用于录制的视频图片
    public Bitmap lastBitmap;
    public OSSConfig ossConfig;
    public String lastMessage;
    public Class<? extends IDTFragment> fragmentClass;
    public Class<? extends IDTFragment> customFragmentClass;
    public String lastErrorCode;
    public NetworkEnv networkEnv;
    public ToygerFaceAttr lastFaceAttr;
    public byte[] faceImageBytes;
    public byte[] pendingBytes;
    public byte[] resultBytes;

    /**
     * Gates onFrameReceived: frames are analysed only in FACE_CAPTURING or FACE_CAPTURING_DARK,
     * and routed to the emulator only in PHOTINUS while photinusPending is set.
     */
    public f state = f.INIT;

    /**
     * Set atomically at the start of frame processing and cleared at the end, so a frame arriving
     * while another is still being processed is dropped instead of queued.
     */
    public AtomicBoolean busy = new AtomicBoolean(false);
    public boolean cameraConfigured = false;
    /**
     * Filled partly in init and partly on the first frame, then handed whole to faceService.config
     * from onFrameReceived.
     */
    public Map<String, Object> config = new HashMap();
    public boolean frameCollecting = false;
    public boolean usePhotinus = false;
    public boolean photinusRecordFlag = true;
    public int photinusLevel = 0;
    public int cameraRotation;
    public Long startTime;
    public PhotinusEmulator photinusEmulator;
    public byte[] photinusImage;
    public byte[] photinusExtra;
    public String photinusOutputPath;
    public String photinusInputPath;
    public String videoPath;
    /**
     * True from capture completion (when usePhotinus) until the emulator reports its files or
     * fails to start; while it is true in state PHOTINUS, every frame goes to sendPhotinusFrame.
     */
    public boolean photinusPending = false;
    /**
     * Makes the first emulator-bound frame start the emulator with that frame's color size; init
     * resets it to true.
     */
    public boolean firstFrame = true;
    /**
     * Created eagerly; videoPath, state and retCallback are read or written through it by several
     * methods, even from instance code.
     */
    public static FaceCaptureController INSTANCE = new FaceCaptureController();
    public Bundle messageBundle;
    public Class<? extends VideoRecordPage> pageClass;
    public OCRInfo ocrInfo = null;
    public String ocrText = null;

    public FaceCaptureController() {
    }


    /**
     * Starts from the camera view rotation, mirrored with (360 - r) % 360 unless isFrontCamera;
     * e.g. 90 gives 270, and 0 stays 0 because of the modulo. If the first device setting is
     * algorithm-auto the same value is recomputed, otherwise its fixed algorithm angle replaces
     * it. With no camera source and no usable setting the result is 0. Used to tag frames, start
     * the emulator and export video.
     */
    public final int getFrameRotation() {
        int result = 0;
        if (cameraSource != null) {
            result = cameraSource.getCameraViewRotation();
            boolean front_camera = isFrontCamera();
            if (!front_camera) {
                result = (360 - result) % 360;
            }
        }
        m_2 verifyConfig = getVerifyConfig();
        if (verifyConfig != null) {
            DeviceSetting[] deviceSettings = verifyConfig.getDeviceSettings();
            if (deviceSettings.length > 0) {
                DeviceSetting deviceSetting = deviceSettings[0];
                if (deviceSetting.isAlgorithmAuto()) {
                    if (cameraSource != null) {
                        result = cameraSource.getCameraViewRotation();
                        boolean front_camera = isFrontCamera();
                        if (!front_camera) {
                            result = (360 - result) % 360;
                        }
                    }
                } else {
                    result = deviceSetting.getAlgorithmAngle();
                }
            }
        }
        return result;
    }

    /**
     * Message 912 carries the angle in arg1; the emulator listener calls this on rotation changes,
     * and it is dropped once the handler is released.
     */
    public final void sendRotationMessage(int angle) {
        Message msg = Message.obtain();
        msg.what = 912;
        msg.arg1 = angle;
        sendMessageSafely(msg);
    }

    /**
     * Fallback export into a zip in the app's files dir, built from frameBuffer rather than
     * savedFrames. The previous zip is deleted first, so a failed write leaves no file from an
     * earlier session. On any exception INSTANCE.videoPath becomes null, which is how a missing
     * video is signalled.
     */
    public final void exportVideo(int frameWidth, int frameHeight,int rotation) {
        try {
            String videoPath = context.getFilesDir().getAbsolutePath() + "/" + "toyger_verify_video.zip";
            File file = new File(videoPath);
            if (file.exists()) file.delete();
            c.a(c.a(frameBuffer), file, frameWidth, frameHeight,rotation);
            INSTANCE.videoPath = videoPath;
        } catch (Exception ex) {
            INSTANCE.videoPath = null;
            ex.printStackTrace();
        }
    }

    /**
     * Must run before init and the other config readers, since getVerifyConfig reads the stored
     * response. The static flag c.a ends up false only when simpleFlags exists and holds "enable"
     * set to false; a missing config, missing flags or missing key all give true.
     */
    public void setVerifyResponse(q verifyResponse) {
        this.verifyResponse = verifyResponse;
        if (verifyResponse != null && verifyResponse.c != null) {
            // Copies the response's c.e into a static field, shared across instances rather than
            // kept per controller.
            FaceDataFrameInfo.info_cache = verifyResponse.c.e;
        }
        m_2 verifyConfig = getVerifyConfig();
        if (verifyConfig == null) {
            c.a = true;
        } else {
            JSONObject simpleFlags = verifyConfig.getSimpleFlags();
            if(simpleFlags!=null ){
                if(simpleFlags.containsKey("enable") && !simpleFlags.getBooleanValue("enable")) {
                    c.a = false;
                }else{
                    c.a = true;
                }
            }else {
                c.a = true;
            }
        }
    }

    /**
     * These three senders check and use the handler under the object lock that releaseHandler also
     * takes, so nothing is posted after the handler has been nulled; messages are dropped silently
     * then.
     */
    public final synchronized void postToHandler(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        }
    }

    public final synchronized void sendEmptyMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    public final synchronized void sendMessageSafely(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Turning collection on creates or empties both lists; turning it off leaves their contents in
     * place. onFrameReceived reads both lists without null checks while collecting, so this must
     * run with true before frames arrive.
     */
    public synchronized void setFrameCollecting(boolean b) {
        frameCollecting = b;
        if (frameCollecting) {
            if (frameBuffer == null) {
                frameBuffer = new ArrayList<CameraData>();
            } else {
                clearFrames(frameBuffer);
            }
            if (savedFrames == null) {
                savedFrames = new ArrayList<CameraData>();
            } else {
                clearFrames(savedFrames);
            }
        }
    }

    /**
     * Message 903 with the text in obj; used for both camera and algorithm errors.
     */
    public final void sendErrorMessage(String errMsg) {
        Message msg = Message.obtain();
        msg.what = 903;
        msg.obj = errMsg;
        sendMessageSafely(msg);
    }

    /**
     * Accepts null or empty lists, which is why init can call it before any list exists.
     */
    public final void clearFrames(List<CameraData> faceFrames) {
        if (faceFrames != null && faceFrames.size() > 0) {
            faceFrames.clear();
        }
    }

    /**
     * The event is logged and flushed before the duplicate check, so repeated calls are all
     * recorded but only the first after init reaches onZimFinish. The byte buffers are released
     * only on that first call.
     */
    public void finishWithCode(String code, String message) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "sendErrorCode", "errCode", code);
        RecordService.getInstance().flush();
        if (f.RET == INSTANCE.state)
            return;
        INSTANCE.state = f.RET;
        if (INSTANCE.retCallback != null)
            INSTANCE.retCallback.onZimFinish(code, message);
        pendingBytes = null;
        resultBytes = null;
        faceImageBytes = null;
    }

    /**
     * Copies each frame's color bytes into a new array for the emulator. If the emulator fails to
     * start on the first frame, photinusPending is cleared so later frames stop coming here and
     * export starts without the emulator's output; firstFrame stays true in that case.
     */
    public final void sendPhotinusFrame(CameraData data) {
        if (this.firstFrame) {
            if (!startPhotinus(data.getColorWidth(), data.getColorHeight())) {
                photinusPending = false;
                startVideoExport();
                return;
            }
            this.firstFrame = false;
        }
        ByteBuffer nv21Buffer = data.getColorData();
        byte[] bByte = null;
        // array() throws for read-only buffers and buffers without an accessible array; both
        // catches then copy the remaining bytes with get, which advances the buffer's position.
        try {
            byte[] source = nv21Buffer.array();
            bByte = new byte[source.length];
            System.arraycopy(source, 0, bByte, 0, source.length);
        } catch (ReadOnlyBufferException e) {
            if (bByte == null) {
                byte[] result = new byte[nv21Buffer.remaining()];
                nv21Buffer.get(result);
                bByte = result;
            }
        } catch (UnsupportedOperationException e) {
            if (bByte == null) {
                byte[] result = new byte[nv21Buffer.remaining()];
                nv21Buffer.get(result);
                bByte = result;
            }
        } finally {
            // Reached with no copy only when a different exception escapes; the remaining bytes
            // are then consumed and the exception continues upward.
            if (bByte == null) {
                nv21Buffer.get(new byte[nv21Buffer.remaining()]);
            }
        }
        PhotinusFrame frame = new PhotinusFrame(bByte);
        // Every frame carries the rotation captured once in startPhotinus, not the current one.
        frame.rotation = cameraRotation;
        photinusEmulator.addFrame(frame);
    }

    /**
     * Message 911 is sent before initialization, whether or not it succeeds. On success the camera
     * view rotation and start time are recorded for sendPhotinusFrame and onFileReady, and the
     * listener is attached before begin is called.
     */
    public final boolean startPhotinus(int previewWidth, int previewHeight) {
        sendEmptyMessage(911);
        if (!photinusEmulator.initialize(context, previewWidth, previewHeight, INSTANCE.getFrameRotation(), photinusLevel, 5, 2, photinusRecordFlag))
            return false;
        cameraRotation = cameraSource.getCameraViewRotation();
        startTime = System.currentTimeMillis();
        photinusEmulator.setCallbackListener(new PhotinusListener(this));
        photinusEmulator.begin();
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "photinusStart", "usePhotinus", String.valueOf(usePhotinus));
        return true;
    }

    /**
     * No-op without a service; exceptions from the service are swallowed, as in
     * setHighQualityMode.
     */
    public void setCanComplete(boolean canComplete) {
        try {
            if (faceService != null)
                faceService.setCanCompleteWhenCaptureDone(canComplete);
        } catch (Exception ex) {
        }
    }

    /**
     * Requires setVerifyResponse first. Returns false when the service fails to init, when the
     * emulator cannot be constructed (Throwable also catches class-loading errors), or when there
     * is no config; state reaches FACE_CAPTURING only on success. Because usePhotinus defaults to
     * true here, an emulator is attempted even when the config check below will fail.
     */
    public boolean init(Context context, Handler handler, CameraController cameraSource) {
        if (context != null) {
            // Rebinds the parameter, not the field; the field takes it later, so the cleanup below
            // uses the previous call's context and a first init deletes nothing.
            context = context.getApplicationContext();
        }
        lastBitmap = null;
        state = f.INIT;
        busy = new AtomicBoolean(false);
        cameraConfigured = false;
        videoPath = "";
        usePhotinus = true;
        photinusRecordFlag = true;
        photinusOutputPath = null;
        photinusInputPath = null;
        photinusPending = false;
        firstFrame = true;
        photinusEmulator = null;
        cameraRotation = 0;
        startTime = null;
        clearFrames(frameBuffer);
        clearFrames(savedFrames);
        // 清理上一次留下的临时文件
        if (this.context != null) {
            File photinusCache = new File(this.context.getCacheDir(), "Phontinus");
            FileCleaner.deleteDir(photinusCache);
            String videoZipPath = this.context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.zip";
            FileCleaner.deleteFile(videoZipPath);
            String videoPath = this.context.getFilesDir().getAbsolutePath() + File.separator + "toyger_verify_video.mp4";
            FileCleaner.deleteFile(videoPath);
        }

        this.context = context;
        this.handler = handler;
        this.cameraSource = cameraSource;
        faceService = new ToygerFaceService();
        if (!faceService.init(context, false, this)) {
            return false;
        }

        m_2 verifyConfig = getVerifyConfig();
        if (verifyConfig != null) {
            u photinusConfig = verifyConfig.getPhotinusCfg();
            // Config values override the defaults set above; without a photinus block the emulator
            // stays enabled and photinusLevel keeps whatever value it last had.
            if (photinusConfig != null) {
                usePhotinus = photinusConfig.a;
                photinusLevel = photinusConfig.b;
                photinusRecordFlag = photinusConfig.c;
            }
        }
        if (usePhotinus) {
            try {
                photinusEmulator = new PhotinusEmulator();
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ClientConfigError", "status", Log.getStackTraceString(e));
                return false;
            }
        }
        if (verifyConfig == null) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ClientConfigError", "status", "ClientCfg null");
            return false;
        }
        // These entries reach the service only on the first frame, in onFrameReceived, together
        // with the camera keys added there.
        config.put("porting", "JRCloud");
        config.put("pubkey", getPublicKey());
        config.put("meta_serializer", Integer.toString(1));
        config.put("LocalMatchingCommand", verifyConfig.getVerifyMode());
        config.put("algorithmConfig", verifyConfig.getAlgorithm().toJSONString());
        config.put("uploadConfig", verifyConfig.getUpload().toJSONString());
        state = f.FACE_CAPTURING;
        return true;
    }

    /**
     * After this every sender and handleCameraEvent become no-ops, and an export thread that has
     * not yet checked the handler stops before exporting.
     */
    public final synchronized void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacks(null);
            handler.removeMessages(0);
            handler = null;
        }
    }

    /**
     * Only acts while a handler exists, collection is on and savedFrames exists. Codes 11, 14 and
     * 15 append frameBuffer to savedFrames and drop the oldest until 40 remain, e.g. 30 saved plus
     * 20 buffered gives 50, trimmed by 10; 902 does the same only when savedFrames is empty, so
     * export has frames; 1 empties savedFrames. List changes are posted so they run on the
     * handler's thread.
     */
    public final void handleCameraEvent(int it) {
        if (handler != null) {
            if (frameCollecting) {
                if (savedFrames == null) {
                    return;
                }
                if ((it == 11) || (it == 14) || (it == 15)) {
                    // 附加 缓存的数据进来
                    postToHandler(new Runnable() {
                        @Override
                        public void run() {
                            savedFrames.addAll(frameBuffer);
                            while (savedFrames.size() > 40) {
                                savedFrames.remove(0);
                            }
                        }
                    });
                } else if (it == 902) {
                    if (savedFrames.size() <= 0) {
                        postToHandler(new Runnable() {
                            @Override
                            public void run() {
                                savedFrames.addAll(frameBuffer);
                                while (savedFrames.size() > 40) {
                                    savedFrames.remove(0);
                                }
                            }
                        });
                    }
                } else if (it == 1) {
                    // Reset immediately, unlike the list clearing, which waits for the handler.
                    FaceDataFrameInfo.info_cache_bak = "";
                    // 释放视频帧
                    postToHandler(new Runnable() {
                        @Override
                        public void run() {
                            clearFrames(savedFrames);
                        }
                    });
                }
            }
        }
    }

    public void onDebugText(String text) {
    }

    /**
     * Null until setVerifyResponse supplies a response with a non-null c; every config reader in
     * this class treats null as having no config.
     */
    public m_2 getVerifyConfig() {
        if (verifyResponse != null && verifyResponse.c != null) {
            return verifyResponse.c.g;
        }
        return null;
    }

    public void setHighQualityMode(boolean highQuality) {
        try {
            if (faceService != null) {
                faceService.setCanHandleHighQualityImage(highQuality);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Calls w.c.a() and reports success unconditionally.
     */
    public boolean warmUpDetector() {
        w.c.a();
        return true;
    }

    /**
     * True only when a config exists, its first device setting is non-null and not camera-auto,
     * and that setting's camera ID is 0; auto mode and any other ID give false.
     */
    public final boolean isFrontCamera() {
        m_2 verifyConfig = getVerifyConfig();
        if (verifyConfig == null) {
            return false;
        }
        boolean result = false;
        DeviceSetting[] deviceSettings = verifyConfig.getDeviceSettings();
        if (deviceSettings.length > 0) {
            DeviceSetting deviceSetting = deviceSettings[0];
            if (deviceSetting != null && !deviceSetting.isCameraAuto()) {
                if (deviceSetting.getCameraID() == 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Case-insensitive match against each action's b field; no config or an empty list gives
     * false.
     */
    public boolean hasOcrAction() {
        m_2 verifyConfig = getVerifyConfig();
        if (verifyConfig == null) {
            return false;
        }
        ArrayList<s> actionList = verifyConfig.getSdkActionList();
        if (actionList != null && actionList.size() > 0) {
            for (s action : actionList) {
                if ("ocr".equalsIgnoreCase(action.b)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 绑定相机
    public final void bindPhotinusCamera() {
        // Called from onPictureTaken after message 913, handing the camera from cameraSource and
        // the context to the emulator.
        photinusEmulator.takePhoto(cameraSource.getCamera(), context);
    }

    /**
     * Relays emulator events: rotation changes become message 912, errors are only logged, and
     * onFileReady is the normal end of the PHOTINUS phase.
     */
    public static final class PhotinusListener implements PhotinusEventListener {

        public FaceCaptureController controller;

        public PhotinusListener(FaceCaptureController controller) {
            this.controller = controller;
        }

        @Override
        public void onRotationChanged(int angle) {
            controller.sendRotationMessage(angle);
        }

        @Override
        public void onEncoderError(String str) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "photinusEncoderError", "reason", str);
        }

        @Override
        public void onPictureError(String str) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "photinusTakePicture", "reason", str);
        }

        @Override
        public void onFileReady(Uri uri, Uri uri2) {
            // Elapsed time is measured from startTime, which startPhotinus sets.
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "photinusFileReady", "elapsedTime", Long.toString(System.currentTimeMillis() - controller.startTime));
            if (uri != null) {
                controller.photinusInputPath = uri.getPath();
            }
            if (uri2 != null) {
                controller.photinusOutputPath = uri2.getPath();
            }
            // Clearing pending before export stops further frames from being routed to the
            // emulator.
            controller.photinusPending = false;
            controller.startVideoExport();
        }

        @Override
        public void onPictureTaken() {
            controller.sendEmptyMessage(913);
            controller.bindPhotinusCamera();
        }

        /**
         * Lets the emulator fix white balance and exposure through the camera source; ignored when
         * there is none.
         */
        @Override
        public void lockCamera() {
            if (controller.cameraSource != null) {
                controller.cameraSource.lockCameraWhiteBalanceAndExposure();
            }
        }
    }

    /**
     * Handles the exporter's result: a non-empty path is published on INSTANCE, the frame lists
     * are dropped and 902 is sent; an empty or null path goes through onExportError with null.
     */
    public static final class VideoExportListener implements VideoExportCallback {
        public FaceCaptureController controller;

        public VideoExportListener(FaceCaptureController controller) {
            this.controller = controller;
        }

        @Override
        public void onExportResult(Uri uri) {
            String videoPath = uri != null ? uri.getPath() : null;
            if (!TextUtils.isEmpty(videoPath)) {
                INSTANCE.videoPath = videoPath;
                clearFrameBuffers();
                controller.sendEmptyMessage(902);
            } else {
                INSTANCE.videoPath = null;
                onExportError(videoPath);
            }
        }

        @Override
        public void onExportError(String msg) {
            // Falls back to the zip export, which reads frameBuffer, so it must run before
            // clearFrameBuffers nulls the lists. Without a camera source no video is produced. 902
            // is sent either way, so the UI moves on after success or failure.
            if (controller.cameraSource != null) {
                int rotation = controller.getFrameRotation();
                int frameWidth= controller.cameraSource.getColorWidth();
                int frameHeight = controller.cameraSource.getColorHeight();
                controller.exportVideo(frameWidth, frameHeight,rotation);
            } else {
                INSTANCE.videoPath = null;
            }
            clearFrameBuffers();
            controller.sendEmptyMessage(902);
        }

        /**
         * Nulls both lists rather than only emptying them, so handleCameraEvent returns early and
         * collection needs setFrameCollecting(true) again.
         */
        public void clearFrameBuffers() {
            if (controller.savedFrames != null) {
                controller.savedFrames.clear();
                controller.savedFrames = null;
            }
            if (controller.frameBuffer != null) {
                controller.frameBuffer.clear();
                controller.frameBuffer = null;
            }
        }
    }

    /**
     * Keeps the latest non-null bitmap in lastBitmap and always returns true; a null bitmap leaves
     * the previous one.
     */
    @Override
    public boolean a(Bitmap bitmap, ToygerAttr p1) {
        ToygerFaceAttr zimFaceAttr = (ToygerFaceAttr) p1;
        if (bitmap != null) {
            lastBitmap = bitmap;
        }
        return true;
    }

    /**
     * Maps camera codes 100 to 102 to fixed texts and any other code to a text containing it;
     * sendErrorMessage is called for every code.
     */
    @Override
    public void onError(int error) {
        String errMsg = "";
        switch (error) {
            case 100:
                errMsg = ErrorMessages.CAMERA_MSG_100;
                break;
            case 101:
                errMsg = ErrorMessages.CAMERA_MSG_101;
                break;
            case 102:
                errMsg = ErrorMessages.CAMERA_MSG_102;
                break;
            default:
                errMsg = "unkown Camera Code =>" + error;
        }
        sendErrorMessage(errMsg);
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }

    /**
     * The casts truncate toward zero, e.g. 12.9 becomes 12 and -0.5 becomes 0, before the point
     * goes out as message 901.
     */
    @Override
    public void onPointReceived(double x, double y) {
        int _x = (int) x;
        int _y = (int) y;
        Message msg = Message.obtain();
        msg.what = 901;
        msg.arg1 = _x;
        msg.arg2 = _y;
        sendMessageSafely(msg);
    }

    @Override
    public void onFrameReceived(CameraData data) {
        // Runs once per session: the mirror flag, ROI and camera config are added to config and
        // the service is configured. cameraConfigured is set even when config fails, so failure is
        // reported once and not retried; an exception thrown earlier leaves it false, so the next
        // frame repeats the setup.
        if (!this.cameraConfigured) {
            ToygerCameraConfig cameraConfig = new ToygerCameraConfig();
            if (cameraSource != null) {
                config.put("is_mirror", Boolean.toString(cameraSource.isMirror()));
                if (cameraSource.getCameraParams() == null) {
                    throw new NullPointerException();
                }
                cameraConfig.roiRect = cameraSource.getROI();
            }
            config.put("camera_config", cameraConfig);

            if (faceService != null) {
                if (!faceService.config(config)) {
                    RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "faceServiceConfig", "status", "false");
                    sendErrorMessage(ErrorMessages.CAMERA_MSG_MINUS_4);
                } else {
                    // With wishConfig the service is told not to handle high-quality images nor
                    // complete on capture; without it, continue-detect-action is turned off
                    // instead, with errors ignored.
                    if (wishConfig != null) {
                        setHighQualityMode(false);
                        setCanComplete(false);
                    } else {
                        try {
                            if (faceService != null) {
                                faceService.setCanContinueDetectAction(false);
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            }
            cameraConfigured = true;
        }

        // During the emulator phase frames bypass detection entirely.
        if (f.PHOTINUS == state && photinusPending) {
            sendPhotinusFrame(data);
            return;
        }

        // Other states (INIT, FACE_COMPLETED, RET, or PHOTINUS once pending is cleared) drop the
        // frame after the setup above.
        if (f.FACE_CAPTURING_DARK == state ||
                f.FACE_CAPTURING == state) {

            // Only the caller that flips false to true processes this frame.
            if (busy.getAndSet(true)) {
                return;
            }
            int rotation = getFrameRotation();
            // The labelled block lets collection be skipped without skipping detection: once
            // savedFrames has entries, nothing is added when saved plus buffered exceeds 40, e.g.
            // 30 + 11 = 41. Otherwise frameBuffer loses its oldest frame at 41 before adding, so
            // it peaks at 41.
            collect:
            if (INSTANCE.frameCollecting) {
                // 缓存已满时不再收集
                if (savedFrames.size() > 0) {
                    int sum = savedFrames.size() + frameBuffer.size();
                    if (sum > 40) {// max size
                        break collect;
                    }
                }
                if (frameBuffer.size() > 40) {
                    frameBuffer.remove(0);
                }
                // 记录帧角度（视频角度）
                data.setRotation(rotation);
                frameBuffer.add(data);
            }

            try {
                // Passes the raw backing array with size and rotation to g.k.a; any failure,
                // including array() on a buffer without an accessible array, is ignored so
                // detection still runs.
                byte[] array = data.getColorData().array();
                g.k.a(array,
                        data.getColorWidth(), data.getColorHeight(), rotation);
            } catch (Exception ex) {
            }

            ByteBuffer colorData = data.getColorData();
            ArrayList<TGFrame> faceData = null;
            if (colorData != null) {
                faceData = new ArrayList<TGFrame>();
                // 0 in FACE_CAPTURING and 1 in FACE_CAPTURING_DARK, the only other state that
                // reaches here.
                int pass_id = 0;
                if (f.FACE_CAPTURING == state) {
                    pass_id = 0;
                } else {
                    pass_id = 1;
                }
                TGFrame fr = new TGFrame(colorData, data.getColorWidth(), data.getColorHeight(),
                        rotation, data.getColorFrameMode(), pass_id);
                faceData.add(fr);
            }
            TGDepthFrame depthData = null;
            ByteBuffer depthByte = data.getDepthData();
            // Depth is optional; without it processImage gets null depth, and without color data
            // it gets a null frame list.
            if (depthByte != null) {
                TGDepthFrame depthFrame = new TGDepthFrame(depthByte,
                        data.getDepthWidth(), data.getDepthHeight(), rotation);
                depthData = depthFrame;
            }
            if (faceService != null) {
                faceService.processImage(faceData, depthData);
            }
            busy.set(false);
        }
    }

    /**
     * Unsynchronized read then write; returns the state being replaced.
     */
    public f swapState(f newState) {
        f oldState = state;
        state = newState;
        return oldState;
    }

    /**
     * Maps a normalized color-image point to a normalized depth-image point: scale by color size,
     * convert with colorToDepth, divide by depth size. E.g. (0.5, 0.25) on 640x480 is pixel (320,
     * 120); if colorToDepth returns (160, 60) on a 320x240 depth image, the result is (0.5, 0.25).
     * Without a camera source a copy of the input is returned.
     */
    @Override
    public PointF a(PointF pointF) {

        PointF ret = new PointF(pointF.x, pointF.y);
        if (cameraSource != null) {
            int imageWidth = cameraSource.getColorWidth();
            int imageHeight = cameraSource.getColorHeight();
            int depthWidth = cameraSource.getDepthWidth();
            int depthHeight = cameraSource.getDepthHeight();

            PointF ptPixel = new PointF();
            ptPixel.x = pointF.x * (float) imageWidth;
            ptPixel.y = pointF.y * (float) imageHeight;
            PointF depthPt = cameraSource.colorToDepth(ptPixel);
            ret.x = depthPt.x / (float) depthWidth;
            ret.y = depthPt.y / (float) depthHeight;
        }
        return ret;
    }

    /**
     * Per detection result: records attribute history and the best frame on the shared g.k, then
     * sends message 904 with the state's message codes in arg1 and arg2.
     */
    @Override
    public boolean a(w0 face, ToygerAttr tga, Map unused) {
        ToygerFaceState s = (ToygerFaceState) face;
        ToygerFaceAttr faceAttr = (ToygerFaceAttr) tga;
        int messageCode = s.messageCode;
        int staticMessage = s.staticMessage;

        // g.k is held in a local named frameBuffer, unrelated to the field of that name. e_4 is
        // trimmed before adding, so it holds at most 16 attributes. a to d are copied into f to i,
        // with j set to this attribute, when nothing is recorded yet, when j is null, or when this
        // attribute has a face and strictly higher quality; ties keep the earlier frame.
        g frameBuffer = g.k;
        // 保留最近的人脸属性，并记录质量最优的一帧
        if (frameBuffer.e_4 != null) {
            if (frameBuffer.e_4.size() > 15) {
                frameBuffer.e_4.remove(0);
            }
            frameBuffer.e_4.add(faceAttr);
        }
        if (frameBuffer.f == null) {
            frameBuffer.f = frameBuffer.a;
            frameBuffer.g = frameBuffer.b;
            frameBuffer.h = frameBuffer.c;
            frameBuffer.i = frameBuffer.d;
            frameBuffer.j = faceAttr;
        } else if (frameBuffer.j != null && faceAttr.hasFace &&
                faceAttr.quality > frameBuffer.j.quality) {
            frameBuffer.j = faceAttr;
            frameBuffer.f = frameBuffer.a;
            frameBuffer.g = frameBuffer.b;
            frameBuffer.h = frameBuffer.c;
            frameBuffer.i = frameBuffer.d;
        } else if (frameBuffer.j == null) {
            frameBuffer.j = faceAttr;
            frameBuffer.f = frameBuffer.a;
            frameBuffer.g = frameBuffer.b;
            frameBuffer.h = frameBuffer.c;
            frameBuffer.i = frameBuffer.d;
        }

        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 904;
            msg.arg1 = messageCode;
            msg.arg2 = staticMessage;
            // Only with wishConfig are lip movement, face presence and face ID attached; the one
            // bundle is created once and refilled on each call.
            if (wishConfig != null) {
                if (messageBundle == null) {
                    messageBundle = new Bundle();
                }
                messageBundle.putBoolean("lipMovement", faceAttr.lipMovement);
                messageBundle.putBoolean("hasFace", faceAttr.hasFace);
                messageBundle.putInt("faceID", faceAttr.faceId);
                msg.setData(messageBundle);
            }
            sendMessageSafely(msg);
        }
        return true;
    }

    /**
     * Called when capture finishes: keeps both byte arrays, calls c.a with a fixed code, then
     * either enters PHOTINUS with pending set, so onFrameReceived routes the following frames to
     * the emulator, or sends 913 and exports right away.
     */
    @Override
    public boolean a(int code, byte[] photinusBytes, byte[] extraBytes, boolean isTransform) {
        photinusImage = photinusBytes;
        photinusExtra = extraBytes;

        int ccode = -129750822;

        c.a(ccode, null);

        if (usePhotinus) {

            state = f.PHOTINUS;

            photinusPending = true;
        } else {
            sendEmptyMessage(913);

            startVideoExport();
        }
        return true;
    }

    /**
     * Stores the result bytes and attribute; getResultBytes returns these bytes, and
     * finishWithCode clears them.
     */
    @Override
    public void a(byte[] resultData, ToygerFaceAttr faceAttr, String msg) {
        faceImageBytes = resultData;
        lastFaceAttr = faceAttr;
    }

    /**
     * Keeps the session object the service passes back.
     */
    @Override
    public void a(d1 verifySession) {
        this.verifySession = verifySession;
    }


    /**
     * Maps algorithm codes: -2, -3 and -4 become error texts sent as 903; -42 appends buffered
     * frames to savedFrames through event 11; -43 clears them through event 1; -7 and any other
     * code send nothing. Always returns true.
     */
    @Override
    public boolean a(int code, Map<String, Object> map) {
        String errMsg = "";

        switch (code) {
            case -2:
                errMsg = ErrorMessages.CAMERA_MSG_MINUS_2;
                break;
            case -3:
                errMsg = ErrorMessages.CAMERA_MSG_MINUS_3;
                break;
            case -4:
                errMsg = ErrorMessages.CAMERA_MSG_MINUS_4;
                break;
            case -7:
                break;
            case -42:
                handleCameraEvent(11);
                break;
            case -43:
                handleCameraEvent(1);
                break;
        }
        if (!TextUtils.isEmpty(errMsg)) {
            sendErrorMessage(errMsg);
        }
        return true;
    }

    /**
     * Read from an app asset on each call; init places the text under the pubkey entry of config.
     */
    public String getPublicKey() {
        return DataUtils.readAssetText(context, "bid-log-key-public.key");
    }

    /**
     * Returns faceImageBytes, which is null before a result arrives or after finishWithCode.
     */
    public byte[] getResultBytes() {
        return faceImageBytes != null ? faceImageBytes : null;
    }

    public void onStatusMessage(String s) {

    }

    /**
     * Queues the append-if-empty step (event 902) on the handler, then posts the export job behind
     * it, so any append it schedules runs before the export thread starts. The thread takes
     * rotation and size from the first saved frame, falling back to current camera values, and
     * sends 902 itself when collection is off or export throws; otherwise VideoExportListener
     * sends it.
     */
    public void startVideoExport() {
        if (handler != null) {
            handleCameraEvent(902);
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != handler) {
                                if (INSTANCE.frameCollecting) {
                                    try {
                                        int previewHeight;
                                        int previewWidth;
                                        int frameRotation;
                                        if (savedFrames.size() > 0) {
                                            frameRotation = savedFrames.get(0).getRotation();
                                            previewWidth = savedFrames.get(0).getPreviewWidth();
                                            previewHeight = savedFrames.get(0).getPreviewHeight();
                                        } else {
                                            frameRotation = getFrameRotation();
                                            previewWidth = cameraSource.getPreviewWidth();
                                            previewHeight = cameraSource.getPreviewHeight();
                                        }
                                        VideoExporter.export(context, c.a(savedFrames), frameRotation, previewWidth, previewHeight, "toyger_verify_video", VideoFormatConfig.S, new VideoExportListener(FaceCaptureController.this));
                                    } catch (Throwable unused) {
                                        sendEmptyMessage(902);
                                    }
                                } else {
                                    sendEmptyMessage(902);
                                }
                            }
                        }
                    }).start();
                }
            });
        }
        // Set synchronously, even with no handler, so onFrameReceived stops analysing frames
        // before the export finishes.
        this.state = f.FACE_COMPLETED;
    }
}
