/*
 * Renders room cards in a recycled list. Each CoupleRoomListInfoV2 is bound into an
 * ItemGameRoomBinding row that shows the voice state, the room title, an avatar strip led by the
 * anchor, the anchor's name, age and gender badge, and the room picture. The base
 * SimpleRecyclerView supplies mBinding, the adapter and the bind, attach and detach callbacks, and
 * this class fills them in. The attach and detach pair starts and pauses the voice animation as
 * rows enter and leave the window.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemGameRoomBinding
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2.InRoomUserInfo
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class GameRoomListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleRecyclerView<CoupleRoomListInfoV2, ItemGameRoomBinding>(context, attrs) {

    init {
        // Runs once per view, so the list gets a single 6 dp spacing decoration.
        mBinding.listView.addItemDecoration(GridSpacingItemDecoration3(1, DimensionUtils.dpToPxInt(6)))
    }

    override fun onBindItem(
        itemViewBinding: ItemGameRoomBinding,
        data: CoupleRoomListInfoV2,
        position: Int
    ) {
        // These three lines split on voice_chatting. A nonzero value shows onVoiceNow and hides
        // the background and animation, and 0 does the reverse.
        itemViewBinding.onVoiceNow.visibility = if (data.voice_chatting != 0) View.VISIBLE else View.GONE
        itemViewBinding.vVoiceBg.visibility = if (data.voice_chatting == 0) View.VISIBLE else View.GONE
        itemViewBinding.laVoiceAnim.visibility = if (data.voice_chatting == 0) View.VISIBLE else View.GONE
        // A null or empty roomName hides the title rather than showing a blank one.
        itemViewBinding.titleView.visibility = if (data.roomName.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemViewBinding.titleView.text = data.roomName

        // The anchor is wrapped as an InRoomUserInfo so it can head the same list as the in-room
        // users; a null anchor gives a null id and URL.
        val anchorUserInfo = InRoomUserInfo().apply {
            userId = data.anchor?.user_id
            avatarUrl = data.anchor?.avatar_url
        }
        val roomUserInfoList = ArrayList<InRoomUserInfo>()
        val otherUserInfoList = data.inRoomUsers
        // Both branches put the anchor first, and the in-room users follow in their given order
        // when present.
        if (otherUserInfoList != null) {
            roomUserInfoList.add(anchorUserInfo)
            roomUserInfoList.addAll(otherUserInfoList)
        } else {
            roomUserInfoList.add(anchorUserInfo)
        }
        // Null avatar URLs become empty strings. For an anchor plus three in-room users, four URLs
        // are passed with the anchor's first, together with the argument 4.
        itemViewBinding.joinedAvatarRv.setAvatars(roomUserInfoList.map { it.avatarUrl.orEmpty() }, 4)
        val familyName = data.family_name
        // With no family name the anchor-only string is used; otherwise the family name is
        // formatted before the nickname. A missing nickname becomes empty.
        itemViewBinding.anchorName.text = if (familyName.isNullOrEmpty()) {
            context.getString(R.string.text_room_anchor, data.anchor?.nick_name.orEmpty())
        } else {
            context.getString(R.string.text_room_anchor_with_family, familyName, data.anchor?.nick_name.orEmpty())
        }
        itemViewBinding.userAge.text = data.anchor?.age
        // Only gender 1 takes the male resources; any other value, null included, falls to the
        // female background and icon.
        val isMale = data.anchor?.gender == 1

        if (isMale) {
            itemViewBinding.llAge.setBackgroundResource(R.drawable.shape_bg_male)
            itemViewBinding.userGender.setImageResource(R.mipmap.ic_gender_male_small)
        } else {
            itemViewBinding.llAge.setBackgroundResource(R.drawable.shape_bg_female)
            itemViewBinding.userGender.setImageResource(R.mipmap.ic_gender_female_small)
        }

        val url = data.anchor?.avatar_url
        itemViewBinding.cvGuestAvatar.loadRoundedWithPlaceholder(url)

        val url2 = data.gamePic
        itemViewBinding.ivBg.loadImage(url2)
    }

    /**
     * Pauses the voice animation when a row leaves the window. onItemAttached restarts it when the
     * row returns, whether or not the animation view is visible.
     */
    override fun onItemDetached(itemViewBinding: ItemGameRoomBinding) {
        itemViewBinding.laVoiceAnim.pauseAnimation()
    }

    override fun onItemAttached(itemViewBinding: ItemGameRoomBinding) {
        itemViewBinding.laVoiceAnim.playAnimation()
    }
}
