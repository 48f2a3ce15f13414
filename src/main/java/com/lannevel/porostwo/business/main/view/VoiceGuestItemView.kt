/*
 * Fills one voice-room list card from a CoupleRoomListInfoV2. setData uses voice_chatting to
 * choose between a live badge and an animation, then writes the room title, the mic guest's name,
 * age and avatar, the anchor line and avatar, and the optional common-city text and icon.
 * inflateBinding inflates the layout into this FrameLayout, and mBinding is the only way the code
 * reaches it.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewVoiceGuestItemBinding
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import app.media.utils.AppUtils

class VoiceGuestItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = AppUtils.lazyNone { inflateBinding(context, this@VoiceGuestItemView) }
    /**
     * Each read goes through binding.value, which yields the binding built by inflateBinding.
     */
    val mBinding: ViewVoiceGuestItemBinding get() = binding.value

    fun setData(info: CoupleRoomListInfoV2){
        val mic = info.mic_user
        // A nonzero voice_chatting shows onVoiceNow, and zero shows the animation with its
        // background, so only one of the two states is visible.
        mBinding.onVoiceNow.isVisible = info.voice_chatting != 0
        mBinding.laVoiceAnim.isVisible = info.voice_chatting == 0
        mBinding.vVoiceBg.isVisible = info.voice_chatting == 0
        // isInvisible keeps the title's space when roomName is null or empty, so the rest of the
        // card does not shift.
        mBinding.titleView.isInvisible = info.roomName.isNullOrEmpty()
        mBinding.titleView.text = info.roomName

        mBinding.tvGuestName.text = mic?.nick_name
        mBinding.tvGuestAge.text = mic?.age

        // With no family_name, anchor_pa receives only the anchor nick name. Otherwise both_pa
        // receives the family name and then the nick name. A missing nick name becomes an empty
        // string.
        mBinding.anchorName.text = if (info.family_name.isNullOrEmpty()) {
            context.getString(R.string.anchor_pa, info.anchor?.nick_name ?: "")
        } else {
            context.getString(R.string.both_pa, info.family_name ?: "",info.anchor?.nick_name ?: "")
        }

        mBinding.avatarAnchor.loadAdaptivePlaceholder(info.anchor?.avatar_url, isBitmap = true)
        mBinding.cvGuestAvatar.loadAdaptivePlaceholder(mic?.avatar_url)

        mBinding.tvCityName.isVisible = !info.commonCityStr.isNullOrEmpty()
        // Text is set only while the label is shown, so a hidden label keeps whatever text an
        // earlier bind gave it.
        if (mBinding.tvCityName.isVisible)
            mBinding.tvCityName.text = info.commonCityStr
        mBinding.ivCommonCity.isVisible = !info.commonCityType.isNullOrEmpty()
        if (mBinding.ivCommonCity.isVisible)
            // Only the exact literal selects bg_same_city, and any other non-empty type uses
            // bg_same_province.
            mBinding.ivCommonCity.setImageResource(if (info.commonCityType == "同城") R.mipmap.bg_same_city else R.mipmap.bg_same_province)
    }

    private fun inflateBinding(context: Context, view: VoiceGuestItemView): ViewVoiceGuestItemBinding {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        return ViewVoiceGuestItemBinding.inflate(LayoutInflater.from(context), view, true)
    }
}
