/*
 * A screen where the user picks a silver or a platinum cp for the pair described by a
 * CPViewModel.CpParamInfo intent extra. On create it asks CPViewModel for choice data and, when
 * choiceLiveData emits, fills both avatars, like counts and the two tier panels. Each tier button
 * sets a flag on the shared param object and routes to the declaration screen with requestCode. An
 * OK result for that code closes this screen as well.
 */
package com.lannevel.porostwo.business.cp

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.CpChoiceActivityLayoutBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CpChoiceBean
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import analytics.EventReporter.reportEventNoParams
import analytics.EventReporter.reportEventWithUser
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/cp_choice")
class CpChoiceActivity : BaseActivity<CpChoiceActivityLayoutBinding>() {
    /**
     * The code sent with the declaration route; onActivityResult only finishes this screen when
     * the reply carries it.
     */
    private val requestCode = 10005;
    private var choiceBean: CpChoiceBean? = null
    /**
     * Null when the extra is missing or of another type; then no load starts and both tier buttons
     * do nothing.
     */
    val paramInfo: CPViewModel.CpParamInfo? by lazyNone {
        intent.getSerializableExtra("cpParamInfo") as? CPViewModel.CpParamInfo
    }
    val viewModel: CPViewModel by lazyNone {
        getActivityViewModel(CPViewModel::class.java)
    }

    override fun getPageId(): String = "CpChoiceActivity"

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.apply {
            BarUtils.addMarginTopEqualStatusBarHeight(backIcon)
        }
        initView()
        observeData()
        initData()
        reportEventNoParams("all_choose_cp_type_page_exposure")
    }

    fun initView() {
        mBinding.apply {
            makeSilverCP.setDebouncedClick {
                paramInfo?.let {
                    reportEventWithUser(
                        "all_choose_cp_type_page_click",
                        mutableMapOf("click_position" to "组白银cp")
                    )
                    // This mutates the same cached paramInfo instance that is then routed, and
                    // each button overwrites the flag. Returning and picking the other tier
                    // therefore sends the other value.
                    it.is_silver_cp = true
                    AppRouter.routeToCpDeclaration(it, requestCode, this@CpChoiceActivity)
                }
            }
            makePlatinumCP.setDebouncedClick {
                paramInfo?.let {
                    reportEventWithUser(
                        "all_choose_cp_type_page_click",
                        mutableMapOf("click_position" to "组铂金cp")
                    )
                    it.is_silver_cp = false
                    AppRouter.routeToCpDeclaration(it, requestCode, this@CpChoiceActivity)
                }
            }
            backIcon.setDebouncedClick {
                finish()
            }
        }
    }

    fun initData() {
        paramInfo?.let {
            // A missing female user id becomes an empty string, and a missing entry type defaults
            // to "1".
            viewModel.loadCpChoice(it.female_user_id ?: "", it.entry_type ?: "1")
        }
    }

    fun observeData() {
        viewModel.choiceLiveData.observe(this) { choiceBean ->
            bindChoiceData(choiceBean ?: return@observe)
        }
    }

    fun bindChoiceData(choiceBean: CpChoiceBean) {
        this.choiceBean = choiceBean
        choiceBean.target_user_info?.let {
            mBinding.leftAvatarIv.loadAvatar(it.avatar_url)
            // The count gets an x prefix, e.g. likeNumStr "12" shows as "x12". The target user
            // fills the left side and the current user the right.
            mBinding.lickCountLeftTv.text = "x" + it.likeNumStr
        }
        choiceBean.user_info?.let {
            mBinding.rightAvatarIv.loadAvatar(it.avatar_url)
            mBinding.lickCountRightTv.text = "x" + it.likeNumStr
        }
        choiceBean.platinum_info?.let {
            // Both avatars are copied into the privilege before binding, so the panel has the
            // pair: the current user's goes to avatar and the target's to targetAvatar.
            it.privilege?.also { privilegeUnitInfo ->
                privilegeUnitInfo.avatar = choiceBean.user_info?.avatar_url
                privilegeUnitInfo.targetAvatar = choiceBean.target_user_info?.avatar_url
            }
            // Platinum goes to the right panel with false, and silver to the left with true,
            // matching the is_silver_cp flag the two buttons set.
            mBinding.rightCpChoiceView.bindLeaveInfo(it, false)
        }
        choiceBean.silver_info?.let {
            it.privilege?.also { privilegeUnitInfo ->
                privilegeUnitInfo.avatar = choiceBean.user_info?.avatar_url
                privilegeUnitInfo.targetAvatar = choiceBean.target_user_info?.avatar_url
            }
            mBinding.leftCpChoiceView.bindLeaveInfo(it, true)
        }
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Any other result, such as the user backing out of the declaration screen, leaves this
        // screen open for another choice.
        if (resultCode == RESULT_OK && reqCode == requestCode) {
            finish()
        }
    }
}
