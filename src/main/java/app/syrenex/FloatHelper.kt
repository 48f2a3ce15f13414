package app.syrenex

import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.utils.AppUtils
import app.utils.LogUtils2
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.fentatia.config.FloatConfig
import com.lannevel.porostwo.utils.MmkvUtil
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.utils.DragUtils
import com.lzf.easyfloat.widget.BaseSwitchView
import floatcallbacks.DragCallback
import floatcallbacks.FloatCallback

class FloatHelper(private val config: FloatConfig) : FloatCallback {
    private val tag = "FloatHelperDemo"

    override fun onShow(view: View) {
        LogUtils2.logWithTag(tag, "show")
    }

    override fun onDragEnd(view: View) {
        LogUtils2.logWithTag(tag, "dragEnd")
    }

    override fun onHide(view: View) {
        LogUtils2.logWithTag(tag, "hide")
    }

    override fun dismiss() {
        LogUtils2.logWithTag(tag, "dismiss")
    }

    override fun onCreateResult(isCreated: Boolean, msg: String?, view: View?) {
        LogUtils2.logWithTag(tag, "createResult       isCreated:$isCreated   msg:$msg   view:$view")
    }

    /**
     * This is read from MMKV on every access, so a change to "IS_PANEL_SHOW" applies on the next
     * release. It is false when unset.
     */
    private val isPanelShown get() = MmkvUtil.decodeBool("IS_PANEL_SHOW", false)

    override fun onTouch(view: View, event: MotionEvent) {
        // Edge snapping runs only on ACTION_UP, so the release position decides it and the panel
        // is not moved mid-drag.
        if (event.action == MotionEvent.ACTION_UP) {
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)

            if (!isPanelShown) {
                val content = view.findViewById<ConstraintLayout>(R.id.cl_content)
                if (ScreenUtils.isLandscape()) {
                    // The threshold depends on the ScreenUtils.isLandscape() branch: 50 px here and 150
                    // px in the other. The x passed is minus half the content width, for example
                    // -100 for 200 px.
                    if (loc[0]<50){
                        LogUtils2.logWithTagSecondary(tag,"drag      靠左")
                        EasyFloat.OooO00o.OooO0oo(config.tag, -content.width/2, loc[1] - BarUtils.getStatusBarHeight())
                    }
                }else{
                    if (loc[0]<150){
                        LogUtils2.logWithTagSecondary(tag,"drag      靠左")
                        EasyFloat.OooO00o.OooO0oo(config.tag, -content.width/2- BarUtils.getStatusBarHeight(), loc[1])
                    }
                }
            }
        }

        // Drag-to-close applies only to tags containing "ROOM_LIVE_VOICE". It is handed every
        // touch event, not only the release.
        if (config.tag.contains("ROOM_LIVE_VOICE")) {
            DragUtils.OooO0Oo(event, object : DragCallback {
                override fun onClose() {
                    // Onlookers and other users trigger separate close events.
                    if (!config.isOnlooker) {
                        AppUtils.getAppViewModel().getCloseRoomEvent().postZero()
                    } else {
                        AppUtils.getAppViewModel().getCloseOnlookerRoomEvent().postZero()
                    }
                }

                override fun onTouchMove(slideLeft: Boolean, baseSwitchView: BaseSwitchView) {

                }
            }, R.layout.layout_voice_close, ShowPattern.ALL_TIME)
        }
    }

    override fun onDrag(view: View, event: MotionEvent) {
    }
}
