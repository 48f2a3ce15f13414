/*
 * Runs as an Android Service that relays game custom command events to remote listeners and
 * launches SudGarbeTorPlayerActivity. On creation it publishes itself through getInstance and
 * registers as the listener of UnityGameCustomCommandHandler, so game events reach the two
 * callbacks below. Each callback broadcasts to every IUnityListener in mListenerList. Binding
 * returns the UnityServiceImpl stub. The public fields mUnityPlayer, mCorePath, isForeground and
 * isCallDestroy are not assigned within this class, but checkActivityState and
 * intentStartUnityPlayerActivity read them to decide whether to start the activity.
 */
package tech.renlefen.gip.engine.hub.real.garbetor.service;

import logconfig.LogConfig;

import command.IUnityGameCustomCommandListener;

import unity.service.ActivityCallbacks;
import unity.service.UnityViewHandler;
import unity.service.UnityServiceImpl;
import unity.service.IUnityListener;
import unity.service.UnityServiceStub;

import unityplayer.MPUnityPlayer;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import reporting.ErrorReporter;

import tech.renlefen.base.utils.UtilsBridge;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.engine.hub.real.unity.running.UnityGameCustomCommandHandler;

public class SudUnityService extends Service implements IUnityGameCustomCommandListener {

    /**
     * FILE_TAG labels LogUtils file entries and error reports, while _TAG labels SudLogger output.
     */
    private static final String FILE_TAG = "SudUnityService";
    public static final String _TAG = "SudGIP SudUnityService";

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation and
     * after destruction.
     */
    private static SudUnityService sSudUnityService;

    public static SudUnityService getInstance() {
        return sSudUnityService;
    }

    public MPUnityPlayer mUnityPlayer;
    public String mCorePath;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * service.
     */
    public Handler mHandler = new Handler();
    public boolean isForeground;
    public boolean isCallDestroy;

    /**
     * Captured when the instance is constructed and logged in onCreate.
     */
    public int mMyPid = android.os.Process.myPid();

    /**
     * Only one broadcast may be open at a time, so each beginBroadcast below is paired with
     * finishBroadcast in a finally block.
     */
    public RemoteCallbackList<IUnityListener> mListenerList = new RemoteCallbackList<>();
    /**
     * Held as ActivityCallbacks but cast back to UnityViewHandler in
     * intentStartUnityPlayerActivity, so it must remain a UnityViewHandler.
     */
    private ActivityCallbacks mOnUnityViewCreatedListener = new UnityViewHandler(this);
    /**
     * The same stub instance is returned by every onBind call.
     */
    private UnityServiceStub mStub = new UnityServiceImpl(this);

    @Override
    public void onCreate() {
        super.onCreate();
        {
            // If UtilsBridge.isSpace reports the literal as blank, the log file prefix becomes
            // "util"; otherwise it becomes "SudMGP".
            LogConfig config = LogUtils.getConfig();
            if (UtilsBridge.isSpace("SudMGP")) {
                config.filePrefix = "util";
            } else {
                config.filePrefix = "SudMGP";
            }
        }

        SudLogger.d(_TAG, "onCreate pid:" + mMyPid);
        LogUtils.file(FILE_TAG, "onCreate");

        // The instance is published before the command listener is registered, so getInstance
        // already returns it when the first game command arrives.
        sSudUnityService = this;
        // 注册游戏发送的自定义命令的回调
        UnityGameCustomCommandHandler.setIUnityGameCustomCommandListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SudLogger.d(_TAG, "onStartCommand");
        LogUtils.file(FILE_TAG, "onStartCommand");

        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // start intents are pending.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        SudLogger.d(_TAG, "onBind");
        LogUtils.file(FILE_TAG, "onBind");
        return mStub;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        SudLogger.d(_TAG, "onDestroy");
        LogUtils.file(FILE_TAG, "onDestroy");

        sSudUnityService = null;
    }

    /***********Unity 回调**************/
    @Override
    public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
        String logMsg = "onAppCustomCommandEventCallback ctxId:" + ctxId + " state:" + state + " dataJson:" + dataJson;
        SudLogger.d(_TAG, logMsg);
        LogUtils.file(FILE_TAG, logMsg);

        try {
            // beginBroadcast returns the number of registered listeners, and the loop visits
            // indexes 0 through that count minus one.
            int beginBroadcast = mListenerList.beginBroadcast();
            try {
                for (int i = 0; i < beginBroadcast; i++) {
                    IUnityListener listener = mListenerList.getBroadcastItem(i);
                    if (listener != null) {
                        listener.onAppCustomCommandEventCallback(ctxId, state, dataJson);
                    }
                }
            } finally {
                // Without finishBroadcast, the next beginBroadcast would throw
                // IllegalStateException and block every later event.
                mListenerList.finishBroadcast();
            }
        } catch (Exception e) {
            // Any exception, including a RemoteException from a dead client, ends the loop, so
            // listeners after the failing one miss this event; the error is then logged and
            // reported.
            e.printStackTrace();
            SudLogger.e(_TAG, "通知异常 onAppCustomCommandEventCallback:" + LogUtils.getErrorInfo(e));
            ErrorReporter.report(e, new StringBuilder("通知异常 onAppCustomCommandEventCallback:"), FILE_TAG);
        }
    }

    @Override
    public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
        String logMsg = "onGameCustomCommand ctxId:" + ctxId + " cmd:" + cmd + " param:" + param + " state:" + state + " dataJson:" + dataJson;
        SudLogger.d(_TAG, logMsg);
        LogUtils.file(FILE_TAG, logMsg);

        try {
            // Uses the same broadcast pattern as onAppCustomCommandEventCallback, forwarding all
            // five arguments unchanged.
            int beginBroadcast = mListenerList.beginBroadcast();
            try {
                for (int i = 0; i < beginBroadcast; i++) {
                    IUnityListener listener = mListenerList.getBroadcastItem(i);
                    if (listener != null) {
                        listener.onGameCustomCommand(ctxId, cmd, param, state, dataJson);
                    }
                }
            } finally {
                mListenerList.finishBroadcast();
            }
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.e(_TAG, "通知异常 onGameCustomCommand:" + LogUtils.getErrorInfo(e));
            ErrorReporter.report(e, new StringBuilder("通知异常 onGameCustomCommand:"), FILE_TAG);
        }
    }

    /**
     * Unlike the two callbacks, a RemoteException is not caught here; it propagates to the caller
     * after finally closes the broadcast.
     */
    public final void notifyOnUnityCreated() throws RemoteException {
        int beginBroadcast = mListenerList.beginBroadcast();
        try {
            for (int i = 0; i < beginBroadcast; i++) {
                IUnityListener listener = mListenerList.getBroadcastItem(i);
                if (listener != null) {
                    listener.onUnityCreated();
                }
            }
        } finally {
            mListenerList.finishBroadcast();
        }
    }
    /***********Unity 回调**************/


    /**
     * 检查 activity 状态
     */
    public final void checkActivityState() {
        // The checks run in order: player missing, destroy called, not in foreground, activity
        // already created. The activity is relaunched only when all four pass.
        if (mUnityPlayer == null) {
            SudLogger.d(_TAG, "checkActivityState mUnityPlayer is null");
            LogUtils.file(FILE_TAG, "checkActivityState mUnityPlayer is null");
            return;
        }
        if (isCallDestroy) {
            SudLogger.d(_TAG, "checkActivityState isCallDestroy");
            LogUtils.file(FILE_TAG, "checkActivityState isCallDestroy");
            return;
        }
        if (!isForeground) {
            SudLogger.d(_TAG, "checkActivityState but no foreground");
            LogUtils.file(FILE_TAG, "checkActivityState but no foreground");
            return;
        }
        if (SudGarbeTorPlayerActivity.isCreated) {
            SudLogger.d(_TAG, "checkActivityState activity is running");
            LogUtils.file(FILE_TAG, "checkActivityState activity is running");
            return;
        }

        // Relaunches with the stored mCorePath, not a caller-supplied path.
        startUnityPlayerActivity(mCorePath);
    }

    public final void intentStartUnityPlayerActivity(String libraryPath) {
        SudLogger.d(_TAG, "intentStartUnityPlayerActivity");
        LogUtils.file(FILE_TAG, "intentStartUnityPlayerActivity");

        // With an existing player, the view handler is notified at once and no activity starts.
        // Otherwise the handler is registered with the activity before launch, so the new activity
        // can report back to it.
        if (mUnityPlayer != null) {
            ((UnityViewHandler) mOnUnityViewCreatedListener).onUnityViewCreated(mUnityPlayer);
        } else {
            SudGarbeTorPlayerActivity.setOnGarbeTorPlayerActivityListener((UnityViewHandler) mOnUnityViewCreatedListener);
            startUnityPlayerActivity(libraryPath);
        }
    }

    private void startUnityPlayerActivity(String libraryPath) {
        SudLogger.d(_TAG, "startUnityPlayerActivity");
        LogUtils.file(FILE_TAG, "startUnityPlayerActivity");

        Intent i = new Intent(this, SudGarbeTorPlayerActivity.class);
        // The activity reads the library path from this extra key.
        i.putExtra("SudUnityPlayer-LIBRARYPATH", libraryPath);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
        // context rather than from an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
