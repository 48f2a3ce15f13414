package layout

import android.view.View
import android.view.ViewGroup

/** Sets a view's size in pixels (a view without layout params gets new ones). */
object ViewSizeUtils {
    fun setSize(view: View, width: Number, height: Number) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width.toInt(), height.toInt())
        params.width = width.toInt()
        params.height = height.toInt()
        view.layoutParams = params
    }
}
