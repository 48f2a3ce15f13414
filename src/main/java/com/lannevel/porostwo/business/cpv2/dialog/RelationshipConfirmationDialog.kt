/*
 * Shows a confirmation dialog for inviting a target user into a CP or close-friend relationship,
 * and sends the gift tied to that invite. bindData stores the request info and picks the layout
 * from the relation type. It then asks for the kin list and the first-invite info, and showKinList
 * fills the relation selector and switches layouts as the selection changes. Two buttons lead to
 * two send paths: submitSend sends an invite, and sendWithCash sends directly, keeping its
 * arguments in pendingParams. Observers registered in onViewCreated react to the results: a parsed
 * scene leads to an unlock prompt, and a successful unlock replays pendingParams.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import app.media.utils.AppUtils
import closefriend.gift.viewmodel.CloseFriendGiftViewModel
import lanvano.LanvaNoHelper
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2ConfirmationBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CPV2FirstInviteInfo
import com.lannevel.porostwo.bean.KinGiftBean
import com.lannevel.porostwo.bean.KinTextBean
import com.lannevel.porostwo.business.closefriend.dialog.CloseFriendInviteDialog
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendViewModel
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.EventTracker
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadPicture
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 关系确认弹窗
 */
class RelationshipConfirmationDialog(context: Context) :
    CPV2BaseSendTokenDialog(context) {

    companion object {
    }

    // 区分关系类型
    private var isCloseFriend = false

    /**
     * Assigned in onViewCreated; every method that touches the views needs that to have run first.
     */
    private lateinit var binding: DialogCpV2ConfirmationBinding

    /**
     * The three view models are created through createViewModel on first access, not at
     * construction.
     */
    private val cpViewModel by AppUtils.lazyNone { createViewModel(CPViewModel::class.java) }

    /**
     * Supplies the kin list and sends kin and invite gifts; several of its LiveData streams are
     * observed in onViewCreated.
     */
    private val sendGiftViewModel by AppUtils.lazyNone {
        createViewModel(CloseFriendGiftViewModel::class.java)
    }

    /**
     * Used only for unlock requests; its unlockLiveData result decides whether pendingParams is
     * replayed.
     */
    private val closeFriendViewModel by AppUtils.lazyNone {
        createViewModel(CloseFriendViewModel::class.java)
    }

    /**
     * White and pink are used in the span built in showFirstInviteInfo, with pink highlighting the
     * gift name.
     */
    private val whiteColor = Color.parseColor("#FFFFFF")
    private val pinkColor = Color.parseColor("#FF80CC")

    // 初始关系类型: "cp", "close_friend", "all"
    private var initialRelationType: String = "cp"

    /**
     * Captures every argument of sendKinGift so the exact same request can be sent again after an
     * unlock succeeds.
     */
    private data class SendKinGiftParams(
        val targetUserId: String,
        val giftId: Int,
        val kinType: Int,
        val recId: String?,
        val familyId: String?,
        val familyTeamId: String?,
        val roomId: String?,
        val familyActiveId: String?,
        val pelvoTroId: String?,
        val coinFromCash: String?,
        val cashCost: Int?,
    )

    /**
     * Written only by sendWithCash and read by resendPendingParams and handleGiftResult, so it
     * holds the last direct kin send.
     */
    private var pendingParams: SendKinGiftParams? = null

    init {
        setContentView(R.layout.dialog_cp_v2_confirmation)
    }

    /**
     * 根据初始关系类型切换布局
     */
    private fun applyInitialRelationType() {
        // The when has no else, so any value other than the three listed leaves the visibility
        // flags as they were.
        when (initialRelationType) {
            "cp" -> {
                // showCpLayout resets isCloseFriend itself, so this branch needs no explicit
                // assignment.
                showCpLayout()
            }

            "close_friend" -> {
                isCloseFriend = true
                showCloseFriendLayout(relationTag = null)
            }

            "all" -> {
                // 默认显示CP
                isCloseFriend = false
                showCpLayout()
            }
        }
    }

    /**
     * 显示CP关系布局
     */
    private fun showCpLayout() {
        isCloseFriend = false
        binding.ivDecor.isVisible = true
        binding.ivUser1Avatar.isVisible = true
        binding.tvUser1Name.isVisible = true
        binding.ivCenterIcon.isVisible = true
        binding.ivUser2Avatar.isVisible = true
        binding.tvUser2Name.isVisible = true
        binding.tvDurationDesc.isVisible = true
        binding.singleCardContainer.isVisible = false
    }

    /**
     * 显示亲密关系布局
     */
    private fun showCloseFriendLayout(relationTag: String?) {
        isCloseFriend = true
        binding.ivDecor.isVisible = false
        binding.ivUser1Avatar.isVisible = false
        binding.tvUser1Name.isVisible = false
        binding.ivCenterIcon.isVisible = false
        binding.ivUser2Avatar.isVisible = false
        binding.tvUser2Name.isVisible = false
        binding.tvDurationDesc.isVisible = false
        binding.singleCardContainer.isVisible = true

        // A null or empty tag hides the label instead of showing a blank one.
        if (relationTag.isNullOrEmpty()) {
            binding.tvRelationTag.isVisible = false
        } else {
            binding.tvRelationTag.isVisible = true
            binding.tvRelationTag.text = relationTag
        }
    }

    /**
     * 仅在可选择亲密关系时显示关系列表，并请求亲属礼物数据
     */
    private fun setupKinList() {
        // Only the "close_friend" and "all" types offer a relation choice. isVisible = false sets
        // GONE, which also makes showKinList return early in "cp" mode.
        if (initialRelationType != "close_friend" && initialRelationType != "all") {
            binding.tvSelectRelationTitle.isVisible = false
            binding.kinListView.isVisible = false
        } else {
            binding.tvSelectRelationTitle.isVisible = true
            binding.kinListView.isVisible = true
            // giftMessage holds the target user id here; bindData assigns it from female_user_id.
            val targetUserId = giftMessage
            if (targetUserId != null) {
                sendGiftViewModel.fetchKinGiftList(targetUserId, null, cpParamInfo?.room_id)
            }
        }
    }

    /**
     * Stores the parameters first because the layout, kin list, tracking and first-invite request
     * all read cpParamInfo, giftMessage and initialRelationType.
     */
    fun bindData(cpParamInfo: CPViewModel.CpParamInfo, giftId: Int?, relationType: String) {
        this.cpParamInfo = cpParamInfo
        initialRelationType = relationType
        giftMessage = cpParamInfo.female_user_id
        // Without a target id, nothing is set up and no request is made, so the dialog keeps its
        // inflated defaults.
        if (giftMessage.isNullOrEmpty()) return

        // Any type other than "cp", including "all", gets the close-friend title.
        binding.tvTitle.text = if (relationType == "cp") "成为CP关系" else "成为亲密关系"
        applyInitialRelationType()
        setupKinList()
        // showKinList skips while the list view is gone, so kin data cached before setupKinList
        // made the view visible is rendered here.
        if (sendGiftViewModel.kinGiftLiveData.value != null) {
            showKinList(sendGiftViewModel.kinGiftLiveData.value)
        }
        logExposeEvent()
        // The callback fills gift, price, backgrounds and both users' info once the first-invite
        // data arrives.
        viewModel.requestFirstInviteInfo(giftMessage, giftId, cpParamInfo.room_id) { info ->
            showFirstInviteInfo(info)
        }
    }

    /**
     * 展示首次邀请的礼物与双方信息
     */
    private fun showFirstInviteInfo(info: CPV2FirstInviteInfo?) {
        // A null info clears giftItem, which later makes the kin send paths stop with the
        // choose-gift toast.
        giftItem = info?.giftItem
        giftItem?.let { item ->
            cpParamInfo?.giftId = item.id
            binding.ivGiftIcon.loadImage(item.icon)
            binding.ivCenterIcon.loadImage(item.icon)
            binding.ivClosFriendCardGiftIcon.loadPicture(item.icon)
            // For example, a price of 99 displays as "99金币".
            binding.tvGiftPrice.text = "${item.price}金币"
            binding.tvDurationDesc.text = "一起 ${info?.cpTogetherDays} 天"
            binding.tvSingleDurationDesc.text = "一起 ${info?.cpTogetherDays} 天"
            // Builds one text from three colored runs: white lead-in, the pink bracketed gift
            // name, then white closing text.
            SpanUtils.with(binding.tvGiftActionDesc)
                .append("你将送出").setForegroundColor(whiteColor)
                .append(" 【${item.name}】 ").setForegroundColor(pinkColor)
                .append("发起申请").setForegroundColor(whiteColor)
                .create()
        }
        binding.ivDecor.loadPicture(info?.cpGiftBgImg)
        binding.ivSingleCardBg.loadPicture(info?.xinwuCronyCardImg)
        // The left side always shows the signed-in user from AccountUtil; the right side shows the
        // target from info.
        binding.ivUser1Avatar.loadAvatar(AccountUtil.getUserInfo()?.avatar_url)
        binding.ivUser2Avatar.loadAvatar(info?.targetAvatarUrl)
        binding.ivSingleTargetAvatar.loadAvatar(info?.targetAvatarUrl)
        binding.tvUser1Name.text = AccountUtil.getUserInfo()?.nick_name
        binding.tvUser2Name.text = info?.targetNickName
        binding.tvSingleTargetName.text = info?.targetNickName
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Binds to the already inflated content view rather than inflating a new one.
        binding = DialogCpV2ConfirmationBinding.bind(contentView)


        binding.ivClose.setClickListener {
            dismiss()
        }

        // The invite button goes through submitSend; the other button sends directly through
        // sendWithCash with no cash parameters.
        binding.btnInviteTarget.setClickListener {
            submitSend()
        }
        binding.btnSendInvite.setClickListener {
            sendWithCash()
        }


        // 观察 Kin 礼物列表返回结果
        sendGiftViewModel.kinGiftLiveData.observe(this) { kinGiftData ->
            // 处理Kin, 礼物列表数据
            showKinList(kinGiftData)
        }

        // Every emission is treated as success: it shows the success toast and closes without
        // inspecting infoResult.
        sendGiftViewModel.giftInfoLiveData.observe(this) { infoResult ->
            ToastUtils.showShort(R.string.send_success)
            dismiss()
        }

        // A successful unlock replays the stored kin send. On failure, code 17039 additionally
        // opens the recharge dialog with the gift-coin source tags.
        closeFriendViewModel.unlockLiveData.observe(this) { result ->
            if (result.successful()) {
                resendPendingParams()
            } else {
                ToastUtils.showShort(result.msg)
                if (result.code == 17039) {
                    RechargeCoinDialog(context).apply {
                        setRechargeSourceTag("send_gift")
                        setRechargeFrom("buy_gift_coin_not_enough")
                        showPopupWindow()
                    }
                }
            }
        }

        // A result that parses into a crony scene is handed to the unlock flow, and none of the
        // code handling below runs.
        sendGiftViewModel.sendGiftLiveData.observe(this) { result ->
            val parsed = LanvaNoHelper.parseCronyScene(result)
            if (parsed != null) {
                handleGiftResult(parsed)
                return@observe
            }

            // Every other result shows its message, and the code checks below may add a follow-up
            // dialog.
            ToastUtils.showShort(result.msg)

            if (result.code == 17039) {
                RechargeCoinDialog(context).apply {
                    setRechargeSourceTag("send_gift")
                    setRechargeFrom("buy_gift_coin_not_enough")
                    showPopupWindow()
                }
            }

            // Code 20561 opens the close-friend invite dialog for the target, passing the result's
            // recId, but only when a context and target id exist.
            if (result.code == 20561) {
                val targetUserId = giftMessage
                val avatar = cpParamInfo?.female_user_head
                val userName = cpParamInfo?.female_user_name
                context?.let { ctx ->
                    if (!targetUserId.isNullOrEmpty()) {
                        CloseFriendInviteDialog(ctx, true).apply {
                            setInviteInfo(
                                targetUserId,
                                avatar ?: "",
                                userName,
                                result.recId
                            )
                            showPopupWindow()
                        }
                    }
                }
            }

            // Code 1028 offers a retry. Confirming calls sendWithCash with the cash source and
            // cost from this result, which re-reads the current relation selection.
            if (result.code == 1028) {
                GiftCoinEnoughDialog(context).apply {
                    setConfirmAction {
                        sendWithCash(result.coin_from_cash, result.cash_cost)
                    }
                    bindGiftInfo(result)
                    showPopupWindow()
                }
            }

            // Codes 2000 and 21012 open a recharge dialog with the short lifecycle option and no
            // source tags.
            if (result.code == 2000 || result.code == 21012) {

                RechargeCoinDialog(context)
                    .useShortLifeCycle()
                    .showPopupWindow()
            }
        }
    }

    /**
     * 根据模式切换布局
     */
    private fun updateLayoutForMode(isClose: Boolean, relationTag: String?) {
        // Switches layouts through the two show methods, so the isCloseFriend flag always follows
        // the layout.
        if (isClose) {
            showCloseFriendLayout(relationTag)
        } else {
            showCpLayout()
        }
    }

    /**
     * Helper: 显示关系文字
     */
    private fun updateRelationTag(text: String?) {
        // Same show-or-hide rule as in showCloseFriendLayout, but the card visibility is left
        // untouched.
        if (text.isNullOrEmpty()) {
            binding.tvRelationTag.isVisible = false
        } else {
            binding.tvRelationTag.isVisible = true
            binding.tvRelationTag.text = text
        }
    }

    /**
     * 处理 Kin (亲属) 列表数据
     * 列表转换为 [KinTextBean] 并显示在 UI 中。
     */
    private fun showKinList(kinGiftBean: KinGiftBean?) {
        // Ignores null data and, through the GONE check, every call in "cp" mode.
        if (kinGiftBean == null) return
        if (binding.kinListView.visibility == View.GONE) return

        // The callback flag decides whether a CP entry is offered. In "all" mode it is added only
        // when the flag is false.
        LanvaNoHelper.checkRingExperiment(giftMessage) { shouldShowParticleEffect ->
            val list = kinGiftBean.getKinTextList().toMutableList()
            // Removing any existing -1 entries keeps the synthetic CP entry from appearing twice
            // when the data is shown again.
            list.removeAll { it.id == -1 }

            if (initialRelationType == "all" && !shouldShowParticleEffect) {
                // The CP choice is a local entry with id -1, and every CP/close-friend decision in
                // this class tests for that id.
                list.add(0, KinTextBean(-1, "CP"))
            }
            val current = binding.kinListView.getSelectedKin()
            // The current selection wins if its id is still in the list, for example a kept id 3.
            // Otherwise "all" defaults to -1 (CP), and other modes use the server's
            // selected_kin_type.
            val defaultId = when {
                current?.id != null && list.any { it.id == current.id } -> current.id
                initialRelationType == "all" -> -1
                else -> kinGiftBean.selected_kin_type
            }

            binding.kinListView.setData(list, defaultId, true, true)
            // Runs on each selection change. In "all" mode it toggles between the CP and
            // close-friend layouts, and in "close_friend" mode it only updates the tag text.
            binding.kinListView.changeTypeBack = {
                val selectedKin = binding.kinListView.getSelectedKin()
                val isCp = selectedKin?.id == -1
                when (initialRelationType) {
                    "all" -> {
                        updateLayoutForMode(!isCp, selectedKin?.kinText)
                    }

                    "close_friend" -> {
                        if (selectedKin != null) {
                            updateRelationTag(selectedKin.kinText)
                        }
                    }
                }
            }
            // Applies the same layout rule once for the selection that setData just made.
            val initialIsCP = binding.kinListView.getSelectedKin()?.id == -1
            when (initialRelationType) {
                "all" -> {
                    updateLayoutForMode(!initialIsCP, binding.kinListView.getSelectedKin()?.kinText)
                }

                "close_friend" -> {
                    if (binding.kinListView.getSelectedKin() != null) {
                        updateRelationTag(binding.kinListView.getSelectedKin()?.kinText)
                    }
                }
            }
        }
    }

    /**
     * 重新发送
     */
    private fun resendPendingParams() {
        // Does nothing when no direct kin send has been made yet.
        val params = pendingParams ?: return
        sendKinGift(params)
    }

    private fun handleGiftResult(
        cronyValidateScene: LanvaNoHelper.CronySiteFullScene,
    ) {
        // The unlock prompt needs an Activity, so a non-Activity context ends the flow silently.
        val activity = context as? Activity ?: return
        // Prefers the target of the pending send, falling back to the dialog's current target.
        val targetUserId = pendingParams?.targetUserId ?: giftMessage

        // Each prompt choice sends an unlock request, one without a target and one for this
        // target. The answer comes back through unlockLiveData.
        LanvaNoHelper.showCloseFriendUnlockConfirm(
            activity,
            cronyValidateScene,
            {
                closeFriendViewModel.unlockCloseFriendPosition()
            },
            {
                closeFriendViewModel.unlockCloseFriendPosition(targetUserId = targetUserId)
            }
        )
    }

    /**
     * 发送邀请
     * 处理 Kin 表单提交
     */
    private fun submitSend() {
        // The mode is decided from the selection. For example, "all" with kin id 3 sends a kin
        // gift, while "all" with id -1 or no selection takes the CP path.
        val selectedKin = binding.kinListView.getSelectedKin()
        val isCloseFriendMode =
            initialRelationType == "close_friend" ||
            (initialRelationType == "all" && selectedKin != null && selectedKin.id != -1)
        // CP
        if (!isCloseFriendMode) {
            trackSendClick(true, false, selectedKin)
            val info = cpParamInfo
            if (info != null) {
                // The CP path sends cpParamInfo through the base view model and handles success
                // and failure here in the callback.
                viewModel.sendXinWuGift(info) { result ->
                    if (result.successful()) {
                        ToastUtils.showShort("邀请发送成功！")
                        dismiss()
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }
            }
            return
        }

        // 处理 亲属 (Kin) 赠送
        if (selectedKin != null) {
            // A kin send needs a gift, which showFirstInviteInfo sets from the first-invite info.
            if (giftItem == null) {
                ToastUtils.showShort("请选择礼物")
                return
            }

            val targetUserId = giftMessage
            if (targetUserId.isNullOrEmpty()) return

            trackSendClick(true, true, selectedKin)

            // Builds the request map from the target, gift, selected kin and the room and family
            // ids in cpParamInfo. The two optional keys are added only when their values are
            // non-null.
            val params = HashMap<String, Any?>()
            params["target_user_id"] = giftMessage
            params["gift_id"] = giftItem?.id
            params["kin_type"] = selectedKin.id
            params["kin_text"] = selectedKin.kinText
            params["family_id"] = cpParamInfo?.family_id
            params["room_id"] = cpParamInfo?.room_id
            params["family_team_id"] = cpParamInfo?.family_team_id
            params["num"] = 1
            if (cpParamInfo?.familyActiveId != null) {
                params["family_pk_id"] = cpParamInfo?.familyActiveId
            }
            if (cpParamInfo?.pelvoTroId != null) {
                params["family_active_id"] = cpParamInfo?.pelvoTroId
            }

            // Unlike sendWithCash, this path sets no pendingParams, so an unlock triggered after
            // it has nothing of its own to replay.
            sendGiftViewModel.sendGift(
                giftMessage,
                cpParamInfo?.room_id,
                giftItem?.id,
                params
            ) { result ->
                if (result.successful()) {
                    ToastUtils.showShort("邀请发送成功！")
                    dismiss()
                } else {
                    ToastUtils.showShort(result.msg)
                }
            }

        } else {
            ToastUtils.showShort("请选择关系")
        }
    }

    /**
     * Records the send click. isCloseFriend here is the caller's mode flag, not the field of the
     * same name.
     */
    private fun trackSendClick(withInvite: Boolean, isCloseFriend: Boolean, selectedKin: KinTextBean?) {
        val params = mutableMapOf<String, String>()
        params["target_uid"] = giftMessage ?: ""

        // The gift id falls back from giftItem to cpParamInfo and then to "0". For example, with
        // no giftItem and cpParamInfo.giftId 12, "12" is sent.
        params["gift_id"] = giftItem?.id?.toString() ?: cpParamInfo?.giftId?.toString() ?: "0"
        params["gift_name"] = giftItem?.name ?: ""
        params["gift_type"] = giftItem?.type?.toString() ?: "0"
        params["initial_relation_type"] = initialRelationType

        // Add kin info
        val kinText = selectedKin?.kinText ?: "none"
        val kinId = selectedKin?.id?.toString() ?: "none"
        params["selected_kin_id"] = kinId
        params["selected_kin_text"] = kinText
        params["final_action_type"] = if (isCloseFriend) "close_friend" else "cp"
        params["is_invite"] = if (withInvite) "1" else "0"

        EventTracker.trackEvent("b_relationship_confirm_send_click", params)
    }

    /**
     * Logged once per successful bindData, before the first-invite info arrives, so gift_id
     * reflects only the id passed in cpParamInfo.
     */
    private fun logExposeEvent() {
        val params = mutableMapOf<String, String>()
        params["target_uid"] = giftMessage ?: ""
        params["gift_id"] = cpParamInfo?.giftId?.toString() ?: "0"
        params["initial_relation_type"] = initialRelationType
        EventTracker.trackEvent("b_relationship_confirm_dialog_expose", params)
    }

    /**
     * 直接送出，可附带现金抵扣参数
     */
    private fun sendWithCash(
        cashFrom: String? = null,
        cost: Int? = null
    ) {
        // Both parameters are null when this is called from the button. The 1028 retry passes the
        // cash source and cost from the failed result.
        val selectedKin = binding.kinListView.getSelectedKin()
        val isCloseFriend =
            initialRelationType == "close_friend" || (initialRelationType == "all" && selectedKin != null && selectedKin.id != -1)
        if (!isCloseFriend) {
            trackSendClick(false, false, selectedKin)
            if (cpParamInfo != null) {
                // In CP mode the base class's token send is used, and the cash parameters are
                // ignored.
                sendTokenGift()
            }
            return
        }

        if (selectedKin != null) {
            if (giftItem == null) {
                ToastUtils.showShort("请选择礼物")
                return
            }

            val targetUserId = giftMessage
            if (targetUserId.isNullOrEmpty()) return

            trackSendClick(false, true, selectedKin)

            // giftItem was checked for null just above, so its id is present here.
            val giftItemId = giftItem?.id!!

            val params = SendKinGiftParams(
                targetUserId = targetUserId,
                giftId = giftItemId,
                kinType = selectedKin.id,
                recId = null,
                familyId = cpParamInfo?.family_id,
                familyTeamId = cpParamInfo?.family_team_id,
                roomId = cpParamInfo?.room_id,
                familyActiveId = cpParamInfo?.familyActiveId,
                pelvoTroId = cpParamInfo?.pelvoTroId,
                coinFromCash = cashFrom,
                cashCost = cost
            )
            // Stored before sending so that the unlock flow can replay exactly this request.
            pendingParams = params
            sendKinGift(params)
        } else {
            ToastUtils.showShort("请选择关系")
        }
    }

    /**
     * Unpacks the snapshot positionally. Results arrive through sendGiftLiveData, which is
     * observed in onViewCreated.
     */
    private fun sendKinGift(params: SendKinGiftParams) {
        sendGiftViewModel.sendKinGift(
            params.targetUserId,
            params.giftId,
            params.kinType,
            params.recId,
            params.familyId,
            params.familyTeamId,
            params.roomId,
            params.familyActiveId,
            params.pelvoTroId,
            params.coinFromCash,
            params.cashCost
        )
    }
}
