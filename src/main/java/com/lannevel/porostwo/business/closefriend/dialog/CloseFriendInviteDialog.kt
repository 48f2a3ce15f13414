/*
 * Shows a centered popup for a close-friend invite tied to a gift, with two avatars, a headline,
 * and a tip line that has the gift icon drawn inline. Each public entry method (an IM attachment,
 * a room action, a gift message, an order-detail request, or bare sender data) maps its source
 * into the three cached records userInfo, familyInfo and giftInfo. It then hands them to
 * bindInviteViews, which fills the views and opens the popup through showTipPopup. On the
 * receiving side, onShowing starts a 60-second countdown on the agree button that clicks reject
 * when it runs out. Agree and reject pass the cached records to
 * CloseFriendRequestHelper.handleCloseFriendAction and close the dialog from its callback, and
 * dismiss cancels the countdown first.
 */
package com.lannevel.porostwo.business.closefriend.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.im.kit.custom.SendGiftAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKinGiftNoticeBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CronyOrderDetailBean
import com.lannevel.porostwo.business.closefriend.AddCloseFriendActivity
import com.lannevel.porostwo.business.closefriend.CloseFriendRequestHelper
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.runInMainThread
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.msgExt
import app.chat.message.toBaseAttach
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.livedata.orDefault as intOrDefault
import app.net.request.getWithToken
import com.bumptech.glide.request.target.CustomTarget as DrawableTarget
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.request.transition.Transition as Transition2
import razerdp.basepopup.BasePopupWindow

/**
 * 好友邀请提示弹窗
 */
class CloseFriendInviteDialog(
    context: Context,
    private val isSend: Boolean = false, // 是否是发送方，true:发送方 false:接收方
) : BaseDialog(context) {

    /**
     * Bound in onViewCreated from the inflated layout; every view access in this class goes
     * through it, so it must be bound before any entry method or countdown touches a view.
     */
    private lateinit var mBinding: DialogKinGiftNoticeBinding

    // 当前展示的数据
    private var userInfo: AddCloseFriendActivity.KinUserInfo? = null
    /**
     * The records below are filled by the entry methods and read by the agree and reject handlers;
     * while any of them is still null, those buttons do nothing.
     */
    private var familyInfo: AddCloseFriendActivity.KinFamilyInfo? = null
    private var giftInfo: KinGiftInfo? = null

    // 倒计时协程 Job
    private var countDownJob: Job? = null

    // 调用方可赋值
    var extraText: String = ""

    /**
     * The dialog is centered and uses this layout, whose binding onViewCreated creates; the
     * priority is BasePopupWindow's HIGH level.
     */
    init {
        popupGravity = Gravity.CENTER
        setContentView(R.layout.dialog_kin_gift_notice)
        setPriority(BasePopupWindow.Priority.HIGH)
    }

    /**
     * Routes reject, agree and collapse clicks to their handlers; the countdown's auto-reject also
     * goes through rejectTv's listener by calling performClick.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogKinGiftNoticeBinding.bind(contentView)
        mBinding.rejectTv.setClickListener { onRejectClick(it) }
        mBinding.agreeTv.setClickListener { onAgreeClick(it) }
        mBinding.btnCollapse.setClickListener { onCollapseClick(it) }
    }

    override fun onShowing() {
        super.onShowing()
        // Only the receiver gets the countdown; it restarts from 60 each time the popup shows,
        // because startCountDown cancels any running job first.
        if (!isSend) {
            startCountDown()
        }
    }

    // --------------------------------------------------------------------------
    // 数据绑定
    // --------------------------------------------------------------------------

    private fun bindInviteViews(
        userData: AddCloseFriendActivity.KinUserInfo,
        familyData: AddCloseFriendActivity.KinFamilyInfo,
        giftData: KinGiftInfo,
    ) {
        // Cached so the click handlers send exactly the data that is on screen.
        userInfo = userData
        familyInfo = familyData
        giftInfo = giftData

        // 头像
        if (isSend) {
            // 发送方 第一个头像是自己的头像，第二个头像是别人的头像
            mBinding.avatar1.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
            mBinding.avatar2.loadAdaptive(userData.avatar)
        } else {
            // 接收方 第一个头像是别人的头像，第二个头像是自己的头像
            mBinding.avatar1.loadAdaptive(userData.avatar)
            mBinding.avatar2.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
        }

        // 标题
        mBinding.inviteHintTitle.isVisible = !isSend

        // 按钮区域：接收方显示 receiveGroup，发送方显示 sendLayout
        mBinding.receiveGroup.isVisible = !isSend
        mBinding.sendLayout.isVisible = isSend

        // 通知文案
        mBinding.topTip.text = giftData.kin
        // The separate gift icon view stays hidden; the icon is drawn inside tipTv by showTipPopup
        // instead.
        mBinding.giftIcon.isVisible = false

        // 提示文案并展示弹窗
        showTipPopup(giftData.icon, giftData.kinSub)
    }

    // --------------------------------------------------------------------------
    // 按钮点击
    // --------------------------------------------------------------------------

    /** 拒绝 */
    private fun onRejectClick(view: View) {
        // Ignored until all three records are cached; userInfo is only checked, never sent.
        // gift.tarUserID is the user shown in the dialog, and empty family or room ids, as several
        // entry methods set them, are passed through unchanged.
        userInfo ?: return
        val family = familyInfo ?: return
        val gift = giftInfo ?: return
        // The dialog is not closed here; only the helper's callback closes it, on the main thread.
        CloseFriendRequestHelper.handleCloseFriendAction(
            isAgree = false,
            targetUserId = gift.tarUserID,
            giftId = gift.giftID,
            kinType = gift.kinType,
            recId = gift.rec_id,
            familyId = family.familyId,
            familyTeamId = family.familyTeamId,
            roomId = family.roomId,
        ) { dismissDelayed() }
    }

    /** 同意 */
    private fun onAgreeClick(view: View) {
        userInfo ?: return
        val family = familyInfo ?: return
        val gift = giftInfo ?: return
        // Same call with isAgree = true; its callback shows the agreed toast before closing.
        CloseFriendRequestHelper.handleCloseFriendAction(
            isAgree = true,
            targetUserId = gift.tarUserID,
            giftId = gift.giftID,
            kinType = gift.kinType,
            recId = gift.rec_id,
            familyId = family.familyId,
            familyTeamId = family.familyTeamId,
            roomId = family.roomId,
        ) { postAgreeResult() }
    }

    /** 收起弹窗 */
    private fun onCollapseClick(view: View) {
        // Closes without calling handleCloseFriendAction, so no answer is sent; the overridden
        // dismiss also stops the countdown.
        dismiss()
    }

    /** 在主线程关闭弹窗 */
    private fun dismissDelayed() {
        // Posting through runInMainThread keeps the view work on the main thread whichever thread
        // the helper's callback uses.
        runInMainThread {
            dismissDialog()
        }
    }

    /** 在主线程提示已同意并关闭 */
    private fun postAgreeResult() {
        runInMainThread {
            showAgreedAndDismiss()
        }
    }

    /**
     * Goes through the overridden dismiss, so the countdown is cancelled too.
     */
    private fun dismissDialog() {
        dismiss()
    }

    private fun showAgreedAndDismiss() {
        ToastUtils.showShort("已同意")
        dismiss()
    }

    // --------------------------------------------------------------------------
    // 倒计时
    // --------------------------------------------------------------------------

    private fun startCountDown() {
        // A one-element array holds the remaining seconds inside the coroutine; the label shows
        // 60s down to 1s, one step per 1000 ms delay, so the auto-reject fires about 60 seconds
        // after showing.
        val seconds = intArrayOf(60)
        // Cancelling the old job first keeps two countdowns from writing the label and clicking
        // reject at the same time.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            while (seconds[0] > 0) {
                mBinding.agreeTv.text = "我愿意 (${seconds[0]}s)"
                delay(1000)
                // When the loop reaches 0, rejectTv is clicked only if the popup is still showing,
                // which sends a reject through onRejectClick.
                seconds[0]--
            }
            // 倒计时结束，自动点击拒绝
            if (isShowing) mBinding.rejectTv.performClick()
        }
    }

    /**
     * When the context is not a live Activity nothing is shown, although the records were already
     * cached by bindInviteViews.
     */
    private fun showTipPopup(url: String, text: String) {
        val activity = context as? Activity
        // Checking isDestroyed and isFinishing also keeps Glide.with from being called with a
        // destroyed Activity, which Glide rejects.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        // Plain text goes in first so the popup has content even if the icon never loads; the
        // spanned version replaces it only in onResourceReady.
        mBinding.tipTv.text = text
        showPopupWindow()

        // The icon is requested at 16dp square; onLoadCleared is empty, so the last text set stays
        // when the request is cleared.
        Glide.with(context)
            .asDrawable()
            .load(url)
            .override(DimensionUtils.dpToPxInt(16), DimensionUtils.dpToPxInt(16))
            .into(object : DrawableTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition2<in Drawable>?
                ) {
                    // The drawable's bounds are set to the same 16dp so it is laid out at that
                    // size inside the span.
                    resource.setBounds(0, 0, DimensionUtils.dpToPxInt(16), DimensionUtils.dpToPxInt(16))
                    val blueColor = Color.parseColor("#3D73FF")
                    val grayColor = Color.parseColor("#333333")

                    // 解析文本格式
                    val regex = Regex("(.*金币的)(【.*?】)(.*)")
                    // Group 1 is greedy, so it runs to the last 金币的 that is directly followed by a
                    // 【...】 bracket, and group 3 is the rest. Example: "送100金币的【玫瑰】礼物" gives
                    // 送100金币 in blue, 的 in gray, the icon, 【玫瑰】 in blue, then 礼物 in gray, all at
                    // 12dp.
                    val matchResult = regex.find(text)

                    if (matchResult != null) {
                        // 的 is cut from the blue part and re-added as its own gray piece, so the
                        // icon sits right after it and before the bracketed name.
                        val text1 = matchResult.groupValues[1].removeSuffix("的")
                        val prefix = "的"
                        val text2 = matchResult.groupValues[2]
                        val text3 = matchResult.groupValues[3]
                        val spanUtils = SpanUtils()
                        spanUtils
                            .append(text1).setForegroundColor(blueColor)
                            .setFontSize(DimensionUtils.dpToPxInt(12))
                            .append(prefix).setForegroundColor(grayColor)
                            .setFontSize(DimensionUtils.dpToPxInt(12))
                            .appendImage(resource)
                            .append(text2).setForegroundColor(blueColor)
                            .setFontSize(DimensionUtils.dpToPxInt(12))
                            .append(text3).setForegroundColor(grayColor)
                            .setFontSize(DimensionUtils.dpToPxInt(12))
                        mBinding.tipTv.text = spanUtils.create()
                    } else {
                        // 如果不符合预期格式，回退到原有逻辑
                        val spanUtils = SpanUtils()
                        // Text that does not match gets the icon in front of the text, with no
                        // colors or size set.
                        spanUtils.appendImage(resource).append(text)
                        mBinding.tipTv.text = spanUtils.create()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Cancelling before super.dismiss keeps the countdown from clicking reject on a closing
     * dialog; every close path in this class goes through this override.
     */
    override fun dismiss() {
        cancelCountDown()
        super.dismiss()
    }

    private fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    // ==========================================================================
    // 入口展示方法
    // ==========================================================================

    /**
     * 1) 根据 CloseFriendAddAttachment 展示
     */
    fun showCloseFriendAttachment(
        attachment: CloseFriendAddAttachment,
        roomId: String? = null,
        familyId: String? = null,
        familyTeamId: String? = null,
    ) {
        // 自己是 userId 时展示 tater 的信息，否则展示 user 的信息
        val isReceiver = attachment.userId == AccountUtil.getUserIdOrEmpty()
        // When the current user is attachment.userId, the other party is the tater side; otherwise
        // it is the userId side, so the dialog shows the other user.
        val showUserId = if (isReceiver) attachment.taterUserId else attachment.userId
        val showUserName = if (isReceiver) attachment.taterUserName else attachment.userName
        val showUserAvatar = if (isReceiver) attachment.taterUserAvatar else attachment.userAvatar

        // 已拒绝：展示拒绝弹窗
        if (attachment.isReject) {
            // A rejected invite opens CloseFriendRejectDialog instead and returns before any
            // record here is changed or this popup is shown.
            CloseFriendRejectDialog(context).apply {
                bindContent(
                    targetUserId = showUserId,
                    targetAvatarUrl = showUserAvatar,
                    targetNickname = showUserName,
                    rejectMessage = attachment.rejectMsg,
                    bindMessage = attachment.rejectTitle,
                )
            }.showPopupWindow()
            return
        }

        userInfo = AddCloseFriendActivity.KinUserInfo(
            userId = showUserId.orEmpty(),
            name = showUserName.orEmpty(),
            avatar = showUserAvatar.orEmpty(),
        )
        // Caller-supplied family ids win over the attachment's; the room id comes only from the
        // caller, so it is empty when none is passed.
        familyInfo = AddCloseFriendActivity.KinFamilyInfo(
            familyId = familyId ?: attachment.familyId.orEmpty(),
            familyTeamId = familyTeamId ?: attachment.familyTeamId.orEmpty(),
            roomId = roomId.orEmpty(),
        )
        // Missing numeric fields go through intOrDefault, and missing strings become empty.
        giftInfo = KinGiftInfo(
            rec_id = attachment.recId.orEmpty(),
            tarUserID = showUserId.orEmpty(),
            giftID = attachment.giftId.intOrDefault(),
            kinType = attachment.kinType.intOrDefault(),
            kin = attachment.inviteDesc.orEmpty(),
            kinSub = attachment.inviteSmallDesc.orEmpty(),
            icon = attachment.giftIcon.orEmpty(),
            duration = attachment.duration.intOrDefault(),
            price = attachment.price.intOrDefault()
        )
        // The !! cannot fail because the three records were just assigned.
        bindInviteViews(userInfo!!, familyInfo!!, giftInfo!!)
    }

    /**
     * 2) 根据 RoomActionAttachment 展示
     */
    fun showRoomAction(
        attachment: RoomActionAttachment,
        roomId: String?,
    ) {
        userInfo = AddCloseFriendActivity.KinUserInfo(
            userId = attachment.sendDetailBean?.giver_id.orEmpty(),
            name = attachment.sendDetailBean?.giver_nickname.orEmpty(),
            avatar = attachment.sendDetailBean?.giver_avatar.orEmpty(),
        )
        // Room actions carry no family data, so the reject and agree calls get empty family ids.
        familyInfo = AddCloseFriendActivity.KinFamilyInfo(
            familyId = "",
            familyTeamId = "",
            roomId = roomId.orEmpty()
        )
        // Ids and texts come from kinDetail while icon and price come from giftbean; a null
        // kinDetail leaves the ids empty or at intOrDefault's value.
        giftInfo = KinGiftInfo(
            rec_id = attachment.kinDetail?.rec_id.orEmpty(),
            tarUserID = attachment.kinDetail?.user_id.orEmpty(),
            giftID = attachment.kinDetail?.gift_id.intOrDefault(),
            kinType = attachment.kinDetail?.kin_type.intOrDefault(),
            kin = attachment.kinDetail?.invite_desc.orEmpty(),
            kinSub = attachment.kinDetail?.invite_small_desc.orEmpty(),
            icon = attachment.giftbean?.icon.orEmpty(),
            duration = attachment.kinDetail?.duration.intOrDefault(),
            price = attachment.giftbean?.price.intOrDefault()
        )
        bindInviteViews(userInfo!!, familyInfo!!, giftInfo!!)
    }

    /**
     * The sender's side of an invite still waiting for the other user (send result 20561): the
     * two avatars and the collapse button; the invite is known only by its record id.
     */
    fun setInviteInfo(targetUserId: String, avatar: String, userName: String?, recId: String?) {
        bindInviteViews(
            AddCloseFriendActivity.KinUserInfo(userId = targetUserId, name = userName.orEmpty(), avatar = avatar),
            AddCloseFriendActivity.KinFamilyInfo(familyId = "", familyTeamId = "", roomId = ""),
            KinGiftInfo(
                rec_id = recId.orEmpty(), tarUserID = targetUserId, giftID = 0, kinType = 0,
                kin = "", kinSub = "", icon = "", duration = 0, price = 0
            )
        )
    }

    /**
     * 3) 根据 SendGiftAttachment 展示
     */
    fun showSendGift(
        attachment: SendGiftAttachment,
    ) {
        userInfo = AddCloseFriendActivity.KinUserInfo(
            userId = attachment.sendDetailBean?.giver_id.orEmpty(),
            name = attachment.sendDetailBean?.giver_nickname.orEmpty(),
            avatar = attachment.sendDetailBean?.giver_avatar.orEmpty(),
        )
        // This entry method fills no family or room ids.
        familyInfo = AddCloseFriendActivity.KinFamilyInfo(
            familyId = "",
            familyTeamId = "",
            roomId = ""
        )
        // The gift bean is read through getGiftBean() for both icon and price.
        giftInfo = KinGiftInfo(
            rec_id = attachment.kinDetail?.rec_id.orEmpty(),
            tarUserID = attachment.kinDetail?.user_id.orEmpty(),
            giftID = attachment.kinDetail?.gift_id.intOrDefault(),
            kinType = attachment.kinDetail?.kin_type.intOrDefault(),
            kin = attachment.kinDetail?.invite_desc.orEmpty(),
            kinSub = attachment.kinDetail?.invite_small_desc.orEmpty(),
            icon = attachment.getGiftBean()?.icon.orEmpty(),
            duration = attachment.kinDetail?.duration.intOrDefault(),
            price = attachment.getGiftBean()?.price.intOrDefault()
        )
        bindInviteViews(userInfo!!, familyInfo!!, giftInfo!!)
    }

    /**
     * 4) 处理亲密礼物消息
     * 仅当消息是 FamilySendGiftAttach 且为亲密礼物、包含 kinDetail 时展示
     */
    fun showKinGiftMessage(
        message: JQIMMessage,
        familyId: String? = null,
        roomId: String? = null,
    ) {
        // Returns without showing, and without changing any record, unless the message decodes to
        // a FamilySendGiftAttach that is a kin gift with a kinDetail.
        val sendGiftAttach = message.toBaseAttach()
        if (sendGiftAttach !is FamilySendGiftAttach || !sendGiftAttach.isKinGift()) return
        val kinDetail = sendGiftAttach.kinDetail ?: return
        userInfo = AddCloseFriendActivity.KinUserInfo(
            userId = sendGiftAttach.sendDetail?.giver_id.orEmpty(),
            name = sendGiftAttach.sendDetail?.giver_nickname.orEmpty(),
            avatar = sendGiftAttach.sendDetail?.giver_avatar.orEmpty(),
        )
        val msgExt = message.msgExt
        // Unlike showCloseFriendAttachment, the message's own family_id wins here, and the
        // familyId argument is only the fallback.
        familyInfo = AddCloseFriendActivity.KinFamilyInfo(
            familyId = msgExt?.family_id ?: familyId.orEmpty(),
            familyTeamId = sendGiftAttach.family_team_id.orEmpty(),
            roomId = roomId.orEmpty(),
        )
        // kinDetail's numeric fields are used as they are, and a missing gift price becomes 0.
        giftInfo = KinGiftInfo(
            rec_id = kinDetail.rec_id.orEmpty(),
            tarUserID = kinDetail.user_id.orEmpty(),
            giftID = kinDetail.gift_id,
            kinType = kinDetail.kin_type,
            kin = kinDetail.invite_desc.orEmpty(),
            kinSub = kinDetail.invite_small_desc.orEmpty(),
            icon = sendGiftAttach.giftBean?.icon.orEmpty(),
            duration = kinDetail.duration,
            price = sendGiftAttach.giftBean?.price ?: 0,
        )
        bindInviteViews(userInfo!!, familyInfo!!, giftInfo!!)
    }

    /**
     * 请求订单详情后展示好友邀请弹窗。
     *
     * @param targetUserId 对方用户 ID
     * @param targetAvatar 对方头像
     * @param targetNickname 对方昵称
     * @param recId 关联的 rec_id
     */
    fun requestInviteDetail(
        targetUserId: String,
        targetAvatar: String,
        targetNickname: String?,
        recId: String? = null,
    ) {
        // Both outcomes show the popup with the caller's user data; the family records are always
        // empty.
        ApiClient.factory.get(ApiEndpoints.cronyOrderDetail())
            .addParam("target_user_id", targetUserId)
            .addParam("rec_id", recId)
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<CronyOrderDetailBean>() {
                // On failure the result is ignored and the popup shows with empty texts and an
                // empty rec_id, so a later agree or reject sends an empty record id.
                override fun failed(result: CronyOrderDetailBean) {
                    // 请求失败兜底：用基础信息展示弹窗
                    bindInviteViews(
                        AddCloseFriendActivity.KinUserInfo(
                            userId = targetUserId,
                            name = targetNickname.orEmpty(),
                            avatar = targetAvatar,
                        ), AddCloseFriendActivity.KinFamilyInfo(
                            familyId = "",
                            familyTeamId = "",
                            roomId = ""
                        ), KinGiftInfo(
                            rec_id = "",
                            tarUserID = targetUserId,
                            giftID = 0,
                            kinType = 0,
                            kin = "",
                            kinSub = "",
                            icon = "",
                            duration = 0,
                            price = 0
                        )
                    )
                }

                // The title becomes the headline and the content the tip text, with the gift URL
                // as its icon; duration is not taken from the response and is set to 0.
                override fun success(result: CronyOrderDetailBean) {
                    bindInviteViews(
                        AddCloseFriendActivity.KinUserInfo(
                            userId = targetUserId,
                            name = targetNickname.orEmpty(),
                            avatar = targetAvatar,
                        ), AddCloseFriendActivity.KinFamilyInfo(
                            familyId = "",
                            familyTeamId = "",
                            roomId = ""
                        ), KinGiftInfo(
                            rec_id = result.recId.orEmpty(),
                            tarUserID = targetUserId,
                            giftID = result.giftId,
                            kinType = result.kinType,
                            kin = result.title.orEmpty(),
                            kinSub = result.content.orEmpty(),
                            icon = result.giftUrl.orEmpty(),
                            duration = 0,
                            price = result.giftPrice
                        )
                    )
                }
            })
    }

    // --------------------------------------------------------------------------
    // 内部数据载体
    // --------------------------------------------------------------------------

    private data class KinGiftInfo(
        val rec_id: String,
        val tarUserID: String,
        val giftID: Int,
        val kinType: Int,
        val kin: String,
        val kinSub: String,
        val icon: String,
        val duration: Int,
        val price: Int,
    )

}
