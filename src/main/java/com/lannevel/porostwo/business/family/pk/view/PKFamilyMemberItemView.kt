package com.lannevel.porostwo.business.family.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ItemFamilyMemberPkBinding
import com.lannevel.porostwo.bean.PelvoTroOnlineUser
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showAvatarFrame

/**
 * One row of a PK hall's online users: avatar with its frame, nickname, the family as a tag, and
 * the visitor mark for a user who is not a family member.
 */
class PKFamilyMemberItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding = ItemFamilyMemberPkBinding.inflate(LayoutInflater.from(context), this, true)

    /** The hall's IM room the row belongs to. */
    var imRoomId: String? = null
        private set

    fun setImRoomId(imRoomId: String?) {
        this.imRoomId = imRoomId
    }

    fun setData(user: PelvoTroOnlineUser) {
        ImageLoader.loadAvatar(mBinding.headIcon, user.avatar_url)
        val frame = user.avatar_frame_details
        mBinding.pageHeadFrame.setVisibleOrGone(frame != null)
        frame?.let { mBinding.pageHeadFrame.showAvatarFrame(it, user.avatar_url.orEmpty()) }
        mBinding.nickName.text = user.nick_name.orEmpty()
        mBinding.tagTv.text = user.family_name.orEmpty()
        mBinding.tagTv.setVisibleOrGone(!user.family_name.isNullOrEmpty())
        mBinding.ivVisitor.setVisibleOrGone(user.isCUser)
    }
}
