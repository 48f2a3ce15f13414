/*
 * Shows the other party's oath for a CP level-up, using the CpParamInfo passed in the intent. The
 * avatar and name are filled in at once. The user id and group id are sent to CPViewModel, and
 * when levelUpResultLiveData emits, the observer fills in the gift image, the oath text and the
 * target level. The confirm button opens either the declaration page or the keepsake page. This
 * page closes itself when either of those pages returns RESULT_OK. OathTracker reports the page
 * exposure and the confirm click.
 */
package com.lannevel.porostwo.business.cp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.AcitivityHalfDeclarationBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadCircleImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.loadRoundedImage
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import com.lannevel.base.ext.lazyNone

//对方誓词页
@Router(path = "/poros/cp_half_declaration")
class CpHalfDeclarationActivity : BaseActivity<AcitivityHalfDeclarationBinding>() {
    /**
     * Read once, on first use, from the extra stored under KEY_DATA. A missing extra, or one of
     * another type, gives null, and then no level-up request is made.
     */
    val cpParamInfo: CPViewModel.CpParamInfo? by lazyNone {
        intent.getSerializableExtra(KEY_DATA) as? CPViewModel.CpParamInfo
    }

    private val viewModel by lazyNone { getActivityViewModel(CPViewModel::class.java) }

    override fun getPageId(): String {
        return ""
    }

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        // The loading indicator is cleared either by the observer or, when there is no user id,
        // directly below, because no request is sent and so no emission will clear it.
        showLoading()
        initView()
        // The observer is registered before the request is started on the next lines.
        observeLevelUp()
        bindClickListeners()
        cpParamInfo?.female_user_id?.let {
            // The !! holds here because female_user_id was non-null, which needs cpParamInfo to be
            // non-null, and the lazy value does not change.
            viewModel.loadCpLevelUpInfo(it, cpParamInfo!!.group_id)
        }
        if (cpParamInfo?.female_user_id == null) hideLoading()
        OathTracker.reportOathExposure(cpParamInfo)
    }

    private fun observeLevelUp() {
        viewModel.levelUpResultLiveData.observe(this) {
            // Loading is hidden before the null check, so a null result still clears the
            // indicator.
            hideLoading()
            it ?: return@observe
            // The gift image is loaded only when advance_detail has a gift; otherwise the view
            // keeps whatever it already shows.
            if (it.advance_detail?.gift != null) {
                mBinding.targetDeclarationIv.loadImage(it.advance_detail.gift.gift_pic_url)
            }
            mBinding.targetDeclarationDesc.text = it.target_swear_words
            // The level line is rewritten only when the result carries a group.
            if (it.group != null)
                mBinding.levelDesc.text =
                    "TA想和你晋级为【${it.group.name}】"
        }
    }

    private fun bindClickListeners() {
        mBinding.ivBack.setClickListener {
            finish()
        }
        mBinding.cpDeclarationConfirmTv.setClickListener {
            val params = cpParamInfo
            if (params != null) {
                // Only an explicit true goes to the keepsake page; false or null goes to the
                // oath-writing page. Each route has its own request code so onActivityResult can
                // recognise both.
                if (params.skip_swear == true) {
                    AppRouter.routeToCpDeclarationKeepsake(params, CP_DECLARATION_KEEPSAKE_REQUEST_CODE, this)
                } else {
                    AppRouter.routeToCpDeclaration(params, CP_DECLARATION_REQUEST_CODE, this)
                }
            }
            // The click is reported even when params is null, with null values.
            OathTracker.reportWriteOathClick(cpParamInfo)
        }
    }

    object OathTracker {
        /**
         * Both reports send the same three keys, female_guest_id, rise_to and intimacy, and null
         * fields are sent as null values.
         */
        fun reportWriteOathClick(cpInfo: CPViewModel.CpParamInfo?) {
            val params = HashMap<String, String?>()
            params["female_guest_id"] = cpInfo?.female_user_id
            params["rise_to"] = cpInfo?.rise_to
            params["intimacy"] = cpInfo?.intimacy
            EventReporter.reportEventWithParams("b_button_opposite_oath_write_oath", params)
        }

        fun reportOathExposure(cpInfo: CPViewModel.CpParamInfo?) {
            val params = HashMap<String, String?>()
            params["female_guest_id"] = cpInfo?.female_user_id
            params["rise_to"] = cpInfo?.rise_to
            params["intimacy"] = cpInfo?.intimacy
            EventReporter.reportEventWithParams("b_exposure_opposite_oath_page", params)
        }
    }

    private fun initView() {
        mBinding.targetUserGiftImg.loadRoundedImage(cpParamInfo?.female_user_head)
        mBinding.targetDeclarationHead.loadCircleImage(cpParamInfo?.female_user_head)
        mBinding.targetUserName.text = cpParamInfo?.female_user_name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The page closes only on RESULT_OK from either child page; a cancelled child leaves the
        // user on this page.
        if ((requestCode == CP_DECLARATION_REQUEST_CODE || requestCode == CP_DECLARATION_KEEPSAKE_REQUEST_CODE) && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        const val KEY_DATA = "cpParamInfo"
        const val CP_DECLARATION_REQUEST_CODE = 102
        const val CP_DECLARATION_KEEPSAKE_REQUEST_CODE = 1005
    }
}
