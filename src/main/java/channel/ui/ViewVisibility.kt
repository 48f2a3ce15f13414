/*
 * Declares a show/hide contract for views, with optional animation.
 */
package channel.ui

/**
 * 控制显示隐藏
 */
interface ViewVisibility {

    fun showHide(show: Boolean, animate: Boolean = false)
}
