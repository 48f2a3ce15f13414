/*
 * Shows the detail page of the union named in the launch extras. onCreate reads unionId and
 * unionName, sizes a status-bar spacer, sets the title, configures the join tip, and then hosts
 * UnionMineTabFragment for that union. An empty unionId leaves the tip unconfigured and the
 * fragment container empty.
 */
package com.lannevel.porostwo.business.union.v2.other

import android.os.Bundle
import android.view.View
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import app.extras.extraDelegateWithDefault
import com.lannevel.poros.databinding.ActivityUnionOtherDetailBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.view.JoinUnionTipView
import com.lannevel.porostwo.business.union.v2.mine.UnionMineTabFragment
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/union_other_detail")
class UnionOtherDetailActivity : BaseActivity<ActivityUnionOtherDetailBinding>() {

    override fun needTransparent(): Boolean = true

    private val unionId by extraDelegateWithDefault("unionId", "")
    private val unionNameExtra by extraDelegateWithDefault("unionName", "")

    override fun getPageId(): String = "union_other_detail"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarHeight()
        initTitleBar()
        setupJoinTip()
        addUnionFragment(savedInstanceState)
    }

    private fun applyStatusBarHeight() {
        // The spacer takes the system status bar's height, so the title row sits below the bar on
        // this transparent page.
        mBinding.vStatusBar.updateLayoutParams {  height = BarUtils.getStatusBarHeight() }
    }

    private fun initTitleBar() {
        // An absent or empty name falls back to a fixed default title.
        mBinding.tvTitle.text = unionNameExtra.ifEmpty { "联盟详情" }
        mBinding.ivBack.setClickListener { finish() }
    }

    private fun setupJoinTip() {
        if (unionId.isNotEmpty()) {
            mBinding.vJoinTip.apply { mWillJoinUnionId = unionId; mPosition = "union_other_detail" }
        }
        // 自己的联盟不显示加入提示；其他/未加入的显示
        mBinding.vJoinTip.visibility = if (unionId == AccountUtil.unionId) View.GONE else View.VISIBLE
    }

    private fun addUnionFragment(savedInstanceState: Bundle?) {
        // On re-creation the fragment manager restores the earlier fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return
        if (unionId.isEmpty()) return
        supportFragmentManager.beginTransaction()
            .replace(mBinding.flFragmentContainer.id, UnionMineTabFragment.newInstance(unionId))
            .commitAllowingStateLoss()
    }
}
