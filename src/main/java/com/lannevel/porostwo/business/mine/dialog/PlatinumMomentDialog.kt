/*
 * Shows a centered popup that closes on an outside touch and displays two texts plus the current
 * user's and their CP's avatars, both taken from the account's user info. The texts may be
 * supplied before or after the view exists: setTexts keeps them in fields and writes them to the
 * views only once binding is set, and bindViews copies the fields when the view is created.
 * Showing the popup reports an exposure event. Confirming builds CP parameters from the account
 * and opens them through the view model, then reports a click event. Any level-up emission from
 * the view model closes the popup.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPlatinumMomentBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone

class PlatinumMomentDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogPlatinumMomentBinding

    /**
     * Created on first access, which happens in observeLevelUp during onViewCreated, so the view
     * model exists before any confirm click.
     */
    private val viewModel by lazyNone { createViewModel(CPViewModel::class.java) }
    private var contentText: String? = null
    private var upgradeTipsText: String? = null

    init {
        setBackgroundColor(Color.parseColor(""))
        setOutSideTouchable(true)
        setOutSideDismiss(true)

        setPopupGravity(Gravity.CENTER)

        setContentView(R.layout.dialog_platinum_moment)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPlatinumMomentBinding.bind(contentView)

        bindViews()
        observeLevelUp()
    }

    /**
     * Calling this before the popup is shown only stores the values, and bindViews applies them
     * later; calling it afterwards updates the fields and the visible text together.
     */
    fun setTexts(content: String?, upgradeTips: String?) {
        contentText = content
        upgradeTipsText = upgradeTips
        if (::binding.isInitialized) {
            binding.content.text = content
            binding.upgradeTips.text = upgradeTips
        }
    }

    private fun bindViews() {
        // Applies texts stored by an earlier setTexts call; null leaves the views empty.
        binding.content.text = contentText
        binding.upgradeTips.text = upgradeTipsText
        binding.cpAvatar.loadAdaptive(AccountUtil.getUserInfo()?.only_cp_info?.cp_avatar_url, 1.0f, Color.parseColor(""))
        binding.myAvatar.loadAdaptive(AccountUtil.getUserInfo()?.only_cp_info?.user_avatar_url)
        // The debounced listener passes the clicked view to onConfirmClick as a TextView.
        binding.confirmBtn.setDebouncedClick { onConfirmClick(it) }
    }

    override fun onShowing() {
        super.onShowing()
        val params = mutableMapOf<String, String?>()
        params[""] = AccountUtil.getUserInfo()?.romanticDetail?.cpUserId
        EventReporter.reportEventWithParams("all_romantic_list_cp_level6_pop_exposure", params)
    }

    private fun onConfirmClick(view: TextView) {
        val cpInfo = AccountUtil.getUserInfo()?.only_cp_info
        val info = CPViewModel.createCpParamInfo(
            cpInfo?.cp_user_id,
            cpInfo?.cp_avatar_url,
            cpInfo?.cp_nick_name
        )
        // The flag is forced to false here, whatever createCpParamInfo set.
        info.is_silver_cp = false

        // The entrance value marks this popup as the source of the open request; the view model
        // throttles repeated calls.
        viewModel.openCpWithThrottle(context, info, entrance = "platinum_moment")
        val params = HashMap<String, String?>()
        params[""] = AccountUtil.getUserInfo()?.romanticDetail?.cpUserId
        // The exposure event uses reportEventWithParams, but the click event goes through
        // reportEventWithUser.
        EventReporter.reportEventWithUser("all_romantic_list_cp_level6_pop_click", params)
    }

    private fun observeLevelUp() {
        // The popup itself is the lifecycle owner, so the observer stops with the popup. Each
        // emission dismisses it, and the level-up payload is ignored.
        viewModel.levelUpLiveData.observe(this,
            Observer { cpLevelUpInfo ->
                dismiss()
            })
    }
}
