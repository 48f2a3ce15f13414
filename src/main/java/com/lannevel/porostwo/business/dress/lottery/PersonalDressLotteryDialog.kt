/*
 * Runs a bottom-anchored lottery popup for an avatar-frame dress item. `onViewCreated` binds the
 * layout, starts the ball and bubble animations, subscribes to the view model's result `LiveData`
 * and wires the buttons. `bindParams` stores the `PersonalDressLotteryParamInfo` and fills in the
 * option names, prices, frame icon, draw-message feed and the target user. The single and multiple
 * draw buttons send that stored info to `PersonalDressLotteryViewModel`. Each result either opens
 * a recharge dialog or, for a draw on oneself, posts a lottery attachment to the app-wide view
 * model.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPersonalDressLotteryBinding
import com.lannevel.poros.entity.AvatarResultGiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils
import app.media.utils.AppUtils

class PersonalDressLotteryDialog(
    context: Context,
) : BaseDialog(context) {
    /**
     * Assigned only in `onViewCreated`, so calling `bindParams` before the view exists throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: DialogPersonalDressLotteryBinding

    //参数实体
    private var paramInfo: PersonalDressLotteryParamInfo? = null

    /**
     * Created on first access, which is the subscription made in `observeResult` during
     * `onViewCreated`.
     */
    private val viewModel by lazy { createViewModel(PersonalDressLotteryViewModel::class.java) }

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_personal_dress_lottery)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPersonalDressLotteryBinding.bind(contentView)

        // The dialog is the lifecycle owner of this subscription, so results reach it only while
        // it is active.
        observeResult()

        bindClicks()

        //小球
        BsSvgaAninDialog.playPag(
            binding.pagAnimBall,
            "anim_dress_lottery_ball"
        )
        //气泡
        BsSvgaAninDialog.playPag(
            binding.pagAnimFloat,
            "anim_dress_lottery_float"
        )

        //发给好友布局背景
        binding.sendLayout.background = AppUtils.createGradientDrawable(
            intArrayOf(
                Color.parseColor("#CE20D8"),
                Color.parseColor("#E65EFF")
            ),
            DimensionUtils.dpToPx(16f),
            DimensionUtils.dpToPx(2f),
            Color.TRANSPARENT
        )
    }

    private fun bindClicks() {
        //我的祈福
        binding.tvPrayerRecord.setDebouncedClick() {
            onPrayerRecordClick()
        }

        //奖池预览
        binding.tvRecordPreview.setDebouncedClick() {
            onRecordPreviewClick()
        }
        //单抽
        binding.clLotteryOneTime.setDebouncedClick() {
            onLotteryOneTimeClick()
        }
        //连抽
        binding.clLotteryManyTimes.setDebouncedClick() {
            onLotteryManyTimesClick()
        }
        //关闭
        binding.ivClose.setDebouncedClick() {
            onCloseClick(it)
        }
    }

    /**
     * 我的祈福记录
     */
    private fun onPrayerRecordClick() {
        AppRouter.routeToPersonalDressLottery()
    }

    /**
     * 单抽抽卡
     */
    private fun onLotteryOneTimeClick() {
        // Passes `true` for a single draw, while the multiple-draw handler passes `false`;
        // `paramInfo` is still null if `bindParams` was never called.
        viewModel.requestDressLottery(paramInfo, true)
    }

    /**
     * 连抽抽卡
     */
    private fun onLotteryManyTimesClick() {
        viewModel.requestDressLottery(paramInfo, false)
    }

    /**
     * 观察返回结果
     */
    private fun observeResult() {
        // Null emissions are dropped here and never reach `onLotteryResult`.
        viewModel.getResultLiveData().observe(this) { info -> info ?: return@observe
            onLotteryResult(info)
        }
    }

    /**
     * 抽卡结果
     */
    private fun onLotteryResult(info: AvatarResultGiftInfo) {
        // This check is separate from the success check below: code 17039 opens a recharge dialog
        // tagged with a source string that identifies this screen.
        if(info.code == 17039) { //余额不足
            //充值
            val rechargeDialog = RechargeCoinDialog(context)
            rechargeDialog.setRechargeSourceTag("personal_dress_lottery")
            rechargeDialog.showPopupWindow()
        }
        if (info.successful()) { //请求成功
            val targetUserId = info.targetUserId
            // Only a draw whose target is the logged-in user publishes a message; for a friend
            // target nothing is posted from here.
            if (targetUserId == AccountUtil.getUserIdOrEmpty()) { //仅仅推送消息给自己
                val avatarGiftResultInfo = AvatarGiftResultInfo()
                avatarGiftResultInfo.title = info.title
                avatarGiftResultInfo.recvTitle = info.recv_title
                avatarGiftResultInfo.sendTitle = info.send_title
                avatarGiftResultInfo.sendToMyself = true
                avatarGiftResultInfo.useText = info.use_text
                avatarGiftResultInfo.animBox = info.animation_name
                avatarGiftResultInfo.avatarGiftResultList = info.items
                // The same user record is set as both sender and receiver, because the draw was
                // made for oneself.
                val giftUserInfo = PersonalDressUserInfo()
                giftUserInfo.userId = AccountUtil.getUserIdOrEmpty()
                giftUserInfo.userName = AccountUtil.getUserInfo()?.nick_name
                giftUserInfo.avatarUrl = AccountUtil.getUserInfo()?.avatar_url
                val msg = AvatarDressBuyOrLotteryAttachment("", "") //拼接抽卡消息
                msg.eventType = "launch_lottery"
                msg.toUserInfo = giftUserInfo
                msg.fromUserInfo = giftUserInfo
                msg.resultInfo = avatarGiftResultInfo
                // `postValue` hands the message to a shared app-level `LiveData`, and it is
                // delivered on the main thread to every observer outside this dialog.
                AppUtils.getAppViewModel().getAvatarDressBuyOrLottery().postValue(msg)
            }
        }
    }

    /**
     * 奖池预览
     */
    private fun onRecordPreviewClick() {
        PersonalDressLotteryRewardPreviewDialog(context).apply {
            // With no params stored, the preview opens with reward id 0.
            setRewardId(paramInfo?.activityId ?: 0)
        }.showPopupWindow()
    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: ImageView) {
        // The clicked view is ignored; the close button only dismisses the popup.
        dismiss()
    }

    /**
     * 数据填充
     */
    fun bindParams(params: PersonalDressLotteryParamInfo) {
        this.paramInfo = params
        // For example, when `targetUserId` equals the logged-in id, the `getName` labels are used
        // and `sendLayout` is hidden; any other id uses the `sendName` labels and shows the
        // friend's avatar and name.
        val isSendSelf = paramInfo?.targetUserId == AccountUtil.getUserIdOrEmpty()
        val lotteryOnceName: String?
        val lotteryMultipleName: String?
        if (isSendSelf) {
            // 自己
            lotteryOnceName = paramInfo?.lotteryOnceBuyOption?.getName
            lotteryMultipleName = paramInfo?.lotteryMultipleBuyOption?.getName
        } else {
            // 好友
            lotteryOnceName = paramInfo?.lotteryOnceBuyOption?.sendName
            lotteryMultipleName = paramInfo?.lotteryMultipleBuyOption?.sendName
        }
        //单抽丶连抽名称与价格
        binding.tvLotteryNameFirst.text = lotteryOnceName
        // A missing option or price gives null text, which the `TextView` shows as empty.
        binding.tvPriceOneTime.text = paramInfo?.lotteryOnceBuyOption?.price?.toString()
        binding.tvLotteryNameSecond.text = lotteryMultipleName
        binding.tvPriceManyTimes.text = paramInfo?.lotteryMultipleBuyOption?.price?.toString()
        //头像框图标
        ImageLoader.loadWithListener(binding.imgLotteryBox, paramInfo?.avatarFrame?.icon)
        //抽奖流水
        binding.flipperView.setData(paramInfo?.drawMsgList)

        //目标用户信息
        if (isSendSelf) {
            binding.sendLayout.setGone()
        } else {
            binding.sendLayout.setVisible()
            ImageLoader.loadBitmapRounded(binding.userAvatar, paramInfo?.targetUserAvatar)
            binding.userName.text = paramInfo?.targetUserName
        }
    }
}
