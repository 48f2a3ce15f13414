/*
 * Shows the seats of a CP voice room as ten user views and draws link icons between paired seats.
 * `setData` puts two CP users on seats 0 and 1 and the other on-mic users after them. It binds
 * each user to the seat with the same index and maps each volume uid to that seat index, which
 * `setVoiceAnims` reads. It then posts a runnable that adds link icons to an overlay container
 * once the seats have been laid out. `setData` and `resetUserViews` clear that overlay.
 */
package com.lannevel.porostwo.business.txfamilychannel.cp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.TencentViewFamilyCpLantaRenSeatBinding
import com.lannevel.poros.entity.CpLinkInfo
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.dialog.FamilyCpLantaRenUserView
import com.lannevel.porostwo.utils.showDynamicAvatar as loadAvatarTag
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.DimensionUtils
import family.member.FamilyMemberCache
import org.libpag.PAGImageView

/**
 * CP语音房间座位视图自定义View
 */
class TencentFamilyCPVoiceChanelRoomSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val mBinding = TencentViewFamilyCpLantaRenSeatBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    var mRoomInfo: FamilyLantaRenInfo?=null
    /**
     * Order is fixed: index 0 is the boy seat, 1 the girl seat, then seats 3 to 10. The same
     * indices are used by `micIndexMap` and by the `mics` list built in `setData`.
     */
    private var userViews: List<FamilyCpLantaRenUserView>? = null
    private var imRoomId: String? = null
    // 音量uid -> 麦位下标
    private val micIndexMap = HashMap<String, Int>()
    /**
     * Overlay that holds the link icons. It fills the seats' parent, so seat `left` and `top`
     * values can be used directly as its margins.
     */
    private val seatContainer = FrameLayout(context)
    /**
     * Kept so that a later `setData` can cancel a link pass that has not run yet.
     */
    private var linkRunnable: Runnable? = null

    init {
        initViews()
    }

    private fun initViews() {
        userViews = listOf(
            mBinding.boyMicView, mBinding.girlMicView,
            mBinding.micView3, mBinding.micView4, mBinding.micView5,
            mBinding.micView6, mBinding.micView7, mBinding.micView8,
            mBinding.micView9, mBinding.micView10
        )
        updateMicLabel(0, mBinding.boyMicView)
        updateMicLabel(1, mBinding.girlMicView)
        (mBinding.boyMicView.parent as? ViewGroup)?.addView(
            seatContainer,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Index 0 and 1 get the boy and girl labels; any other index gets a one-based number, so index
     * 2 shows "3". The flag is true only for the two CP seats, and a null view is ignored so
     * callers may pass `getOrNull` results.
     */
    private fun updateMicLabel(index: Int, view: FamilyCpLantaRenUserView?) {
        view ?: return
        val name = when (index) {
            0 -> context.getString(R.string.tencent_cp_seat_boy)
            1 -> context.getString(R.string.tencent_cp_seat_girl)
            else -> context.getString(R.string.tencent_mic_index_label, (index + 1).toString())
        }
        view.resetUserView(name, index <= 1)
    }

    /**
     * A user counts as a CP seat user only when its non-empty id equals the special room's
     * `userId` or `internalUserId` and the room is a CP special room; a null `specialRoomInfo`
     * gives false.
     */
    private fun isCpSeatUser(roomInfo: FamilyLantaRenInfo, user: FamilyMemberBean): Boolean {
        val uid = user.user_id.orEmpty()
        if (uid.isEmpty()) return false
        val special = roomInfo.specialRoomInfo
        if (uid != special?.userId && uid != special?.internalUserId) return false
        return roomInfo.isCpSpecialRoom()
    }

    fun setMicClosed(user: FamilyMemberBean) {
        userViews?.forEach { view ->
            if (view.mUserId == user.user_id) {
                // Action "357" closes the mic and any other action opens it, on every seat showing
                // this user.
                view.setMicClose(user.action == "357")
            }
        }
    }

    /**
     * Restores the default label on this user's seats but clears every link icon, not only this
     * user's.
     */
    fun resetUserViews(userId: String) {
        userViews?.forEachIndexed { index, view ->
            if (view.mUserId == userId) {
                updateMicLabel(index, view)
            }
        }
        seatContainer.removeAllViews()
    }

    /**
     * Volumes for uids that were not mapped by the last `setData` are ignored, as are indices
     * outside the seat list.
     */
    fun setVoiceAnims(it: Map<String, Int>) {
        it.forEach { (rtcUid, volume) ->
            micIndexMap[rtcUid]?.let { micIndex ->
                if (micIndex in (userViews.orEmpty().indices)) {
                    userViews.orEmpty()[micIndex].setVoiceAnim(volume)
                }
            }
        }
    }

    fun setData(roomInfo: FamilyLantaRenInfo) {
        imRoomId = roomInfo.im_room_id
        FamilyMemberCache.setMembers(roomInfo.on_mic_users)
        seatContainer.removeAllViews()
        // A link pass still queued from an earlier call would draw icons for stale seats, so it is
        // removed first.
        linkRunnable?.let { mBinding.boyMicView.removeCallbacks(it) }
        linkRunnable = null

        if (roomInfo.on_mic_users.isNullOrEmpty()) {
            userViews?.forEachIndexed { index, view -> updateMicLabel(index, view) }
            return
        }

        val mics = mutableListOf<FamilyMemberBean>()
        // Empty beans act as placeholders, so a CP seat with no matching user stays empty and the
        // later users still start at index 2.
        var boy = FamilyMemberBean()
        var girl = FamilyMemberBean()
        // 从CP嘉宾中挑出男女两个CP位
        for (user in roomInfo.on_mic_users.orEmpty()) {
            // Gender 1 takes the boy seat and gender 2 the girl seat while they are free;
            // otherwise the girl seat fills first, then the boy seat. For example, two matching
            // users of gender 1 end up as boy and then girl.
            if (boy.user_id.isNullOrEmpty() || girl.user_id.isNullOrEmpty()) {
                if (isCpSeatUser(roomInfo, user)) {
                    when {
                        user.gender == 1 && boy.user_id.isNullOrEmpty() -> boy = user
                        user.gender == 2 && girl.user_id.isNullOrEmpty() -> girl = user
                        girl.user_id.isNullOrEmpty() -> girl = user
                        boy.user_id.isNullOrEmpty() -> boy = user
                    }
                }
            }
        }
        mics.add(boy)
        mics.add(girl)
        // Matching users beyond the two chosen are left out; all others keep their `on_mic_users`
        // order from seat 3 on.
        mics.addAll(roomInfo.on_mic_users.orEmpty().filter { !isCpSeatUser(roomInfo, it) })

        micIndexMap.clear()
        // The list index here is the seat index. Empty placeholders are skipped unless they have
        // an int32 id.
        mics.forEachIndexed { index, user ->
            if (!user.user_id.isNullOrEmpty() || !user.user_id_int32.isNullOrEmpty()) {
                user.getVolumeUid(roomInfo.jq_rtc_platform)?.let { volumeUid ->
                    micIndexMap[volumeUid] = index
                }
            }
        }

        // Every seat is relabelled first, so seats vacated since the last call lose their old
        // user.
        userViews?.forEachIndexed { index, view -> updateMicLabel(index, view) }
        mics.forEachIndexed { index, user ->
            if (index <= (userViews?.lastIndex ?: 0) && user.user_id.isNullOrEmpty().not()) {
                userViews?.get(index)?.bindUserInfo(
                    user,
                    user.getVolumeUid(roomInfo.jq_rtc_platform),
                    roomInfo.family_id,
                    roomInfo.family_team_id,
                    roomInfo.isFreeLiveRoom()
                )
            } else {
                updateMicLabel(index, userViews?.getOrNull(index))
            }
        }
        // Posted so that it runs after layout, when seat positions and sizes are known.
        val runnable = Runnable { linkCpSeats(mics, this) }
        linkRunnable = runnable
        mBinding.boyMicView.post(runnable)
    }

    companion object {
        private fun linkCpSeats(on_mic_users: List<FamilyMemberBean>, view: TencentFamilyCPVoiceChanelRoomSeatView) {
            on_mic_users.forEachIndexed { index, familyMemberBean ->
                if (familyMemberBean.cpLinkInfo == null) return@forEachIndexed
                val leftUid = familyMemberBean.cpLinkInfo?.u_left
                // Only the user on the left side starts a link. The partner is found by `user_id`
                // in the same list, so its index is also its seat index.
                if (leftUid.isNullOrEmpty() || familyMemberBean.user_id != leftUid) return@forEachIndexed
                val rightUid = familyMemberBean.cpLinkInfo?.u_right
                val rightIndex = on_mic_users.indexOfFirst { it.user_id == rightUid }
                if (rightIndex == -1) return@forEachIndexed
                val startView = view.userViews?.getOrNull(index)
                val endView = view.userViews?.getOrNull(rightIndex)
                if (startView == null || endView == null) return@forEachIndexed
                view.addCpLinkIcons(familyMemberBean.cpLinkInfo, startView, endView)
            }
        }
    }

    private fun addCpLinkIcons(cpLinkInfo: CpLinkInfo?, startView: View, endView: View) {
        cpLinkInfo ?: return
        val size = DimensionUtils.dpToPxInt(80)
        val height = DimensionUtils.dpToPxInt(52)
        // Midpoint between the start seat's right edge and the end seat's left edge: a start at
        // left 0 with width 100 and an end at left 200 give 150. The icon's 80 dp width is then
        // centred on that point.
        val middleX = (startView.left + startView.width + endView.left) / 2
        val middleY = startView.top + startView.height / 2
        val leftMargin = middleX - size / 2
        val topMargin = middleY - DimensionUtils.dpToPxInt(36)
        // "png" loads a static image; any other type loads a PAG animation, and a null `value`
        // throws there.
        if (cpLinkInfo.type == "png") {
            val linkIv = ImageView(context)
            linkIv.loadImage(cpLinkInfo.value)
            val lp = LayoutParams(size, height)
            lp.leftMargin = leftMargin
            lp.topMargin = topMargin
            linkIv.layoutParams = lp
            seatContainer.addView(linkIv)
        } else {
            val linkIv = PAGImageView(context)
            linkIv.loadAvatarTag(cpLinkInfo.value!!, cpLinkInfo.value!!, false)
            val lp = LayoutParams(size, height)
            lp.leftMargin = leftMargin
            lp.topMargin = topMargin
            linkIv.layoutParams = lp
            seatContainer.addView(linkIv)
        }

        if (cpLinkInfo.cp_icon.isNullOrEmpty()) return
        val loveIv = ImageView(context)
        loveIv.loadImage(cpLinkInfo.cp_icon)
        val loveSize = DimensionUtils.dpToPxInt(20)
        val loveLp = LayoutParams(loveSize, loveSize)
        // The 20 dp heart is centred under the link icon and overlaps its bottom by 10 dp.
        loveLp.leftMargin = leftMargin + (size - loveSize) / 2
        loveLp.topMargin = topMargin + height - DimensionUtils.dpToPxInt(10)
        loveIv.layoutParams = loveLp
        seatContainer.addView(loveIv)
    }
}
