/*
 * Shows a task progress bar with three layouts chosen by styleVersion. Style 1 hides every
 * overlay. Style 2 shows a progress label plus a text, arrow and icon that follow the bar's fill
 * point. Style 3 shows an animation and a clickable text that follow the same point. Callers pick
 * a style, then call setMax and setProgress; setProgress updates the bar and label, then reruns
 * the positioning for the current style, posted so it reads measured widths after layout.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpTaskProgressBarBinding
import com.lannevel.base.ext.lazyNone

/**
 * 任务进度条
 */
class CPTaskProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access, which happens in init.
     */
    private val mBinding: ViewCpTaskProgressBarBinding by lazyNone { inflateBinding(context, this) }

    /**
     * Holds 1, 2 or 3 once init has run. This declaration must stay above the init block, because
     * initializers run in declaration order; placed below, its -1 would overwrite the 1 set by
     * resetToDefaultStyle.
     */
    private var styleVersion: Int = -1

    init {
        initView()
    }

    /**
     * Applies the default progress drawable and starts in style 1, so a new bar shows only the
     * plain bar until a style method is called.
     */
    private fun initView() {
        mBinding.apply {
            timeProgressView.progressDrawable = resources.getDrawable(R.drawable.cp_voice_listened_pb)
        }

        resetToDefaultStyle()
    }

    private fun setStyleVersion2UI() {
        // Posted so measuredWidth values come from a finished layout; the style is checked again
        // inside because another style may have been chosen before the runnable runs.
        post {
            if (styleVersion != 2) return@post
            mBinding.apply {
                // Fill fraction, capped at 1 so overfilled progress counts as complete. Example:
                // progress 1200 of max 3000 gives 0.4.
                val progress = timeProgressView.progress / (timeProgressView.max * 1F)
                val finalProgress: Float = progress.coerceAtMost(1F)
                progressInfo.visibility = View.VISIBLE
                // When complete, the markers are hidden and the label row is centred in the whole
                // parent instead of on the bar.
                if (finalProgress == 1F) {
                    // 已完成
                    textDesc.visibility = View.GONE
                    icArrow.visibility = View.GONE
                    progressIcon.visibility = View.GONE

                    llProgressParent.apply {
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        this.layoutParams = layoutParams
                    }
                } else {
                    textDesc.visibility = View.VISIBLE
                    icArrow.visibility = View.VISIBLE
                    progressIcon.visibility = View.VISIBLE

                    // While in progress, the label row is centred vertically on the bar itself.
                    llProgressParent.apply {
                        val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToTop = R.id.timeProgressView
                        layoutParams.bottomToBottom = R.id.timeProgressView
                        this.layoutParams = layoutParams
                    }

                    // Pixel offset of the fill end. Each marker is centred on it, shifted by the
                    // bar's own left margin and kept at 0 or more. Example: width 500 and fraction
                    // 0.4 give 200; a 60px-wide text with a 16px bar margin gets 200 - 30 + 16 =
                    // 186.
                    val progressWidth = timeProgressView.measuredWidth * finalProgress
                    val layoutParams = mBinding.timeProgressView.layoutParams as MarginLayoutParams
                    val baseMargin = layoutParams.leftMargin
                    textDesc.apply {
                        val layoutParams = this.layoutParams as MarginLayoutParams
                        layoutParams.leftMargin = (progressWidth.toInt() - measuredWidth / 2 + baseMargin).coerceAtLeast(0)
                        this.layoutParams = layoutParams
                    }

                    progressIcon.apply {
                        val layoutParams = this.layoutParams as MarginLayoutParams
                        layoutParams.leftMargin = (progressWidth.toInt() - measuredWidth / 2 + baseMargin).coerceAtLeast(0)
                        this.layoutParams = layoutParams
                    }

                    icArrow.apply {
                        val layoutParams = this.layoutParams as MarginLayoutParams
                        layoutParams.leftMargin = (progressWidth.toInt() - measuredWidth / 2 + baseMargin).coerceAtLeast(0)
                        this.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    private fun setStyleVersion3UI() {
        // Posted so the measured widths come from a finished layout.
        post {
            val progress = mBinding.timeProgressView.progress / (mBinding.timeProgressView.max * 1F)
            val finalProgress: Float = progress.coerceAtMost(1F)

            val progressWidth = mBinding.timeProgressView.measuredWidth * finalProgress
            val layoutParams = mBinding.timeProgressView.layoutParams as MarginLayoutParams
            val baseMargin = layoutParams.leftMargin

            mBinding.speedDec.apply {
                val layoutParams = this.layoutParams as MarginLayoutParams
                // Centred on the fill point plus 5px, then capped so the text's right edge stays
                // within clProgress's measured width.
                layoutParams.leftMargin =
                    (progressWidth.toInt() - measuredWidth / 2 + baseMargin + 5).coerceAtLeast(0)
                        .coerceAtMost(mBinding.clProgress.measuredWidth - measuredWidth)
                this.layoutParams = layoutParams
            }

            mBinding.speedAnim.apply {
                val layoutParams = this.layoutParams as MarginLayoutParams
                layoutParams.leftMargin = (progressWidth.toInt() - measuredWidth / 2 + baseMargin).coerceAtLeast(0)
                this.layoutParams = layoutParams
            }
        }
    }

    /**
     * Called only from setStyleVersion3, after the animation view has been made visible.
     */
    private fun startSpeedAnim() {
        mBinding.speedAnim.setPath("assets://pag/cp_gift_accelerating.pag")
        mBinding.speedAnim.setRepeatCount(-1)
        mBinding.speedAnim.play()
    }

    /**
     * Has no early return, so it can always restore the layout; setProgress also calls it for any
     * style other than 2 or 3.
     */
    fun resetToDefaultStyle() {
        styleVersion = 1
        mBinding.textDesc.visibility = View.GONE
        mBinding.icArrow.visibility = View.GONE
        mBinding.progressIcon.visibility = View.GONE
        mBinding.progressInfo.visibility = View.GONE
        mBinding.speedAnim.visibility = View.GONE
        mBinding.speedDec.visibility = View.GONE

        mBinding.llProgressParent.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            this.layoutParams = layoutParams
        }
    }

    fun setStyleVersion2() {
        // Repeated calls do nothing. Marker positions and the completed layout are applied only by
        // the next setProgress.
        if (styleVersion == 2) return
        styleVersion = 2
        mBinding.textDesc.visibility = View.VISIBLE
        mBinding.icArrow.visibility = View.VISIBLE
        mBinding.progressIcon.visibility = View.VISIBLE
        mBinding.progressInfo.visibility = View.VISIBLE

        mBinding.speedAnim.visibility = View.GONE
        mBinding.speedDec.visibility = View.GONE
    }

    fun setStyleVersion3(acceleratingClickListener: OnClickListener, speedAcceleratingTxt: String?) {
        // Repeated calls do nothing, so the listener and text from the first call remain and the
        // animation is not restarted. One listener serves both the animation and the text;
        // positions are set by the next setProgress.
        if (styleVersion == 3) return
        styleVersion = 3
        mBinding.textDesc.visibility = View.GONE
        mBinding.icArrow.visibility = View.GONE
        mBinding.progressIcon.visibility = View.GONE
        mBinding.progressInfo.visibility = View.GONE

        mBinding.speedAnim.visibility = View.VISIBLE
        mBinding.speedDec.visibility = View.VISIBLE
        mBinding.speedDec.text = speedAcceleratingTxt

        mBinding.speedAnim.setOnClickListener(acceleratingClickListener)
        mBinding.speedDec.setOnClickListener(acceleratingClickListener)

        mBinding.llProgressParent.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = R.id.timeProgressView
            layoutParams.bottomToBottom = R.id.timeProgressView
            this.layoutParams = layoutParams
        }

        startSpeedAnim()
    }

    /**
     * 设置进度条最大值
     *
     * @param maxMin 进度条最大值
     */
    fun setMax(maxMin: Int) {
        // Stored times 100; setProgress uses the same factor, so the fill ratio is unchanged and
        // the info text divides back. Example: setMax(30) stores 3000.
        mBinding.timeProgressView.run { max = maxMin * 100 }
    }

    /**
     * 设置进度条当前值
     *
     * @param progressMin 进度条当前值
     */
    fun setProgress(progressMin: Int) {
        // Call after setMax, since the info text and fill fraction read the current max. Example:
        // setProgress(12) after setMax(30) stores 1200 and formats 12 and 30 into the info text.
        mBinding.timeProgressView.run { progress = progressMin * 100 }

        mBinding.progressInfo.text = String.format(context.getString(R.string.cpQuestionProgressAas), progressMin, (mBinding.timeProgressView.max / 100))

        // Re-applies the current style so the overlays follow the new value.
        when (styleVersion) {
            2 -> setStyleVersion2UI()
            3 -> setStyleVersion3UI()
            else -> resetToDefaultStyle()
        }
    }

    /**
     * 设置进度条 view 相对左侧的 margin
     *
     * @param leftMargin 进度条相对左侧 margin
     */
    fun setProgressBarMarginLeft(leftMargin: Int) {
        mBinding.timeProgressView.run {
            val layoutParams = this.layoutParams as MarginLayoutParams
            layoutParams.leftMargin = leftMargin
            this.layoutParams = layoutParams
        }
    }

    /**
     * 设置进度条 view 宽度
     *
     * @param width 进度条宽度
     */
    fun setProgressBarWidth(width: Int) {
        mBinding.timeProgressView.run {
            // The bar's params must be LinearLayout params; weight 0 makes the explicit width
            // apply instead of a share of spare space.
            val lp = layoutParams as LinearLayout.LayoutParams
            lp.width = width
            lp.weight = 0F
            layoutParams = lp
        }
    }

    /**
     * 设置进度条背景
     *
     * @param drawable 进度条背景
     */
    fun setProgressDrawable(drawable: Drawable) {
        mBinding.timeProgressView.run { progressDrawable = drawable }
    }

    /**
     * 设置进度条 header tip text color
     *
     * @param color 设置文本颜色
     */
    fun setProgressInfoTextColor(color: Int) {
        mBinding.progressInfo.run { setTextColor(color) }
    }

    /**
     * 设置进度条 header tip text 相对左侧的 margin
     *
     * @param leftMargin 进度条header文本控件相对左侧 margin
     */
    fun setProgressInfoTextMarginLeft(leftMargin: Int) {
        mBinding.progressInfo.run {
            val layoutParams = this.layoutParams as MarginLayoutParams
            layoutParams.leftMargin = leftMargin
            this.layoutParams = layoutParams
        }
    }

    /**
     * 设置进度条 header tip text size
     *
     * @param pxSize 设置文本 text size，单位 px
     */
    fun setProgressInfoTextSize(pxSize: Float) {
        // The size is in raw pixels, so callers convert from sp or dp first.
        mBinding.progressInfo.run { setTextSize(TypedValue.COMPLEX_UNIT_PX, pxSize) }
    }

    companion object {
        /**
         * Passes attachToParent true, so the inflated layout becomes a child of this FrameLayout.
         */
        private fun inflateBinding(context: Context, container: CPTaskProgressBar) =
            ViewCpTaskProgressBarBinding.inflate(LayoutInflater.from(context), container, true)
    }
}
