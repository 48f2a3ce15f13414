// Stand-in for EasyFloat's OnTouchRangeListener (com.lzf.easyfloat), under the name the app gives
// it: whether a drag is over the close area, and that the float was dropped there.
package floatcallbacks

import com.lzf.easyfloat.widget.BaseSwitchView

interface DragCallback {
    fun onTouchMove(slideLeft: Boolean, baseSwitchView: BaseSwitchView)

    fun onClose()
}
