/*
 * Shows a get-star panel that grows in from its left edge, shrinks away, and reports when its
 * exposure began. animateScale drives both directions. Showing records the start time and
 * schedules an automatic hide 20 seconds later through hideRunnable. Hiding reports the recorded
 * start time once and sets the panel to GONE after the shrink. Taps on the get button are
 * debounced and reported only when the current attachment carries a star record id.
 */
package com.lannevel.porostwo.business.live.star

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import analytics.EventReporter
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.databinding.ViewFentaTiaGetStarBinding
import com.lannevel.porostwo.utils.setDebouncedClick

class StarFentaTiaGetView : FrameLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
  /**
   * Runs the hide animation, and is posted when the show animation starts.
   */
  private var hideRunnable: Runnable = Runnable {
    animateScale(false)
  }

  private val binding = ViewFentaTiaGetStarBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Start of the current exposure in epoch millis; 0 means none is pending, so a second hide
   * reports nothing.
   */
  private var lastExposeTime: Long = 0

  init {
    bindClickListener()
  }

  interface Callback {}

  private fun animateScale(show: Boolean, duration: Long = 500) {
    // Pivot at the left edge, 44 px down, so scaling grows and shrinks toward that point.
    binding.root.pivotX = 0f
    binding.root.pivotY = 44f

    val scaleXAnimator: ObjectAnimator
    val scaleYAnimator: ObjectAnimator
    val alphaAnimator: ObjectAnimator
    if (show) {
      scaleXAnimator = ObjectAnimator.ofFloat(binding.root, "scaleX", 0f, 1f)
      scaleYAnimator = ObjectAnimator.ofFloat(binding.root, "scaleY", 0f, 1f)
      alphaAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f)
      lastExposeTime = System.currentTimeMillis()
    } else {
      scaleXAnimator = ObjectAnimator.ofFloat(binding.root, "scaleX", 1f, 0f)
      scaleYAnimator = ObjectAnimator.ofFloat(binding.root, "scaleY", 1f, 0f)
      alphaAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f)
      if (lastExposeTime != 0L) {
        EventReporter.reportEventWithParams(
          "B_coupleroom_star_ball_expose",
          mutableMapOf(
            "start_time" to lastExposeTime.toString()
          )
        )
        lastExposeTime = 0
      }
    }

    scaleXAnimator.duration = duration
    scaleYAnimator.duration = duration

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)

    animatorSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        if (show) {
          // Visibility is set when the grow starts because an earlier hide left the panel GONE.
          binding.root.visibility = VISIBLE
          // hide automatically after 20 seconds
          binding.root.postDelayed(hideRunnable, 20_000L)
        }
      }

      override fun onAnimationEnd(animation: Animator) {
        if (!show) {
          // Set to GONE only after the shrink ends, so the shrink itself stays visible.
          binding.root.visibility = GONE
        }
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })

    animatorSet.start()
  }

  private fun bindClickListener() {
    binding.getTv.setDebouncedClick {
      onGetClick(it)
    }
  }

  private var attachment: RoomActionAttachment? = null

  private fun onGetClick(textView: TextView) {
    // With no attachment or no star_record_id the tap does nothing, and the report sends the event
    // name with an empty parameter map.
    attachment?.let {
      if (it.star_record_id != null) {
        EventReporter.reportEventWithUser("b_coupleroom_star_ball_get_click",
          HashMap<String, String>())
      }
    }
  }
}
