/*
 * Computes the size a video view should measure to from the parent's MeasureSpecs, the stored
 * video size, sample aspect ratio and scale mode. The setters store new values and return true
 * only when a value actually changed. onMeasure derives a width and height from the stored values
 * and keeps them for getMeasuredWidth and getMeasuredHeight. Those getters read 0 before the first
 * onMeasure and after any onMeasure made while the video size is not positive.
 */
package com.lannevel.lib.avchat.netease.player.core.view

import android.view.View
import android.view.View.MeasureSpec
import app.player.log.PlayerLog
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoScaleMode
import kotlin.math.min

/**
 * Video measure helper
 *
 * Receive video size and video aspect ratio, calculate the right measured size.
 */
class VideoMeasurer {
    private var videoWidth = 0
    private var videoHeight = 0
    private var videoSarNum = 0
    private var videoSarDen = 0

    private var measuredHeight = 0
    private var measuredWidth = 0

    /**
     * FULL is the starting mode until setScaleMode stores another.
     */
    private var videoScaleMode: VideoScaleMode = VideoScaleMode.FULL

    /**
     * 返回需要重新布局
     */
    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): Boolean {
        // Without a positive video size there is no ratio to keep, so the result is 0x0 and false
        // is returned.
        if (videoWidth <= 0 || videoHeight <= 0) {
            measuredWidth = 0
            measuredHeight = 0
            return false
        }

        // assign dimension
        val defaultWidth = View.getDefaultSize(videoWidth, widthMeasureSpec)
        // getDefaultSize gives the spec size for AT_MOST and EXACTLY and the video size for
        // UNSPECIFIED. When both are 0 the parent offers no room, so the result is 0x0 but true is
        // still returned.
        val defaultHeight = View.getDefaultSize(videoHeight, heightMeasureSpec)
        if (defaultWidth == 0 && defaultHeight == 0) {
            measuredWidth = 0
            measuredHeight = 0
            return true
        }

        PlayerLog.logUi("on measure, input widthMeasureSpec=${MeasureSpec.toString(widthMeasureSpec)}, " +
                "heightMeasureSpec=${MeasureSpec.toString(heightMeasureSpec)}" + ", video scale mode=$videoScaleMode")

        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // adjust size based on aspect ratio
        val specAspectRatio = width.toFloat() / height.toFloat()
        // Sample aspect ratio example: a 1920x1080 video with SAR 4:3 gives 16/9 * 4/3 ≈ 2.37.
        var displayAspectRatio = (videoWidth.toFloat()
                / videoHeight.toFloat())
        // apply the sample aspect ratio when it is known
        if (videoSarNum > 0 && videoSarDen > 0) {
            displayAspectRatio = displayAspectRatio * videoSarNum / videoSarDen
        }
        // True when the video is relatively wider than the offered space, e.g. a ratio of 2.37
        // against a 1080x1080 spec with a ratio of 1.0.
        var shouldBeWider = displayAspectRatio > specAspectRatio
        // In FILL mode every adjustment is skipped, so the measured size is the raw spec size
        // whatever the video ratio.
        if (videoScaleMode != VideoScaleMode.FILL) {
            if (videoWidth > 0 && videoHeight > 0) { // force measure
                if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
                    when (videoScaleMode) {
                        VideoScaleMode.FIT -> {
                            // FIT shrinks one side so the whole video fits. A video with ratio 2.0
                            // in a 1000x1000 spec is wider, so its height becomes 1000 / 2.0 =
                            // 500.
                            if (!shouldBeWider) {
                                // narrower than the spec, reduce width
                                width = (height * displayAspectRatio).toInt()
                            } else {
                                // wider than the spec, reduce height
                                height = (width / displayAspectRatio).toInt()
                            }
                        }

                        VideoScaleMode.FULL -> {
                            // FULL grows one side so the video covers the spec, and the result can
                            // exceed the AT_MOST bound. A ratio 2.0 video in a 1000x1000 spec
                            // becomes 2000x1000.
                            if (shouldBeWider) {
                                // wider than the spec, keep height and extend width
                                width = (height * displayAspectRatio).toInt()
                            } else {
                                // narrower than the spec, keep width and extend height
                                height = (width / displayAspectRatio).toInt()
                            }
                        }

                        VideoScaleMode.NONE -> {
                            // NONE caps the size at the video's own pixels. A 640x360 video in a
                            // 1000x1000 spec is wider, so it gets width 640 and height 640 / 1.78
                            // ≈ 360.
                            if (shouldBeWider) {
                                // limit width to the video width
                                width = min(videoWidth, width)
                                height = (width / displayAspectRatio).toInt()
                            } else {
                                // limit height to the video height
                                height = min(videoHeight, height)
                                width = (height * displayAspectRatio).toInt()
                            }
                        }

                        else -> {
                            // Any scale mode other than FIT, FULL and NONE falls back to the
                            // default sizes.
                            PlayerLog.logUi("on measure, unsupported scale mode!!!")
                            width = defaultWidth
                            height = defaultHeight
                        }
                    }
                } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                    // 吸附一边
                    if (!shouldBeWider) {
                        // With exact sizes on both axes, one side is recomputed as in FIT, so
                        // neither side grows past its spec size.
                        width = (height * displayAspectRatio).toInt()
                    } else {
                        height = (width / displayAspectRatio).toInt()
                    }
                } else {
                    // Mixed modes fall back to the default sizes, for example EXACTLY with
                    // AT_MOST, or any UNSPECIFIED axis, which gets the video size.
                    PlayerLog.logUi("on measure, unsupported spec mode!!!")
                    width = defaultWidth
                    height = defaultHeight
                }
            } else {
                PlayerLog.logUi("on measure, unsupported spec mode!!!")
                width = defaultWidth
                height = defaultHeight
            }
        }
        // These values are stored even in FILL mode, where they are the unchanged spec sizes.
        measuredWidth = width
        measuredHeight = height
        PlayerLog.logUi("on measure done, set measure width=$measuredWidth, height=$measuredHeight")
        return true
    }

    /**
     * Get measured height
     */
    fun getMeasuredHeight(): Int {
        return measuredHeight
    }

    /**
     * Get measured width
     */
    fun getMeasuredWidth(): Int {
        return measuredWidth
    }

    /**
     * @param videoSarNum video sample aspect ratio numerator
     * @param videoSarDen video sample aspect ratio denominator
     */
    fun setVideoSampleAspectRatio(videoSarNum: Int, videoSarDen: Int): Boolean {
        // An unchanged ratio returns false. Values of zero or below are stored, but onMeasure then
        // ignores the sample aspect ratio.
        if (this.videoSarNum == videoSarNum && this.videoSarDen == videoSarDen) {
            return false
        }
        this.videoSarNum = videoSarNum
        this.videoSarDen = videoSarDen
        return true
    }

    /**
     * Set video size
     *
     * @param videoWidth video width
     * @param videoHeight video height
     */
    fun setVideoSize(videoWidth: Int, videoHeight: Int): Boolean {
        // An unchanged size returns false. A non-positive size is stored, and the next onMeasure
        // then yields 0x0.
        if (this.videoWidth == videoWidth && this.videoHeight == videoHeight) {
            return false
        }
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        return true
    }

    /**
     * 更新渲染模式
     */
    fun setScaleMode(mode: VideoScaleMode): Boolean {
        // Returns true only when the mode differs, and the new mode takes effect on the next
        // onMeasure.
        if (this.videoScaleMode == mode) {
            return false
        }
        this.videoScaleMode = mode
        return true
    }
}
