/*
 * Holds the launch parameters and the package configuration as JSON text that the Cocos script
 * side can read, and pushes launch parameters into the running script. Shared @Volatile fields
 * carry this state between threads, and scriptReady gates every script evaluation. prepareLaunch
 * must reset scriptReady before a new launch, and notifyScriptReady sets it once the script can
 * take calls; until then, pushed parameters are only stored. Readiness and bootstrap listeners are
 * always invoked through a main-looper handler, and a listener set after its event is replayed at
 * once.
 */
package com.lannevel.gameruntime.cocos

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.game.GameLaunchParams
import app.game.activity.CocosRuntimePackageConfig
import com.cocos.lib.CocosHelper
import com.cocos.lib.CocosJavascriptJavaBridge
import org.json.JSONObject

object GameRuntimeNativeBridge {
    @Volatile
    private var launchConfigJson: String = "{}"

    @Volatile
    private var packageConfigJson: String = "{}"

    /**
     * Holds the last bootstrap state as a pair of strings, which is replayed to a newly set
     * listener. It is cleared whenever the package config is replaced or cleared.
     */
    @Volatile
    private var bootstrapState: Pair<String, String?>? = null

    @Volatile
    private var scriptReady = false

    @Volatile
    private var bootstrapStateListener: ((String, String?) -> Unit)? = null

    @Volatile
    private var scriptReadyListener: (() -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun prepareLaunch(launchParams: GameLaunchParams?) {
        scriptReady = false
        updateLaunchParams(launchParams)
    }

    fun setPackageConfig(packageConfig: CocosRuntimePackageConfig?) {
        bootstrapState = null
        updatePackageConfig(packageConfig)
    }

    @JvmStatic
    fun updateLaunchParams(launchParams: GameLaunchParams?) {
        // A null parameter set stores "{}", the same value that clearLaunchParams sets.
        launchConfigJson = launchParams?.buildLaunchParamsJson() ?: "{}"
        // The launch JSON carries tokens, so it is not written to the log.
        Log.d("GameRuntimeBridge", "updateLaunchParams present=${launchParams != null}")
    }

    @JvmStatic
    fun updatePackageConfig(packageConfig: CocosRuntimePackageConfig?) {
        packageConfigJson = packageConfig?.toJsonString() ?: "{}"
        Log.d("GameRuntimeBridge", "updatePackageConfig=$packageConfigJson")
    }

    @JvmStatic
    fun clearLaunchParams() {
        launchConfigJson = "{}"
        Log.d("GameRuntimeBridge", "clearLaunchParams")
    }

    @JvmStatic
    fun clearPackageConfig() {
        packageConfigJson = "{}"
        bootstrapState = null
        Log.d("GameRuntimeBridge", "clearPackageConfig")
    }

    @JvmStatic
    fun getLaunchConfigJson(): String = launchConfigJson

    @JvmStatic
    fun getPackageConfigJson(): String = packageConfigJson

    @JvmStatic
    fun notifyScriptReady() {
        scriptReady = true
        Log.d("GameRuntimeBridge", "notifyScriptReady")
        // The listener is read when the posted task runs, not at post time, so a listener cleared
        // in between is not called.
        mainHandler.post {
            invokeScriptReadyListener()
        }
    }

    fun clearLaunchParamsFromScript() {
        // The Kotlin-side parameters are cleared in every case, but the script binding is reset
        // only when scriptReady is true, and then on the game thread.
        val shouldClearScript = scriptReady
        clearLaunchParams()
        if (!shouldClearScript) {
            Log.d("GameRuntimeBridge", "clearLaunchParamsFromScript skipped because script is not ready")
            return
        }
        CocosHelper.runOnGameThread {
            clearNativeBinding()
        }
    }

    fun pushLaunchParamsToScript(launchParams: GameLaunchParams?) {
        updateLaunchParams(launchParams)
        if (!scriptReady) {
            Log.d("GameRuntimeBridge", "pushLaunchParamsToScript deferred because script is not ready")
            return
        }
        // JSONObject.quote turns the JSON text into a quoted, escaped JavaScript string literal,
        // so {"a":1} is embedded as "{\"a\":1}" and JSON.parse gets back the original text. The
        // payload is set on the global binding and, if the script defines it, passed to its
        // setter; parse errors are caught and logged to the console.
        val script = """
            (function(){
              try {
                var payload = JSON.parse(${JSONObject.quote(launchConfigJson)});
                window.__BULLFIGHT_NATIVE_BINDING__ = payload;
                if (typeof window.__setBullfightNativeBinding === 'function') {
                  window.__setBullfightNativeBinding(payload);
                }
              } catch (e) {
                console.error('normal_game_room native binding failed', e);
              }
            })();
        """.trimIndent()
        Log.d("GameRuntimeBridge", "pushLaunchParamsToScript")
        CocosHelper.runOnGameThread {
            evalScript(script)
        }
    }

    fun setBootstrapStateListener(listener: ((String, String?) -> Unit)?) {
        bootstrapStateListener = listener
        Log.d(
            "GameRuntimeBridge",
            "setBootstrapStateListener listener=${listener != null} state=$bootstrapState"
        )
        // The state is copied to a local so that the posted task dispatches the value seen now,
        // even if the field is cleared before the task runs.
        val currentState = bootstrapState
        if (listener != null && currentState != null) {
            mainHandler.post {
                dispatchBootstrapState(currentState)
            }
        }
    }

    fun setScriptReadyListener(listener: (() -> Unit)?) {
        scriptReadyListener = listener
        Log.d(
            "GameRuntimeBridge",
            "setScriptReadyListener ready=$scriptReady listener=${listener != null}"
        )
        if (listener != null && scriptReady) {
            mainHandler.post {
                invokeScriptReadyListener()
            }
        }
    }

    @JvmStatic
    fun isScriptReady(): Boolean = scriptReady

    /** The listener forms the room page calls. */
    fun setScriptReadyCallback(listener: (() -> Unit)?) = setScriptReadyListener(listener)

    fun setBootstrapStateCallback(listener: ((String, String?) -> Unit)?) = setBootstrapStateListener(listener)

    /** Leaving the game: its listeners are dropped and its launch parameters cleared, in the script too. */
    fun stopGame() {
        // Listeners are dropped before the clear, so any task already posted finds no listener to
        // call.
        setScriptReadyListener(null)
        setBootstrapStateListener(null)
        clearLaunchParamsFromScript()
    }

    private fun dispatchBootstrapState(currentState: Pair<String, String?>) {
        bootstrapStateListener?.invoke(currentState.first, currentState.second)
    }

    private fun invokeScriptReadyListener() {
        scriptReadyListener?.invoke()
    }

    private fun clearNativeBinding() {
        CocosJavascriptJavaBridge.evalString(
            """
            (function(){
              window.__BULLFIGHT_NATIVE_BINDING__ = {};
              if (typeof window.__clearBullfightNativeBinding === 'function') {
                window.__clearBullfightNativeBinding();
              }
            })();
            """.trimIndent()
        )
    }

    private fun evalScript(script: String) {
        CocosJavascriptJavaBridge.evalString(script)
    }

    /**
     * Null tokens and a null base URL become empty strings, and the extra entries are copied as
     * they are into a nested object.
     */
    private fun GameLaunchParams.buildLaunchParamsJson(): String {
        return JSONObject().apply {
            put("gameId", gameId)
            put("roomId", roomId)
            put("userId", userId)
            put("launchToken", launchToken.orEmpty())
            put("publicBaseUrl", publicBaseUrl.orEmpty())
            put("sessionToken", sessionToken.orEmpty())
            put("extra", JSONObject().apply {
                extra.forEach { (key, value) ->
                    put(key, value)
                }
            })
        }.toString()
    }
}
