/*
 * Shows a centered popup that offers one discounted gift from a box carried by a chat attachment,
 * lets the user reroll the offer a limited number of times, and sends the chosen gift through
 * RoomLiveViewModel. Data enters through bindAttachmentWithScene or the blindGiftLive observer,
 * becomes a BlindGiftBean and is bound on the main thread. The reroll and send buttons call the
 * view model, whose LiveData and send callback feed back into bindGiftInfo and applyGiftResult. A
 * companion flag, shared by every instance, records whether one is on screen. The room, family,
 * target and box ids are read when the send is clicked, so they must be set before then.
 */
package com.lannevel.porostwo.business.closefriend.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.libsprite.dialog.OpenLuckyTigerDialogTemplate
import com.lannevel.logger.LoganLogger
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ReceivedCfBlindGiftOldDialogBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.BlindGiftBean
import com.lannevel.porostwo.bean.GiftItem
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.runInMainThread
import com.lannevel.porostwo.utils.setDebouncedClick
import app.livedata.orDefault as intOrDefault

class ReceivedCFBlindGiftOldDialog constructor(context: Context) : BaseDialog(context) {
    companion object {

        /**
         * Returns true only when testUser is true and an instance is currently showing, and shows
         * a short toast in that case; the flag is read again just for the log line.
         */
        fun checkShowing(testUser: Boolean): Boolean {
            val showing = testUser && isDialogShowing()
            if(showing){
                ToastUtils.showShort("恭喜获得密友陪伴礼物，已放入背包")
            }
            LoganLogger.CommonLog.log("cccccccccc", "ReceivedBlindGiftDialog checkShowing isDialogShowing ${isDialogShowing()} testUser $testUser  showing $showing")
            return showing
        }

        /**
         * A single process-wide flag, not one per instance: onShowing of any instance sets it and
         * onDismiss of any instance clears it.
         */
        private var showing = false

        fun isDialogShowing(): Boolean {
            return showing
        }


    }

    private lateinit var binding: ReceivedCfBlindGiftOldDialogBinding

    /**
     * Maps the discount number to a badge background: 7, 8 and 9 each get their own drawable, and
     * every other value, including 0, falls back to the default one.
     */
    private fun getDiscountBackground(discount: Int): Int {
        return when (discount) {
            7 -> R.drawable.bg_angpao_gift_discount_freed
            8 -> R.drawable.bg_angpao_gift_discount_62
            9 -> R.drawable.bg_angpao_gift_discount_82
            else -> R.drawable.bg_angpao_gift_discount_3
        }
    }

    private fun showTigerResult(it: GiftInfo) {
        // Does nothing without tiger info, or on a failure that has no reason text; in landscape a
        // failure only toasts its reason and a success shows nothing.
        val tigerInfo = it.golden_tiger_info ?: return
        val success = tigerInfo.success
        val msg = tigerInfo.failed_reason
        if (!success && msg.isNullOrEmpty()) {
            return
        }

        val land = VoiceChannelUnityManager.isLandScape()
        if (land) {
            if (!success) {
                ToastUtils.showShort(msg)
            }
            return
        }

        // An empty or null target_user_id falls back to this dialog's targetUserId, and a
        // relation_type of 0 or less becomes 2; for example relation_type 0 with target_user_id ""
        // opens the tiger dialog for the box's target with relation 2.
        val targetUserId = tigerInfo.target_user_id?.takeIf { it.isNotEmpty() } ?: this.targetUserId
        val targetRelation = tigerInfo.relation_type.let {
            if (it > 0) it else 2
        }
        OpenLuckyTigerDialogTemplate.showDialog(
            context,
            "1",
            !familyId.isNullOrEmpty(),
            true,
            msg,
            success,
            roomId ?: "",
            false,
            targetUserId,
            targetRelation
        )
    }

    /**
     * Called from setContentView in init, so binding has to be assigned here before the listeners
     * and observers touch any view.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ReceivedCfBlindGiftOldDialogBinding.bind(contentView)
        bindClickListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observers use this dialog as lifecycle owner; blindGiftLive rebinds the whole box and
        // any blindGiftSendLive emission closes the dialog, whatever it contains.
        roomViewModel.blindGiftLive.observe(this) { postBlindGift(it) }
        roomViewModel.blindGiftSendLive.observe(this) { handleDismiss(it) }
        // Only a successful reroll replaces the selected gift, discount and count, but the reroll
        // button is re-enabled either way so a failed request can be retried.
        roomViewModel.randomBlindGiftLive.observe(this) {
            if (it.successful()) {
                selectedGift = it.giftInfo
                bindGiftInfo(selectedGift, it.discount, it.randomCount)
            }
            binding.textRandom.isEnabled = true
        }
    }

    private fun handleDismiss(it: BaseBean) {
        dismiss()
    }

    private fun handleGiftInfo(it: GiftInfo) {
        // The send callback may arrive off the main thread, so the result is applied on the UI
        // thread.
        ThreadUtils.runOnUiThread {
            applyGiftResult(it)
        }
    }

    private fun applyGiftResult(it: GiftInfo) {
        // The gift button is re-enabled first so a failed send can be retried; the result listener
        // hears every result, successful or not.
        binding.llGift.isEnabled = true
        giftResultListener?.onGiftResult(it)
        if (it.successful()) {
            // The confirm listener is only told when an attachment was bound through
            // bindAttachmentWithScene.
            attachment?.let { attach -> confirmListener?.confirm(attach, it) }
            showTigerResult(it)
            dismiss()
        } else if (giftResultListener == null && it.code == 17039) {
            val land = VoiceChannelUnityManager.isLandScape()
            if (land) {
                ToastUtils.showShort("${it.msg}，横屏暂不支持充值")
            } else {
                rechargeDialog.setRechargeSource(roomId)
                // The coin balance is hidden whenever a familyId is present.
                rechargeDialog.setHideBalance(!familyId.isNullOrEmpty())
                rechargeDialog.setRechargeSourceTag("send_gift")
                rechargeDialog.setRechargeFrom("buy_gift_coin_not_enough")
                rechargeDialog.showPopupWindow()
            }
        }
    }

    /**
     * Created on first access, which happens in observeViewModel during onViewCreated.
     */
    private val roomViewModel by lazy {
        createViewModel(
            RoomLiveViewModel::class.java
        )
    }
    private var giftResultListener: OnGiftResultListener? = null
    private var confirmListener: ReceivedCFBlindGiftOldDialogListener? = null
    private var attachment: ReceivedCFBlindGiftAttachment? = null

    /** The host hears of a gift sent from this box: the box's attachment and the send's result. */
    interface ReceivedCFBlindGiftOldDialogListener {
        fun confirm(blindAttach: ReceivedCFBlindGiftAttachment, next: Any?)
    }

    fun setReceivedCFBlindGiftOldDialogListener(listener: ReceivedCFBlindGiftOldDialogListener?) {
        confirmListener = listener
    }
    /**
     * Built lazily with the roomId known at first use; applyGiftResult sets the source again
     * before each showing.
     */
    private val rechargeDialog by lazy { createRechargeDialog(context, this) }
    /**
     * True means onBeforeShow skips reloading; setRefresh(false) asks for exactly one reload on
     * the next show.
     */
    private var refresh: Boolean = true;
    private var scene: SendGiftScene? = null
    private fun onCloseClicked(it: ImageView) {
        // The close listener receives the current box, which is null after a dismiss or before any
        // bind.
        closeListener?.onClose(blindGift)
        dismiss()
    }

    private fun onRandomClicked(it: TextView) {
        // remainingCount starts at 0 and is only set by bindGiftInfo, so rerolling is refused
        // until a box has been bound; a box with randomCount 0 likewise only shows the toast.
        if (remainingCount == 0) {
            ToastUtils.showShort("当前机会已用完")
            return
        }
        // Stays disabled until randomBlindGiftLive answers.
        binding.textRandom.isEnabled = false
        roomViewModel.requestRandomBlindGift(targetUserId)
    }

    private var blindGift: BlindGiftBean? = null
    private var remainingCount: Int = 0

    private fun createRechargeDialog(
        context: Context,
        dialog: ReceivedCFBlindGiftOldDialog
    ): RechargeCoinDialog {
        return RechargeCoinDialog(context).apply {
            setRechargeSource(dialog.roomId)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGiftInfo(giftItem: GiftItem?, discount: Int, randomCount: Int) {
        // A null gift leaves the previous gift views in place, while the count and discount are
        // still updated.
        giftItem?.let {
            binding.imgGift.loadTransformed(it.icon)
            binding.textGiftName.text = it.name
            // Or-ing the flag adds strike-through without clearing the other paint flags.
            binding.textOriginPrice
                .paintFlags = binding.textOriginPrice.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
            binding.textOriginPrice.text = "${it.origin_price}金币"
            binding.tvGiftPrice.text = "${it.price}"
        }

        binding.textRandomCount.text = "你还有${randomCount}次机会"
        // remainingCount mirrors the count shown in the text, and onRandomClicked reads it as the
        // guard.
        remainingCount = randomCount
        binding.textDiscount.text = "${discount}折"
        binding.textDiscount.setBackgroundResource(getDiscountBackground(discount))
    }

    private fun bindClickListeners() {
        binding.llGift.setDebouncedClick(this::onGiftClicked)
        binding.ivClose.setDebouncedClick(this::onCloseClicked)
        binding.textRandom.setDebouncedClick(this::onRandomClicked)
    }

    private fun bindBlindGift(it: BlindGiftBean) {
        blindGift = it
        // The box's own gift becomes the selection, so the user can send without rerolling.
        selectedGift = it.giftInfo
        binding.ivUserHead.loadAdaptivePlaceholder(it.avatarUrl)
        binding.title.text = it.title
        binding.tvNoticeCollected.visibility = View.GONE

        bindGiftInfo(selectedGift, it.discount, it.randomCount)
    }

    private var selectedGift: GiftItem? = null
    var roomId: String? = null
    private var familyId: String? = null

    private var targetUserId: String? = null
    private var familyPosition: String? = null
    private var familyTeamId: String? = null
    private var boxGiftId: Int = 0

    private fun onGiftClicked(it: LinearLayout) {
        // No selection, or a gift with a negative id, becomes -1 and stops the send with a toast;
        // an id of 0 is still sent.
        val id = selectedGift?.id ?: -1
        if (id < 0) {
            ToastUtils.showShort("请先选中一个礼物")
            return
        }

        // Blocks double sends until applyGiftResult or onDismiss re-enables the button.
        binding.llGift.isEnabled = false

        roomViewModel.sendGift(
            scene,
            roomId,
            familyId,
            targetUserId,
            boxGiftId,
            1,
            familyPosition,
            familyTeamId,
            id,
            selectedGift?.discountEnum,
        ) { re -> handleGiftInfo(re) }
    }

    fun bindAttachmentWithScene(
        attachment: ReceivedCFBlindGiftAttachment,
        sendGiftScene: SendGiftScene? = null,
    ) {
        // These fields overwrite values from earlier setter calls; setters called afterwards
        // override them in turn.
        this.attachment = attachment
        familyId = attachment.family_id
        familyPosition = attachment.family_position
        familyTeamId = attachment.family_team_id
        roomId = attachment.room_id
        targetUserId = attachment.target_user_id
        boxGiftId = attachment.box_gift_id.intOrDefault()
        scene = sendGiftScene
        // A List type token makes Gson build GiftItem elements rather than generic maps.
        val giftListTypeToken = GsonUtils.getListType(GiftItem::class.java)
        val giftList = GsonUtils.fromJson<List<GiftItem>>(
            attachment.giftListJsonStr,
            giftListTypeToken
        )
        postBlindGift(BlindGiftBean.getInstance(attachment, giftList))

    }

    private fun postBlindGift(blindGiftBean: BlindGiftBean) {
        // Binding is pushed to the main thread because blindGiftLive and attachment binding may be
        // called from other threads.
        runInMainThread { bindBlindGift(blindGiftBean) }
    }

    fun setGiftResultListener(listener: OnGiftResultListener?) {
        giftResultListener = listener
    }

    fun setScene(sendGiftScene: SendGiftScene?) {
        scene = sendGiftScene
    }

    fun setTargetUserId(userId: String?) {
        targetUserId = userId
    }

    fun setBoxGiftId(giftId: Int) {
        boxGiftId = giftId
    }

    fun setCloseListener(listener: OnCloseListener) {
        closeListener = listener
    }

    fun setFamilyPosition(position: String?) {
        familyPosition = position
    }

    fun setFamilyTeamId(teamId: String?) {
        familyTeamId = teamId
    }

    fun setFamilyId(id: String?) {
        familyId = id
    }

    fun setRefresh(value: Boolean) {
        refresh = value
    }

    /**
     * When a reload was requested, refresh is reset before fetching so later shows do not fetch
     * again; an absent target is sent as an empty string.
     */
    override fun onBeforeShow(): Boolean {
        if (!refresh) {
            refresh = true
            roomViewModel.requestBlindGift(targetUserId ?: "")
        }
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        // Clears the box, the selection and the gift image so a reused instance does not show
        // stale data on its next show.
        binding.llGift.isEnabled = true
        showing = false
        blindGift = null
        selectedGift = null
        binding.imgGift.setImageDrawable(null)
        super.onDismiss()
    }

    override fun onShowing() {
        super.onShowing()
        showing = true
    }


    interface OnGiftResultListener {
        fun onGiftResult(giftInfo: GiftInfo)
    }

    /**
     * 关闭时的接口监听
     */
    private var closeListener: OnCloseListener? = null

    // Runs after all properties are initialized, since setContentView triggers onViewCreated
    init {
        // setContentView is called last in construction, so the property initializers above it
        // have already run when onViewCreated fires.
        popupGravity = Gravity.CENTER
        setContentView(R.layout.received_cf_blind_gift_old_dialog)
    }

    /**
     * 关闭弹窗时的点击事件
     */
    interface OnCloseListener {
        /**
         * 关闭弹窗时的回调
         * @param blindGiftBean 礼物信息
         */
        fun onClose(blindGiftBean: BlindGiftBean?)
    }


}
