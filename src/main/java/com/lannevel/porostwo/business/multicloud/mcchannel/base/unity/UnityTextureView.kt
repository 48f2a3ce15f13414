/*
 * Wraps a SurfaceView so that its holder's lifecycle events reach a replaceable callback and every
 * touch is logged. In init it registers one internal SurfaceHolder.Callback on the holder. That
 * callback stores the created Surface, then passes created, changed and destroyed events to
 * whatever callback is set when each event fires. Touch dispatch runs the normal view path first
 * and is then reported to GameInfoRecorder, while the key, generic-motion and touch handlers only
 * delegate to the superclass.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.unity

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import recorder.GameInfoRecorder

class UnityTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {
    /**
     * Within this class only surfaceCreated assigns it, so it holds the Surface from the most
     * recent creation.
     */
    var surface: Surface? = null
    /**
     * Read at the moment each event fires, so it may be set after construction; events that arrive
     * while it is null are not forwarded.
     */
    var callback: SurfaceHolder.Callback? = null


    init {
        addSurfaceCallbacks()
    }

    /**
     * 添加SurfaceCallback
     * 目前回调不处理线程转换，根据需要再转
     */
    private fun addSurfaceCallbacks() {
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surface = holder.surface
                if (callback != null) {
                    callback?.surfaceCreated(holder)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                if (callback != null) {
                    callback?.surfaceChanged(holder, format, width, height)
                }
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (callback != null) {
                    callback?.surfaceDestroyed(holder)
                }
            }
        })
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The superclass dispatch runs before the recording call, so each event is recorded
        // whether or not it was consumed, and the superclass result is returned unchanged.
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        GameInfoRecorder.getInstance().recordTouch(ev)
        return dispatchTouchEvent
    }

    override fun onGenericMotionEvent(event: MotionEvent?): Boolean {
        return super.onGenericMotionEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyLongPress(keyCode, event)
    }

    override fun onKeyMultiple(keyCode: Int, repeatCount: Int, event: KeyEvent?): Boolean {
        return super.onKeyMultiple(keyCode, repeatCount, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }
}
