/*
 * Shows a voice-chat room's seats and draws the CP link decoration between them: an anchor at
 * position 0, two guests at positions 1 and 2, and a CP companion seat coded as position 100.
 * bindRoom is the main entry. It stores the room, fills the three-slot micUsers array, binds each
 * seat view with that array and then draws the link lines. Lines for position 1 are views added to
 * a container supplied through setCpLineContainer, while the companion line reuses fixed layout
 * views; both are keyed by string tags, so repeated calls only redraw when the effect id changes.
 * A global layout listener reruns the line updates after each layout pass, because the line
 * position comes from the measured seat view.
 */
package com.lannevel.porostwo.business.live.room

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.lannevel.im.kit.bean.InteractValueInfo
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentLiveChatThreeSeatBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.CpLinkInfo
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpLineInfo
import com.lannevel.porostwo.bean.FlippedInfo
import com.lannevel.porostwo.bean.FlippedInviteQuestionBean
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.dialog.InteractValueListDialog
import com.lannevel.porostwo.business.live.view.AnchorOrCPLiveVoiceView
import com.lannevel.porostwo.business.live.view.LiveVoiceView
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.showDynamicAvatar
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import org.libpag.PAGImageView

class LiveChatThreeSeatFragment : BaseFragment<FragmentLiveChatThreeSeatBinding>() {

    companion object FragmentFactory {
        /**
         * The keys "roomInfo" and "room_id" must match the ones read back in onViewCreated.
         */
        fun newInstance(roomInfo: CoupleRoom, roomID: String?): LiveChatThreeSeatFragment {
            val args = Bundle()
            args.putParcelable("roomInfo", roomInfo)
            args.putString("room_id", roomID)
            val fragment = LiveChatThreeSeatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var room: CoupleRoom? = null
    private var roomId: String? = null
    private var imRoomId: String? = null
    /**
     * Holds a setVoiceActive request that arrived while the binding was released; onViewCreated
     * replays it, and null means nothing is pending.
     */
    private var pendingVoiceState: Boolean? = null
    /**
     * Indexed by seat position 0 to 2; the position-100 companion is kept in cpCompanion instead,
     * so indexing this array with 100 would throw.
     */
    private var micUsers = arrayOfNulls<MicUserInfo>(3)
    private var cpCompanion: MicUserInfo? = null
    /**
     * Until setCpLineContainer is called this is null, so line views for position 1 are created
     * but never attached, and hasCpLinkView reports false.
     */
    private var cpLineContainer: ViewGroup? = null
    /**
     * Kept in a field so the same listener instance can be passed to removeOnGlobalLayoutListener.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { refreshAfterLayout() }


    /**
     * 更新指定位置的CP飞线
     * type：png图片，其他为pag动效
     * 以tag（cp_link_ + 位置 + 动效id）判断是否已展示飞线：无则添加，有则比较id，不同则替换，相同则忽略
     */
    private fun updateCpLine(info: MicUserInfo?, pos: Int) {
        if (isBindingReleased()) return
        val cp = info?.cpLinkInfo
        val id = cp?.value

        // A missing link or an empty effect id removes whatever line is drawn for this seat.
        if (cp == null || id.isNullOrEmpty()) {
            clearCpLinkViews(pos)
            return
        }
        //已有飞线时，判断与上一个动效是否一致
        if (hasCpLinkView(pos)) {
            //动效id不一致，更换飞线
            if (hasOtherCpLink(pos, id)) {
                // Clearing by prefix removes both the effect view and its icon. Example: an
                // existing tag "cp_link_1abc" with new id "xyz" is replaced, while id "abc" leaves
                // the views untouched.
                clearCpLinkViews(pos)
                addCpLinkViews(cp, pos)
            }
        } else {
            addCpLinkViews(cp, pos)
        }

    }

    /**
     * CP好友的飞线使用布局中固定的视图展示
     */
    private fun updateCpCompanionLine(info: MicUserInfo?) {
        if (isBindingReleased()) return
        val cp = info?.cpLinkInfo
        val userId = info?.user_id
        // Unlike updateCpLine, the companion also needs a non-empty user id before a line is
        // shown.
        if (cp == null || userId.isNullOrEmpty() || cp.value.isNullOrEmpty()) {
            // For position 100 clearing hides the fixed views and restores the default line rather
            // than removing anything.
            clearCpLinkViews(100)
            return
        }
        if (hasCpLinkView(100)) {
            //动效id不一致，更换飞线
            if (hasOtherCpLink(100, cp.value!!)) {
                clearCpLinkViews(100)
                showDynamicCpLine(cp, 100)
            }
        } else {
            showDynamicCpLine(cp, 100)
        }
    }

    private fun bindCpCompanion(room: CoupleRoom) {
        if (isBindingReleased()) return
        val companion = room.cpCompanionInfo
        // The companion seat is made visible even without a companion user; in that case
        // updateCpCompanionLine falls back to the default line.
        binding.livingCpCompanion.visibility = View.VISIBLE
        binding.livingCpCompanion.pos = 100
        if (companion?.user_id.isNullOrEmpty()) {
            binding.livingCpCompanion.setData(roomId, imRoomId, room, micUsers)
        } else {
            binding.livingCpCompanion.setData(roomId, imRoomId, room, micUsers)
        }
        updateCpCompanionLine(companion)
    }

    /**
     * Only positions 1 and 2 map to a LiveVoiceView, so callers such as setMicClosed and
     * stopVoiceAnimations skip the anchor.
     */
    private fun getLiveVoiceView(pos: Int): LiveVoiceView? {
        if (isBindingReleased()) return null
        return when (pos) {
            1 -> binding.llInteractionBoy
            2 -> binding.llInteractionGirl
            else -> {
                null
            }
        }
    }

    /**
     * Only the anchor (0) and the companion (100) use the AnchorOrCPLiveVoiceView type.
     */
    private fun getAnchorOrCpVoiceView(pos: Int): AnchorOrCPLiveVoiceView? {
        if (isBindingReleased()) return null
        return when (pos) {
            0 -> binding.livingAnchor
            100 -> binding.livingCpCompanion
            else -> {
                null
            }
        }
    }

    private fun hasCpLinkView(pos: Int): Boolean {
        // The companion line lives in two fixed views, so their tags are checked instead of
        // scanning the container.
        if (pos == 100) {
            val tag = binding.ivDynamicCpLine.tag as? String
            val pagTag = binding.pagCpLine.tag as? String
            val isDy = tag != null && tag.startsWith("cp_link_$pos")
            val isPag = pagTag != null && pagTag.startsWith("cp_link_$pos")
            return isDy || isPag
        }
        val parent = cpLineContainer ?: return false
        return parent.children.any {
            it.tag != null && (it.tag as String).startsWith("cp_link_$pos")
        }
    }

    private fun hasOtherCpLink(pos: Int, id: String): Boolean {
        if (pos == 100) {
            // The image view's tag is read first, and the PAG view's tag only when that one is
            // null. The link counts as different when the tag does not contain id as a substring.
            val tag = binding.ivDynamicCpLine.tag as? String ?: binding.pagCpLine.tag as? String
            return tag != null && tag.startsWith("cp_link_$pos") && !tag.contains(id)
        }

        val parent = cpLineContainer ?: return false
        // Icon tags embed the effect id too, so an icon never makes an unchanged link look
        // different.
        return parent.children.any {
            val tag = it.tag as? String
            tag != null && tag.startsWith("cp_link_$pos") && !tag.contains(id)
        }
    }

    private fun computeCpLinePosition(): CpLineInfo? {
        if (isBindingReleased()) return null
        val cpLine = CpLineInfo()
        //以1号位右侧为起点
        val startX = binding.llInteractionBoy.right - DimensionUtils.dpToPxInt(38)
        val startY =
            binding.llInteractionBoy.bottom - binding.llInteractionBoy.height / 2 - DimensionUtils.dpToPxInt(
                36
            )
        cpLine.left = startX
        cpLine.top = startY
        // Before layout, right is 0, so left becomes negative and null is returned; the layout
        // listener retries once the seat is measured.
        if (cpLine.left < 0) return null
        return cpLine
    }

    private fun addCpLinkViews(info: CpLinkInfo, pos: Int) {
        // No views are added when the position is not yet known.
        val cpInfo = computeCpLinePosition() ?: return
        val width = DimensionUtils.dpToPxInt(80)
        val height = DimensionUtils.dpToPxInt(52)

        // 主特效视图
        if (info.type == "png") {
            val ivDynamicCpLine = ImageView(context)
            ivDynamicCpLine.loadImage(info.value)
            // The effect id is embedded in the tag so hasOtherCpLink can tell whether the drawn
            // line is outdated.
            ivDynamicCpLine.tag = "cp_link_" + "$pos" + info.value
            val mainLayoutParams = FrameLayout.LayoutParams(width, height).apply {
                marginStart = cpInfo.left
                topMargin = cpInfo.top
            }
            ivDynamicCpLine.layoutParams = mainLayoutParams
            cpLineContainer?.addView(ivDynamicCpLine)
        } else {
            val pagCpLine = PAGImageView(context)
            pagCpLine.showDynamicAvatar(info.value!!, info.value!!, false)
            pagCpLine.tag = "cp_link_" + "$pos" + info.value
            val mainLayoutParams = FrameLayout.LayoutParams(width, height).apply {
                marginStart = cpInfo.left
                topMargin = cpInfo.top
            }
            pagCpLine.layoutParams = mainLayoutParams
            cpLineContainer?.addView(pagCpLine)
        }

        if (info.cp_icon.isNullOrEmpty().not()) {
            val cpIconImage = ImageView(context)
            cpIconImage.loadImage(info.cp_icon)
            // The "_icon_" tag still starts with cp_link_ plus the position, so clearCpLinkViews
            // removes the icon with its effect.
            cpIconImage.tag = "cp_link_" + "${pos}_icon_${info.value}"
            val iconSize = DimensionUtils.dpToPxInt(20)
            val iconLayoutParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
                // Centres the icon horizontally under the 80x52dp box and overlaps its bottom by
                // 10dp. Example: width 80dp and icon 20dp give an offset of 30dp.
                marginStart = cpInfo.left + (width - iconSize) / 2
                topMargin = cpInfo.top + height - DimensionUtils.dpToPxInt(10)
            }
            cpIconImage.layoutParams = iconLayoutParams
            cpLineContainer?.addView(cpIconImage)
        }
    }

    private fun clearCpLinkViews(pos: Int) {
        if (pos == 100) {
            binding.ivDynamicCpLine.visibility = View.GONE
            binding.ivDynamicCpLine.tag = null
            binding.pagCpLine.visibility = View.GONE
            binding.pagCpLine.tag = null
            binding.ivDynamicCpLineIcon.visibility = View.GONE
            // Restores the fallback drawable so the companion seat shows a plain line whenever no
            // effect is set.
            binding.ivDefaultCpLine.setImageResource(R.drawable.ic_cp_line_bottom_def)
            binding.ivDefaultCpLine.visibility = View.VISIBLE
        } else {
            // Matching children are collected first and removed afterwards, because removing views
            // while iterating the container's children would skip entries.
            val children = mutableListOf<View>()
            cpLineContainer?.children?.forEach {
                val tag = it.tag as? String
                if (tag != null && tag.startsWith("cp_link_$pos")) {
                    children.add(it)
                }
            }
            children.forEach {
                cpLineContainer?.removeView(it)
            }
        }
    }

    private fun showDynamicCpLine(info: CpLinkInfo, pos: Int) {
        if (isBindingReleased()) return
        val url = info.value
        if (url.isNullOrEmpty()) return
        // Uses the same tag format as addCpLinkViews, so the tag checks work the same way for
        // fixed and added views.
        val cpLinkTag = "cp_link_" + "${pos}" + url
        //显示动态cp线
        if (info.type == "png") {
            binding.ivDynamicCpLine.loadImage(url)
            binding.ivDynamicCpLine.tag = cpLinkTag
            binding.ivDynamicCpLine.isVisible = true
            binding.pagCpLine.isVisible = false
        } else if (info.type == "pag") {
            binding.pagCpLine.showDynamicAvatar(url, url, false)
            binding.pagCpLine.tag = cpLinkTag
            binding.pagCpLine.isVisible = true
            binding.ivDynamicCpLine.isVisible = false
        } else {
            binding.pagCpLine.isVisible = false
            binding.ivDynamicCpLine.isVisible = false
        }

        // 显示cp线的icon
        if (!info.cp_icon.isNullOrEmpty()) {
            binding.ivDynamicCpLineIcon.loadImage(info.cp_icon)
            binding.ivDynamicCpLineIcon.isVisible = true
        } else {
            binding.ivDynamicCpLineIcon.isVisible = false
        }

        // 隐藏默认的CP线
        binding.ivDefaultCpLine.isVisible = false
    }


    private fun bindLiveVoiceView(room: CoupleRoom, pos: Int, view: LiveVoiceView) {
        view.pos = pos
        // Any position other than 1 is treated as seat 2 and receives the position-2 rank avatars.
        val micUser = when (pos) {
            1 -> room.pos_1_info
            else -> {
                view.updateCpRank(room.pos_2_rank_top_avatars)
                room.pos_2_info
            }
        }
        // pos must be 0 to 2, the size of micUsers.
        micUsers[pos] = micUser
        view.bindRoom(roomId, imRoomId, room, micUsers)
    }

    private fun bindAnchorView(room: CoupleRoom, pos: Int, view: AnchorOrCPLiveVoiceView) {
        view.pos = pos
        val micUser = room.anchor_info
        micUsers[pos] = micUser
        view.setCpRankList(room.pos_0_rank_top_avatars)
        view.setData(roomId, imRoomId, room, micUsers)
    }

    /**
     * micUsers is refilled from the current room here, so the views are bound with the seated
     * users.
     */
    fun refreshAllViews() {
        if (isBindingReleased()) return
        // Clearing first means a null room leaves every slot empty instead of keeping stale seat
        // users.
        micUsers.fill(null)
        val room = room ?: return
        micUsers[0] = room.anchor_info
        micUsers[1] = room.pos_1_info
        micUsers[2] = room.pos_2_info
        val anchorView = binding.livingAnchor
        anchorView.setData(roomId, imRoomId, room, micUsers)
        with(binding.llInteractionBoy) {
            bindRoom(roomId, imRoomId, room, micUsers)
        }
        val girlView = binding.llInteractionGirl
        girlView.bindRoom(roomId, imRoomId, room, micUsers)
    }

    fun setVoiceActive(active: Boolean) {
        if (isBindingReleased()) {
            pendingVoiceState = active
            return
        }
        pendingVoiceState = null
        // The anchor receives the inverted flag while the girl seat receives it as given.
        binding.livingAnchor.refreshCountDown(!active)
        binding.llInteractionGirl.updateCountDown(active)
    }

    override fun getPageName(): String {
        return "live_voice_chat_seat"
    }

    fun stopVoiceAnimations() {
        // Only positions 1 and 2 have a LiveVoiceView, so refreshCpInfo runs for those two seats
        // alone.
        for (i in 0 until micUsers.size) {
            if (i == 1 || i == 2) {
                getLiveVoiceView(i)?.refreshCpInfo()
            }
        }
    }

    fun updateSpeakingState(speakers: Map<String, Int>) {
        if (isBindingReleased()) return
        room?.let { room ->
            val users = mutableListOf<String?>()
            // The three uids are in seat order 0, 1, 2 to line up with the animation views below.
            // Each uid is chosen for the current RTC type, to match the keys of speakers.
            users.add(room.anchor_info?.getVolumeUid(AvKitManager.cloudRtcType.value))
            users.add(room.pos_1_info?.getVolumeUid(AvKitManager.cloudRtcType.value))
            users.add(room.pos_2_info?.getVolumeUid(AvKitManager.cloudRtcType.value))

            val views = mutableListOf<LottieAnimationView>()
            views.add(binding.livingAnchor.mBinding.lavVoiceAvatar)
            views.add(binding.llInteractionBoy.mBinding.lavVoiceAvatar)
            views.add(binding.llInteractionGirl.mBinding.lavVoiceAvatar)

            users.forEachIndexed { index, s ->
                showVoiceAnimation(speakers, s, views[index])
            }
            // The companion is only checked while its seat is visible.
            if (binding.livingCpCompanion.isVisible) {
                val companion = room.cpCompanionInfo?.getVolumeUid(AvKitManager.cloudRtcType.value)
                showVoiceAnimation(
                    speakers,
                    companion, binding.livingCpCompanion.mBinding.lavVoiceAvatar
                )
            }
        }

    }

    private fun showVoiceAnimation(
        speakers: Map<String, Int>,
        userId: String?,
        animationView: LottieAnimationView
    ) {
        // A user counts as speaking above volume 30; a missing entry counts as 0. This method only
        // shows and starts the animation and never hides it.
        if (!userId.isNullOrEmpty() && speakers.containsKey(userId) && (speakers[userId]
                ?: 0) > 30
        ) {
            animationView.isVisible = true
            // The isAnimating check keeps frequent volume callbacks from restarting the animation
            // from its first frame.
            if (!animationView.isAnimating) animationView.playAnimation()

        }
    }

    /**
     * 绑定房间数据；CP线在布局完成后的监听中再次设置
     */
    fun bindRoom(roomID: String?, room: CoupleRoom) {
        if (isBindingReleased()) return
        // Any non-zero voice_chatting value shows the playing indicator.
        binding.ivVoiceChatPlaying.isVisible = (room.voice_chatting != 0)
        this.room = room
        this.roomId = roomID
        imRoomId = room.im_room_id
        // micUsers is filled before the bind calls, so every seat view receives all three seated
        // users.
        micUsers[0] = room.anchor_info
        micUsers[1] = room.pos_1_info
        micUsers[2] = room.pos_2_info
        cpCompanion = room.cpCompanionInfo
        bindAnchorView(room, 0, binding.livingAnchor)
        bindLiveVoiceView(room, 1, binding.llInteractionBoy)
        bindLiveVoiceView(room, 2, binding.llInteractionGirl)
        bindCpCompanion(room)
        // Only position 1 gets an added line. Before layout this call may draw nothing, and
        // refreshAfterLayout draws it later.
        updateCpLine(room.pos_1_info, 1)
        updateInteractValue(room.couple_interactive_info)
    }

    fun updateInteractValue(couple_interactive_info: ArrayList<InteractValueInfo>?) {
        if (isBindingReleased()) return
        // A null room does not hide the view here, because the comparison with false is then
        // false.
        if (couple_interactive_info.isNullOrEmpty() || (room?.isOnMic() == false)) {
            binding.interactValueView.isVisible = false
            binding.interactValueTextView.isVisible = false
        } else {
            // Only the first entry of the list is used.
            val info = couple_interactive_info[0]
            if (info.male_user_id == null) {
                binding.interactValueView.isVisible = false
                binding.interactValueTextView.isVisible = false
            } else {
                // A null room makes this check false and hides the value.
                if (room?.oneMicPositionIsNewMan() == true) {
                    binding.interactValueView.isVisible = true
                    binding.interactValueTextView.isVisible = true
                    // For example, now_score 40 sets progress to 2.0. A missing now_score counts
                    // as 0.
                    binding.interactValueView.progress = (info.now_score ?: 0) / 20f
                    binding.interactValueTextView.text = (info.now_score ?: 0).toString()
                    // The male user id stored here is later read back by showInteractDialog as the
                    // dialog's source type.
                    binding.interactValueView.tag = info.male_user_id
                } else {
                    binding.interactValueView.isVisible = false
                    binding.interactValueTextView.isVisible = false
                }
            }
        }
        // Reward progress is updated whenever the list is non-empty, even while the value view is
        // hidden for being off mic; a missing limit is passed as 0.
        if (!couple_interactive_info.isNullOrEmpty()) {
            binding.llInteractionBoy.updateReturnRewardProgress(
                couple_interactive_info.firstOrNull()?.now_score ?: 0,
                couple_interactive_info.firstOrNull()?.xingYunWelfareLimit ?: 0
            )
        }

    }


    fun setCpcpQuestionRemainNum(infoList: List<FlippedInviteQuestionBean>) {
        if (isBindingReleased()) return
        binding.llInteractionBoy.setCPCPQuestionRemainNum(infoList)
        binding.llInteractionGirl.setCPCPQuestionRemainNum(infoList)
    }

    private fun showInteractDialog(it: View) {
        context?.let { ctx ->
            InteractValueListDialog(ctx).apply {
                setRoomId(roomId)
                setSourceType(it.tag as String?)
                showPopupWindow()
            }
        }
    }

    fun updateTopnAvatars(actionAttachment: RoomActionAttachment) {
        if (isBindingReleased()) return
        // Only positions 0 and 2 show top avatars; updates for other positions are ignored.
        if (actionAttachment.pos == 0) {
            binding.livingAnchor.setCpRankList(actionAttachment.topn_avatar_list)
        } else if (actionAttachment.pos == 2) {
            binding.llInteractionGirl.updateCpRank(actionAttachment.topn_avatar_list)

        }
    }

    fun setMicClosed(userId: String?, close: Boolean) {
        // Changes the flag on the MicUserInfo objects held in micUsers. Only seats 1 and 2 get a
        // view update, because getLiveVoiceView returns null for the anchor.
        micUsers.forEachIndexed { index, micUserInfo ->
            if (micUserInfo?.user_id == userId) {
                micUserInfo?.isMic_close = close
                getLiveVoiceView(index)?.updateMicStatus(close)
            }
        }
        // The companion is not in micUsers, so it is matched separately and updated through the
        // position-100 view.
        if (cpCompanion?.user_id == userId) {
            cpCompanion?.isMic_close = close
            getAnchorOrCpVoiceView(100)?.updateMicStatus(close)

        }

    }

    fun setCpLineContainer(container: ViewGroup) {
        // Must be set before the first layout pass for the position-1 line to be attached.
        cpLineContainer = container
    }

    fun updateFlippedInfo(flippedInfo: FlippedInfo?) {
        if (isBindingReleased()) return
        binding.llInteractionBoy.updateCpQuestion(flippedInfo)
        binding.llInteractionGirl.updateCpQuestion(flippedInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The room is stored under "roomInfo" by newInstance; without it nothing is bound and
        // roomId stays null.
        arguments?.get("roomInfo")?.let { room ->
            roomId = requireArguments().getString("room_id")
            with(room as CoupleRoom) {
                bindRoom(roomId, this)
                updateCouponStatus(room.accompanyVoucher)
            }
        }

        // The listener fires after every layout pass, and the tag checks in the update methods
        // keep it from stacking duplicate lines.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        binding.interactValueView.setClickListener {
            showInteractDialog(it)
        }
        // Replays a voice state received before the view existed.
        pendingVoiceState?.let { setVoiceActive(it) }

    }

    override fun onDestroyView() {
        // The view has left the window by now, so the listener is taken off the window's observer.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    /**
     * Both updates return early when the drawn effect id is unchanged, so running them on each
     * layout pass is cheap.
     */
    private fun refreshAfterLayout() {
        //更新CP线
        updateCpLine(room?.pos_1_info, 1)
        //CP好友
        updateCpCompanionLine(cpCompanion)
    }

    /**
     * Applies the same coupon version to the anchor and both guest seats; the companion seat is
     * not updated here.
     */
    fun updateCouponStatus(couponVersion: Int?) {
        if (isBindingReleased()) return
        binding.livingAnchor.setCouponStatus(couponVersion)
        binding.llInteractionBoy.setCouponStatus(couponVersion)
        binding.llInteractionGirl.setCouponStatus(couponVersion)

    }

}
