/*
 * Connects a Cocos game activity to the app's game runtime. Before the engine's own onCreate runs,
 * it reads launch parameters and the package config from the intent, passes the native library
 * path to the shell loader, and hands both values to the native bridge; onNewIntent repeats these
 * steps. Each lifecycle callback is forwarded to the GameRuntimeHost singleton. The activity also
 * drives its own LifecycleRegistry and ViewModelStore so Jetpack observers can attach to it.
 * Window chrome is reapplied from isImmersive at create, start, resume, focus gain, new intents
 * and configuration changes.
 */
package app.game.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.game.GameLaunchParams
import com.cocos.lib.CocosActivity
import com.cocos.lib.RuntimeShellLoader
import com.lannevel.gameruntime.cocos.GameRuntimeNativeBridge
import display.WindowCutoutController
import runtime.GameRuntimeHost

abstract class BaseGameActivity : CocosActivity(), LifecycleOwner, ViewModelStoreOwner {

    /**
     * Advances only through the events this class posts, so observers see exactly the transitions
     * sent in the callbacks below.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Cleared in onDestroy, which ends every ViewModel held here.
     */
    override val viewModelStore = ViewModelStore()

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Loader and bridge setup runs before super.onCreate, so it is in place when the Cocos base
     * class starts; ON_CREATE is posted afterwards, and onGameCreate runs last, after the host has
     * seen the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val launchParams = parseLaunchParams(intent)
        val launchRequest = parseLaunchRequest(intent)
        handleLaunchRequest(launchRequest)
        GameRuntimeNativeBridge.prepareLaunch(launchParams)
        GameRuntimeNativeBridge.setPackageConfig(launchRequest)
        super.onCreate(savedInstanceState)
        applyImmersiveMode()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        GameRuntimeHost.getInstance().onActivityCreate(this)
        onGameCreate(savedInstanceState)
    }

    /**
     * The host hears about the start before the base class does, while ON_START reaches observers
     * only after super.onStart.
     */
    override fun onStart() {
        GameRuntimeHost.getInstance().onStart()
        super.onStart()
        applyImmersiveMode()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * Teardown runs in the reverse order of onStart: observers get ON_STOP first, and the host is
     * told last.
     */
    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
        GameRuntimeHost.getInstance().onStop()
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        GameRuntimeHost.getInstance().onPause()
        super.onPause()
    }

    /**
     * Resume runs the base class first, then observers, then the host, the reverse of onPause.
     */
    override fun onResume() {
        super.onResume()
        applyImmersiveMode()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        GameRuntimeHost.getInstance().onResume()
    }

    /**
     * setIntent makes later getIntent calls return this intent. The launch setup is repeated, but
     * no lifecycle event is posted.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val launchParams = parseLaunchParams(intent)
        val launchRequest = parseLaunchRequest(intent)
        handleLaunchRequest(launchRequest)
        GameRuntimeNativeBridge.prepareLaunch(launchParams)
        GameRuntimeNativeBridge.setPackageConfig(launchRequest)
        applyImmersiveMode()
        GameRuntimeHost.getInstance().onNewIntent(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        GameRuntimeHost.getInstance().onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
        applyImmersiveMode()
    }

    /**
     * The host runs after the base class, so it sees results the base class already handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GameRuntimeHost.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onRestart() {
        super.onRestart()
        GameRuntimeHost.getInstance().onRestart()
    }

    /**
     * The host writes its state into the bundle before the base class saves its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        GameRuntimeHost.getInstance().onSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        GameRuntimeHost.getInstance().onRestoreState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * Observers and ViewModels are ended first, and the library path is cleared so it does not
     * carry over to the next launch. onAppExit fires only when this activity is the task root.
     */
    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
        RuntimeShellLoader.clearLibraryPath()
        super.onDestroy()
        if (isTaskRoot) {
            GameRuntimeHost.getInstance().onAppExit()
        }
    }

    /**
     * After the host is notified, the default back handling still runs.
     */
    override fun onBackPressed() {
        GameRuntimeHost.getInstance().onBackPressed()
        super.onBackPressed()
    }

    override fun onLowMemory() {
        GameRuntimeHost.getInstance().onLowMemory()
        super.onLowMemory()
    }

    /**
     * Reapplied only on focus gain, because the system can bring the bars back while focus is
     * away.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyImmersiveMode()
        }
    }

    protected open fun onGameCreate(savedInstanceState: Bundle?) = Unit

    /**
     * Returns false here, so applyImmersiveMode keeps the standard system bars unless a subclass
     * overrides this.
     */
    override fun isImmersive(): Boolean = false

    /**
     * A null result makes handleLaunchRequest mark the shell not ready and clear the library path.
     */
    protected open fun parseLaunchRequest(intent: Intent?): CocosRuntimePackageConfig? = null

    protected open fun parseLaunchParams(intent: Intent?): GameLaunchParams? = null

    /**
     * Unlike the launch path, this calls updatePackageConfig and leaves the shell loader
     * untouched.
     */
    protected fun forwardLaunchRequest(launchRequest: CocosRuntimePackageConfig?) {
        GameRuntimeNativeBridge.updatePackageConfig(launchRequest)
    }

    /**
     * Null clears the bridge's launch parameters; anything else is pushed to the script side.
     */
    protected fun setLaunchParams(launchParams: GameLaunchParams?) {
        if (launchParams == null) {
            GameRuntimeNativeBridge.clearLaunchParams()
        } else {
            GameRuntimeNativeBridge.pushLaunchParamsToScript(launchParams)
        }
    }

    protected fun attachContentView(view: View) {
        // -1 is MATCH_PARENT, so the view fills the window on top of the existing content.
        addContentView(view, ViewGroup.LayoutParams(-1, -1))
    }

    protected fun setSurfaceVisible(visible: Boolean) {
        // INVISIBLE keeps the surface's layout space. If getSurfaceView returns null, nothing
        // happens.
        getSurfaceView()?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    // Passes the runtime shell state and native library path of the request to the engine loader;
    // a missing or blank path clears the previously set one.
    private fun handleLaunchRequest(launchRequest: CocosRuntimePackageConfig?) {
        RuntimeShellLoader.setReady(launchRequest?.requireDownloadedRuntimeShell ?: false)
        val path = launchRequest?.runtimeNativeLibraryPath
        if (path.isNullOrBlank()) {
            RuntimeShellLoader.clearLibraryPath()
        } else {
            RuntimeShellLoader.setLibraryPath(path)
        }
    }

    private fun applyImmersiveMode() {
        if (isImmersive()) {
            if (Build.VERSION.SDK_INT >= 28) {
                // The attributes are edited and then assigned back to window.attributes so the new
                // cutout mode takes effect.
                val attrs = window.attributes
                WindowCutoutController.applyCutoutMode(
                    attrs,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                )
                window.attributes = attrs
            }
            // From API 30, only the status bar is hidden, and a swipe shows it for a short time;
            // older versions use sticky full-screen flags instead.
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(false)
                window.insetsController?.apply {
                    hide(WindowInsets.Type.statusBars())
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
            }
        } else {
            // The non-immersive branch undoes each immersive step: it clears fullscreen, stops
            // drawing into the cutout, and shows the status bar again.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (Build.VERSION.SDK_INT >= 28) {
                val attrs = window.attributes
                WindowCutoutController.applyCutoutMode(
                    attrs,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
                )
                window.attributes = attrs
            }
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(true)
                window.insetsController?.show(WindowInsets.Type.statusBars())
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = 0
            }
        }
    }
}
