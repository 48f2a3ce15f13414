/*
 * Shows a nine-seat voice room: the anchor at index 0 and eight mic seats, each drawn by a
 * MoreLiveVoiceView and backed by the seatUsers cache. setRoom, called from onViewCreated with the
 * arguments from newInstance and open to outside callers, fills the cache, binds every seat, then
 * draws couple links between neighbouring seats into an external container given by setContainer.
 * Link views are found again only by their string tags. A global layout listener re-runs the link
 * pass because link coordinates come from laid-out seat positions. Speaking, mic-closed and medal
 * updates look seats up in the cache and act on the matching seat view.
 */
package com.lannevel.porostwo.business.live.room

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.lannevel.poros.databinding.FragmentLiveChatNineSeatBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.poros.entity.CpLinkInfo
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpLineInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.live.view.MoreLiveVoiceView
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.showDynamicAvatar
import com.lannevel.base.ext.dpToPxInt
import org.libpag.PAGImageView

class LiveChatNineSeatFragment : BaseFragment<FragmentLiveChatNineSeatBinding>() {
    override fun getPageName(): String = "live_voice_chat_seat"

    /**
     * Pairs each seat's volume uid, chosen by the current RTC type in AvKitManager, with that
     * seat's Lottie avatar by index, so both lists must keep the same seat order (anchor, then
     * positions 1 to 8). Empty seats give a null uid and are skipped inside
     * updateSpeakingAnimation.
     */
    fun updateSpeakingStates(speakers: Map<String, Int>) {
        if (isBindingReleased()) return
        // Without a room from setRoom there are no seat uids, so nothing is updated.
        val room = room ?: return

        val seatUids = listOf(
            room.anchor_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_1_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_2_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_3_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_4_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_5_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_6_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_7_info?.getVolumeUid(AvKitManager.cloudRtcType.value),
            room.pos_8_info?.getVolumeUid(AvKitManager.cloudRtcType.value)
        )

        val seatAvatars = listOf(
            requireBinding().livingAnchor.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewOne.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewTwo.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewThree.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewFour.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewFive.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewSix.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewSeven.mBinding.lavVoiceAvatar,
            requireBinding().voiceViewEight.mBinding.lavVoiceAvatar
        )

        seatUids.forEachIndexed { index, uid ->
            updateSpeakingAnimation(speakers, uid, seatAvatars[index])
        }
    }
    /**
     * The comparison is strict: a volume of 30 does not start the animation, 31 does.
     */
    private val volumeThreshold = 30 // 音量阈值

    /**
     * Only starts the speaking animation. A seat whose uid is missing from the map, or whose
     * volume is at or below the threshold, keeps its current visibility and animation state.
     * Example: {"u1" to 45} with seatUid "u1" makes the avatar visible and plays it unless it is
     * already animating.
     */
    private fun updateSpeakingAnimation(speakerVolumes: Map<String, Int>, seatUid: String?, avatarView: com.airbnb.lottie.LottieAnimationView) {
        if (seatUid.isNullOrEmpty() || !speakerVolumes.containsKey(seatUid)) return
        val volume = speakerVolumes[seatUid] ?: 0
        
        if (volume > volumeThreshold) {
            avatarView.visibility = View.VISIBLE
            // Checking isAnimating keeps repeated volume reports from restarting the animation.
            if (!avatarView.isAnimating) {
                avatarView.playAnimation()
            }
        } 
    }

    /**
     * Link views are added to and removed from this group only. Until it is set, the link add,
     * find and remove calls do nothing.
     */
    fun setContainer(container: ViewGroup){
        this.container = container

    }

    /**
     * Matches by user_id against the cache. A null userId also matches empty seats, since a null
     * entry yields a null id.
     */
    fun setUserState(userId: String?, state: Int?) {
        seatUsers.forEachIndexed { index, user ->
            if (user?.user_id == userId) {
                val voice = getVoiceView(index)
                voice?.updateMedalForUser(userId, state)
            }
        }
    }

    /**
     * The cache is cleared before the room check, so even with no room set, later uid lookups find
     * no one. Each bind passes a null user with the shared, now empty, seatUsers array. A null
     * roomId stops before the anchor is rebound.
     */
    fun refreshSeats() {
        if (isBindingReleased()) return
        // Reset local cache
        seatUsers.fill(null)
        val room = room ?: return
        // Rebind every seat with no user
        requireBinding().livingAnchor.bind(room, roomId ?: return, 0, null, seatUsers)
        requireBinding().voiceViewOne.bind(room, roomId ?: return, 1, null, seatUsers)
        requireBinding().voiceViewTwo.bind(room, roomId ?: return, 2, null, seatUsers)
        requireBinding().voiceViewThree.bind(room, roomId ?: return, 3, null, seatUsers)
        requireBinding().voiceViewFour.bind(room, roomId ?: return, 4, null, seatUsers)
        requireBinding().voiceViewFive.bind(room, roomId ?: return, 5, null, seatUsers)
        requireBinding().voiceViewSix.bind(room, roomId ?: return, 6, null, seatUsers)
        requireBinding().voiceViewSeven.bind(room, roomId ?: return, 7, null, seatUsers)
        requireBinding().voiceViewEight.bind(room, roomId ?: return, 8, null, seatUsers)
    }

    /**
     * Skips the seat when roomId is null. Otherwise it hands the view the shared seatUsers array
     * along with its own position.
     */
    private fun bindSeat(room: CoupleRoom, user: MicUserInfo?, position: Int, voice: MoreLiveVoiceView) {
        val id = roomId ?: return
        voice.bind(room, id, position, user, seatUsers)
    }

    private fun getVoiceView(index: Int): MoreLiveVoiceView? {
        if (isBindingReleased()) return null
        // A null voiceViews list (before onViewCreated) gives lastIndex 0, so index 0 passes the
        // check, but get on the null list still returns null.
        return if (index <= (voiceViews?.lastIndex ?: 0)) voiceViews?.get(index) else null
    }

    private var room: CoupleRoom? = null
    private var roomId: String? = null
    /**
     * Index 0 is the anchor, and 1 to 8 are pos_1_info to pos_8_info. The same array instance is
     * passed to every seat view on bind.
     */
    private val seatUsers = arrayOfNulls<MicUserInfo>(9)
           private var container: ViewGroup? =null
    companion object {
        /**
         * The keys written here are the ones onViewCreated reads back.
         */
        fun newInstance(roomInfo: CoupleRoom, roomId: String): LiveChatNineSeatFragment =
            LiveChatNineSeatFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("roomInfo", roomInfo)
                    putString("room_id", roomId)
                }
            }
    }

    private var voiceViews: List<MoreLiveVoiceView>? = null

    /**
     * Kept so onDestroyView can hand the same instance back for removal.
     */
    private var cpLinkLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // The view has left the window by now, so the listener is taken off the window's observer.
        cpLinkLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        cpLinkLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Draws a link from position to position + 1 only when the user's cpLinkInfo has a value and
     * its u_right equals the user_id cached for the next seat. Otherwise any link views for this
     * position are removed. Example: seat 2 has u_right "u9" and seat 3's cached user_id is "u9",
     * so a link is drawn. Position must be at most 7, since position + 1 indexes the nine-entry
     * cache.
     */
    private fun updateCpLink(user: MicUserInfo?, position: Int) {
        if (isBindingReleased()) return;
        // 检查CP关系
        if (user == null || user.cpLinkInfo == null || user.cpLinkInfo.value.isNullOrEmpty() || user.cpLinkInfo.u_right != seatUsers[position + 1]?.user_id) {
            removeCpLinkViews(position)
            return
        }
        // This runs on every global layout. Existing views are kept while their tag ends with the
        // current value and are replaced only when another value is shown, which stops duplicates
        // piling up.
        if(hasCpLinkView(position)){
            if(hasOtherCpLinkView(position,user.cpLinkInfo.value!!)){
                removeCpLinkViews(position)
                addCpLinkView(user.cpLinkInfo, position)
                return
            }
        }else{
            addCpLinkView(user.cpLinkInfo, position)
        }
    }

    /**
     * Adds a 60 by 32 dp link view, an ImageView for type "png" and a PAGImageView otherwise, then
     * an optional 20 dp icon. Both carry tags starting with "cp_link_" plus the position, which is
     * how later passes find them.
     */
    private fun addCpLinkView(cpLinkInfo: CpLinkInfo, position: Int) {

        // Before layout the seat coordinates make computeCpLineInfo return null, so nothing is
        // added and the next layout pass tries again.
        val cpLink = computeCpLineInfo(position) ?:return

        if (cpLinkInfo.type == "png") {
            val cpLinkView = ImageView(context)
            cpLinkView.loadImage(cpLinkInfo.value)
            // hasOtherCpLinkView checks this tag's ending against the current value to decide
            // whether the view is stale.
            cpLinkView.tag = "cp_link_${position}${cpLinkInfo.value}"

            val params = FrameLayout.LayoutParams(
                dpToPxInt(60),
                dpToPxInt(32)
            )
            // The margins reuse the seat view's right and top, measured in the seat's own parent,
            // as offsets in container.
            params.marginStart = cpLink.left
            params.topMargin = cpLink.top

            cpLinkView.layoutParams = params
            container?.addView(cpLinkView)
        } else {
            val cpLinkView = PAGImageView(context)
            cpLinkView.showDynamicAvatar(cpLinkInfo.value!!, cpLinkInfo.value!!, false)
            cpLinkView.tag = "cp_link_${position}${cpLinkInfo.value}"

            val params = FrameLayout.LayoutParams(
                dpToPxInt(60),
                dpToPxInt(32)
            )
            params.marginStart = cpLink.left
            params.topMargin = cpLink.top

            cpLinkView.layoutParams = params
            container?.addView(cpLinkView)
        }
        // Without cp_icon the icon is skipped, but the link itself is already in place.
        if(cpLinkInfo.cp_icon.isNullOrEmpty()) return
        val iconView = ImageView(context)
        iconView.loadImage(cpLinkInfo.cp_icon)
        // This tag still starts with the position prefix and ends with the value, so removal takes
        // it and hasOtherCpLinkView does not flag it.
        iconView.tag = "cp_link_${position}_icon_${cpLinkInfo.value}"
        val itemSize = dpToPxInt(20)
        val params = FrameLayout.LayoutParams(itemSize, itemSize)
        // Centres the icon under the link with its top 6 dp overlapping the link's bottom edge. At
        // 2 px per dp, left is link left plus (120 - 40) / 2 = 40 px, and top is link top plus 64
        // - 12 = 52 px.
        params.marginStart = cpLink.left + (dpToPxInt(60) - itemSize) / 2
        params.topMargin = cpLink.top + dpToPxInt(32) - dpToPxInt(6)

        iconView.layoutParams = params
        container?.addView(iconView)
    }

    /**
     * Reports whether any child tag starts with this position's prefix, which covers both link and
     * icon views.
     */
    private fun hasCpLinkView(position: Int):Boolean{
        var contains = false
        container?.children?.forEach { child ->
            if (child.tag != null && (child.tag as String).startsWith("cp_link_${position}")) {
                contains = true
            }
        }
        return contains
    }

    /**
     * True when this position has a view whose tag does not end with the given value, meaning the
     * shown link is out of date.
     */
    private fun hasOtherCpLinkView(position: Int,value:String):Boolean{
        var contains = false
        container?.children?.forEach { child ->
            val tag = if(child.tag is String) child.tag as String else null
            if (tag != null && tag.startsWith("cp_link_${position}") && !tag.endsWith(value)) {
                contains = true
            }
        }

        return contains
    }

    private fun removeCpLinkViews(position: Int) {

        // Matches are collected first and removed afterwards, so the child sequence is not changed
        // while it is being walked.
        val views = mutableListOf<View>()
        container?.children?.forEach { child ->
            val tag = if(child.tag is String) child.tag as String else null
            if (tag != null && tag.startsWith("cp_link_${position}")) {
                views.add(child)
            }
        }
        views.forEach { child ->
            container?.removeView(child)
        }
    }

    /**
     * Places the link 30 dp in from the seat's right edge and 10 dp below its top. At 2 px per dp,
     * a seat with right 300 and top 100 gives left 240 and top 120. The anchor and positions 4 and
     * 8 set no fields here.
     */
    private fun computeCpLineInfo(position: Int):CpLineInfo? {
        if (isBindingReleased()) return null
        val cpLinkInfo = CpLineInfo()
        if (position == 1) {
            val left = requireBinding().voiceViewOne.right - dpToPxInt(30)
            val top = requireBinding().voiceViewOne.top + dpToPxInt(10)
            cpLinkInfo.left=left
            cpLinkInfo.top=top
        }
        if (position == 2) {
            val left = requireBinding().voiceViewTwo.right - dpToPxInt(30)
            val top = requireBinding().voiceViewTwo.top + dpToPxInt(10)
            cpLinkInfo.left=left
            cpLinkInfo.top=top
        }
        if (position == 3) {
            val left = requireBinding().voiceViewThree.right - dpToPxInt(30)
            val top = requireBinding().voiceViewThree.top + dpToPxInt(10)
            cpLinkInfo.left=left
            cpLinkInfo.top=top
        }
        if (position == 5) {
            val left = requireBinding().voiceViewFive.right - dpToPxInt(30)
            val top = requireBinding().voiceViewFive.top + dpToPxInt(10)
            cpLinkInfo.left=left
            cpLinkInfo.top=top
        }

        if (position == 6) {
            val left = requireBinding().voiceViewSix.right - dpToPxInt(30)
            val top = requireBinding().voiceViewSix.top + dpToPxInt(10)
            cpLinkInfo.left=left
            cpLinkInfo.top=top
        }
        if (position == 7) {
            val left = requireBinding().voiceViewSeven.right - dpToPxInt(30)
            val top = requireBinding().voiceViewSeven.top + dpToPxInt(10)
            cpLinkInfo.left=left
            cpLinkInfo.top=top
        }

        // A seat that has not been laid out still has right 0, so left goes negative and null is
        // returned, meaning no link yet.
        if (cpLinkInfo.left < 0) return null
        return cpLinkInfo
    }

    /**
     * The room must be non-null: the cache is refilled first, and the !! below then throws on
     * null. Seats are bound before links are computed because updateCpLink compares against the
     * refreshed cache.
     */
    fun setRoom(roomId: String?, room: CoupleRoom?) {
        if (isBindingReleased()) return
        this.room = room
        this.roomId = roomId

        seatUsers[0] = room?.anchor_info
        seatUsers[1] = room?.pos_1_info
        seatUsers[2] = room?.pos_2_info
        seatUsers[3] = room?.pos_3_info
        seatUsers[4] = room?.pos_4_info
        seatUsers[5] = room?.pos_5_info
        seatUsers[6] = room?.pos_6_info
        seatUsers[7] = room?.pos_7_info
        seatUsers[8] = room?.pos_8_info

        // Bind anchor and seats
        val anchor = room!!.anchor_info
        bindSeat(room, anchor,0, requireBinding().livingAnchor)
        var pos = room.pos_1_info
        bindSeat(room, pos, 1, requireBinding().voiceViewOne)
        pos = room.pos_2_info
        bindSeat(room, pos,2, requireBinding().voiceViewTwo)
        pos = room.pos_3_info
        bindSeat(room, pos, 3, requireBinding().voiceViewThree)
        pos = room.pos_4_info
        bindSeat(room, pos, 4, requireBinding().voiceViewFour)
        pos = room.pos_5_info
        bindSeat(room, pos, 5, requireBinding().voiceViewFive)
        pos = room.pos_6_info
        bindSeat(room, pos,6, requireBinding().voiceViewSix)
        pos = room.pos_7_info
        bindSeat(room, pos, 7, requireBinding().voiceViewSeven)
        pos = room.pos_8_info
        bindSeat(room, pos, 8, requireBinding().voiceViewEight)

        // Only these six positions start links, and each link reaches the following seat.
        updateCpLink(room.pos_1_info,1)
        updateCpLink(room.pos_2_info,2)
        updateCpLink(room.pos_3_info,3)
        updateCpLink(room.pos_5_info,5)
        updateCpLink(room.pos_6_info,6)
        updateCpLink(room.pos_7_info,7)


    }

    /**
     * Updates the cached flag and calls the seat view's setUnbindPhoneVisible together. User_id
     * matching works as in setUserState, including for a null userId.
     */
    fun setMicClosed(userId: String?, closed: Boolean) {
        seatUsers.forEachIndexed { index, micUserInfo ->
            if (micUserInfo?.user_id == userId) {
                micUserInfo?.isMic_close = closed
                getVoiceView(index)?.setUnbindPhoneVisible(closed)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order must match seat indices, since getVoiceView and the click handler index into
        // it with seatUsers positions.
        voiceViews = listOf(
            requireBinding().livingAnchor,
            requireBinding().voiceViewOne,
            requireBinding().voiceViewTwo,
            requireBinding().voiceViewThree,
            requireBinding().voiceViewFour,
            requireBinding().voiceViewFive,
            requireBinding().voiceViewSix,
            requireBinding().voiceViewSeven,
            requireBinding().voiceViewEight
        )
        // A room is restored only when the arguments carry one. roomId is set here and again
        // inside setRoom.
        arguments?.let { bundle ->
            val room = bundle.get("roomInfo") ?: return@let
            this.roomId = requireArguments().getString("room_id")
            setRoom(roomId, room as CoupleRoom)
        }
        // Re-runs the link pass after each layout, because seat positions are only known once laid
        // out. It reads the room field, so a later setRoom is picked up.
        requireBinding().root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            updateCpLink(room?.pos_1_info,1)
            updateCpLink(room?.pos_2_info,2)
            updateCpLink(room?.pos_3_info,3)
            updateCpLink(room?.pos_5_info,5)
            updateCpLink(room?.pos_6_info,6)
            updateCpLink(room?.pos_7_info,7)
        }.also { cpLinkLayoutListener = it });
        // 麦位点击事件
        voiceViews?.forEachIndexed { index, view ->
            view.setDebouncedClick { voiceView ->
                    if (seatUsers.isEmpty() || index > seatUsers.lastIndex) {
                        view.onMicClicked()
                        return@setDebouncedClick
                    }
                    // An occupied seat is a cached user with a non-empty user_id and opens the
                    // user dialog. Any other seat goes to onMicClicked.
                    val user = seatUsers[index]
                    if (user != null && !user.user_id.isNullOrEmpty()) {
                        view.showUserInfoDialog()
                    } else {
                        view.onMicClicked()
                    }
            }
        }
    }
}
