/*
 * Shows the CP or close-friend relation detail for the user whose id arrives in the intent,
 * reached through the router path on the class. On the first resume it waits for LanvaNoHelper's
 * ring-experiment check, records the result and then asks ZalreVanViewModel for the detail. Every
 * later resume reloads the detail directly, so returning to the screen refreshes it. Each value
 * the view model publishes rebinds the whole screen through bindData.
 */
package com.lannevel.porostwo.business.cpv2

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityCpZalreVanBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CpZalreVanBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImageDefault
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import lanvano.LanvaNoHelper
import app.zalrevan.viewmodel.ZalreVanViewModel

@Router(path = "/poros/cp_hot_detail")
class CpZalreVanActivity : BaseActivity<ActivityCpZalreVanBinding>() {

    /**
     * Read lazily from the intent; it stays null if the extra is missing and is passed on
     * unchanged to both the experiment check and loadDetail.
     */
    val targetUserId by lazy { intent.getStringExtra("targetUserId") }

    /**
     * Null until the first experiment callback returns, which makes the check run at most once per
     * successful result; other classes can read it but only this activity sets it.
     */
    var loadedStatus: Boolean? = null
        private set

    override fun needTransparent(): Boolean {
        return true
    }

    private val viewModel by lazy { getActivityViewModel(ZalreVanViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.customHeader)
        initHeader()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // A second resume that comes before the first callback still sees null, so the check is
        // started again.
        if (loadedStatus == null) {
            LanvaNoHelper.checkRingExperiment(targetUserId) { hasRingExperiment ->
                loadedStatus = hasRingExperiment
                viewModel.loadDetail(targetUserId)
            }
        } else {
            viewModel.loadDetail(targetUserId)
        }
    }

    private fun initHeader() {
        mBinding.customHeader.setOnEndTvClicker {
            // The level page explains CP and close-friend levels alike; it takes no arguments.
            AppRouter.routeToCpLevel()
        }
    }

    private fun observeData() {
        // The observer is tied to this activity's lifecycle, so updates stop after it is
        // destroyed.
        viewModel.getDetailLiveData().observe(this) { cp ->
            bindData(cp)
        }
    }

    private fun bindData(cp: CpZalreVanBean) {
        // Either flag being true selects the detail view; null counts as not true, so a bean with
        // both flags null shows the empty view.
        if (cp.isCp == true || cp.isCrony == true) {
            mBinding.cpNoneView.setGone()
            mBinding.cpDetailView.setVisible()
            mBinding.cpDetailView.setData(cp)
        } else {
            mBinding.cpNoneView.setVisible()
            mBinding.cpDetailView.setGone()
            mBinding.cpNoneView.setData(cp)
        }

        // Only an explicit false shows these two texts; a null isCrony hides them, the same as
        // true.
        mBinding.tvInContent.setVisibleOrGone(cp.isCrony == false)
        mBinding.tvLiftedInTitle.setVisibleOrGone(cp.isCrony == false)

        mBinding.cpValueIntroduceView.setData(cp.isCrony)
        // The tips are joined one per line; a null list sets the text to null.
        mBinding.tvInContent.text = cp.unbindCpTips?.joinToString(separator = "\n")
        mBinding.ivBg.loadImageDefault(cp.cpBgNormal)
    }
}
