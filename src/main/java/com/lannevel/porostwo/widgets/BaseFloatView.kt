/*
 * Lets a subclass float inside its parent: onInterceptTouchEvent moves the view by the finger's
 * offset and, on release, animates it to the left or right edge. onLayout records the parent's
 * size and, once, the top and bottom limits; clampPosition then pins x to the chosen edge and y
 * between minY and parentHeight - height - bottomMargin. hasMoved is shared with the pre-draw
 * callback from attachTo so clamping does not fight a drag in progress.
 */
package com.lannevel.porostwo.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.porostwo.utils.addPreDrawCallback
import kotlin.math.sqrt

/**
 * Floating draggable view.
 * Default behavior:
 * - Can be dragged; on release it snaps to the nearer horizontal edge if attaching is enabled.
 * - Hold safe margins ([minY], [bottomMargin]).
 */
abstract class BaseFloatView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Same as [attachTo] with this view itself.
   */
  open fun attach() {
    attachTo(this)
  }

  /**
   * Re-clamps the position through [addPreDrawCallback] on [view], unless a drag is in progress.
   */
  open fun attachTo(view: View) {
    view.addPreDrawCallback {
      if (!hasMoved) clampPosition()
    }
  }

  /**
   * 是否允许在运行时动态挂靠
   */
  protected fun setAttach(attachable: Boolean) {
    isAttachEnabled = attachable
  }

  /**
   * 是否挂靠在左侧
   */
  protected fun setAttachLeft(left: Boolean) {
    attachLeft = left
  }

  // 内部

  private var isAttachEnabled = true
  private var isDragEnabled = true
  private var attachLeft = false

  private var touchDownX = 0f
  private var touchDownY = 0f
  private var hasMoved = false
  private var isMoving = false
  private var parentHeight = 0
  private var parentWidth = 0
  /**
   * -1 marks both limits as not yet computed; onLayout fills them on its first pass outside edit
   * mode and never recomputes them.
   */
  private var minY: Float = -1f
  private var bottomMargin: Float = -1f

  /**
   * Whether it can be attach to the horizontal window edges.
   */
  open fun isAttachableX(): Boolean = true

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (isDragEnabled) {
      // Keeps ancestors from taking over the gesture while dragging is enabled.
      parent.requestDisallowInterceptTouchEvent(true)
      val x = ev.x
      val y = ev.y
      when (ev.action) {
        MotionEvent.ACTION_DOWN -> {
          isMoving = false
          hasMoved = false
          touchDownX = x
          touchDownY = y
        }

        MotionEvent.ACTION_MOVE -> {
          // ev.x is relative to this view, which moves with the finger, so each offset is
          // incremental: down at 10, move to 15 shifts the view by 5, and the next event reads
          // about 10 again.
          val dx = x - touchDownX
          val dy = y - touchDownY
          val distance = dx * dx + dy * dy
          // The 2px threshold only decides whether the gesture counts as a drag; the view is still
          // repositioned on every move below it.
          if(!isMoving){
            isMoving = sqrt(distance.toDouble()) >= 2
            hasMoved = isMoving
          }

          val left = this.x + dx
          var top = this.y + dy
          // Same vertical range as clampPosition, applied live during the drag.
          val maxTop = parentHeight - height - bottomMargin
          when {
            top < minY -> top = minY
            top > maxTop -> top = maxTop
          }

          if (isAttachableX()) {
            setX(left)
          }
          setY(top)
        }

        MotionEvent.ACTION_UP -> {
          hasMoved = false
          if (isAttachEnabled) {
            // rawX is in screen coordinates while middle comes from the parent's width; with a
            // 1080px parent, a release at rawX 300 snaps to x = 0 and one at 700 snaps to
            // parentWidth - width.
            val middle = (parentWidth / 2).toFloat()
            if (ev.rawX <= middle) {
              attachLeft = true
              animate().setInterpolator(OvershootInterpolator()).setDuration(400)
                .x(SizeUtils.dp2px(0f).toFloat())
                .withEndAction { clampPosition() }.start()
            } else {
              attachLeft = false
              animate().setInterpolator(OvershootInterpolator()).setDuration(400)
                .x(parentWidth.minus(width).minus(SizeUtils.dp2px(0f)).toFloat())
                .withEndAction { clampPosition() }.start()
            }
          }
          // Intercepting only after a real drag lets a tap fall through to the children as a
          // normal click.
          if (isMoving) {
            return true
          }
        }
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Record the parent's size and the safe margins, then keep the view inside them
    val parentView = parent ?: return
    if (parentView !is ViewGroup) return
    this.parentHeight = parentView.measuredHeight
    this.parentWidth = parentView.measuredWidth
    if (!isInEditMode && minY == -1f) {
      // bottomMargin is non-zero only for an Activity context where BarUtils.isNavBarVisible returns true.
      if (parentHeight == ScreenUtils.getScreenHeight()) {
        minY = com.blankj.utilcode.util.BarUtils.getStatusBarHeight().toFloat()
        val context1 = context
        bottomMargin =
          if (context1 is Activity && BarUtils.isNavBarVisible(context1)) BarUtils.getNavBarHeight()
            .toFloat() else 0f
      } else {
        minY = 0f
        bottomMargin = 0f
      }
    }
    clampPosition()
  }

  private fun clampPosition() {
    if (isAttachableX()) {
      when {
        // Comparing the truncated x skips the assignment when the view already sits on its edge; a
        // fractional x such as 0.4 truncates to 0 and is left as is.
        attachLeft && x.toInt() != 0 -> {
          x = 0f
        }

        !attachLeft && x.toInt() != parentWidth.minus(width) -> {
          x = parentWidth.minus(width).toFloat()
        }
      }
    }
    val maxTop = parentHeight - height - bottomMargin

    when {
      y < minY -> {
        y = minY
      }

      y > maxTop -> {
        y = maxTop
      }
    }
  }
}
