/*
 * Shows a centered popup offering a ring preorder that a tap outside does not close, filled by
 * bindTaskInfo with prices and texts from a SliverCpAccompanyTaskInfo. onViewCreated wires the
 * close and purchase buttons and subscribes to the view model's preorder result. Tapping purchase
 * calls preorderRing with the stored anchorId. The observer then either posts a purchase refresh
 * event, shows a toast and dismisses, or opens the recharge dialog. anchorId and taskInfo, set by
 * bindTaskInfo, feed every analytics event, so events fired before binding send empty strings for
 * anchor, couple and type.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import analytics.EventReporter as Analytics
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLuckyPriviledgeTaskBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskInfo
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone

class LuckyPriviledgeDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned in onViewCreated; bindTaskInfo and updatePurchaseButton read it, so calling them
     * before the content view is created throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLuckyPriviledgeTaskBinding
    private var taskInfo: SliverCpAccompanyTaskInfo? = null
    private var anchorId: String? = null
    /**
     * Built on first access, which happens only when a preorder fails with code 17039, and reused
     * for later failures.
     */
    private val rechargeDialog by lazyNone { RechargeCoinDialog(context) }
    private val viewModel by lazyNone { createViewModel(RoomLiveViewModel::class.java) }

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        // ARGB colour with alpha 0x99 (153 of 255, about 60%) over black, dimming the screen
        // behind the popup.
        setBackgroundColor(Color.parseColor("#99000000"))
        setPopupGravity(Gravity.CENTER)

        setContentView(R.layout.dialog_lucky_priviledge_task)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Subscribing before binding is assigned is harmless because the observer touches only the
        // view model, the recharge dialog and dismiss, never binding.
        observePurchase()

        binding = DialogLuckyPriviledgeTaskBinding.bind(contentView)
        binding.icClose.setDebouncedClick {
            trackClick("close")
            dismiss()
        }
        binding.tvPurchase.setDebouncedClick {
            trackClick("confirm")
            // A null anchorId is passed through unchanged when bindTaskInfo has not set one.
            viewModel.preorderRing(anchorId)
        }
    }

    override fun onShowing() {
        super.onShowing()
        trackPopupExposure()
    }

    private fun observePurchase() {
        viewModel.getRingPreorderResult().observe(this) {
            // Only success and code 17039 are handled; any other failure code leaves the dialog
            // open with no message.
            if (it.successful()) {
                // Posting on the app-wide refresh event signals other observers of the app view
                // model that a purchase went through.
                getAppViewModel().getPurchaseRefreshEvent().postValue(0)
                ToastUtils.showShort(PorosApplication.instance.getString(R.string.str_purchase_success))
                trackPurchaseSuccess()
                dismiss()
            } else if (it.code == 17039) {
                // Code 17039 sends the user to the recharge dialog
                rechargeDialog.setRechargeSource("purchase_blue_diamond_ring")
                rechargeDialog.showPopupWindow()
            }
        }
    }

    fun bindTaskInfo(sliverCpHelpTaskInfo: SliverCpAccompanyTaskInfo, anchorId: String?, enablePurchase: Boolean) {
        this.anchorId = anchorId
        this.taskInfo = sliverCpHelpTaskInfo

        binding.tvTitle.text = sliverCpHelpTaskInfo.title
        binding.tvDesc.text = HtmlUtils.toSpanned(sliverCpHelpTaskInfo.content)
        binding.originPrice.text = sliverCpHelpTaskInfo.originPrice.toString()
        // ORs in the strike-through flag while keeping the existing paint flags, so the original
        // price appears crossed out beside the preorder price.
        binding.originPrice.paintFlags = binding.originPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.prePurchasePrice.text = sliverCpHelpTaskInfo.prePurchasePrice.toString()
        binding.useTips.text = sliverCpHelpTaskInfo.bottomContent
        binding.tvNoUseAutoRollbackTips.text = sliverCpHelpTaskInfo.subContent

        // With purchase disabled the button is hidden outright; otherwise its look follows
        // isPurchased.
        if (!enablePurchase) {
            binding.tvPurchase.setGone()
        } else {
            updatePurchaseButton(sliverCpHelpTaskInfo.isPurchased)
        }
    }

    private fun trackPopupExposure() {
        val params = HashMap<String, String>()
        // Missing anchor or task values become empty strings because the map holds only non-null
        // String values.
        params["anchor_id"] = anchorId ?: ""
        params["couple_id"] = taskInfo?.getCoupleId() ?: ""
        params["type"] = taskInfo?.testType ?: ""
        Analytics.reportEventWithParams("all_voice_room_ring_preorder_popup_exposure", params)
    }

    private fun trackClick(position: String) {
        val params = HashMap<String, String>()
        params["anchor_id"] = anchorId ?: ""
        params["couple_id"] = taskInfo?.getCoupleId() ?: ""
        params["type"] = taskInfo?.testType ?: ""
        params["click_position"] = position
        // Unlike the exposure and success events, clicks are sent through reportEventWithUser.
        Analytics.reportEventWithUser("all_voice_room_ring_preorder_popup_click", params)
    }

    private fun trackPurchaseSuccess() {
        val params = HashMap<String, String>()
        params["anchor_id"] = anchorId ?: ""
        params["couple_id"] = taskInfo?.getCoupleId() ?: ""
        params["type"] = taskInfo?.testType ?: ""
        Analytics.reportEventWithParams("all_voice_room_ring_preorder_popup_success", params)
    }

    private fun updatePurchaseButton(isPurchased: Boolean) {
        // Both branches set visibility, enabled state, label and background, so rebinding fully
        // resets the button: purchased gives a disabled button on the 50% alpha gradient, not
        // purchased gives an enabled buy button on the full gradient.
        if (isPurchased) {
            binding.tvPurchase.setVisible()
            binding.tvPurchase.isEnabled = false
            binding.tvPurchase.text = PorosApplication.context.getString(R.string.str_already_purchased)
            binding.tvPurchase.background = ResourcesCompat.getDrawable(PorosApplication.context.resources, R.drawable.bg_gradient_primary_secondary_round_24_alpha_50p, null)
        } else {
            binding.tvPurchase.setVisible()
            binding.tvPurchase.isEnabled = true
            binding.tvPurchase.text = PorosApplication.context.getString(R.string.str_ac_atta_sf_task_gift_title)
            binding.tvPurchase.background = ResourcesCompat.getDrawable(PorosApplication.context.resources, R.drawable.bg_gradient_primary_secondary_round_24, null)
        }
    }
}
