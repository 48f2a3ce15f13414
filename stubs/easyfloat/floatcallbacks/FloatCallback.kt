// Stand-in for EasyFloat's OnFloatCallbacks (com.lzf.easyfloat), under the name the app gives it:
// what happens to a float (created, shown, hidden, dismissed, touched, dragged).
package floatcallbacks

import android.view.MotionEvent
import android.view.View

interface FloatCallback {
    fun onCreateResult(isCreated: Boolean, msg: String?, view: View?)

    fun onShow(view: View)

    fun onHide(view: View)

    fun dismiss()

    fun onTouch(view: View, event: MotionEvent)

    fun onDrag(view: View, event: MotionEvent)

    fun onDragEnd(view: View)
}
