/*
 * Shows a centered tip popup that outside taps do not dismiss, while the knownTv button dismisses
 * it. The companion helper does not show this class directly: it picks an activity and shows that
 * activity's voiceChannelCloseDialog.
 */
package com.lannevel.porostwo.business.activitycenter.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogActivityCenterCloseTipBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.multicloud.mcchannel.McVoiceChannelActivity
import com.lannevel.porostwo.utils.isNullOrEmpty
import com.lannevel.porostwo.utils.setDebouncedClick

class ActivityCenterRoomCloseDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogActivityCenterCloseTipBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_activity_center_close_tip)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogActivityCenterCloseTipBinding.bind(contentView)

        binding.knownTv.setDebouncedClick {
            dismiss()
        }
    }

    companion object {
        /**
         * Does nothing unless the top activity is a BaseActivity.
         */
        fun showCloseDialog() {
            var activity = ActivityUtils.getTopActivity()
            val activityList = ActivityUtils.getActivityList()
            if (activity is BaseActivity<*>) {
                // When the top activity is McVoiceChannelActivity and ActivityUtils' activity list
                // holds at least two entries, the dialog goes to the entry at index 1 instead,
                // which the cast requires to be a BaseActivity. Otherwise it is shown on the top
                // activity itself.
                if (activity is McVoiceChannelActivity && !activityList.isNullOrEmpty() && activityList.size > 1) {
                    activity = activityList[1]
                    (activity as BaseActivity<*>).voiceChannelCloseDialog.showPopupWindow()
                } else {
                    activity.voiceChannelCloseDialog.showPopupWindow()
                }
            }
        }
    }
}
