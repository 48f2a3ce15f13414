/*
 * Corrects the position of a floating panel that has gone past the screen edges. Each public
 * method reads the panel's current position with `getLocationOnScreen` and compares it against the
 * screen width and height, adjusted by bar heights. It then reports a corrected x and y through
 * `RoomActionCallback.updateCounts` and never moves the view itself. Landscape and portrait use
 * different rules for where the status and navigation bar heights are applied. The object holds no
 * state, so calls are independent; a null callback makes every method do nothing apart from
 * reading the position.
 */
package app.syrenex

import android.animation.ValueAnimator
import android.view.View
import app.fentatia.callback.RoomActionCallback
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils

/** Moves the floating panel back inside the visible screen bounds. */
object PanelPositioner {

    /**
     * The position is read now, but the correction runs 200 ms later on the UI thread using this
     * captured position and the panel height at that later moment. The branch on
     * ScreenUtils.isLandscape() chooses between the two bottom rules.
     */
    fun postReposition(panel: View, callback: RoomActionCallback?) {
        val loc = IntArray(2)
        panel.getLocationOnScreen(loc)
        if (ScreenUtils.isLandscape()) {
            ThreadUtils.runOnUiThreadDelayed(
                { snapToBottomWithMargin(loc, panel, callback) },
                200L,
            )
        } else {
            ThreadUtils.runOnUiThreadDelayed(
                { snapToBottom(loc, panel, callback) },
                200L,
            )
        }
    }

    /**
     * `duration` is used here as the panel's width allowance. The animation changes only x; each
     * frame reports the animated x with a fixed y equal to the captured `loc[1]` minus the status
     * bar height.
     */
    fun animateLeftEdge(panel: View, callback: RoomActionCallback?, duration: Int) {
        val loc = IntArray(2)
        panel.getLocationOnScreen(loc)
        // This only animates when the right edge, loc[0] + duration, passes ScreenUtils.getScreenWidth().
        // For example, with 1080 there and duration 200, an x of 950 animates from 950 down to 880
        // over 200 ms.
        if (loc[0] + duration > ScreenUtils.getScreenWidth()) {
            val animator = ValueAnimator.ofInt(
                loc[0],
                ScreenUtils.getScreenWidth() - duration,
            )
            animator.addUpdateListener { anim -> applyAnimatedOffset(callback, loc, anim) }
            // The animation always lasts 200 ms, whatever value `duration` has.
            animator.duration = 200L
            animator.start()
        }
    }

    /**
     * Every branch needs loc[0] + duration to exceed ScreenUtils.getScreenWidth(), otherwise nothing is
     * updated. A negative loc[1] forces y to 0 only when ScreenUtils.isLandscape() is false.
     */
    fun repositionHorizontal(panel: View, callback: RoomActionCallback?, duration: Int) {
        val loc = IntArray(2)
        panel.getLocationOnScreen(loc)
        if (ScreenUtils.isLandscape()) {
            if (loc[0] + duration > ScreenUtils.getScreenWidth()) {
                // Here BarUtils.getStatusBarHeight() comes off y, while in the other branches it comes off x.
                callback?.updateCounts(clampNonNegative(ScreenUtils.getScreenWidth() - duration), loc[1] - BarUtils.getStatusBarHeight())
            }
        } else if (loc[0] + duration > ScreenUtils.getScreenWidth() && loc[1] < 0) {
            // Portrait case with the panel above the top edge. For example, a width of 1080,
            // `duration` 200 and a 60 px bar give x = 820 and y = 0.
            callback?.updateCounts(
                clampNonNegative(ScreenUtils.getScreenWidth() - duration - BarUtils.getStatusBarHeight()),
                0,
            )
        } else if (loc[0] + duration > ScreenUtils.getScreenWidth()) {
            // Portrait with y in range: x is corrected the same way and `loc[1]` is passed through
            // unchanged.
            callback?.updateCounts(
                clampNonNegative(ScreenUtils.getScreenWidth() - duration - BarUtils.getStatusBarHeight()),
                loc[1],
            )
        }
    }

    /**
     * `reference` acts as the panel height and `duration` as its width. Inside each `when`, the
     * first matching case wins: the two corner cases come before the single-edge ones so that both
     * axes get corrected. If no case matches, nothing is reported.
     */
    fun repositionCorners(
        panel: View,
        callback: RoomActionCallback?,
        reference: Int,
        duration: Int,
    ) {
        val loc = IntArray(2)
        panel.getLocationOnScreen(loc)
        if (ScreenUtils.isLandscape()) {
            when {
                // Landscape example: screen 2340x1080, nav bar 100, status bar 60, `reference`
                // 300, `duration` 200, loc (2200, 800). Then 2400 > 2340 and 1200 > 1080, so the
                // result is x = 2140 and y = 1080 - 300 - 100 - 60 = 620.
                loc[0] + duration > ScreenUtils.getScreenWidth() &&
                    loc[1] + reference + BarUtils.getNavBarHeight() > ScreenUtils.getScreenHeight() ->
                    callback?.updateCounts(
                        clampNonNegative(ScreenUtils.getScreenWidth() - duration),
                        ScreenUtils.getScreenHeight() - reference - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight(),
                    )
                // This is the bottom-left corner case. x is set to 0 and y uses the same bottom
                // formula as the right corner.
                loc[0] < 0 && loc[1] + reference + BarUtils.getNavBarHeight() > ScreenUtils.getScreenHeight() ->
                    callback?.updateCounts(
                        0,
                        ScreenUtils.getScreenHeight() - reference - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight(),
                    )
                loc[0] + duration > ScreenUtils.getScreenWidth() ->
                    callback?.updateCounts(
                        clampNonNegative(ScreenUtils.getScreenWidth() - duration),
                        loc[1] - BarUtils.getStatusBarHeight(),
                    )
                loc[1] + reference + BarUtils.getNavBarHeight() > ScreenUtils.getScreenHeight() ->
                    callback?.updateCounts(
                        loc[0],
                        ScreenUtils.getScreenHeight() - reference - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight(),
                    )
                // Left overflow alone sets x to 0 and takes the status bar height off y, which
                // matches the landscape branches above.
                loc[0] < 0 -> callback?.updateCounts(0, loc[1] - BarUtils.getStatusBarHeight())
            }
        } else {
            when {
                // Portrait tests leave out the navigation bar, and the bottom target is simply the
                // screen height minus `reference`.
                loc[0] + duration > ScreenUtils.getScreenWidth() &&
                    loc[1] + reference > ScreenUtils.getScreenHeight() ->
                    callback?.updateCounts(
                        clampNonNegative(ScreenUtils.getScreenWidth() - duration - BarUtils.getStatusBarHeight()),
                        ScreenUtils.getScreenHeight() - reference,
                    )
                loc[0] < 0 && loc[1] + reference > ScreenUtils.getScreenHeight() ->
                    callback?.updateCounts(0, ScreenUtils.getScreenHeight() - reference)
                loc[0] + duration > ScreenUtils.getScreenWidth() ->
                    callback?.updateCounts(
                        clampNonNegative(ScreenUtils.getScreenWidth() - duration - BarUtils.getStatusBarHeight()),
                        loc[1],
                    )
                // Bottom overflow alone: here x is shifted left by the status bar height, while y
                // snaps so the panel's bottom meets the screen bottom.
                loc[1] + reference > ScreenUtils.getScreenHeight() ->
                    callback?.updateCounts(loc[0] - BarUtils.getStatusBarHeight(), ScreenUtils.getScreenHeight() - reference)
                // Left overflow in portrait keeps `loc[1]` exactly as it is.
                loc[0] < 0 -> callback?.updateCounts(0, loc[1])
            }
        }
    }

    /**
     * Used by `postReposition` in landscape. Example: screen height 1080, panel 300, nav bar 100,
     * status bar 60, `loc[1]` 800. Since 1200 > 1080, the new y = 620 and x is kept.
     */
    private fun snapToBottomWithMargin(
        loc: IntArray,
        panel: View,
        callback: RoomActionCallback?,
    ) {
        // The bottom test adds BarUtils.getNavBarHeight() to the height, and the new y subtracts both
        // BarUtils.getNavBarHeight() and BarUtils.getStatusBarHeight().
        if (loc[1] + panel.height + BarUtils.getNavBarHeight() > ScreenUtils.getScreenHeight()) {
            callback?.updateCounts(
                loc[0],
                ScreenUtils.getScreenHeight() - panel.height - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight(),
            )
        }
    }

    private fun snapToBottom(
        loc: IntArray,
        panel: View,
        callback: RoomActionCallback?,
    ) {
        // Used by `postReposition` in portrait. Example: screen height 2340, panel 400, `loc[1]`
        // 2100. Since 2500 > 2340, y becomes 1940 and x becomes `loc[0]` minus the status bar
        // height.
        if (loc[1] + panel.height > ScreenUtils.getScreenHeight()) {
            callback?.updateCounts(
                loc[0] - BarUtils.getStatusBarHeight(),
                ScreenUtils.getScreenHeight() - panel.height,
            )
        }
    }

    private fun applyAnimatedOffset(
        callback: RoomActionCallback?,
        loc: IntArray,
        anim: ValueAnimator,
    ) {
        // With a null callback the animation still runs but reports nothing. The cast to Int holds
        // because the animator was built with `ofInt`.
        callback?.let { cb ->
            val animatedValue = anim.animatedValue as Int
            cb.updateCounts(clampNonNegative(animatedValue), loc[1] - BarUtils.getStatusBarHeight())
        }
    }

    /**
     * Clamps a value to zero or above: -30 becomes 0, 0 stays 0 and 15 stays 15. This keeps a
     * corrected x from landing left of the screen when `duration` is larger than the screen width.
     */
    private fun clampNonNegative(value: Int): Int = if (value > 0) value else 0
}
