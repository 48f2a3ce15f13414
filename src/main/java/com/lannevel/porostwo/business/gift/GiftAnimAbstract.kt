/*
 * Base for gift animation dialogs that keeps a numeric state and a 30-second timeout. show()
 * stamps the show time, sets state 1 and hands off to the subclass's onGiftShow. The before-show
 * callback lets the popup appear only within timeoutMillis of that stamp. Once the dialog is
 * showing, a lifecycle-bound timer runs stateAction after the timeout, and onDismiss and onDestroy
 * move the state to 2 and 3.
 */
package com.lannevel.porostwo.business.gift

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.delayOnLifecycle
import com.lannevel.porostwo.utils.disposeQuietly
import io.reactivex.rxjava3.disposables.Disposable
import razerdp.basepopup.BasePopupWindow
import app.svga.SvgaMemoryGuard

abstract class GiftAnimAbstract(context: Context) : BaseDialog(context), GiftAnimator {
    init {
        // Registered at construction so that every later showing passes the timeout check.
        setOnBeforeShowCallback(ShowIntervalCallback())
    }


    companion object

    /**
     * 礼物执行状态  0:init  1:showing   2:closed   3:destroyed
     */
    var State = 0

    var Locked = false

    /**
     * 30秒超时
     */
    val timeoutMillis = 30000L

    /**
     * Chooses what the timeout does: 0 releases, 1 dismisses as closed, and any other value leaves
     * the dialog as it is.
     */
    var animStage = 1

    /**
     * 记录展示时间
     */
    var showTimeMillis = 0L
        private set

    var destroyed = false
        private set
    private var timerDisposable: Disposable? = null

    private val stateAction: () -> Unit = {
        when (animStage) {
            // 直接释放
            0 -> {
                release()
            }
            // 直接关闭
            1 -> {
                dismissAsClosed()
            }
        }
    }

    inner class ShowIntervalCallback : BasePopupWindow.OnBeforeShowCallback {
        override fun onBeforeShow(p0: View?, p1: View?, p2: Boolean): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: if show() ran at t and the popup is asked to show at t + 31000, the gap of
            // 31000 is not below 30000, so false is returned. If show() never ran, showTimeMillis
            // is 0 and the gap is the whole clock value.
            val curTimeSpace = currentTimeMillis - showTimeMillis
            return curTimeSpace < timeoutMillis
        }
    }

    abstract fun onGiftShow()

    override fun isGiftShowing(): Boolean {
        return isShowing
    }

    //需要显示的时候调用
    @CallSuper
    override fun show() {
        // Once the dialog is destroyed, it cannot be shown again.
        if (destroyed || State == 3) return
        State = 1
        showTimeMillis = System.currentTimeMillis()
        onGiftShow()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onShowing() {
        super.onShowing()
        // Any earlier timer is disposed first, so only one timeout is pending per showing.
        disposeQuietly(timerDisposable)
        // 超时后按 animStage 处理
        timerDisposable = delayOnLifecycle(
            delay = timeoutMillis,
            cancelOnDestroy = true
        ) {
            stateAction()
        }
    }

    @CallSuper
    override fun onDismiss() {
        super.onDismiss()
        State = 2
    }

    //由外部调用来释放自己
    @CallSuper
    override fun release() {
        onDestroy()
    }

    override fun getGiftState(): Int {
        return State;
    }

    override fun onDestroy() {
        // 释放当前布局的视图资源
        val ctx = runCatching { contentView }.getOrNull()
        SvgaMemoryGuard.releaseViewTree(ctx)
        super.onDestroy()
        destroyed = true
        State = 3
        // Disposing the timer stops a pending timeout from acting on a destroyed dialog.
        disposeQuietly(timerDisposable)
    }

    override fun onGiftHidden() {

    }

    fun dismissAsClosed() {
        // Sets state 2 before dismissing; onDismiss then sets it again.
        State = 2
        dismiss()
    }

}
