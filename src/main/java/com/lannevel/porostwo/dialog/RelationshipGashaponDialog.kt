/*
 * Shows a centered popup for one relation category that loads gashapon progress and lets the user
 * send the gashapon gift to a target user. Opening the dialog triggers a fetch through
 * GashaponViewModel. A successful load stores gift_id and the help text, then redraws the progress
 * bar, the status text and the price on the send button. The send button is refused until a load
 * has set giftId. A send result of 0 fetches again, and 17039 opens a recharge dialog. Dismissing
 * resets giftId, so each opening must load fresh data before sending works.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRelationshipGashaponBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.bean.RelationshipGashapon
import com.lannevel.porostwo.widgets.setClickListener as setOnViewClick
import app.recharge2.GashaponViewModel
import gift.pager.GiftCoinPref
import app.media.utils.RoomViewModel

class RelationshipGashaponDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogRelationshipGashaponBinding

    private val introduceDialog by lazy { RelationshipGashaponIntroduceDialog(context) }
    private val rechargeDialog by lazy { RechargeCoinDialog(context) }

    /**
     * -1 means no gift info has loaded yet. onSendClick refuses to send while giftId holds this
     * value.
     */
    private var giftId = -1
    /**
     * Help lines from the last successful load, handed to the introduce dialog when the tip icon
     * is tapped.
     */
    private val helpDescList = ArrayList<String>()
    private val viewModel by lazy { createViewModel(GashaponViewModel::class.java) }

    /**
     * Category used for fetching, for sending and for the RelationCateInfo updates. A null value
     * is sent to the view model as an empty string.
     */
    var cateId: String? = null
    var nickname: String? = null
    var remark: String? = null
    var targetUserId: String? = null
    var giftName: String? = null


    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_relationship_gashapon)
        setBackgroundColor(Color.parseColor("#8f000000"))
    }


    private fun requestGashaponInfo() {
        viewModel.fetchRelationshipGashapon(cateId ?: "")
    }

    private fun bindClickListeners() {
        binding.closeIv.setOnViewClick { dismiss() }
        binding.tipIv.setOnViewClick { onTipClick() }
        binding.sendTv.setOnViewClick { onSendClick() }
        binding.costCb.setOnCheckedChangeListener { buttonView, isChecked ->
            onCostChecked(buttonView, isChecked)
        }
    }


    private fun onTipClick() {
        introduceDialog.setInfoList(helpDescList)
        introduceDialog.showPopupWindow()
    }


    private fun onCostChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Saves the coin-first choice as a preference; onSendClick reads the preference rather
        // than the checkbox.
        GiftCoinPref.setGiftCoinFirst(isChecked)
    }


    private fun onSendClick() {
        if (giftId == -1) {
            ToastUtils.showShort(context.getString(R.string.msg_dataing))
            return
        }
        viewModel.sendGashapon(
            nickname,
            targetUserId, cateId, giftId, 1, giftName, remark, GiftCoinPref.isGiftCoinFirst()
        )
    }


    private fun observeViewModel() {
        viewModel.relationshipGashapon.observe(this) { info ->
            onGashaponLoaded(info)
        }
        viewModel.sendGiftResult.observe(this) { data ->
            onBaseResponse(data)
        }
        // Also listens for a dismiss event from the application-wide RoomViewModel, so that signal
        // closes this dialog as well.
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .getDialogDismissEvent()
            .observe(this) { o ->
                onAutoDismissSignal(o)
            }
    }


    private fun onAutoDismissSignal(o: Any?) {
        // The event payload is ignored; the dialog closes 200 ms after any signal.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissDialog()
        }, 200)
    }


    private fun onGashaponLoaded(info: RelationshipGashapon) {
        // On code 0 the help list is replaced rather than appended to, and kin_egg_num is recorded
        // as this category's count in RelationCateInfo.
        if (info.code == 0) {
            helpDescList.clear()
            helpDescList.addAll(info.help_desc ?: emptyList())
            updateGashaponUi(info)
            cateId?.let { RelationCateInfo.changeGashaponCount(it, info.kin_egg_num) }
        } else {
            // Code 20000 also removes the user relation for this category. Every failure shows the
            // server message and closes the dialog after 500 ms.
            if (info.code == 20000) {
                RelationCateInfo.delUserRelation(cateId ?: "")
            }
            ToastUtils.showShort(info.msg)
            Handler(Looper.getMainLooper()).postDelayed({
                dismiss()
            }, 500)
        }
    }


    private fun onBaseResponse(data: BaseBean) {
        // Codes other than 0 and 17039 get no handling here.
        when (data.code) {
            0 -> {
                // A successful send fetches again, so the progress, egg count and price show the
                // new state.
                requestGashaponInfo()
            }

            // not enough coins: offer a recharge
            17039 -> {
                rechargeDialog.setRechargeSource(nickname)
                // The balance is hidden only when a target user is set.
                rechargeDialog.setHideBalance(!targetUserId.isNullOrEmpty())
                rechargeDialog.setRechargeSourceTag("send_gift")
                rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
                rechargeDialog.showPopupWindow()
            }
        }
    }


    private fun updateGashaponUi(info: RelationshipGashapon) {
        this.giftId = info.gift_id
        // Progress is target_mic_time out of need_mic_time, so 30 of 60 shows half full.
        binding.progress.setProgress(info.target_mic_time)
        binding.progress.setMax(info.need_mic_time)
        // A count of 3 on either side picks a full message, and the user's own count is checked
        // first. For example, kin_egg_num 3 with target 1 gives the self-full text. kin_egg_num 2
        // with target 3 gives the target-full text with this category's description.
        if (info.kin_egg_num == 3 || info.target_kin_egg_num == 3) {
            val desc = if (info.kin_egg_num == 3) {
                context.getString(R.string.gashapon_self_full)
            } else {
                String.format(
                    context.getString(R.string.gashapon_target_full_format),
                    RelationCateInfo.get()?.getUserCateDesc(cateId ?: "")
                )
            }
            binding.progressDescTv.text = String.format(context.getString(R.string.gashapon_progress_desc_format), desc)
        } else {
            // Otherwise the text shows the current mic time highlighted in colour, followed by the
            // required time.
            SpanUtils.with(binding.progressDescTv).append(context.getString(R.string.gashapon_mic_time_prefix))
                .append(info.target_mic_time.toString()).setForegroundColor(Color.parseColor("#FF7F65"))
                .append(String.format(context.getString(R.string.gashapon_mic_time_need_format), info.need_mic_time))
                .create()
        }
        binding.gashaponView.update(cateId, info.kin_egg_num)

        SpanUtils.with(binding.sendTv).append(context.getString(R.string.gashapon_send_prefix))
            .append(
                String.format(
                    context.getString(R.string.gashapon_coin_format), info.coin.toInt()
                )
            ).append(context.getString(R.string.gashapon_send_suffix)).create()
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun onBeforeShow(): Boolean {
        // Fetches before every showing, so the dialog never reuses data from a previous opening.
        requestGashaponInfo()
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing giftId blocks sending until the next load succeeds.
        giftId = -1
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogRelationshipGashaponBinding.bind(contentView)
        bindClickListeners()
        observeViewModel()
        // The listener is bound above, so if this changes the checkbox state the listener writes
        // the same value back to the preference.
        binding.costCb.isChecked = GiftCoinPref.isGiftCoinFirst()
    }


}
