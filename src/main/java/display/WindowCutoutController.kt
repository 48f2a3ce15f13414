package display

import android.os.Build
import android.view.WindowManager

/** Sets how a window lays out around the display cutout (API 28 and above). */
object WindowCutoutController {
    fun applyCutoutMode(attrs: WindowManager.LayoutParams, mode: Int) {
        if (Build.VERSION.SDK_INT >= 28) {
            attrs.layoutInDisplayCutoutMode = mode
        }
    }
}
