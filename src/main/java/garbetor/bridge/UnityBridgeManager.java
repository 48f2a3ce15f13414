/*
 * Runs the host side of a game that a Unity player draws from a separate service. It creates the
 * SurfaceView, binds SudUnityService, creates the player and relays custom commands in both
 * directions. makeMGDisplayView builds the view, the view's surfaceCreated callback calls
 * bindUnityService, createUnityPlayer needs a bound mBinder, and onUnityCreated marks the player
 * ready. Each step checks startGameCalled, isCalledDestroyMG, mBinder and the foreground state and
 * drops a call that comes too early; onTypeChanged retries binding and creation when the app
 * returns to the foreground. Outgoing commands are JSON strings sent through unitySendMessage, and
 * the stub's tasks match the replies by ctxId in changeListeners and commandResults.
 */
package garbetor.bridge;

import gameview.GameViewCallback;

import sud.device.IdCounter;
import sud.device.ScreenMetrics;
import sud.device.NetworkTypeListener;
import device.NetworkTypes;
import sud.device.SharedHolder;
import sud.device.SharedInstance;

import unity.service.IUnityService;

import model.ApiUrls;
import model.UnityBridgeConfig;

import unityview.UnitySurfaceView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import java.util.HashMap;

import report.ErrorReporter;

import retmsg.RetMsgFormatter;

import org.json.JSONObject;

import tech.renlefen.gip.asr.base.LogHelper;
import tech.renlefen.gip.base.ThreadUtils;
import tech.renlefen.gip.core.GameInfo;
import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.gip.engine.hub.real.garbetor.service.SudUnityService;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;

public final class UnityBridgeManager implements NetworkTypeListener {

    public static final String TAG = "SudGIP " + UnityBridgeManager.class.getSimpleName();

    public final Activity activity;
    public final FrameLayout container;
    /**
     * Supplies the ctxId for each app command event; sendAppCustomCommandEvent increments it
     * before use.
     */
    public final IdCounter contextIdCounter = new IdCounter();
    /**
     * Maps a ctxId to the listener waiting for the Unity side's reply; AppCommandEventTask removes
     * each entry when that reply arrives.
     */
    public final HashMap changeListeners = new HashMap<>();
    /**
     * Maps the ctxId of each command received from Unity to true until
     * sendGameCustomCommandCallback answers it and removes the entry.
     */
    public final HashMap commandResults = new HashMap<>();
    /**
     * Once true, creating the view, binding the service, creating the player and onUnityCreated's
     * state replay are all skipped.
     */
    public boolean isCalledDestroyMG = false;
    public boolean startGameCalled;
    /**
     * Holds GameInfo.etCorePath from makeMGDisplayView and is passed to createUnityPlayer.
     */
    public String surfaceCopy;
    public UnitySurfaceView mSudUnitySurfaceView;
    public Surface mSurface;
    public IUnityService mBinder;
    /**
     * Set by onUnityCreated, after which createUnityPlayer creates no second player.
     */
    public boolean mUnityReady;
    public GameViewCallback mGameViewListener;
    public UnityBridgeConfig mUnityBridgeListener = null;
    public final UnityServiceConnection serviceConnection = new UnityServiceConnection(this);
    public final UnityAidlListenerStub unityListener = new UnityAidlListenerStub(this);
    public boolean isGameObjectReady = false;
    /**
     * Its onReady is called when the game object reports ready.
     */
    public ApiUrls readyCallback = null;
    /**
     * This and appWindowFocused start true, and onUnityCreated forwards their current values to
     * the player.
     */
    public boolean appResumed = true;
    public boolean appWindowFocused = true;

    public UnityBridgeManager(Activity activity, FrameLayout container, UnityBridgeConfig sudUnityBridgeListener) {
        this.activity = activity;
        this.container = container;
        this.mUnityBridgeListener = sudUnityBridgeListener;
        // Removing before adding keeps this instance in the shared listener collection at most
        // once, even if a manager is constructed against it repeatedly.
        SharedInstance shared = SharedHolder.instance;
        shared.listeners.remove(this);
        shared.listeners.add(this);
    }

    // region SurfaceView 相关处理
    public void makeMGDisplayView(GameInfo value) {
        // Set before any check, because bindUnityService and createUnityPlayer refuse to run until
        // this flag is true.
        startGameCalled = true;
        surfaceCopy = value.etCorePath;
        // The view is built at most once per manager; a repeat call with an existing view skips
        // creation and only retries binding.
        if (!isCalledDestroyMG && mSudUnitySurfaceView == null) {
            SudLogger.d(TAG, "createUnitySurfaceView");
            LogUtils.file("SudGarbeTorBridgeMgr", "createUnitySurfaceView");
            mSudUnitySurfaceView = new UnitySurfaceView(activity);

            // The view starts shifted sideways by ScreenMetrics.offscreenTranslationX, and
            // resetSurfaceTranslationX moves it back to 0.
            float tx = ScreenMetrics.offscreenTranslationX();
            mSudUnitySurfaceView.setTranslationX(tx);

            mSudUnitySurfaceView.setOnSudUnitySurfaceListener(new UnitySurfaceListener(this));

            SurfaceHolder holder = mSudUnitySurfaceView.getHolder();
            holder.addCallback(new SurfaceCallback(this));

            // -1 is MATCH_PARENT for both width and height, and index 0 places the view beneath
            // the container's other children.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            container.addView(mSudUnitySurfaceView, 0, lp);
            mSudUnitySurfaceView.requestFocus();
            return;
        }
        SudLogger.d(TAG, "createUnitySurfaceView intecept _isCalledDestroyMG:" + isCalledDestroyMG + " mSudUnitySurfaceView:" + mSudUnitySurfaceView);
        LogUtils.file("SudGarbeTorBridgeMgr", "createUnitySurfaceView intecept _isCalledDestroyMG:" + isCalledDestroyMG + " mSudUnitySurfaceView:" + mSudUnitySurfaceView);
        if (mSudUnitySurfaceView != null) {
            bindUnityService();
        }
    }

    /**
     * Pushes mSurface to the service, including null after destruction; failures are reported, not
     * thrown, and without a binder the call only logs.
     */
    public static void callSetSurface(UnityBridgeManager manager) {
        IUnityService binder = manager.mBinder;
        if (binder != null) {
            try {
                Surface surface = manager.mSurface;
                binder.setSurface(surface);
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.d(TAG, "callSetSurface error:" + LogUtils.getErrorInfo(e));
                ErrorReporter.report(e, new StringBuilder("callSetSurface error:"), "SudGarbeTorBridgeMgr");
            }

            return;
        }
        LogUtils.file("SudGarbeTorBridgeMgr", "callSetSurface mBinder is null");
    }

    public void resetSurfaceTranslationX() {
        if (mSudUnitySurfaceView != null) {
            mSudUnitySurfaceView.setTranslationX(0.0f);
        }
    }
    // endregion

    // region Service 相关处理
    public void bindUnityService() {
        // Returns early when a binder already exists, when a destroy was requested, or when
        // makeMGDisplayView has not run.
        if (mBinder != null || isCalledDestroyMG || !startGameCalled) {
            SudLogger.d(TAG, "bindUnityService intecept mBinder:" + mBinder +
                    " _isCalledDestroyMG:" + isCalledDestroyMG +
                    " isCallStartGame:" + startGameCalled);
            LogUtils.file("SudGarbeTorBridgeMgr", "bindUnityService intecept mBinder:" + mBinder +
                    " _isCalledDestroyMG:" + isCalledDestroyMG +
                    " isCallStartGame:" + startGameCalled);
            return;
        }
        // In the background the bind is skipped; onTypeChanged retries it when the app returns to
        // the foreground.
        if (!isForeground()) {
            SudLogger.d(TAG, "bindUnityService not the foreground");
            LogUtils.file("SudGarbeTorBridgeMgr", "bindUnityService not the foreground");
            return;
        }
        SudLogger.d(TAG, "bindUnityService");
        LogUtils.file("SudGarbeTorBridgeMgr", "bindUnityService");
        // startService runs before bindService so the service is started in its own right, not
        // only while bound; BIND_AUTO_CREATE creates it if needed.
        Intent intent = new Intent(activity, SudUnityService.class);
        activity.startService(intent);
        activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void createUnityPlayer() {
        // Any unmet condition below returns with a log line; onTypeChanged calls this again on the
        // next foreground change.
        if (!startGameCalled) {
            SudLogger.d(TAG, "callCreateUnityPlayer but no call startGame");
            LogUtils.file("SudGarbeTorBridgeMgr", "callCreateUnityPlayer but no call startGame");
            return;
        }
        if (mBinder == null) {
            SudLogger.d(TAG, "callCreateUnityPlayer but mBinder is null");
            LogUtils.file("SudGarbeTorBridgeMgr", "callCreateUnityPlayer but mBinder is null");
            return;
        }
        if (!isForeground()) {
            // 挂后台则不允许创建
            SudLogger.d(TAG, "callCreateUnityPlayer not the foreground");
            LogUtils.file("SudGarbeTorBridgeMgr", "callCreateUnityPlayer not the foreground");
            return;
        }
        if (isCalledDestroyMG) {
            SudLogger.d(TAG, "callCreateUnityPlayer but _isCalledDestroyMG");
            LogUtils.file("SudGarbeTorBridgeMgr", "callCreateUnityPlayer but _isCalledDestroyMG");
            return;
        }
        if (mUnityReady) {
            // 已初始化则不再创建
            SudLogger.d(TAG, "callCreateUnityPlayer but UnityPlayer is Ready");
            LogUtils.file("SudGarbeTorBridgeMgr", "callCreateUnityPlayer but UnityPlayer is Ready");
            return;
        }
        try {
            // surfaceCopy is the etCorePath stored by makeMGDisplayView; failures are reported and
            // not rethrown.
            mBinder.createUnityPlayer(surfaceCopy);
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.d(TAG, "callCreateUnityPlayer error:" + LogUtils.getErrorInfo(e));
            ErrorReporter.report(e, new StringBuilder("callCreateUnityPlayer error:"), "SudGarbeTorBridgeMgr");
        }

    }
    // endregion

    // region 前后台状态
    public static boolean isForeground() {
        // Counts as foreground only when the shared value is 1 or 3; for example, 2 gives false.
        int app = SharedHolder.instance.isTimerRunning;
        boolean z = true;
        if (app != 3 && app != 1) {
            z = false;
        }

        return z;
    }

    public void notifyForeground() {
        if (mBinder == null) {
            SudLogger.d(TAG, "callIsForeground but mBinder is null");
            LogUtils.file("SudGarbeTorBridgeMgr", "callIsForeground but mBinder is null");
            return;
        }
        try {
            // Sends the current foreground flag, so each call repeats the state instead of
            // toggling it.
            mBinder.onForegroundChange(isForeground());
        } catch (Exception e) {
            e.printStackTrace();
            SudLogger.d(TAG, "callIsForeground error:" + LogUtils.getErrorInfo(e));
            ErrorReporter.report(e, new StringBuilder("callIsForeground error:"), "SudGarbeTorBridgeMgr");
        }

    }

    @Override
    public void onTypeChanged(int app) {
        LogUtils.file("SudGarbeTorBridgeMgr", "onAppDisplayChanged:" + NetworkTypes.getName(app));
        SudLogger.d(TAG, "onAppDisplayChanged:" + NetworkTypes.getName(app));
        notifyForeground();
        if (isForeground()) {
            bindUnityService();
            createUnityPlayer();
        }
    }
    // endregion

    public boolean isInitialized() {
        // A null config or a sessionId of 0 counts as not initialized.
        return mUnityBridgeListener != null && mUnityBridgeListener.sessionId != 0L;
    }

    public void sendGameCustomCommandCallback(long ctxId, boolean isSuccess, String state, String dataJson) throws RemoteException {
        SudLogger.d(TAG, "sendGameCustomCommandCallback:" + ctxId);
        // Being off the UI thread is only logged, and execution continues.
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        // Both the ready flag and initialization must hold, or the answer is dropped and the
        // commandResults entry is kept.
        if (!isGameObjectReady) {
            SudLogger.d(TAG, "SudMGSDK GameObject not ready");
            LogUtils.file("SudGarbeTorBridgeMgr", "SudMGSDK GameObject not ready");
            return;
        }
        if (!isInitialized()) {
            SudLogger.w(TAG, "please call init");
            LogUtils.file("SudGarbeTorBridgeMgr", "please call init");
            return;
        }
        // Reading and then removing means a second callback for the same ctxId, or a ctxId never
        // received from Unity, finds null and sends nothing.
        Boolean pending = (Boolean) commandResults.get(ctxId);
        commandResults.remove(Long.valueOf(ctxId));
        if (pending != null && pending) {
            String message = "";
            try {
                // For example, ctxId 5 with success true and state "s" produces
                // {"ctx_id":5,"is_success":true,"state":"s","data_json":...}; org.json leaves out
                // a key whose value is null.
                JSONObject object = new JSONObject();
                object.put("ctx_id", ctxId);
                object.put("is_success", isSuccess);
                object.put("state", state);
                object.put("data_json", dataJson);
                message = object.toString();
            } catch (Exception e) {
                // message stays empty when the JSON cannot be built
            }
            // Without a binder nothing is sent, although the entry has already been removed above.
            if (mBinder != null) {
                LogHelper.log("callUnitySendMessage data:", message, "SudGarbeTorBridgeMgr");
                mBinder.unitySendMessage("SudMGSDK", "OnGameCustomCommandCallback", message);
            }
        }
    }

    public void sendAppCustomCommandEvent(String state, String dataJson, ISudListenerNotifyStateChange listener) throws RemoteException {
        SudLogger.d(TAG, "sendAppCustomCommandEvent");
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(TAG, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        if (!isGameObjectReady) {
            SudLogger.d(TAG, "SudMGSDK GameObject not ready");
            LogUtils.file("SudGarbeTorBridgeMgr",
                    "sendAppCustomCommandEvent GameObjectNotReady!!! state:" + state + "  dataJson:" + dataJson);
            // With no listener, the failure is only logged.
            if (listener != null) {
                listener.onFailure(-1, RetMsgFormatter.format("SudMGSDK GameObject not ready"));
                return;
            }
            SudLogger.d(TAG, "SudMGSDK GameObject not ready");
            return;
        }
        if (!isInitialized()) {
            LogUtils.file("SudGarbeTorBridgeMgr",
                    "error sendAppCustomCommandEvent checkMG  _sudUnityBridgeListener:" + mUnityBridgeListener + "  state:" + state
                    + "  dataJson:" + dataJson);
            if (listener != null) {
                listener.onFailure(-1, RetMsgFormatter.format("please call init"));
                return;
            }
            SudLogger.w(TAG, "please call init");
            return;
        }
        // Increment, then store: a counter at 0 gives this event ctxId 1, and the next event gets
        // 2.
        long ctxId = contextIdCounter.value + 1L;
        contextIdCounter.value = ctxId;
        if (listener != null) {
            // The listener is stored before the message goes out; a null listener leaves no entry,
            // so AppCommandEventTask has nothing to call for that ctxId.
            changeListeners.put(ctxId, listener);
        }
        String message = "";
        try {
            JSONObject object = new JSONObject();
            object.put("ctx_id", ctxId);
            object.put("state", state);
            object.put("data_json", dataJson);
            message = object.toString();
        } catch (Exception e) {
            // message stays empty when the JSON cannot be built
        }
        if (mBinder != null) {
            LogHelper.log("callUnitySendMessage data:", message, "SudGarbeTorBridgeMgr");
            mBinder.unitySendMessage("SudMGSDK", "OnAppCustomCommandEvent", message);
        }
    }

}
