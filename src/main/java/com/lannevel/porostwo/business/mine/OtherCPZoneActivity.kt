/*
 * Shows another user's CP zone for the targetId read from the intent. The id goes to two embedded
 * views and to CpZoneViewModel.loadZoneInfo. Each zoneInfo emission plays a background effect
 * through BsSvgaAninDialog, anchored with FIT_START. Each loadState emission shows or hides the
 * collect view.
 */
package com.lannevel.porostwo.business.mine

import android.os.Bundle
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityOtherUserCpZoneBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import app.extras.extraDelegate

@Router(path = "/poros/other_cp_zone_info")
class OtherCPZoneActivity : BaseActivity<ActivityOtherUserCpZoneBinding>() {
    /**
     * Null when the extra is absent. cpZoneCollect then receives null, while cpZoneInfo receives
     * an empty string.
     */
    var targetId: String? by extraDelegate("targetId")

    private val viewModel by lazy {
        getActivityViewModel(CpZoneViewModel::class.java)
    }

    override fun getPageId(): String {
        return ""
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The load is started after initView has already registered the zoneInfo observer.
        viewModel.loadZoneInfo(targetId)
        viewModel.loadState.observe(this){ success->
            mBinding.cpZoneCollect.isVisible = success
        }
    }

    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.nscContent)
        mBinding.cpZoneCollect.targetUserId = targetId
        mBinding.cpZoneInfo.targetUserId = targetId.orEmpty()
        // A null info still calls showGift, passing a null effect name and PAG false; PAG is
        // chosen only when bgEffectIsPag is exactly true.
        viewModel.zoneInfo.observe(this) { info ->
            BsSvgaAninDialog.showGift(
                this,
                info?.bgEffectName,
                ImageView.ScaleType.FIT_START,
                info?.bgEffectIsPag == true
            )
        }
    }


}
