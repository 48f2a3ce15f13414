/*
 * Shows both partners' declarations after a level-up. onCreate asks CPViewModel for level-up info,
 * but only when the intent's CpParamInfo has a female_user_id. The result arrives through
 * levelUpResultLiveData. It is stored in a field, and then each side is shown either filled in or
 * as an empty placeholder, depending on its own flag. Each result also reports an exposure event
 * that carries both declaration texts.
 */
package com.lannevel.porostwo.business.cp

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import analytics.EventReporter
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.AcitivityDeclarationDetailBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CpLevelUpInfo
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.setClickListener
import java.util.HashMap

@Router(path = "/poros/cp_declaration_detail")
class CpDeclarationDetailActivity :
    BaseActivity<AcitivityDeclarationDetailBinding>() {

    private val viewModel by AppUtils.lazyNone {
        getActivityViewModel(CPViewModel::class.java)
    }

    val paramInfo: CPViewModel.CpParamInfo? by AppUtils.lazyNone {
        readParamInfo()
    }

    private var levelUpInfo: CpLevelUpInfo? = null

    private fun readParamInfo(): CPViewModel.CpParamInfo? {
        return intent.getSerializableExtra("cpParamInfo") as? CPViewModel.CpParamInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        bindClickListeners()
        observeViewModel()
        // Without paramInfo or female_user_id no request is made, and both sides stay in whatever
        // state the layout starts in; group_id may be passed as null.
        paramInfo?.let {
            it.female_user_id?.let {
                viewModel.loadCpLevelUpInfo(it, paramInfo?.group_id)
            }
        }
    }

    private fun bindClickListeners() {
        mBinding.ivBack.setClickListener { finish() }
        mBinding.cpDeclarationConfirmTv.setClickListener { finish() }
    }

    private fun observeViewModel() {
        viewModel.levelUpResultLiveData.observe(this) {
            // Each emission rebinds the views and reports the exposure event again.
            onLevelUpInfoReceived(it!!)
        }
    }

    private fun onLevelUpInfoReceived(levelUpInfo: CpLevelUpInfo) {
        bindLevelUpInfo(levelUpInfo)
        OathDetailTracker.trackExposure(
            paramInfo,
            levelUpInfo.swear_words,
            levelUpInfo.target_swear_words
        )
    }

    private fun bindLevelUpInfo(levelUpInfo: CpLevelUpInfo) {
        // Must be stored before the bind calls below, because bindMeUser and bindTargetUser read
        // the field and not the parameter.
        this.levelUpInfo = levelUpInfo
        val meOath = levelUpInfo.level_swear
        // The two sides are independent: for example, level_swear true and target_level_swear
        // false shows the user's card and the target's empty placeholder.
        if (meOath) {
            bindMeUser()
        }
        mBinding.meUserGp.visibility =
            if (meOath) View.VISIBLE else View.GONE
        mBinding.meUserEmptyLl.visibility =
            if (meOath) View.GONE else View.VISIBLE

        val targetOath = levelUpInfo.target_level_swear
        if (targetOath) {
            bindTargetUser()
        }
        mBinding.targetUserGp.visibility =
            if (targetOath) View.VISIBLE else View.GONE
        mBinding.targetUserEmptyLl.visibility =
            if (targetOath) View.GONE else View.VISIBLE
    }

    private fun bindMeUser() {
        levelUpInfo?.let {
            // Both sides show the same gift picture from advance_detail; only the person and the
            // text differ.
            val advanceDetail = it.advance_detail!!
            ImageLoader.loadImage(mBinding.meUserGiftImg, advanceDetail.gift?.gift_pic_url)
            // The user's own name and avatar come from the logged-in account, not from the
            // level-up data.
            mBinding.meUserName.text = AccountUtil.getUserInfo()!!.nick_name
            ImageLoader.loadCircleAvatar(mBinding.meUserHead, AccountUtil.getUserInfo()!!.avatar_url)
            mBinding.meDeclarationDesc.text = levelUpInfo?.swear_words
        }
    }

    private fun bindTargetUser() {
        levelUpInfo?.let {
            val advanceDetail = it.advance_detail!!
            ImageLoader.loadImage(mBinding.targetDeclarationIv, advanceDetail.gift?.gift_pic_url)
            // The partner's name and head come from the intent's paramInfo, while the partner's
            // text comes from the server result.
            mBinding.targetUserName.text = paramInfo?.female_user_name
            ImageLoader.loadCircleAvatar(mBinding.targetDeclarationHead, paramInfo?.female_user_head)
            mBinding.targetDeclarationDesc.text = levelUpInfo?.target_swear_words
        }
    }

    override fun getPageId(): String {
        return ""
    }

    override fun needTransparent(): Boolean {
        return true
    }

    /**
     * b_exposure_oath_page	查看誓言页曝光
     * ----------------------------------
     * female_guest_id
     * rise_to
     * intimacy
     * user_oath
     * guest_oath
     * ----------------------------------
     */
    object OathDetailTracker {
        fun trackExposure(
            paramInfo: CPViewModel.CpParamInfo?,
            userOath: String?,
            targetOath: String?
        ) {
            // The oath values are the texts from the latest level-up result; the other three
            // fields are null when paramInfo is null.
            EventReporter.reportEventWithParams(
                "b_exposure_oath_page",
                HashMap<String, String?>().apply {
                    put("female_guest_id", paramInfo?.female_user_id)
                    put("rise_to", paramInfo?.rise_to)
                    put("intimacy", paramInfo?.intimacy)
                    put("user_oath", userOath)
                    put("guest_oath", targetOath)
                })
        }
    }
}
