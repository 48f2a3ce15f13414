/*
 * Keeps one GameRuntimeView and forwards lifecycle calls to it. attachTo either adopts a container
 * that is itself the view, or creates or reuses a view and moves it into the container. pause,
 * stop and resume forward to the view. destroy cancels the scope, destroys the WebView and clears
 * state, so the next attachTo builds a fresh view.
 */
package app.game

import android.content.Context
import android.view.ViewGroup
import app.listener.Listener
import app.listener.NoOpListener
import com.lannevel.gameruntime.container.GameRuntimeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * 管理游戏运行时视图的挂载与生命周期。
 */
class GameRuntimeContainer(
    private val context: Context,
    private val packageManager: Listener = NoOpListener(),
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var gameView: GameRuntimeView? = null
    /**
     * True only for a view built here, so destroy detaches only views this class owns; an adopted
     * container stays in its parent.
     */
    private var viewCreatedHere = false
    private var pageListener: GameRuntimePageListener? = null

    private fun bindPageListener(view: GameRuntimeView) {
        view.setRuntimePageListener(object : GameRuntimeView.RuntimePageListener {})
    }

    /**
     * 将游戏视图挂载到指定容器，自动处理创建与缓存复用。
     */
    fun attachTo(container: ViewGroup): GameRuntimeView {
        val view = if (container is GameRuntimeView) {
            // Adopting replaces any cached view without destroying it.
            gameView = container
            viewCreatedHere = false
            container
        } else {
            val view = gameView ?: GameRuntimeView(container.context).also {
                gameView = it
                viewCreatedHere = true
            }
            bindPageListener(view)
            // If the view is already in this container, its siblings are kept; otherwise it leaves
            // its old parent, the target is emptied, and the view is added at full size.
            if (view.parent != container) {
                (view.parent as? ViewGroup)?.removeView(view)
                container.removeAllViews()
                container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            return gameView!!
        }
        bindPageListener(view)
        return view
    }

    fun pause() {
        // Like stop(), this pauses the WebView and keeps the current page.
        gameView?.pause()
    }

    /**
     * 销毁游戏视图与协程作用域。
     */
    fun destroy() {
        scope.cancel()
        gameView?.apply {
            destroyWebView()
            if (viewCreatedHere) {
                (parent as? ViewGroup)?.removeView(this)
            }
        }

        gameView = null
        viewCreatedHere = false
        pageListener = null
    }

    /**
     * 暂停当前游戏实例的 WebView。
     */
    fun stop() {
        gameView?.pause()
    }

    /**
     * 恢复游戏 WebView。
     */
    fun resume() {
        gameView?.resume()
    }

    /**
     * 注册页面层级的生命周期回调。
     */
    fun setPageListener(listener: GameRuntimePageListener?) {
        // With no view yet, binding waits for the next attachTo.
        pageListener = listener
        gameView?.let { bindPageListener(it) }
    }
}
