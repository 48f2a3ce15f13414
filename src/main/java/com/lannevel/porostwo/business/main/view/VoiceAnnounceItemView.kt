/*
 * Fills an announce card from a CoupleRoomListInfoV2: a formatted title with the groom and bride
 * names, their two avatars and names, an emcee section, and a marker shown only for room_type 7.
 * The binding is inflated on the first read of mBinding and attached to this FrameLayout.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewVoiceAnnounceItemBinding
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import app.media.utils.AppUtils

class VoiceAnnounceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AppUtils.lazyNone { inflateBinding(context, this) }

    val mBinding: ViewVoiceAnnounceItemBinding get() = binding.value

    fun setData(info: CoupleRoomListInfoV2){
        // Null names are passed as empty strings, so the title always formats with two values.
        mBinding.titleView.text = context.getString(R.string.voice_announce, info?.groom_user?.nick_name?:"", info?.bride_user?.nick_name?:"" )

        // INVISIBLE rather than GONE keeps the emcee area's space, so the card does not reflow
        // when there is no emcee.
        if(info.emcee == null){
            mBinding.anchorInfoLayout.visibility = View.INVISIBLE
            mBinding.anchorName.visibility = View.INVISIBLE
            mBinding.avatarAnchor.visibility = View.INVISIBLE
        }else{
            mBinding.anchorInfoLayout.visibility = View.VISIBLE
            mBinding.anchorName.visibility = View.VISIBLE
            mBinding.avatarAnchor.visibility = View.VISIBLE
            mBinding.anchorName.text = context.getString(R.string.anchor_name, info?.emcee?.nick_name ?:"")
            mBinding.avatarAnchor.loadAdaptivePlaceholder(info?.emcee?.avatar_url, isBitmap = true)
        }


        mBinding.cvAnnounceAvatar1.loadAdaptivePlaceholder(info?.groom_user?.avatar_url)
        // A null nick_name clears the text, so a reused view shows no stale name.
        mBinding.tvUserNameMale.text =  info?.groom_user?.nick_name

        mBinding.cvAnnounceAvatar2.loadAdaptivePlaceholder(info?.bride_user?.avatar_url)
        mBinding.tvUserNameFemale.text =  info?.bride_user?.nick_name

        // GONE takes the marker out of the layout; any room_type other than 7, including null,
        // hides it.
        if(info?.room_type == 7){
            mBinding.ivLantaRenAnnounce.visibility = View.VISIBLE
        }else{
            mBinding.ivLantaRenAnnounce.visibility = View.GONE
        }
    }

    companion object{
        private fun inflateBinding(context: Context, view: VoiceAnnounceItemView): ViewVoiceAnnounceItemBinding {
            return ViewVoiceAnnounceItemBinding.inflate(LayoutInflater.from(context), view, true)
        }
    }

}
