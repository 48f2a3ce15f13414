/*
 * Runs a game inside one Unity player shared through UnityPlayerHolder and exchanges JSON state
 * messages with it. startGame claims the shared TaskScheduler for this instance and attaches the
 * player's view to the container, creating the view first on the UI thread if there is none. It
 * sends load-game once the SudMGSDK game object is ready. Every outgoing message passes through
 * notifyStateChange, which assigns a context id and keeps the callback under it. reloadGame and
 * destroyMG share a teardown that detaches and pauses the player; only destroyMG sets destroyed,
 * which stops later starts and loads.
 */
package sud.unity.bridge;

import sud.device.IdCounter;
import sud.device.ScreenMetrics;

import getWeddingHandler.TaskScheduler;

import currentFragment.CreateUnityViewTask;
import currentFragment.UnityPlayerHolder;
import currentFragment.UnityViewCreatedHandler;

import unityview.UnityGameView;

import gameapp.BaseGameApp;
import gameapp.StateListener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Map;

import gamestate.CoroutineTracer;

import org.json.JSONObject;

import gamestate.GameStateCache;

import retmsg.RetMsgFormatter;

import tech.renlefen.gip.asr.base.Suddo_2;
import tech.renlefen.gip.base.ThreadUtils;
import tech.renlefen.gip.core.GameInfo;
import tech.renlefen.gip.core.ISudFSMMG;
import tech.renlefen.gip.core.ISudListenerNotifyStateChange;
import tech.renlefen.gip.engine.hub.real.unity.activity.SudUnityPlayerActivity;
import tech.renlefen.gip.logger.SudLogger;
import tech.renlefen.logger.LogUtils;
import tech.unity3d.core.IUnityCore;

public final class UnityMgImpl extends BaseGameApp {
    /**
     * Also used as the log tag by the bridge's callback and notifier classes.
     */
    public static final String LOG_TAG = "SudGIP ".concat(UnityMgImpl.class.getSimpleName());

    public final Activity activity;
    public final FrameLayout container;
    public final long mgId;
    public final ISudFSMMG fsmMg;
    /**
     * Read by SurfaceCallback; while null, surface events are ignored.
     */
    public StateListener stateListener;
    /**
     * Declared as CoroutineTracer but cast to GameStateCache at every use. It is null after
     * destroyMG, which stops caching and makes the state getters return an empty string.
     */
    public CoroutineTracer stateHolder;
    public UnityGameView playerView;
    public View gameView;
    /**
     * Set once by destroyMG and never cleared. startGame, reloadGame, updateCode and
     * GameLoadNotifier all check it and return early.
     */
    public boolean destroyed = false;
    /**
     * Keeps this default until a load notification copies gameInfo.unityFrameworkType; it is sent
     * again in the destroy payload.
     */
    public int gameFrameworkType = 4;
    /**
     * Filled from startGame's state argument by GameLoadNotifier; empty until a load is sent.
     */
    public String gamePath = "";
    /**
     * One instance per game, attached to each Unity view this instance takes over.
     */
    public final SurfaceCallback surfaceCallback = new SurfaceCallback(this);

    public UnityMgImpl(Activity activity, long mgId, ISudFSMMG fsmMG, FrameLayout container, GameStateCache stateCache) {
        this.activity = activity;
        this.container = container;
        this.mgId = mgId;
        this.fsmMg = fsmMG;
        this.stateHolder = stateCache;
    }

    @Override
    public final void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Loads unity-dex.jar from the engine folder with a new DexClassLoader, builds the core class
     * through its no-argument constructor and asks it for its version. Any failure to load or
     * build it is caught as a Throwable and gives null, which here only ends up in log text.
     */
    public static String loadUnityVersion(String enginePath) {
        try {
            String dexPath = enginePath + File.separator + "unity-dex.jar";
            DexClassLoader dexClassLoader =
                    new DexClassLoader(dexPath, enginePath, enginePath, UnityMgImpl.class.getClassLoader());
            Class<?> clazz = dexClassLoader.loadClass("tech.unity3d.core.UnityCoreImpl");
            IUnityCore impl = (IUnityCore) clazz.getConstructor().newInstance();
            return impl.getVersion();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void startGame(GameInfo gameInfo, String state) {
        LogUtils.file("UnityRealSudFSTAPPImpl", "_startGame");
        SudLogger.d(LOG_TAG, "_startGame");
        if (this.destroyed)
            return;

        String enginePath = gameInfo == null ? null : gameInfo.etCorePath;
        // Each of these two log lines calls loadUnityVersion, so the jar is loaded twice, each
        // time through its own class loader.
        LogUtils.file("UnityRealSudFSTAPPImpl", "ut dynamic version:" + loadUnityVersion(enginePath));
        SudLogger.d(LOG_TAG, "ut dynamic version:" + loadUnityVersion(enginePath));

        // Claims the shared scheduler and drops the callbacks, state handles and pending ready
        // handler left by an earlier game.
        TaskScheduler mgr = TaskScheduler.INSTANCE;
        mgr.bridgeListener = this;
        mgr.notifyCallbacks.clear();
        mgr.stateHandles.clear();
        mgr.readyHandler = null;

        UnityPlayerHolder holder = UnityPlayerHolder.INSTANCE;
        Activity activity = this.activity;
        StartGameContext context = new StartGameContext(this, gameInfo, state);
        SudLogger.d(UnityPlayerHolder.TAG, "createUnityView");
        if (holder.unityPlayer == null) {
            // The Unity view is created asynchronously; the handler continues once it exists
            SudUnityPlayerActivity.onUnityViewCreatedListener = new UnityViewCreatedHandler(holder, activity, context);
            // The task is also kept in holder.createTask, which the teardown in reloadGame and
            // destroyMG sets to null.
            activity.runOnUiThread(holder.createTask = new CreateUnityViewTask(holder, activity, enginePath));
            return;
        }
        // To reuse the existing player it is rebound to this activity, and the application context
        // is kept so that teardown can rebind the player to it later.
        holder.appContext = activity.getApplicationContext();
        holder.unityPlayer.setContextByReflect(activity);
        View view = holder.unityPlayer;
        // The player must leave any earlier parent before registerParentAndListener adds it to
        // this container, because a view can have only one parent.
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) holder.unityPlayer.getParent();
            if (parent != null) {
                parent.removeView(holder.unityPlayer);
            }
        }
        UnityGameView surfaceView = holder.unityPlayer;
        LogUtils.file("UnityRealSudFSTAPPImpl", "onCreateUnityView");
        SudLogger.d(LOG_TAG, "onCreateUnityView");
        if (this.destroyed)
            return;

        this.playerView = surfaceView;
        surfaceView.setSurfaceCallback(this.surfaceCallback);
        registerParentAndListener(this, surfaceView);
        GameLoadNotifier notifier = new GameLoadNotifier(context);
        // If the game object is already ready, the load goes out at once and no handler is left
        // waiting in the scheduler.
        if (mgr.gameObjectReady) {
            notifier.notifyLoadGame();
            mgr.readyHandler = null;
            return;
        }
        // Deferred until the SudMGSDK game object reports ready
        mgr.readyHandler = notifier;
    }

    @Override
    public final void reloadGame(GameInfo gameInfo, String state) {
        if (this.destroyed)
            return;

        LogUtils.file("UnityRealSudFSTAPPImpl", "exeCommonGameReload");
        if (playerView != null)
            playerView.surfaceCallback = null;

        // Sent before the scheduler is released below, while this instance is still its bridge
        // listener.
        notifyDestroyGame();

        ViewTreeObserver vto = container.getViewTreeObserver();
        UnityPlayerHolder holder = UnityPlayerHolder.INSTANCE;
        vto.removeOnWindowFocusChangeListener(holder);

        TaskScheduler mgr = TaskScheduler.INSTANCE;
        // Releases the scheduler only if no newer game has claimed it, so tearing down an old
        // instance cannot wipe another game's callbacks.
        if (mgr.bridgeListener == this) {
            mgr.bridgeListener = null;
            mgr.notifyCallbacks.clear();
            mgr.stateHandles.clear();
            mgr.readyHandler = null;
        }

        holder.createTask = null;
        // Undoes the rebinding to the activity done in startGame by giving the player back the
        // saved application context.
        UnityGameView holderView = holder.unityPlayer;
        if (holderView != null) {
            holderView.setContextByReflect(holder.appContext);
            holder.appContext = null;
        }
        UnityPlayer unityPlayer = holder.unityPlayer;
        // Losing focus and then pausing is the reverse of the resume and focus gain in
        // registerParentAndListener.
        if (unityPlayer != null)
            unityPlayer.windowFocusChanged(false);
        UnityPlayer pausedPlayer = holder.unityPlayer;
        if (pausedPlayer != null)
            pausedPlayer.pause();
        View view = holder.unityPlayer;
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) holder.unityPlayer.getParent();
            if (parent != null) {
                parent.removeView(holder.unityPlayer);
            }
        }
        // startGame finds the holder's player still present and reuses it, so a reload does not
        // create the view again unless none exists.
        startGame(gameInfo, state);
    }

    /**
     * Sends the same mgId, framework type and path that the load notification stored. There is no
     * destroyed check here, so destroyMG can call this after setting the flag.
     */
    public final void notifyDestroyGame() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame");
        SudLogger.d(LOG_TAG, "notifyDestroyGame");
        String data = "";
        try {
            JSONObject job = new JSONObject();
            job.put("mgId", this.mgId);
            job.put("unityFrameworkType", this.gameFrameworkType);
            job.put("gamePath", this.gamePath);
            data = job.toString();
        } catch (Exception e) {
            SudLogger.e(LOG_TAG, e.toString());
        }

        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        SudLogger.d(LOG_TAG, "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        notifyStateChange("a2ms-notify-destroy-game", data, new DestroyGameCallback());
    }

    // Adds the Unity view off-screen at the bottom of the container and resumes the player
    public static void registerParentAndListener(UnityMgImpl impl, UnityGameView surfaceView) {
        // Kept so that resetTranslation can later move this view back on screen.
        impl.gameView = surfaceView;

        surfaceView.setTranslationX(ScreenMetrics.offscreenTranslationX());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        impl.container.addView(surfaceView, 0, layoutParams);

        ViewTreeObserver vto = impl.container.getViewTreeObserver();
        UnityPlayerHolder holder = UnityPlayerHolder.INSTANCE;
        // Removing before adding keeps the holder registered only once, even when the same
        // container is used again.
        vto.removeOnWindowFocusChangeListener(holder);
        impl.container.getViewTreeObserver().addOnWindowFocusChangeListener(holder);

        surfaceView.requestFocus();
        // Resume comes before focus gain, the reverse of the teardown order.
        UnityPlayer unityPlayer = holder.unityPlayer;
        if (unityPlayer != null)
            unityPlayer.resume();
        UnityPlayer focusedPlayer = holder.unityPlayer;
        if (focusedPlayer != null)
            focusedPlayer.windowFocusChanged(true);
    }

    /**
     * Undoes the offset set in registerParentAndListener; does nothing before a view has been
     * attached.
     */
    public final void resetTranslation() {
        if (gameView != null)
            gameView.setTranslationX(0f);
    }

    @Override
    public final boolean destroyMG() {
        if (this.destroyed)
            return true;
        this.destroyed = true;

        SudLogger.d(LOG_TAG, "_destroyMGInternal");
        LogUtils.file("UnityRealSudFSTAPPImpl", "_destroyMGInternal");

        if (playerView != null)
            playerView.surfaceCallback = null;

        notifyDestroyGame();

        ViewTreeObserver vto = container.getViewTreeObserver();
        UnityPlayerHolder holder = UnityPlayerHolder.INSTANCE;
        vto.removeOnWindowFocusChangeListener(holder);

        TaskScheduler mgr = TaskScheduler.INSTANCE;
        if (mgr.bridgeListener == this) {
            mgr.bridgeListener = null;
            mgr.notifyCallbacks.clear();
            mgr.stateHandles.clear();
            mgr.readyHandler = null;
        }

        holder.createTask = null;
        UnityGameView holderView = holder.unityPlayer;
        if (holderView != null) {
            holderView.setContextByReflect(holder.appContext);
            holder.appContext = null;
        }
        UnityPlayer unityPlayer = holder.unityPlayer;
        if (unityPlayer != null)
            unityPlayer.windowFocusChanged(false);
        UnityPlayer pausedPlayer = holder.unityPlayer;
        if (pausedPlayer != null)
            pausedPlayer.pause();
        View view = holder.unityPlayer;
        if (view != null && view.getParent() != null) {
            ViewGroup parent = (ViewGroup) holder.unityPlayer.getParent();
            if (parent != null) {
                parent.removeView(holder.unityPlayer);
            }
        }

        CoroutineTracer stateHolder = this.stateHolder;
        if (stateHolder != null) {
            // onGameDestroyed is called only if the reference still yields a game. The cache is
            // dropped either way, so later notifications are no longer recorded.
            ISudFSMMG mg = ((GameStateCache) stateHolder).fsmMgRef.get();
            if (mg != null) {
                SudLogger.i(LOG_TAG, "onGameDestroyed");
                mg.onGameDestroyed();
            }
            this.stateHolder = null;
        }
        // Returns true on every path, including a repeated call.
        return true;
    }

    @Override
    public final void pushAudio(ByteBuffer buffer, int size) {
    }

    @Override
    public final void reloadMG() {
    }

    @Override
    public final void startMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "startMG");
        SudLogger.d(LOG_TAG, "startMG");
        UnityPlayer unityPlayer = UnityPlayerHolder.INSTANCE.unityPlayer;
        if (unityPlayer != null)
            unityPlayer.resume();
    }

    @Override
    public final void pauseMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "pauseMG");
        SudLogger.d(LOG_TAG, "pauseMG");
        // The pause message is passed to Unity before the player pauses; playMG passes its resume
        // message only after the player resumes.
        notifyStateChange("a2ms-notify-pause-game", "{}", null);

        UnityPlayer unityPlayer = UnityPlayerHolder.INSTANCE.unityPlayer;
        if (unityPlayer != null)
            unityPlayer.pause();
    }

    @Override
    public final void playMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "playMG");
        SudLogger.d(LOG_TAG, "playMG");
        UnityPlayer unityPlayer = UnityPlayerHolder.INSTANCE.unityPlayer;
        if (unityPlayer != null)
            unityPlayer.resume();

        notifyStateChange("a2ms-notify-resume-game", "{}", null);
    }

    @Override
    public final void stopMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "stopMG");
        SudLogger.d(LOG_TAG, "stopMG");
    }

    @Override
    public final String getGameState(String state) {
        CoroutineTracer stateHolder = this.stateHolder;
        if (stateHolder != null) {
            String dataJson = ((GameStateCache) stateHolder).gameStates.get(state);
            return dataJson == null ? "{}" : dataJson;
        }
        return "";
    }

    @Override
    public final String getPlayerState(String state, String userId) {
        CoroutineTracer stateHolder = this.stateHolder;
        if (stateHolder != null) {
            Map<String, String> map = ((GameStateCache) stateHolder).playerStates.get(state);
            if (map == null) {
                return "{}";
            }
            String dataJson = map.get(userId);
            return dataJson == null ? "{}" : dataJson;
        }
        return "";
    }

    @Override
    public final void updateCode(String code, ISudListenerNotifyStateChange callback) {
        if (this.destroyed)
            return;

        CoroutineTracer stateHolder = this.stateHolder;
        if (stateHolder != null) {
            ((GameStateCache) stateHolder).code = code;
        }

        String data = "";
        try {
            JSONObject job = new JSONObject();
            job.put("ret_code", 0);
            job.put("ret_msg", "success");
            job.put("code", code);
            data = job.toString();
        } catch (Exception e) {
            SudLogger.e(LOG_TAG, e.toString());
        }

        notifyStateChange("a2ms-update-code", data, callback);
    }

    @Override
    public final void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange callback) {
        CoroutineTracer stateHolder = this.stateHolder;
        if (stateHolder != null) {
            ((GameStateCache) stateHolder).appStates.put(state, dataJson);
        }

        TaskScheduler mgr = TaskScheduler.INSTANCE;
        String tag = TaskScheduler.TAG;
        SudLogger.d(tag, "sendAppCustomCommandEvent");
        // A call from another thread is only logged as an error; the message is still processed.
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(tag, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        // While the game object is not ready, the callback gets -1 and a formatted message, or the
        // refusal is only logged if there is no callback. In both cases nothing is sent and no
        // context id is used up.
        if (!mgr.gameObjectReady) {
            LogUtils.file("SudUnityBridgeMgr",
                    "error sendAppCustomCommandEvent _sudMGSDKGameObjectReady state:" + state + "  dataJson:" + dataJson);
            if (callback != null) {
                callback.onFailure(-1, RetMsgFormatter.format("SudMGSDK GameObject not ready"));
                return;
            }
            SudLogger.d(tag, "SudMGSDK GameObject not ready");
            return;
        }
        if (!mgr.checkMG()) {
            LogUtils.file("SudUnityBridgeMgr",
                    "error sendAppCustomCommandEvent checkMG  _sudUnityBridgeListener:" + mgr.bridgeListener + "  state:"
                    + state + "  dataJson:" + dataJson);
            if (callback != null) {
                callback.onFailure(-1, RetMsgFormatter.format("please call init"));
                return;
            }
            SudLogger.w(tag, "please call init");
            return;
        }
        // Ids come from pre-increment: a counter at 5 gives ctxId 6 and is left at 6. The callback
        // is stored under that id.
        IdCounter counter = mgr.ctxIdCounter;
        long ctxId = counter.value + 1L;
        counter.value = ctxId;
        if (callback != null) {
            mgr.notifyCallbacks.put(ctxId, callback);
        }
        String message = "";
        try {
            // For example, pauseMG's call becomes
            // {"ctx_id":6,"state":"a2ms-notify-pause-game","data_json":"{}"}, where data_json
            // holds the payload as a string, not as a nested object.
            JSONObject job = new JSONObject();
            job.put("ctx_id", ctxId);
            job.put("state", state);
            job.put("data_json", dataJson);
            message = job.toString();
        } catch (Exception e) {
        }
        // Without a player the message is not sent, but any callback stays stored under its id.
        if (UnityPlayerHolder.INSTANCE.unityPlayer != null) {
            Suddo_2.Suddo("unitySendMessage data:", message, "SudUnityPlayerMgr");
            UnityPlayer.UnitySendMessage("SudMGSDK", "OnAppCustomCommandEvent", message);
        }
    }

    @Override
    public final View getGameView() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "Unity runtime");
        SudLogger.d(LOG_TAG, "Unity runtime");
        return this.container;
    }
}
