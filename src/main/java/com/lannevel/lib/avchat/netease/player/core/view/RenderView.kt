/*
 * Declares a render target that reports its Surface lifecycle through RenderCallback, takes the
 * video size, sample aspect ratio and scale mode, and exposes its current Surface.
 */
package com.lannevel.lib.avchat.netease.player.core.view

import android.view.Surface
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoScaleMode

/**
 * Render View
 */
interface RenderView {

    fun setCallback(callback: RenderCallback?)

    fun setVideoSize(videoWidth: Int, videoHeight: Int, videoSarNum: Int, videoSarDen: Int, scaleMode: VideoScaleMode?)

    fun getSurface(): Surface?


    fun onSetupRenderView()

    /**
     * Render Call Back
     */
    interface RenderCallback {
        fun onSurfaceCreated(surface: Surface?)
        fun onSurfaceChanged(surface: Surface?, format: Int, width: Int, height: Int)
        fun onSurfaceDestroyed(surface: Surface?)
    }
}
