/*
 * Shows an invitation to send a gift, in one of two flows picked by
 * `attachment.isCronyInviteType`. In the crony flow, agreeing calls
 * `giftViewModel.sendFamilyGift`, and observers registered in `onViewCreated` handle the result. A
 * locked position leads to an unlock prompt, and a successful unlock replays the send with the
 * pending values. Certain result codes open recharge or coin dialogs instead. In the other flow,
 * agreeing goes through a coin confirmation, builds a CP param and opens CP with throttling, and
 * its callback sends the gift through `CpRelationViewModel`. Because `binding` is lateinit,
 * `onViewCreated` must run before `bindAttachment`.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.text.HtmlCompat
import analytics.EventReporter
import app.endpoints.ApiEndpoints
import app.http.ApiClient as HttpRequests
import app.zalrevan.viewmodel.CpRelationViewModel
import app.net.request.getWithToken
import closefriend.gift.viewmodel.CloseFriendGiftViewModel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2InviteGiftBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendViewModel
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.CpV2InviteGiftAttachment
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadIcon
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import lanvano.LanvaNoHelper

/**
 * CP信物赠送邀请弹窗
 * 弹窗样式：显示邀请人信息 + 礼物信息 + 同意/拒绝按钮
 */
class CpV2InviteGiftDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned only in `onViewCreated`; `bindAttachment` and both bind functions read it, so
     * calling them earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: DialogCpV2InviteGiftBinding
    /**
     * Null until `bindAttachment`; click handlers, observers and `trackEvent` read it through safe
     * calls, so early events report empty or "null" values.
     */
    private var attachment: CpV2InviteGiftAttachment? = null

    // 礼物赠送
    private val giftViewModel: CloseFriendGiftViewModel by lazy {
        // Created lazily on first access, which happens when `onViewCreated` registers its
        // observers.
        createViewModel(CloseFriendGiftViewModel::class.java)
    }

    // 密友解锁
    private val closeFriendViewModel: CloseFriendViewModel by lazy {
        createViewModel(CloseFriendViewModel::class.java)
    }

    /**
     * Remembers the `coinFromCash` and `cashCost` of the last `sendGift`, so a successful
     * close-friend unlock can replay the same request with the same values.
     */
    private var pendingTag: String? = null
    private var pendingCount: Int? = null

    /**
     * The dialog cannot be dismissed by an outside tap or the back key, so the user has to leave
     * through reject, close or agree.
     */
    init {
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_cp_v2_invite_gift)
    }

    /**
     * Stores the attachment before binding, because the click handlers and event tracking read the
     * field later, not the argument.
     */
    fun bindAttachment(attachment: CpV2InviteGiftAttachment) {
        this.attachment = attachment
        if (attachment.isCronyInviteType) {
            bindCronyInvite(attachment)
        } else {
            bindInviteView(attachment)
        }
    }

    override fun onShowing() {
        super.onShowing()
        trackEvent("cp_xinwu_invite_dialog_showing")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpV2InviteGiftBinding.bind(contentView)

        // Crony invites are only dismissed locally; other invites are rejected on the server, and
        // the dialog closes only once that call succeeds.
        binding.btnReject.setClickListener {
            trackEvent("cp_xinwu_invite_dialog_click_reject")
            val attach = attachment
            if (attach?.isCronyInviteType == true) {
                dismiss()
            } else {
                rejectInvite()
            }
        }

        binding.ivClose.setClickListener {
            trackEvent("cp_xinwu_invite_dialog_click_close")
            val attach = attachment
            if (attach?.isCronyInviteType == true) {
                dismiss()
            } else {
                rejectInvite()
            }
        }

        // 礼物赠送成功
        giftViewModel.giftInfoLiveData.observe(this) {
            // Any value posted here counts as success: a toast is shown and the dialog closes.
            ToastUtils.showShort(R.string.game)
            dismiss()
        }
        // 观察密友解锁结果
        closeFriendViewModel.unlockLiveData.observe(this) { info ->
            if (info.successful()) {
                // Replays the family gift with the pending values, e.g. null and null if the first
                // attempt came straight from the agree button.
                val a = attachment ?: return@observe
                sendGift(a, pendingTag, pendingCount)
            } else {
                ToastUtils.showShort(info.msg)
            }
        }

        // 观察礼物赠送结果
        giftViewModel.sendGiftLiveData.observe(this) { info ->
            val lockInfo = LanvaNoHelper.parseCronyScene(info)
            // A non-null lock info means a close-friend position must be unlocked first; one
            // callback unlocks without a target and the other targets the inviter, and both
            // results arrive in the `unlockLiveData` observer.
            if (lockInfo != null) {
                LanvaNoHelper.showCloseFriendUnlockConfirm(context, lockInfo, {
                    closeFriendViewModel.unlockCloseFriendPosition()
                }, {
                    closeFriendViewModel.unlockCloseFriendPosition(targetUserId = attachment?.user_id)
                })
                return@observe
            }
            ToastUtils.showShort(info.msg)
            // The code checks are separate ifs that run after the message toast, so exactly one
            // follow-up dialog opens for a matching code.
            if (info.code == 17039) {
                val rechargeDialog = RechargeCoinDialog(context)
                rechargeDialog.setRechargeSourceTag("send_gift")
                rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
                rechargeDialog.showPopupWindow()
            }
            if (info.code == 1028) {
                val coinDialog = GiftCoinEnoughDialog(context)
                coinDialog.setConfirmAction {
                    // Retries with the `coin_from_cash` and `cash_cost` from the failed response,
                    // and `sendGift` also stores them as pending values.
                    attachment?.let { sendGift(it, info.coin_from_cash, info.cash_cost) }
                }
                coinDialog.bindGiftInfo(info)
                coinDialog.showPopupWindow()
            }
            if (info.code == 2000 || info.code == 21012) {
                RechargeCoinDialog(context).useShortLifeCycle().showPopupWindow()
            }
        }

    }

    /**
     * Fills the normal CP invite view; on agree, a coin confirmation from `LanvaNoHelper` runs
     * before `sendLanvaNo`.
     */
    private fun bindInviteView(attachment: CpV2InviteGiftAttachment) {
        // 邀请人头像
        binding.ivAvatar.loadAdaptive(attachment.avatar_url)

        val desc = attachment.desc
        // A non-empty server `desc` is rendered as HTML and replaces the locally composed pink and
        // dark text.
        if (!desc.isNullOrEmpty()) {
            binding.tvDesc.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            SpanUtils.with(binding.tvDesc)
                .append(attachment.nick_name.toString()).setForegroundColor(Color.parseColor("#F82B95"))
                .append("邀请你赠送").setForegroundColor(Color.parseColor("#1F2233"))
                .append("【${attachment.gift_info?.name}】").setForegroundColor(Color.parseColor("#F82B95"))
                .append("礼物\n绑定CP关系").setForegroundColor(Color.parseColor("#1F2233"))
                .create()
        }
        // 礼物信息
        binding.ivGiftIcon.loadIcon(attachment.gift_info?.icon)

        binding.tvGiftName.text = attachment.gift_info?.name
        val originalPrice = attachment.gift_info?.originalPrice

        // The agree button shows two lines: a label, then a 16dp coin icon with the price, e.g.
        // "同意赠送" over coin + "52".
        SpanUtils.with(binding.btnAgree)
            .append("同意赠送\n").setForegroundColor(Color.parseColor("#FFFFFF")).setFontSize(14, true).appendImage(
                createCoinDrawable(
                    DensityUtils.dpToPxInt(16)
                ), SpanUtils.ALIGN_CENTER
            )
            .append("${attachment.gift_info?.price}").setForegroundColor(Color.parseColor("#FFFD7E"))
            .setFontSize(12, true)
            .apply {
                // The struck-through original price is added only when `originalPrice` is
                // non-empty; null or "" leaves just the current price.
                if (!originalPrice.isNullOrEmpty()) {
                    append(" ")
                    append("原价${originalPrice}").setForegroundColor(Color.parseColor("#ffffff"))
                        .setFontSize(12, true)
                        .setStrikethrough()
                }
            }
            .create()

        binding.btnAgree.setClickListener {
            LanvaNoHelper.confirmGiftWithCoins(context) {
                sendLanvaNo(attachment)
            }
        }
    }


    /**
     * Decodes the coin resource on every call and scales it to a `dimen` × `dimen` square, e.g.
     * 16dp converted to pixels for the button span.
     */
    private fun createCoinDrawable(dimen: Int): Drawable {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.image_coin_jf)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, dimen, dimen, true)
        // 转为 BitmapDrawable
        return BitmapDrawable(context.resources, scaledBitmap)
    }


    /**
     * Crony variant: a different background, purple highlights and the `kin_text` from
     * `ctxParams`, with no HTML `desc` override.
     */
    private fun bindCronyInvite(attachment: CpV2InviteGiftAttachment) {
        binding.ivBg.setImageResource(R.mipmap.yq_deco_dialog_bg)
        // 邀请人头像
        binding.ivAvatar.loadAdaptive(attachment.avatar_url)

        SpanUtils.with(binding.tvDesc)
            .append("${attachment.nick_name}").setForegroundColor(Color.parseColor("#B011FF"))
            .append("邀请你赠送").setForegroundColor(Color.parseColor("#1F2233"))
            .append("【${attachment.gift_info?.name}】").setForegroundColor(Color.parseColor("#B011FF"))
            .append("礼物\n绑定").setForegroundColor(Color.parseColor("#1F2233"))
            .append("【${attachment.ctxParams?.get("kin_text")}】").setForegroundColor(Color.parseColor("#B011FF"))
            .create()

        // 礼物信息
        binding.ivGiftIcon.loadIcon(attachment.gift_info?.icon)

        binding.tvGiftName.text = attachment.gift_info?.name
        val originalPrice = attachment.gift_info?.originalPrice

        SpanUtils.with(binding.btnAgree)
            .append("同意赠送\n").setForegroundColor(Color.parseColor("#FFFFFF")).setFontSize(14, true).appendImage(
                createCoinDrawable(
                    DensityUtils.dpToPxInt(16)
                ), SpanUtils.ALIGN_CENTER
            )
            .append("${attachment.gift_info?.price}").setForegroundColor(Color.parseColor("#FFFD7E"))
            .setFontSize(12, true)
            .apply {
                if (!originalPrice.isNullOrEmpty()) {
                    append(" ")
                    append("原价${originalPrice}").setForegroundColor(Color.parseColor("#ffffff"))
                        .setFontSize(12, true)
                        .setStrikethrough()
                }
            }
            .create()

        binding.btnAgree.setClickListener {
            // Unlike the CP flow, agreeing sends at once without a coin confirmation and starts
            // with no pending coin values.
            sendGift(attachment, null, null)
        }
    }

    /**
     * `kin_type` may arrive as a number or a numeric string: 3 or 3.9 gives 3 through `toInt`
     * truncation, "3.0" parses to 3, and an unparseable or missing value gives 0. The other
     * context values are passed as strings or null.
     */
    private fun sendGift(
        attachment: CpV2InviteGiftAttachment,
        coinFromCash: String?,
        cashCost: Int?
    ) {
        // These are recorded before the request so the unlock observer can resend with identical
        // values.
        pendingTag = coinFromCash
        pendingCount = cashCost

        // kin_type 可能是数值，也可能是数字字符串
        val kinType = when (val value = attachment.ctxParams?.get("kin_type")) {
            is Number -> value.toInt()
            is String -> value.toDoubleOrNull()?.toInt() ?: 0
            else -> 0
        }
        val roomId = attachment.ctxParams?.get("room_id")?.toString()
        val familyId = attachment.ctxParams?.get("family_id")?.toString()
        val pelvoTroId = attachment.ctxParams?.get("family_pk_id")?.toString()
        val familyTeamId = attachment.ctxParams?.get("family_team_id")?.toString()
        val activeId = attachment.ctxParams?.get("family_active_id")?.toString()
        // `gift_info.id` must be non-null, since the `!!` throws otherwise; a missing `user_id` is
        // sent as an empty string.
        giftViewModel.sendFamilyGift(
            targetAccId = attachment.user_id ?: "",
            giftId = attachment.gift_info?.id!!,
            kinType = kinType,
            source = null,
            familyId = familyId,
            familyTeamId = familyTeamId,
            roomId = roomId,
            familyActiveId = activeId,
            pelvoTroId = pelvoTroId,
            coinFromCash = coinFromCash,
            cashCost = cashCost,
        )
    }

    /**
     * Builds a CP param from the inviter and `ctxParams`, opens the CP flow, and sends the gift
     * from its callback.
     */
    private fun sendLanvaNo(att: CpV2InviteGiftAttachment) {
        trackEvent("cp_xinwu_invite_dialog_click_send")

        val ctxParams = att.ctxParams

        val param = CPViewModel.createCpParamInfo(
            femaleUserId = att.user_id,
            femaleUserHead = att.avatar_url,
            femaleUserName = att.nick_name,
            entryType = ctxParams?.get("entry_type")?.toString(),
            familyId = ctxParams?.get("family_id")?.toString(),
            anchorId = ctxParams?.get("anchor_id")?.toString(),
            roomId = ctxParams?.get("room_id")?.toString(),
            groupId = ctxParams?.get("group_id")?.toString(),
            flippedId = ctxParams?.get("flipped_id")?.toString(),
            familyTeamId = ctxParams?.get("family_team_id")?.toString()
        ).apply {
            pelvoTroId = ctxParams?.get("family_pk_id")?.toString()
            familyActiveId = ctxParams?.get("family_active_id")?.toString()
        }
        // gift_id 可能以不同的数值类型或字符串下发
        val giftId = when (val value = ctxParams?.get("gift_id")) {
            is Int -> value
            is Double -> value.toInt()
            is Long -> value.toInt()
            is String -> value.toIntOrNull() ?: 0
            else -> 0
        }
        // `gift_id` is normalised the same way for each numeric type: 12.0 gives 12 and "12" gives
        // 12, but "12.0" gives 0 because `toIntOrNull` rejects decimals, and missing values give
        // 0.
        param.giftId = giftId
        param.quickMatchRoomId = ctxParams?.get("personal_room_id")?.toString()
        // The event tag is built from the entry type, e.g. "cp_v2_invite_room" for entry_type
        // "room". `sendCpGift` runs only from this callback.
        CPViewModel().openCpWithThrottle(
            context,
            param,
            true,
            "cp_v2_invite_${param.entry_type}",
            callback = { sendCpGift(param) }
        )
    }

    /**
     * Success closes the dialog; on failure, `LanvaNoHelper` handles the code, and for 1028 this
     * method calls itself with the coin values from the response.
     */
    private fun sendCpGift(
        param: CPViewModel.CpParamInfo,
        coinFromCash: String? = null,
        cashCost: Int? = null
    ) {
        CpRelationViewModel().sendAdvanceGift(param, coinFromCash, cashCost) { giftInfo ->
            if (giftInfo.successful()) {
                ToastUtils.showShort("邀请发送成功！")
                dismiss()
                trackEvent("cp_xinwu_invite_dialog_send_success")
            } else {
                LanvaNoHelper.handleGiftResultCode(
                    giftInfo = giftInfo,
                    cpParamInfo = param,
                    giftItem = GiftItem(id = param.giftId)
                ) { code ->
                    if (code == 1028) {
                        // Only code 1028 leads to a retry, and it reuses the same param with
                        // `coin_from_cash` and `cash_cost` taken from the failed result.
                        sendCpGift(param, giftInfo.coin_from_cash, giftInfo.cash_cost)
                    }
                }

                // Failure events add the server code and message to the standard attachment
                // fields.
                trackEvent("cp_xinwu_invite_dialog_send_failed", HashMap<String, String>().apply {
                    put("failed_code", giftInfo.code.toString())
                    put("failed_msg", giftInfo.msg.toString())
                })
            }
        }
    }

    /**
     * Sends the inviter's `user_id` as `target_user_id`; on failure the server message is shown
     * and the dialog stays open.
     */
    private fun rejectInvite() {
        HttpRequests.create(ApiEndpoints.rejectLanvaNoUrl())
            .addParam("target_user_id", attachment?.user_id)
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: BaseBean) {
                    ToastUtils.showShort("已拒绝")
                    dismiss()
                }
            })
    }

    /**
     * Every event carries the attachment's target, gift and action fields, and null values are
     * stringified as "null". `extra` is merged last, so its keys overwrite any same-named base
     * keys.
     */
    private fun trackEvent(eventName: String, extra: HashMap<String, String>? = null) {
        val params = hashMapOf<String, String>().apply {
            put("target_user_id", attachment?.user_id ?: "")
            put("gift_id", attachment?.gift_info?.id.toString())
            put("gift_price", attachment?.gift_info?.price.toString())
            put("gift_intimacy_heat", attachment?.gift_info?.intimacyHeat.toString())
            put("attach_action_code", attachment?.actionCode.toString())
            extra?.let { putAll(it) }
        }
        EventReporter.reportEventWithParams(eventName, params)
    }


}
