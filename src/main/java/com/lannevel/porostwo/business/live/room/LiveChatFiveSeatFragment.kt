/*
 * Renders a five-seat voice chat room: one anchor seat, four interaction seats and a CP companion
 * seat, all bound from a CoupleRoom kept in this fragment. bindRoom stores the room, refills the
 * micUsers array by seat index and rebinds every seat view, then draws CP link graphics and
 * interaction scores. CP links for seats 1 and 3 are views added to an outside container and found
 * again by their string tags, while the companion's link uses fixed views in the layout. A global
 * layout listener reruns the CP link refresh, because link positions come from the measured bounds
 * of the seat views. Setters called while no binding exists return early, except
 * setInteractVisible, which saves its value for onViewCreated to apply.
 */
package com.lannevel.porostwo.business.live.room

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.children
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.lannevel.im.kit.bean.InteractValueInfo
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentLiveChatFiveSeatBinding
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
import com.lannevel.porostwo.utils.loadPlaceholderAndCorners
import com.lannevel.porostwo.utils.showDynamicAvatar
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

import org.libpag.PAGImageView

/**
 * 直播聊天：5麦布局
 */
class LiveChatFiveSeatFragment : BaseFragment<FragmentLiveChatFiveSeatBinding>() {

    /**
     * Last room passed to bindRoom; refreshCpLines, updateSpeakingState, updateInteractValues and
     * refreshAllVoiceViews all read their seat data from it.
     */
    private var coupleRoom: CoupleRoom? = null
    private var roomId: String? = null
    private var cpCompanion: MicUserInfo? = null
    /**
     * Visibility asked for by setInteractVisible while the binding was released; onViewCreated
     * applies it, and a later call with a live binding sets it back to null.
     */
    private var pendingInteractState: Boolean? = null
    private var imRoomId: String? = null
    /**
     * Outside view that receives the CP link views for seats 1 and 3; until setContainer is called
     * the safe calls on it add, find and remove nothing.
     */
    private var container: ViewGroup? = null
    /**
     * pos 对应着 麦位上的 info
     */
    private val micUsers = arrayOfNulls<MicUserInfo>(5)

    /**
     * The room arrives as a parcelable under "roomInfo" and the id under "room_id", the same keys
     * newInstance writes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.get("roomInfo")?.let {
            roomId = requireArguments().getString("room_id")
            val room = it as CoupleRoom
            bindRoom(roomId, room)
            setCouponStatus(room.accompanyVoucher)
        }
        // Runs on every layout pass. Seat bounds are zero before the first layout, so
        // getCpLinePosition returns null and no link is drawn until real sizes exist.
        // refreshCpLinkAt adds nothing when the same link is already shown, so repeated passes do
        // not stack views.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            refreshCpLines()
        }
        binding.interactValueView.setClickListener {
            showInteractValueDialog(it)
        }
        binding.interactValueView2.setClickListener {
            showInteractValueDialog(it)
        }
        // Replays a visibility request made before the binding existed.
        pendingInteractState?.let {
            setInteractVisible(it)
        }
    }

    fun setContainer(container: ViewGroup) {
        this.container = container
    }

    /**
     * 展示 cp通 view 到 container 中
     */
    private fun addCpLinkViews(cpLinkInfo: CpLinkInfo, pos: Int) {
        val cpLine = getCpLinePosition(pos) ?: return
        val w: Int = 80.dpToPxInt()
        val h: Int = 52.dpToPxInt()

        // Only "png" gets a plain ImageView; any other type, not just "pag", is shown through a
        // PAGImageView.
        if (cpLinkInfo.type == "png") {
            val view = ImageView(context).apply {
                loadPlaceholderAndCorners(cpLinkInfo.value)
                tag = "cp_link_${pos}${cpLinkInfo.value}"
            }
            val layoutParams = FrameLayout.LayoutParams(w, h).apply {
                marginStart = cpLine.left
                topMargin = cpLine.top
            }
            view.layoutParams = layoutParams
            container?.addView(view)
        } else {
            val imageView = PAGImageView(context)
            imageView.showDynamicAvatar(cpLinkInfo.value!!, cpLinkInfo.value!!, false)
            imageView.tag = "cp_link_${pos}${cpLinkInfo.value}"

            val layoutParams = FrameLayout.LayoutParams(w, h).apply {
                marginStart = cpLine.left
                topMargin = cpLine.top
            }
            imageView.layoutParams = layoutParams
            container?.addView(imageView)
        }

        if (!cpLinkInfo.cp_icon.isNullOrEmpty()) {
            val iconView = ImageView(context)
            iconView.loadPlaceholderAndCorners(cpLinkInfo.cp_icon)
            iconView.tag = "cp_link_${pos}_icon_${cpLinkInfo.value}"
            val iconSize: Int = 20.dpToPxInt()
            val iconLayoutParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
                // Centres the icon under the link: (80dp - 20dp) / 2 = 30dp from the link's left
                // edge.
                marginStart = cpLine.left + (w - iconSize) / 2
                // Puts the icon's top 10dp above the link's bottom edge, at 52dp - 10dp = 42dp
                // below its top, so it overlaps the lower edge.
                topMargin = cpLine.top + h - 10.dpToPxInt()
            }
            iconView.layoutParams = iconLayoutParams
            container?.addView(iconView)
        }
    }

    /**
     * Computes the link's top-left corner from the right edge and vertical centre of the boy seat
     * view for seat 1 or 3. Example at 3 px per dp: right 400 gives left 400 - 114 = 286; bottom
     * 600 and height 200 give top 600 - 100 - 108 = 392.
     */
    private fun getCpLinePosition(pos: Int): CpLineInfo? {
        if (isBindingReleased()) return null
        val cpLine = CpLineInfo()
        if (pos == 1) {
            val left = binding.llInteractionBoy.right - 38.dpToPxInt()
            val top = binding.llInteractionBoy.bottom - binding.llInteractionBoy.getHeight() / 2 - 36.dpToPxInt()
            cpLine.left = left
            cpLine.top = top
        }
        if (pos == 3) {
            val left = binding.llInteractionBoy2.right - 38.dpToPxInt()
            val top = binding.llInteractionBoy2.bottom - binding.llInteractionBoy2.getHeight() / 2 - 36.dpToPxInt()
            cpLine.left = left
            cpLine.top = top
        }
        // Before layout, right is 0, so left becomes negative and null is returned; addCpLinkViews
        // then adds nothing.
        if(cpLine.left >= 0) {
            return cpLine
        }else {
            return null
        }
    }

    /**
     * Maps seat index to its interaction view. Seat 0 and every other index give null, so callers
     * that loop over all of micUsers skip the anchor.
     */
    private fun getInteractVoiceView(pos: Int): LiveVoiceView? {
        if (isBindingReleased()) return null
        return when (pos) {
            1 -> binding.llInteractionBoy
            2 -> binding.llInteractionGirl
            3 -> binding.llInteractionBoy2
            4 -> binding.llInteractionGirl2
            else -> null
        }
    }

    /**
     * Maps 0 to the anchor view and 100 to the CP companion view; 100 is the seat number used for
     * the companion everywhere in this class.
     */
    private fun getAnchorVoiceView(pos: Int): AnchorOrCPLiveVoiceView? {
        if (isBindingReleased()) return null
        return when (pos) {
            0 -> binding.livingAnchor
            100 -> binding.livingCpCompanion
            else -> null
        }
    }

    /**
     * 判断指定 pos 是否有 CP通
     */
    private fun hasCpLink(pos: Int): Boolean {
        // The companion's link is held in the layout's own image and PAG views, so their tags are
        // checked instead of the container's children.
        if (pos == 100) {
            val imageTag = binding.ivDynamicCpLine.tag as? String
            val pagTag = binding.pagCpLine.tag as? String
            return imageTag?.contains("cp_link_${pos}") == true || pagTag?.contains("cp_link_${pos}") == true
        }

        var hasCpLink = false
        // A match on any child tag is enough. Icon tags contain the same "cp_link_" prefix plus
        // seat, so an icon alone also counts.
        container?.children?.forEach { child ->
            if (child.tag != null && (child.tag as String).contains("cp_link_${pos}")) {
                hasCpLink = true
            }
        }
        return hasCpLink
    }

    /**
     * 判断指定 pos 是否有与 cpLinkValue 不同的 CP通
     */
    private fun hasOtherCpLink(pos: Int, cpLinkValue: String): Boolean {
        if (pos == 100) {
            // Uses the static image's tag if it is a String, else the PAG view's tag. Only one of
            // them is tagged at a time, because showCpLinkView hides the other and clearCpLink
            // nulls both.
            val tag = binding.ivDynamicCpLine.tag as? String ?: binding.pagCpLine.tag as? String
            return tag != null && tag.contains("cp_link_${pos}") && !tag.contains(cpLinkValue)
        }

        // True when some link view for this seat carries a value other than cpLinkValue;
        // refreshCpLinkAt uses it to decide whether to rebuild.
        var hasOther = false
        container?.children?.forEach { child ->
            val tag = if (child.tag is String) child.tag as String else null
            tag?.let {
                if (it.contains("cp_link_${pos}")) {
                    if (!it.contains(cpLinkValue)) {
                        hasOther = true
                    }
                }
            }
        }
        return hasOther
    }

    /**
     * 显示 CP通
     */
    private fun showCpLinkView(cpLinkInfo: CpLinkInfo, pos: Int) {
        if (isBindingReleased()) return
        val cpLinkValue = cpLinkInfo.value
        if (cpLinkValue.isNullOrEmpty()) return
        val linkValue = "cp_link_${pos}${cpLinkValue}"

        if (cpLinkInfo.type == "png") {
            binding.ivDynamicCpLine.apply {
                loadPlaceholderAndCorners(cpLinkValue)
                tag = linkValue
                visibility = View.VISIBLE
            }
            binding.pagCpLine.visibility = View.GONE
        } else if (cpLinkInfo.type == "pag") {
            binding.pagCpLine.apply {
                showDynamicAvatar(cpLinkValue, cpLinkValue, false)
                tag = linkValue
                visibility = View.VISIBLE
            }
            binding.ivDynamicCpLine.visibility = View.GONE
        } else {
            binding.pagCpLine.visibility = View.GONE
            binding.ivDynamicCpLine.visibility = View.GONE
        }

        if (!cpLinkInfo.cp_icon.isNullOrEmpty()) {
            binding.ivDynamicCpLineIcon.apply {
                loadPlaceholderAndCorners(cpLinkInfo.cp_icon)
                visibility = View.VISIBLE
            }
        } else {
            binding.ivDynamicCpLineIcon.visibility = View.GONE
        }
        // The default link graphic is hidden whenever a custom link is applied; clearCpLink(100)
        // brings it back.
        binding.ivDefaultCpLine.visibility = View.GONE
    }

    /**
     * For the companion it hides and untags both link views, hides the icon and restores the
     * default graphic. For seats 1 and 3 it removes every container child whose tag holds the seat
     * prefix, icon included.
     */
    private fun clearCpLink(pos: Int) {
        if (pos == 100) {
            binding.ivDynamicCpLine.apply {
                visibility = View.GONE
                tag = null
            }
            binding.pagCpLine.apply {
                visibility = View.GONE
                tag = null
            }
            binding.ivDynamicCpLineIcon.visibility = View.GONE
            binding.ivDefaultCpLine.apply {
                setImageResource(R.drawable.icon_cp_link_dynamic_default)
                visibility = View.VISIBLE
            }
        } else {
            // Matches are collected first and removed afterwards, so the container's child list is
            // not changed while it is being iterated.
            val children = mutableListOf<View>()
            container?.children?.forEach { child ->
                val tag = if (child.tag is String) child.tag as String else null
                tag?.let {
                    if (it.contains("cp_link_${pos}")) {
                        children.add(child)
                    }
                }
            }
            children.forEach { child ->
                container?.removeView(child)
            }
        }
    }

    /**
     * Three outcomes: no link shown yet, so views are added; a link with a different value is
     * shown, so it is cleared and rebuilt; the same value is shown, so nothing happens. A missing
     * or empty link value clears the seat.
     */
    private fun refreshCpLinkAt(micUserInfo: MicUserInfo?, pos: Int) {
        if (isBindingReleased()) return
        val cpLinkInfo = micUserInfo?.cpLinkInfo
        val cpLinkValue = cpLinkInfo?.value
        if (cpLinkInfo != null && !cpLinkValue.isNullOrEmpty()) {
            if (!hasCpLink(pos)) {
                addCpLinkViews(cpLinkInfo, pos)
            } else if (hasOtherCpLink(pos, cpLinkValue)) {
                clearCpLink(pos)
                addCpLinkViews(cpLinkInfo, pos)
            }
        } else {
            clearCpLink(pos)
        }
    }

    /**
     * Companion version of refreshCpLinkAt. A link is kept only while the companion has a
     * non-empty user_id, and the other cases clear it.
     */
    private fun refreshCpLink(cpInfo: MicUserInfo?) {
        if (isBindingReleased()) return

        val cpLinkInfo = cpInfo?.cpLinkInfo
        if (cpLinkInfo != null && !cpInfo?.user_id.isNullOrEmpty()) {
            if (!hasCpLink(100)) {
                showCpLinkView(cpLinkInfo, 100)
            } else if (hasOtherCpLink(100, cpLinkInfo.value ?: "")) {
                clearCpLink(100)
                showCpLinkView(cpLinkInfo, 100)
            }
        } else {
            clearCpLink(100)
        }
    }

    /**
     * Called from the layout listener; reads seats 1 and 3 from the stored room and the companion
     * from cpCompanion.
     */
    private fun refreshCpLines() {
        refreshCpLinkAt(coupleRoom?.pos_1_info, 1)
        refreshCpLinkAt(coupleRoom?.pos_3_info, 3)
        refreshCpLink(cpCompanion)
    }

    /**
     * 绑定 主麦 view
     * @param pos 麦位
     */
    private fun bindAnchorVoiceView(coupleRoom: CoupleRoom, pos: Int, liveVoiceView: AnchorOrCPLiveVoiceView) {
        liveVoiceView.pos = pos
        micUsers[pos] = coupleRoom.anchor_info
        liveVoiceView.setCpRankList(coupleRoom.pos_0_rank_top_avatars)
        liveVoiceView.setData(roomId, imRoomId, coupleRoom, micUsers)
    }

    /**
     * 绑定 麦上 view
     * @param pos 麦位
     */
    private fun bindInteractVoiceView(coupleRoom: CoupleRoom, pos: Int, liveVoiceView: LiveVoiceView) {
        liveVoiceView.pos = pos
        liveVoiceView.bindRoom(roomId, imRoomId, coupleRoom, micUsers)
        when (pos) {
            2 -> liveVoiceView.updateCpRank(coupleRoom.pos_2_rank_top_avatars)
            4 -> liveVoiceView.updateCpRank(coupleRoom.pos_4_rank_top_avatars)
        }
        liveVoiceView.bindRoom(roomId, imRoomId, coupleRoom, micUsers)
    }

    /**
     * 绑定 CP 伴侣 view
     */
    private fun bindCpCompanion(coupleRoom: CoupleRoom) {
        if (isBindingReleased()) return
        val cpInfo = coupleRoom.cpCompanionInfo
        val liveVoiceView = binding.livingCpCompanion
        liveVoiceView.isVisible = true
        binding.livingCpCompanion.pos = 100
        binding.livingCpCompanion.setData(roomId, imRoomId, coupleRoom, micUsers)
        refreshCpLink(cpInfo)
    }

    /**
     * 绑定 Room 数据
     *
     * @param roomId 房间号
     */
    fun bindRoom(roomId: String?, coupleRoom: CoupleRoom) {
        if (isBindingReleased()) return
        // A voice_chatting value of 0 hides the playing indicator; any other value shows it.
        this.binding.ivVoiceChatPlaying.visibility = if (coupleRoom.voice_chatting == 0) View.GONE else View.VISIBLE
        this.coupleRoom = coupleRoom
        this.roomId = roomId
        this.imRoomId = coupleRoom.im_room_id
        this.micUsers[0] = coupleRoom.anchor_info
        this.micUsers[1] = coupleRoom.pos_1_info
        this.micUsers[2] = coupleRoom.pos_2_info
        this.micUsers[3] = coupleRoom.pos_3_info
        this.micUsers[4] = coupleRoom.pos_4_info
        this.cpCompanion = coupleRoom.cpCompanionInfo

        bindAnchorVoiceView(coupleRoom, 0, binding.livingAnchor)
        bindInteractVoiceView(coupleRoom, 1, binding.llInteractionBoy)
        bindInteractVoiceView(coupleRoom, 2, binding.llInteractionGirl)
        bindInteractVoiceView(coupleRoom, 3, binding.llInteractionBoy2)
        bindInteractVoiceView(coupleRoom, 4, binding.llInteractionGirl2)
        bindCpCompanion(coupleRoom)
        refreshCpLinkAt(coupleRoom.pos_1_info, 1)
        refreshCpLinkAt(coupleRoom.pos_3_info, 3)
        // Interaction scores come last, after seats 1 and 3 are bound, because they are matched
        // against those seats' user ids.
        updateInteractValues(coupleRoom.couple_interactive_info)
    }

    fun refreshAllVoiceViews() {
        if (isBindingReleased()) return
        // The array is cleared before the room check, so it ends up empty when no room is
        // bound. Otherwise it is refilled from the room before every view is rebound.
        this.micUsers.fill(null)
        val coupleRoom = this.coupleRoom ?: return
        this.micUsers[0] = coupleRoom.anchor_info
        this.micUsers[1] = coupleRoom.pos_1_info
        this.micUsers[2] = coupleRoom.pos_2_info
        this.micUsers[3] = coupleRoom.pos_3_info
        this.micUsers[4] = coupleRoom.pos_4_info
        // Only the five seat views are rebound here; the companion seat and the CP links keep
        // their current state.
        binding.livingAnchor.setData(roomId, imRoomId, coupleRoom, micUsers)
        binding.llInteractionBoy.bindRoom(roomId, imRoomId, coupleRoom, micUsers)
        binding.llInteractionGirl.bindRoom(roomId, imRoomId, coupleRoom, micUsers)
        binding.llInteractionBoy2.bindRoom(roomId, imRoomId, coupleRoom, micUsers)
        binding.llInteractionGirl2.bindRoom(roomId, imRoomId, coupleRoom, micUsers)
    }

    override fun getPageName(): String = "live_voice_chat_seat"

    /**
     * The same coupon status goes to the anchor and the four interaction seats; the companion seat
     * does not receive it.
     */
    fun setCouponStatus(couponStatus: Int?) {
        if (isBindingReleased()) return
        binding.livingAnchor.setCouponStatus(couponStatus)
        binding.llInteractionBoy.setCouponStatus(couponStatus)
        binding.llInteractionGirl.setCouponStatus(couponStatus)
        binding.llInteractionBoy2.setCouponStatus(couponStatus)
        binding.llInteractionGirl2.setCouponStatus(couponStatus)
    }

    /**
     * Passes the same question gift list to the four interaction seats.
     */
    fun setQuestionRemainNum(questionGiftList: List<FlippedInviteQuestionBean>) {
        binding.llInteractionBoy.setCPCPQuestionRemainNum(questionGiftList)
        binding.llInteractionGirl.setCPCPQuestionRemainNum(questionGiftList)
        binding.llInteractionBoy2.setCPCPQuestionRemainNum(questionGiftList)
        binding.llInteractionGirl2.setCPCPQuestionRemainNum(questionGiftList)
    }

    /**
     * speakers maps a volume uid to a volume level. Seat uids come from each seat's getVolumeUid
     * for the current RTC type, and the lists are matched by position: index 0 is the anchor and 1
     * to 4 are the seats.
     */
    fun updateSpeakingState(speakers: MutableMap<String, Int>) {
        // 音量大于 30 时播放说话动画
        fun playVolumeAnimation(speakers: Map<String, Int>, uid: String?, lavVoiceAvatar: LottieAnimationView) {
            // Only starts the animation, and does not restart one already running. A seat that is
            // quiet or missing from the map keeps whatever state its animation already has; for
            // example, volume 30 changes nothing and 31 starts it.
            if (!uid.isNullOrEmpty() && speakers.containsKey(uid)) {
                if ((speakers[uid] ?: 0) > 30) {
                    lavVoiceAvatar.visibility = View.VISIBLE
                    if (!lavVoiceAvatar.isAnimating) {
                        lavVoiceAvatar.playAnimation()
                    }
                }
            }
        }

        if (isBindingReleased()) return
        val room = coupleRoom ?: return

        val list = listOf(
            room.anchor_info?.getVolumeUid(AvKitManager.rtcType.value),
            room.pos_1_info?.getVolumeUid(AvKitManager.rtcType.value),
            room.pos_2_info?.getVolumeUid(AvKitManager.rtcType.value),
            room.pos_3_info?.getVolumeUid(AvKitManager.rtcType.value),
            room.pos_4_info?.getVolumeUid(AvKitManager.rtcType.value),
        )
        val voiceAvatars = listOf(
            binding.livingAnchor.mBinding.lavVoiceAvatar,
            binding.llInteractionBoy.mBinding.lavVoiceAvatar,
            binding.llInteractionGirl.mBinding.lavVoiceAvatar,
            binding.llInteractionBoy2.mBinding.lavVoiceAvatar,
            binding.llInteractionGirl2.mBinding.lavVoiceAvatar,
        )

        list.forEachIndexed { index, uid ->
            val lavVoiceAvatar = voiceAvatars[index]
            playVolumeAnimation(speakers, uid, lavVoiceAvatar)
        }

        // The companion is only checked while its seat is visible, which bindCpCompanion makes
        // true.
        if (binding.livingCpCompanion.isVisible) {
            val companionVolumeId = room.cpCompanionInfo?.getVolumeUid(AvKitManager.rtcType.value)
            val lavVoiceAvatar = binding.livingCpCompanion.mBinding.lavVoiceAvatar
            playVolumeAnimation(speakers, companionVolumeId, lavVoiceAvatar)
        }
    }

    fun updateTopAvatars(attachment: RoomActionAttachment) {
        if (isBindingReleased()) return
        // Only seats 0, 2 and 4 receive rank avatar updates. Other positions are ignored.
        if (attachment.pos == 0) {
            binding.livingAnchor.setCpRankList(attachment.topn_avatar_list)
        } else if (attachment.pos == 2) {
            binding.llInteractionGirl.updateCpRank(attachment.topn_avatar_list)
        } else if (attachment.pos == 4) {
            binding.llInteractionGirl2.updateCpRank(attachment.topn_avatar_list)
        }
    }

    /**
     * Hides both score bars first, then shows a bar only for an entry whose male_user_id matches
     * the user on seat 1 or seat 3 and where that seat's new-man check is true.
     */
    fun updateInteractValues(list: ArrayList<InteractValueInfo>?) {
        if (isBindingReleased()) return
        // If no room is bound, isOnMic() == false is null == false, which is false, so this
        // condition alone does not hide the bars.
        if (list.isNullOrEmpty() || coupleRoom?.isOnMic() == false) {
            setInteractValueVisible(false)
            setInteractValueVisible2(false)
            return
        }
        setInteractValueVisible(false)
        setInteractValueVisible2(false)
        list.forEach { info ->
            if (info.male_user_id != null && info.male_user_id == coupleRoom?.pos_1_info?.user_id && coupleRoom?.oneMicPositionIsNewMan() == true) {
                setInteractValueVisible(true)
                // The score is divided by 20 to give the progress; a now_score of 10 gives 0.5 and
                // 20 gives 1.0.
                binding.interactValueView.setProgress(info.now_score!!.toFloat() / 20)
                binding.interactValueTextView.text = info.now_score.toString()
                // The male user id is kept as the tag; showInteractValueDialog passes it to the
                // dialog as the source type.
                binding.interactValueView.tag = info.male_user_id
            } else if (info.male_user_id != null && info.male_user_id == coupleRoom?.pos_3_info?.user_id && coupleRoom?.threeMicPositionIsNewMan() == true) {
                setInteractValueVisible2(true)
                binding.interactValueView2.setProgress(info.now_score!!.toFloat() / 20)
                binding.interactValueTextView2.text = info.now_score.toString()
                binding.interactValueView2.tag = info.male_user_id
            }
        }
    }

    /** The room's voice timer: while it runs, the anchor's seat shows the countdown. */
    fun updateSeatState(active: Boolean) {
        if (isBindingReleased()) return
        // Passes the inverse of active to the anchor seat's refreshCountDown.
        binding.livingAnchor.refreshCountDown(!active)
    }

    /**
     * isMic is compared with user_id; each matching entry in micUsers gets the new mic flag. Only
     * seats 1 to 4 have a view to refresh; a match on seat 0 changes just the stored flag.
     */
    fun setUserMicClosed(isMic: String?, isClose: Boolean) {
        // Kept alongside forEach so the array index can be mapped back to a seat view.
        var index = 0
        micUsers.forEach {
            if (it?.user_id == isMic) {
                it?.isMic_close = isClose
                val liveVoiceView = getInteractVoiceView(index)
                liveVoiceView?.updateMicStatus(isClose)
            }
            index++
        }

        // The companion is not in micUsers, so it is checked on its own and refreshed through seat
        // 100.
        if (cpCompanion?.user_id == isMic) {
            cpCompanion?.isMic_close = isClose
            val cpCompanionView = getAnchorVoiceView(100)
            cpCompanionView?.updateMicStatus(isClose)
        }
    }

    /**
     * Shows or hides the seat 1 score bar and its number together.
     */
    private fun setInteractValueVisible(visible: Boolean) {
        if (visible) {
            binding.interactValueView.visibility = View.VISIBLE
            binding.interactValueTextView.visibility = View.VISIBLE
        } else {
            binding.interactValueView.visibility = View.GONE
            binding.interactValueTextView.visibility = View.GONE
        }
    }

    /**
     * The same as setInteractValueVisible, for the seat 3 pair.
     */
    private fun setInteractValueVisible2(visible: Boolean) {
        if (visible) {
            binding.interactValueView2.isVisible = true
            binding.interactValueTextView2.isVisible = true
        } else {
            binding.interactValueView2.isVisible = false
            binding.interactValueTextView2.isVisible = false
        }
    }

    fun setFlippedInfo(flippedInfo: FlippedInfo?) {
        if (isBindingReleased()) return
        binding.llInteractionBoy.updateCpQuestion(flippedInfo)
        binding.llInteractionGirl.updateCpQuestion(flippedInfo)
        binding.llInteractionBoy2.updateCpQuestion(flippedInfo)
        binding.llInteractionGirl2.updateCpQuestion(flippedInfo)
    }

    /**
     * With no binding, the request is kept in pendingInteractState for onViewCreated. Otherwise it
     * applies only to the anchor and the two girl seats.
     */
    fun setInteractVisible(isShow: Boolean) {
        if (isBindingReleased()) {
            pendingInteractState = isShow
            return
        }
        pendingInteractState = null
        binding.livingAnchor.setInteractValueVisible(isShow)
        binding.llInteractionGirl.setInteractValueVisible(isShow)
        binding.llInteractionGirl2.setInteractValueVisible(isShow)
    }

    /**
     * The loop only selects indexes 1 and 3, the boy seats, and asks each to refresh its CP info.
     */
    fun resetBoyVoiceViews() {
        micUsers.forEachIndexed { index, _ ->
            if (index == 1 || index == 3) {
                val liveVoiceView = getInteractVoiceView(index)
                liveVoiceView?.refreshCpInfo()
            }
        }
    }

    /**
     * The anchor view's tag is the male user id set by updateInteractValues, or null if no score
     * was shown. Nothing opens when the fragment has no context.
     */
    private fun showInteractValueDialog(anchorView: View) {
        val tag = anchorView.tag
        val context = context ?: return
        val dialog = InteractValueListDialog(context)
        dialog.setRoomId(roomId)
        dialog.setSourceType(tag as String?)
        dialog.showPopupWindow()
    }

    companion object {
        /**
         * Writes the keys that onViewCreated reads, so the room is bound once the view exists.
         */
        fun newInstance(coupleRoom: CoupleRoom, roomId: String?) =
            LiveChatFiveSeatFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("roomInfo", coupleRoom)
                    putString("room_id", roomId)
                }
            }
    }
}
