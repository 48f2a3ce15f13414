/*
 * Shows one participant's seat in a quick-match room: avatar, name, an optional frame and tag
 * taken from the round's pair info, phone-binding badges and a speaking-wave animation. bindRoom
 * stores the room and user, and getRtcUid later reads them to pick the id that updateSpeakers uses
 * to look up volumes. Until bindRoom supplies a room whose rtcPlatform maps to a known SDK type,
 * updateSpeakers does nothing. The wave asset is loaded again on every attach. A tap on the avatar
 * opens a dialog or a home page depending on the round index.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics3.Match1v1Analytics
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewQuickMatchUserMicBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.dialog.FriendInfoDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.isCurrentUser
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setSpeakerVolumes
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.sizeOrZero
import com.lannevel.porostwo.utils.toJQSDKType

class QuickMatchMicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout is attached during construction.
     */
    private val binding = getLayoutInflater().let {
        ViewQuickMatchUserMicBinding.inflate(it, this)
    }

    /**
     * Public and read by getRtcUid, so whatever is assigned here decides whose volume the wave
     * shows.
     */
    var userInfo: QuickMatchRoomInfo.UserInfo? = null
    private var roomInfo: QuickMatchRoomInfo? = null

    init {
        // Lets child views draw beyond this layout's bounds.
        clipChildren = false
    }

    fun bindRoom(roomInfo: QuickMatchRoomInfo, userInfo: QuickMatchRoomInfo.UserInfo?) {
        this.roomInfo = roomInfo
        this.userInfo = userInfo

        val cpTag = roomInfo.roundInfo?.cpInfo?.cpTag
        val avatarFrame = roomInfo.roundInfo?.cpInfo?.cpAvatarFrame
        // A null or blank frame url hides the frame view instead of loading an empty image.
        val showFrame = avatarFrame.isNullOrBlank().not()
        binding.ivAvatarFrame.setVisibleOrGone(showFrame)
        if (showFrame) {
            binding.ivAvatarFrame.loadImage(avatarFrame.orEmpty())
        }

        val userRole = userInfo?.roleAttr
        // Picks the other member of the pair: the round's targetUser when the bound user is the
        // round's user, otherwise the round's user; if both ids are null the comparison is true
        // and targetUser is taken.
        val extraUser = if (userInfo?.userId == roomInfo.roundInfo?.user?.userId) {
            roomInfo.roundInfo?.targetUser
        } else {
            roomInfo.roundInfo?.user
        }
        binding.tagView.run {
            // Cleared and shown first so a rebind never keeps the previous tag; only the else
            // branch hides it again.
            clearContent()
            setVisible()
            // A non-blank cp tag takes precedence over the role; roles 0, 1 and 3 map to
            // drawables, while any other role (including 2 or null) hides the tag.
            when {
                cpTag.isNullOrBlank().not() -> {
                    // cpTag is non-null here because this branch requires a non-blank value.
                    updateCpTag(cpTag!!, extraUser?.userAvatar)
                }

                userRole == 0 -> {
                    cpTagResources = R.drawable.quick_match_self_avatar_tag
                }

                userRole == 1 -> {
                    cpTagResources = R.drawable.quick_match_other_avatar_tag
                }

                userRole == 3 -> {
                    cpTagResources = R.drawable.avatar_tag_cp_icon
                }

                else -> {
                    setGone()
                }
            }
        }

        binding.ivAvatar.loadAvatar(userInfo?.userAvatar)
        binding.tvName.text = userInfo?.userName

        // Re-registered on every bind, so the click acts on the user and room of the latest bind.
        binding.ivAvatar.setDebouncedClick {
            onAvatarClick(userInfo, roomInfo)
        }

        val isCurrentUser = userInfo?.userId.isCurrentUser()
        // A null bindPhone counts as not bound.
        var isBindPhone = userInfo?.bindPhone == true
        // For the signed-in user the login state is checked as well
        if (isCurrentUser && !isBindPhone) {
            isBindPhone = LoginHelper.isPhoneBound()
        }
        // The generic badge shows for anyone unbound; exactly one of the two remind badges joins
        // it, e.g. another user with bindPhone false shows ivNotBindPhone and
        // ivNotBindPhoneRemindOther.
        binding.ivNotBindPhone.setVisibleOrGone(!isBindPhone)
        binding.ivNotBindPhoneRemindSelf.setVisibleOrGone(isCurrentUser && !isBindPhone)
        binding.ivNotBindPhoneRemindOther.setVisibleOrGone(!isCurrentUser && !isBindPhone)
        if (isCurrentUser && !isBindPhone) {
            binding.ivNotBindPhone.setDebouncedClick {
                LoginHelper.openBindPhone(context, "quick_match", roomInfo.roomId.orEmpty())
            }
        }
    }

    fun updateSpeakers(speakers: Map<String, Int>) {
        // Without a resolvable uid the wave is left as it is.
        val rtcUid = getRtcUid() ?: return
        binding.lavVoiceAvatar.setSpeakerVolumes(rtcUid, speakers)
    }

    fun getBinding(): ViewQuickMatchUserMicBinding {
        return binding
    }

    /**
     * Null when there is no room, no platform, or the platform has no SDK type mapping.
     */
    fun getRtcUid(): String? {
        val rtcPlatform = roomInfo?.rtcPlatform ?: return null
        val jqSdkType = rtcPlatform.toJQSDKType() ?: return null
        // Agora identifies speakers by its own uid, other platforms by the user id
        return when (jqSdkType) {
            JQSDKType.AGORA -> userInfo?.agoraUserId
            else -> userInfo?.userId
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SvgaLoader.loadSvgaFromUrl(
            context,
            binding.lavVoiceAvatar,
            "pag/quick_match/talk_wave.svga",
            false
        )
    }

    fun release() {

    }

    /**
     * Ignores a null user, an empty id and the current user; in round one fewer than two lit users
     * (a null list counts as 0) opens the friend dialog and two or more open the home page, rounds
     * two and three always open the home page, and any other index navigates nowhere.
     */
    private fun onAvatarClick(userInfo: QuickMatchRoomInfo.UserInfo?, roomInfo: QuickMatchRoomInfo) {
        if (userInfo == null) {
            return
        }
        val userId = userInfo.userId.emptyToNull() ?: return
        if (userInfo.userId.isCurrentUser()) {
            return
        }
        when (roomInfo.roundInfo?.roundIndex) {
            QuickMatchRoundManger.RoundIndex.One.index -> {
                if (roomInfo.roundInfo?.lightUserUserIds.sizeOrZero < 2) {
                    FriendInfoDialog(context, userInfo).showPopupWindow()
                } else {
                    AppRouter.openUserHomePage(userId, showChatButton = false, fromQuickMatch = true)
                }
            }

            QuickMatchRoundManger.RoundIndex.Two.index, QuickMatchRoundManger.RoundIndex.Three.index -> {
                AppRouter.openUserHomePage(userId, showChatButton = false, fromQuickMatch = true)
            }
        }
        // Reported for every tap that passes the early returns, including round indexes that
        // matched no branch.
        Match1v1Analytics.reportHeadClick(roomInfo.roomId, userInfo.userId, roomInfo.roundInfo?.roundIndex)
    }
}
