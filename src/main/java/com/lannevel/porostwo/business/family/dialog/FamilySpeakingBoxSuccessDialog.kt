/*
 * Shows the result of opening a family speaking box as a centered popup that lets the user send
 * the box's gift at a discounted price to one listed member. A caller invokes showBox, which
 * stores the send context, fills the views through renderBox, starts a countdown to the gift's
 * expiry and opens the popup. Member taps in the inner adapter update the shared selectedUserId,
 * which the confirm button passes to SendGiftViewModel.sendFamilyGift. That view model's success
 * and failure LiveData drive the resend label, toasts and the recharge dialog, while the countdown
 * switches the views to the expired state when it runs out.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter as Analytics
import app.media.utils.AppUtils
import app.viewholder.BindingViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.databinding.DialogFamilySpeakingBoxSuccessBinding
import com.lannevel.poros.databinding.ItemFamilySpeakingMemberBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilySpeakingOpenBoxBean
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.base.ext.dp2px
import app.ui.addPaddingDecoration
import com.lannevel.porostwo.widgets.setClickListener
import gift.send.SendGiftViewModel

class FamilySpeakingBoxSuccessDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogFamilySpeakingBoxSuccessBinding
    private val channelViewModel by AppUtils.lazyNone { createViewModel(FamilyVoiceGameChannelViewModel::class.java) }
    /**
     * Replaced by each renderBox call and read live by the confirm handler, the countdown's
     * onFinish and the member adapter.
     */
    var boxBean: FamilySpeakingOpenBoxBean? = null
        private set
    /**
     * Sent as the analytics box_id and passed to sendFamilyGift.
     */
    private var boxIndex = 0
    private var countDownTimer: CountDownTimer? = null
    var roomId = ""
    /**
     * Starts as the first listed member's id after renderBox and changes on member taps; the
     * confirm button refuses to send while it is empty.
     */
    var selectedUserId = ""
    private var sendGiftScene: SendGiftScene? = null
    private var resultId = ""
    private var familyId: String = ""
    private var familyTeamId: String = ""
    /**
     * Built directly through NewInstanceFactory, so each dialog gets its own SendGiftViewModel
     * whose LiveData is observed in onViewCreated.
     */
    private val boxViewModel by AppUtils.lazyNone {
        ViewModelProvider.NewInstanceFactory().create(SendGiftViewModel::class.java)
    }
    /**
     * Turned on by a successful send; the next switch to the expired state reads it to choose the
     * button label, then turns it off.
     */
    private var resendMode = false
    /**
     * Built only when a send fails with code 17039.
     */
    private val rechargeDialog by AppUtils.lazyNone {
        RechargeCoinDialog(context)
    }

    /**
     * Taps outside the popup neither dismiss it nor pass through, so it closes only through the
     * close button.
     */
    init {
        setOutSideDismiss(false)
        isOutSideTouchable = false
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_family_speaking_box_success)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilySpeakingBoxSuccessBinding.bind(contentView)

        // The expiry check comes before tracking, so clicks on an expired box are not reported;
        // the recipient check comes after, so a click with no member selected is still reported.
        mBinding.confirm.setClickListener {
            if (boxBean?.isBoxDisable() == true) {
                ToastUtils.showShort("当前礼物已失效")
                return@setClickListener
            }
            BoxAnalytics.trackClick(
                roomId, boxIndex.toString(),
                if (boxBean?.is_free == true) "free" else "cost", isFriend = false
            )

            if (selectedUserId.isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.liquid_select_send_gifts))
                return@setClickListener
            }
            // The send happens only when gift_id is non-null; the fixed positional arguments go
            // through unchanged on every send.
            boxBean?.gift_id?.toInt()?.let {
                boxViewModel.sendFamilyGift(sendGiftScene, familyId, selectedUserId, it, "", 1, false, boxIndex, false, familyTeamId = familyTeamId, resultId = resultId, scene = "speaking_box")
            }
        }
        mBinding.close.setClickListener {
            dismiss()
        }

        mBinding.member.addPaddingDecoration(0, 0, 16.dp2px(), 0)
        // The listener mirrors the tapped member's avatar into the large avatar at the top of the
        // dialog.
        mBinding.member.adapter = MemberAdapter().apply {
            listener = {
                mBinding.avatar.loadAdaptivePlaceholder(it?.avatar_url)
            }
        }

        // strike through the original price
        with(mBinding.tvPrice.paint) {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }

        // After a success the button offers to send another one and shows the discounted price
        // again.
        boxViewModel.successGiftInfo.observe(this) {
            resendMode = true
            mBinding.tvLastPrice.text = "再送一个（${boxBean?.gift_discount_price}金币）"
            ToastUtils.showShort("赠送成功～")
        }
        // Every failure shows the server message; only code 17039 also opens the recharge dialog
        // tagged as coming from gift sending.
        boxViewModel.failGiftInfo.observe(this) {
            ToastUtils.showShort(it.msg)
            if (it.code == 17039) {
                rechargeDialog.setRechargeSourceTag("send_gift")
                rechargeDialog.showPopupWindow()
            }
        }
    }

    /**
     * Cancelling here keeps onTick and onFinish from touching the binding after the dialog is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The send context is stored before renderBox because renderBox's exposure event reads
     * boxIndex. renderBox also uses mBinding, so onViewCreated must already have run.
     */
    fun showBox(
        info: FamilySpeakingOpenBoxBean,
        boxIndex: Int,
        familyId: String,
        familyTeamId: String,
        resultId: String,
        sendGiftScene: SendGiftScene? = null
    ) {
        this.boxIndex = boxIndex
        this.familyId = familyId
        this.familyTeamId = familyTeamId
        this.resultId = resultId
        this.sendGiftScene = sendGiftScene
        renderBox(info)
        showPopupWindow()
    }

    /**
     * Switches the button, price and timer views between an expired style and an active style with
     * the remaining time. In the expired branch the label becomes the resend text only once,
     * because resendMode is cleared right after being read.
     */
    private fun updateBoxStatus(boxBean: FamilySpeakingOpenBoxBean) {
        if (boxBean.isBoxDisable()) {
            mBinding.disableTime.text = "礼物已失效"
            mBinding.disableTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_white
                )
            )
            mBinding.confirm.setBackgroundResource(R.drawable.common_btn_cancel_bg)
            mBinding.tvPrice.isVisible = false
            mBinding.tvLastPrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_white
                )
            )
            mBinding.tvLastPrice.text = if (resendMode) "再送一个" else "送给TA"
            resendMode = false
        } else {
            mBinding.disableTime.setTextColor(Color.parseColor("#FFFF4925"))
            mBinding.disableTime.text = DateUtils.formatSeconds(boxBean.failure_time) + "后礼物失效"
            mBinding.confirm.setBackgroundResource(R.drawable.dialog_red_cornor_rect)
            mBinding.tvPrice.isVisible = true
            mBinding.tvLastPrice.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * A delay of 0 gives a 0 ms timer; Android's CountDownTimer calls onFinish immediately from
     * start(), so the expired state is shown at once.
     */
    private fun startCountDown(delay: Long) {
        countDownTimer?.cancel()

        // Only one countdown runs at a time. A later renderBox while a timer is active cancels that
        // timer and starts one for the new deadline. failure_time is in seconds, so 90 becomes a 90000 ms
        // timer ticking every 1000 ms.
        countDownTimer = object : CountDownTimer(delay * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer keeps running while the popup is hidden, and the label catches up on
                // the first tick after it shows again.
                if (!isShowing) return
                mBinding.disableTime.text =
                    DateUtils.formatSeconds((millisUntilFinished / 1000).toInt()) + "后礼物失效"
            }

            // The cleared reference lets the next startCountDown skip a pointless cancel. Zeroing
            // failure_time on the current box keeps later reads consistent with the expired
            // display.
            override fun onFinish() {
                countDownTimer = null
                boxBean?.run {
                    failure_time = 0
                    updateBoxStatus(this)
                }
            }
        }

        countDownTimer?.start()
    }

    private fun renderBox(data: FamilySpeakingOpenBoxBean) {
        boxBean = data
        mBinding.giftImg.loadWithPlaceholder(data.gift_icon)
        // With members present, the first is preselected: for three members the flags become true,
        // false, false and selectedUserId takes the first id. With an empty list the previous
        // selection is left as it was.
        if (!data.user_ids_info.isNullOrEmpty()) {
            mBinding.avatar.loadAdaptivePlaceholder(data.user_ids_info?.get(0)?.avatar_url)
            selectedUserId = data.user_ids_info?.get(0)?.user_id ?: ""
            data.user_ids_info?.forEachIndexed { index, userInfo ->
                userInfo.isSelected = index == 0
            }
            // This cast relies on onViewCreated having installed a MemberAdapter.
            val adapter = mBinding.member.adapter as MemberAdapter
            adapter.selectedUser = data.user_ids_info?.get(0)
        }
        mBinding.tvGiftName.text = data.gift_name
        mBinding.tvGiftPrice.text = "（价值${data.gift_price}金币）"
        mBinding.tvLastPrice.text = "送给TA（${data.gift_discount_price}金币）"
        mBinding.tvPrice.text = "原价:${data.gift_price}金币"
        // The adapter keeps no copy of the list and reads boxBean directly, so it must be
        // refreshed after boxBean is replaced.
        mBinding.member.adapter?.notifyDataSetChanged()
        updateBoxStatus(data)
        startCountDown(data.failure_time.toLong())
        BoxAnalytics.trackExpose(
            roomId,
            boxIndex.toString(),
            if (data.is_free) "free" else "cost",
            false
        )
    }

    /**
     * Lists boxBean's members and tracks a single selected member, keeping each UserInfo's
     * isSelected flag in step with that choice.
     */
    private inner class MemberAdapter : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {
        var selectedUser: FamilySpeakingOpenBoxBean.UserInfo? = null
        var listener: ((FamilySpeakingOpenBoxBean.UserInfo?) -> Unit)? = null

        override fun getItemCount(): Int {
            return boxBean?.user_ids_info?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            return MemberViewHolder(context)
        }

        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            // Members are bound straight from boxBean, so positions match user_ids_info indexes.
            boxBean?.user_ids_info?.get(position)?.apply {
                holder.bindData(this)
            }
        }

        inner class MemberViewHolder(context: Context) :
            BindingViewHolder<ItemFamilySpeakingMemberBinding, FamilySpeakingOpenBoxBean.UserInfo>(
                context,
                ItemFamilySpeakingMemberBinding::class.java
            ) {
            private var userInfo: FamilySpeakingOpenBoxBean.UserInfo? = null

            init {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )

                // The old selection's flag is cleared before the new one is set, so only one
                // member stays marked. A full refresh then redraws every check mark, and the outer
                // selectedUserId follows the tap.
                binding.root.setClickListener {
                    selectedUser?.isSelected = false
                    userInfo?.isSelected = true
                    selectedUser = userInfo
                    selectedUserId = selectedUser?.user_id ?: ""
                    binding.avatar.loadAdaptivePlaceholder(userInfo?.avatar_url)
                    listener?.invoke(userInfo)
                    notifyDataSetChanged()
                }
            }

            override fun bindData(data: FamilySpeakingOpenBoxBean.UserInfo) {
                // Kept so the click handler in init knows which member this reused holder
                // currently shows.
                userInfo = data

                binding.avatar.loadAdaptivePlaceholder(userInfo?.avatar_url)
                binding.selected.isVisible = data.isSelected
            }

        }
    }

    /**
     * Both events send the same parameters with dialog_type fixed to success; rtc_type is 2 when
     * isFriend is true and 1 otherwise, and both calls in this dialog pass false.
     */
    object BoxAnalytics {
        fun trackExpose(roomId: String, boxId: String, boxTag: String, isFriend: Boolean) {
            Analytics.reportEventWithParams(
                "b_channel_room_talk_box_open_pop_expose", mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_id" to boxId,
                    "box_tag" to boxTag,
                    "dialog_type" to "success",
                    "rtc_type" to if (isFriend) "2" else "1"
                )
            )
        }

        fun trackClick(roomId: String, boxId: String, boxTag: String, isFriend: Boolean) {
            Analytics.reportEventWithUser(
                "b_channel_room_talk_box_open_botton_click", mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_id" to boxId,
                    "box_tag" to boxTag,
                    "dialog_type" to "success",
                    "rtc_type" to if (isFriend) "2" else "1"
                )
            )
        }
    }
}
