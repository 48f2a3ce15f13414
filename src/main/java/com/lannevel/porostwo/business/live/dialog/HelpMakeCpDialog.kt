/*
 * A bottom-anchored dialog that shows the helpCp statistics from RoomLiveViewModel over a dimmed
 * backdrop. Each time it shows, it asks the view model to refresh. The helpCpLive observer,
 * registered once the content view is bound, copies the bean's fields into ten text views and
 * re-arms the about icon. That icon opens a tips dialog built from the same bean. The view model
 * is created lazily on first access.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogHelpMakeCpBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.widgets.NewCommonDialog
import com.lannevel.porostwo.widgets.setClickListener

class HelpMakeCpDialog(context: Context) : BaseDialog(context) {
    // Set up before the content view, since setContentView triggers onViewCreated
    private val viewModel: RoomLiveViewModel by lazy {
        createViewModel(RoomLiveViewModel::class.java)
    }

    init {
        setBackground(ColorDrawable(Color.TRANSPARENT))
        // The value is ARGB: black at alpha 0x8f (143 of 255, about 56% opaque).
        setBackgroundColor(Color.parseColor("#8f000000"))
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_help_make_cp)
    }

    private lateinit var mBinding: DialogHelpMakeCpBinding
    override fun onShowing() {
        super.onShowing()
        // Runs on every show, so reopening the dialog fetches fresh data. The result reaches the
        // views only through the helpCpLive observer set up in onViewCreated.
        viewModel.refreshHelpCp()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogHelpMakeCpBinding.bind(contentView)
        // The dialog is the lifecycle owner. Every field is read with ?., so a null bean still
        // runs the block and passes null to each setter.
        viewModel.helpCpLive.observe(this) { bean ->
            mBinding.tvTaskTitle.setText(bean?.task_title)
            mBinding.tvCountDesc.setText(bean?.cp_count_desc)
            mBinding.tvEarnedDesc.setText(bean?.earned_point_desc)
            mBinding.tvTodayCps.setText(bean?.cp_count)
            mBinding.tvTodayPoints.setText(bean?.earned_point)
            mBinding.tvEarnedPoint.setText(bean?.task_reward)
            mBinding.tvTodayCfPoints.setText(bean?.kin_earned_point)
            mBinding.tvEarnedCfDesc.setText(bean?.kin_earned_point_desc)
            mBinding.tvTodayCfs.setText(bean?.kin_count)
            mBinding.tvCountCfDesc.setText(bean?.kin_count_desc)
            // The listener is replaced on every emission, so the tips dialog always uses the
            // latest bean's tips_title and tips.
            mBinding.ivAbout.setClickListener {
                NewCommonDialog.Builder(context)
                    .setTitle(bean?.tips_title)
                    .setMessage(bean?.tips)
                    .setConfirmText("我知道了")
                    .setShowCloseIcon(false)
                    .setConfirmCallback {
                    }
                    .create()
                    .showPopupWindow()
            }
        }
    }
}
