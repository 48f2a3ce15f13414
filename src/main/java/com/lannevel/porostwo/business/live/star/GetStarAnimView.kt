/*
 * Floats a white pill label with a trailing icon up from the bottom centre of this layout and
 * hides it when the motion ends. showValue sets the text and startFloatAnimation runs the rise,
 * and both return the view so calls can be chained.
 */
package com.lannevel.porostwo.business.live.star

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt

class GetStarAnimView : FrameLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

  /**
   * Built and added to the layout on first access, centred at the bottom and invisible until an
   * animation shows it.
   */
  private val textView by AppUtils.lazyNone {
    TextView(context).apply {
      this.setPadding(4.dpToPxInt(), 2.dpToPxInt(), 4.dpToPxInt(), 2.dpToPxInt())// 自定义 padding 值
      setBackgroundResource(R.drawable.live_shape_corner_bg)
      textSize = 16f
      includeFontPadding = false
      setTextColor(Color.WHITE)
      compoundDrawablePadding = 2.dpToPxInt()
      this.setCompoundDrawablesWithIntrinsicBounds(0,0, com.lannevel.poros.R.drawable.ic_funs, 0)
    }.apply { setInvisible() }.also {
      addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
      })
    }
  }

  init {
    // Lets the label stay drawn as it rises past this layout's top edge.
    clipChildren = false
  }

  fun startFloatAnimation(animatorTimeMillis: Long = 1000L): GetStarAnimView = apply {

    // The rise equals this view's height: a view 120 px tall moves the label from 0 to -120 over
    // the default 1000 ms, and before layout the height is 0, so the label does not move.
    val height = this@GetStarAnimView.height.toFloat()
    val translationY = height

    //translationY 结束为 - height
    textView.animate()
        .cancel()
    // A running rise is cancelled first, so a repeated call restarts from the bottom instead of
    // stacking offsets.
    textView.translationY = 0f
    textView.setVisible()

    textView.animate()
        .setInterpolator(LinearInterpolator())
        .setDuration(animatorTimeMillis)// 动画持续时间（毫秒）
        .translationY(-translationY)// 动画偏移量
        .withEndAction {
          textView.setInvisible()
        }.start()
  }

  fun showValue(value: Float): GetStarAnimView = apply {
    // Positive values get a plus sign, while 0 and negatives print as they are: 2f gives "+2.0"
    // and -1f gives "-1.0".
    textView.text = if (value > 0) "+$value" else "$value"
  }
}
