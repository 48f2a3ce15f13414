/*
 * Shows a spectator count and up to three avatar slots for a member list. setData is the only
 * entry point. An empty list resets the count to zero and hides every slot. A non-empty list goes
 * to renderAvatars, which fills slots from ivUser3 backwards, so the rightmost slot is filled
 * first.
 */
package com.lannevel.porostwo.business.txfamilychannel.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewFamilyTouristBinding
import com.lannevel.porostwo.bean.RoomMemberInfo
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar

class FamilyTouristView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: ViewFamilyTouristBinding =
        ViewFamilyTouristBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The label counts every member, but at most the first three avatars load. With 5 members it
     * reads 5人围观 and members 0–2 go to ivUser1–ivUser3. With 2 members, member 0 goes to ivUser2,
     * member 1 to ivUser3, and ivUser1 is hidden. An empty list matches no branch.
     */
    private fun renderAvatars(avatars: List<RoomMemberInfo>) {
        mBinding.tvTouristNum.text = "${avatars.size}人围观"
        when {
            avatars.size >= 3 -> {
                mBinding.ivUser3.loadAvatar(avatars[2].avatar_url)
                mBinding.ivUser2.loadAvatar(avatars[1].avatar_url)
                mBinding.ivUser1.loadAvatar(avatars[0].avatar_url)
                mBinding.ivUser1.visibility = View.VISIBLE
                mBinding.ivUser2.visibility = View.VISIBLE
                mBinding.ivUser3.visibility = View.VISIBLE
            }

            avatars.size == 2 -> {
                mBinding.ivUser3.loadAvatar(avatars[1].avatar_url)
                mBinding.ivUser2.loadAvatar(avatars[0].avatar_url)
                mBinding.ivUser1.visibility = View.GONE
                mBinding.ivUser2.visibility = View.VISIBLE
                mBinding.ivUser3.visibility = View.VISIBLE
            }

            avatars.size == 1 -> {
                mBinding.ivUser3.loadAvatar(avatars[0].avatar_url)
                mBinding.ivUser1.visibility = View.GONE
                mBinding.ivUser2.visibility = View.GONE
                mBinding.ivUser3.visibility = View.VISIBLE
            }
        }
    }

    fun setData(data: List<RoomMemberInfo>) {
        // The empty case is handled here because renderAvatars leaves the slots untouched for an
        // empty list.
        if (data.isNotEmpty()) {
            renderAvatars(data)
        } else {
            mBinding.tvTouristNum.text = "0人围观"
            mBinding.ivUser1.visibility = View.GONE
            mBinding.ivUser2.visibility = View.GONE
            mBinding.ivUser3.visibility = View.GONE
        }
    }
}
