/*
 * Shows a centred popup, after a Sud game, that offers one discounted gift to a user picked from a
 * swipeable avatar pager. `showWithParams` stores the pop info and room parameters, fills
 * `userList` and the pager, then shows the window; `onShowing` reports an exposure with those
 * users. The send button calls `SendGiftViewModel` with a family or room request, chosen by
 * `roomType`. Success and failure come back through the view model's observed data. Each step
 * reports to `GiftPopTracker`, which derives the event's pop type from the scene string.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.achievement.ui.UserAvatarAdapter
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.SudGameGiftDialogBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.vworld.channel.VoiceChannelUnityManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.attach.SudGameAchievementPopAttach
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dpToPxInt
import gift.send.SendGiftViewModel
import viewpager.transform.ZoomPageTransformer

/** Sud game gift popup. */
class SudGameGiftDialog(context: Context) : BaseDialog(context) {

    /**
     * The same list instance is handed to `UserAvatarAdapter`, so it is cleared and refilled in
     * place rather than replaced, and the adapter sees the new contents.
     */
    private val userList = mutableListOf<SudGameAchievementPopAttach.UserInfo>()

    private lateinit var binding: SudGameGiftDialogBinding

    /**
     * Both fields stay null until `showWithParams`, so every later reader falls back to defaults
     * such as an empty scene or game type 0.
     */
    private var popInfo: SudGameAchievementPopAttach.Info? = null
    private var param: EndGameDialogParam? = null
    /**
     * Index into `userList` of the user who receives the gift; `selectUser` keeps it in step with
     * the pager page.
     */
    private var selectedIndex: Int = 0
    /**
     * Created on first access; `observeViewModel` in `onViewCreated` is normally that first
     * access.
     */
    private val viewModelLazy = lazy { createViewModel() }
    private val rechargeDialogLazy = lazy { RechargeCoinDialog(context) }
    private val viewModel: SendGiftViewModel
        get() = viewModelLazy.value

    private val rechargeDialog: RechargeCoinDialog
        get() = rechargeDialogLazy.value

    /**
     * Each page the pager settles on becomes the gift target, whether it came from a swipe or an
     * avatar tap.
     */
    private val pageCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectUser(position)
            }
        }

    init {
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.sud_game_gift_dialog)
    }

    /**
     * Needs `binding` from `onViewCreated`, because `renderContent` writes straight into the views
     * before the popup is shown.
     */
    fun showWithParams(
        params: SudGameAchievementPopAttach.Info?,
        param: EndGameDialogParam,
    ) {
        this.popInfo = params
        this.param = param
        renderContent()
        showPopupWindow()
    }

    /**
     * Runs after `renderContent`, so the exposure event carries the user ids just built.
     */
    override fun onShowing() {
        super.onShowing()
        GiftPopTracker.reportExpose(
            popInfo?.scene,
            FamilyLantaRenInfo.getTrackGameType(param?.gameType ?: 0),
            userList
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = SudGameGiftDialogBinding.bind(contentView)
        observeViewModel()
        bindViews()
    }

    private fun bindViews() {
        binding.tvSendGift.setDebouncedClick { view ->
            val param = this.param ?: return@setDebouncedClick
            // Type 1 sends a family gift and type 2 a room gift. Any other value, or a missing
            // param, makes the click do nothing.
            when (param.roomType) {
                1 -> sendGift()
                2 -> {
                    sendAnchorGift()
                }
            }
        }
        // Original price is shown struck through
        binding.tvOriginPrice.paint.also {
            it.flags = Paint.STRIKE_THRU_TEXT_FLAG
            it.isAntiAlias = true
        }
        binding.imgClose.setDebouncedClick { dismiss() }
    }

    /**
     * If the pop info has no gift, the list and texts keep their earlier contents, and only the
     * selection flag and the pager are set up again.
     */
    @SuppressLint("SetTextI18n")
    private fun renderContent() {
        val info = popInfo
        val giftInfo = info?.giftInfo
        if (giftInfo != null) {
            userList.apply {
                clear()
                addAll(buildUserList())
            }

            binding.imgGift.loadImage(giftInfo.icon)
            binding.tvGiftName.text = giftInfo.name

            binding.tvNickName.text = userList.getOrNull(0)?.nickName ?: ""
            binding.tvSendGift.text = "送给Ta（${giftInfo.price}金币）"
            binding.tvOriginPrice.text = "原价${giftInfo.origin_price}金币"
            binding.tvOriginPrice.isVisible = true

            // The condition tip is hidden when the prompt is null or empty.
            binding.tvConditionTip.isVisible = !popInfo?.giftPromptContent.isNullOrEmpty()
            binding.tvConditionTip.text = popInfo?.giftPromptContent
        }

        // The first user, which is the CP if present, starts selected to match the pager's initial
        // page 0.
        userList.getOrNull(0)?.isSelect = true
        setupViewPager()
    }

    /**
     * Example: `selectedIndex` 0 and `index` 2. User 2 is flagged, user 0 is unflagged, both items
     * are redrawn, and `selectedIndex` becomes 2. When `index` equals `selectedIndex`, the flag
     * stays true.
     */
    private fun selectUser(index: Int) {
        val newSelect = userList.getOrNull(index)
        newSelect?.isSelect = true

        val oldSelect = userList.getOrNull(selectedIndex)
        oldSelect?.isSelect = selectedIndex == index

        binding.vp.adapter?.notifyItemChanged(index)
        binding.vp.adapter?.notifyItemChanged(selectedIndex)
        selectedIndex = index
        binding.tvNickName.text = userList.getOrNull(selectedIndex)?.nickName
    }

    private fun setupViewPager() {
        binding.vp.adapter = UserAvatarAdapter(binding.vp.context, userList)
        // ViewPager2 rejects a limit of 0, so an empty list still yields 1. Keeping every page
        // alive lets all avatars be drawn at once.
        binding.vp.offscreenPageLimit = maxOf(userList.size, 1)
        binding.vp.setPageTransformer(ZoomPageTransformer())
        binding.vp.registerOnPageChangeCallback(pageCallback)
        // Disable overscroll on the underlying RecyclerView
        (binding.vp.getChildAt(0) as RecyclerView).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            // The side padding plus `clipToPadding = false` on the next line lets neighbouring
            // avatars show beside the centred page. It is 65 dp in landscape and 90 dp otherwise.
            val temp = (if (VoiceChannelUnityManager.isLandScape()) 65 else 90).dpToPxInt()
            setPadding(temp, 0, temp, 0)
            clipToPadding = false
        }
        (binding.vp.adapter as? UserAvatarAdapter)?.setOnItemClickListener { pos ->
            binding.vp.setCurrentItem(pos, true)
        }
    }

    /**
     * The current user's CP is put at position 0
     */
    private fun buildUserList(): MutableList<SudGameAchievementPopAttach.UserInfo> {
        // Example: users [A, B, C] with B as the CP give [B, A, C]. If several entries match, the
        // last one ends up first.
        return mutableListOf<SudGameAchievementPopAttach.UserInfo>().also { userList ->
            popInfo?.userInfos?.forEach { user ->
                if (user.userId == AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id) {
                    userList.add(0, user)
                } else {
                    userList.add(user)
                }
            }
        }
    }

    /**
     * Returns without sending or tracking when the gift, its name or the room id is missing.
     */
    private fun sendAnchorGift() {
        val info = popInfo ?: return
        val gift = info.giftInfo ?: return
        val giftId = gift.id
        val giftName = gift.name ?: return
        val roomId = param?.roomId
        if (roomId.isNullOrEmpty()) return
        val anchor = userList.getOrNull(selectedIndex)?.userId
        // The target counts as an anchor only if a mic user has the same id and is flagged as
        // anchor. A user who is not on the mic gives false.
        val isAnchor = param?.micUsers?.any { it.userId == anchor && it.isAnchor } ?: false
        viewModel.sendRoomGift(
            roomId = param?.roomId,
            targetUserId = anchor,
            giftId = giftId,
            giftName = giftName,
            num = 1,
            toAnchor = isAnchor,
            pos = -1,
            isGiftBoost = false,
            scene = popInfo?.scene ?: "",
        )
        // The click is reported right after the request is issued, so it is sent before the
        // outcome is known.
        GiftPopTracker.reportClick(
            popInfo?.scene,
            FamilyLantaRenInfo.getTrackGameType(param?.gameType ?: 0)
        )
    }

    /**
     * Unlike the room path, this sends even without gift data, using id 0 and an empty name.
     */
    private fun sendGift() {
        viewModel.sendFamilyGift(
            sendScene = param?.sendGiftScene,
            familyId = param?.familyId,
            targetUserId = userList.getOrNull(selectedIndex)?.userId,
            giftId = popInfo?.giftInfo?.id ?: 0,
            giftName = popInfo?.giftInfo?.name ?: "",
            num = 1,
            toAnchor = false,
            isGiftBoost = false,
            familyTeamId = param?.familyTeamId,
            familyTeamGame = false,
            resultId = param?.resultId,
            scene = popInfo?.scene ?: "",
        )
        GiftPopTracker.reportClick(
            popInfo?.scene,
            FamilyLantaRenInfo.getTrackGameType(param?.gameType ?: 0)
        )
    }

    private fun createViewModel(): SendGiftViewModel =
        this.createViewModel(SendGiftViewModel::class.java)

    /**
     * Observers are bound to this dialog as the lifecycle owner. Success closes the popup, and a
     * failure leaves it open after a toast.
     */
    private fun observeViewModel() {
        viewModel.successGiftInfo.observe(this) {
            sendSuccess(it)
        }
        viewModel.failGiftInfo.observe(this) {
            sendResult(it)
        }
    }

    private fun sendSuccess(it: GiftInfo) {
        GiftPopTracker.reportResult(
            popInfo?.scene,
            FamilyLantaRenInfo.getTrackGameType(param?.gameType ?: 0),
            "success"
        )
        dismiss()
    }

    private fun sendResult(it: GiftInfo) {
        ToastUtils.showShort(it.msg)
        // Code 17039 is reported as "recharge" and opens the recharge dialog. Every other failure
        // is reported as "fail".
        if (it.code == 17039) {
            GiftPopTracker.reportResult(
                popInfo?.scene,
                FamilyLantaRenInfo.getTrackGameType(param?.gameType ?: 0),
                "recharge"
            )

            rechargeDialog.setRechargeSourceTag("send_gift")
            rechargeDialog.showPopupWindow()
        } else {
            GiftPopTracker.reportResult(
                popInfo?.scene,
                FamilyLantaRenInfo.getTrackGameType(param?.gameType ?: 0),
                "fail"
            )
        }
    }

    /**
     * `TextUtils.equals` accepts null, so a null scene counts as a settle popup rather than a
     * condition popup.
     */
    object GiftPopTracker {
        fun reportResult(scene: String?, roomType: String, result: String) {
            val popType = if (TextUtils.equals(scene, "condition_settle_gift")) {
                "condition_gift"
            } else {
                "settle_gift"
            }
            EventReporter.reportEventWithParams(
                "all_family_room_game_gift_pop_result",
                hashMapOf(
                    "pop_type" to popType,
                    "room_type" to roomType,
                    "send_result" to result
                )
            )
        }

        /**
         * Unlike the other two reports, this one goes through `reportEventWithUser`.
         */
        fun reportClick(scene: String?, roomType: String) {
            val popType = if (TextUtils.equals(scene, "condition_settle_gift")) {
                "condition_gift"
            } else {
                "settle_gift"
            }
            EventReporter.reportEventWithUser(
                "all_family_room_game_gift_pop_click",
                hashMapOf(
                    "pop_type" to popType,
                    "room_type" to roomType,
                )
            )
        }

        fun reportExpose(scene: String?, roomType: String, userList: List<SudGameAchievementPopAttach.UserInfo>) {
            val event = if (TextUtils.equals(scene, "condition_settle_gift")) {
                "all_family_room_game_condition_gift_pop_expose"
            } else {
                "all_family_room_game_settle_pop_expose"
            }
            // Ids are joined with underscores: users 11, 22 and 33 give "11_22_33", and an empty
            // list gives an empty string.
            val userIdList = buildString {
                userList.forEachIndexed { index, user ->
                    if (index > 0) {
                        append("_")
                    }
                    append(user.userId)
                }
            }
            EventReporter.reportEventWithParams(
                event,
                hashMapOf(
                    "room_type" to roomType,
                    "user_id_list" to userIdList,
                )
            )
        }
    }
}
