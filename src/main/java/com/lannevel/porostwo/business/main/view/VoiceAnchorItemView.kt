/*
 * Fills a voice-room card from a CoupleRoomListInfoV2. The main profile shows the user on the mic
 * if there is one, otherwise the anchor, followed by the anchor strip, room title, city and a
 * match tag. The layout is inflated on first use and attached to this FrameLayout. An app-wide
 * voice-chatting flag, observed from init, pauses or resumes the voice animation separately from
 * setData. Both branches of setData set the header image, name, age, age background and gender
 * icon, so a reused view does not keep the previous room's profile.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewVoiceAnchorItemBinding
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholder
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.utils.observeWhileAttached
import com.lannevel.base.ext.observeWhileAttached
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import app.media.utils.AppUtils

class VoiceAnchorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is built by inflateBinding on the first read of mBinding, not in the
     * constructor.
     */
    private val binding = AppUtils.lazyNone { inflateBinding(context, this) }

    val mBinding: ViewVoiceAnchorItemBinding get() = binding.value

    init {
        observeWhileAttached(this, AppUtils.getAppViewModel().voiceChattingLiveData(), ::onVoiceChattingChanged)
    }

    /**
     * true pauses the voice animation and false plays it, whether or not setData made it visible.
     */
    private fun onVoiceChattingChanged(b: Boolean){
        if(b){
            mBinding.laVoiceAnim.pauseAnimation()
        }else{
            mBinding.laVoiceAnim.playAnimation()
        }
    }

    fun setData(info: CoupleRoomListInfoV2){
        // The tag and the voice animation are opposites: a nonzero voice_chatting shows the tag
        // and hides the animation, and zero does the reverse.
        mBinding.tvkhTag.setVisibleOrGone(0 != info.voice_chatting)

        mBinding.laVoiceAnim.setVisibleOrGone(info.voice_chatting == 0)

        // Show the mic user's profile when someone is on the mic, otherwise the anchor's
        if(info?.mic_user != null && info.mic_user?.user_id?.isNotEmpty() == true){
            mBinding.ivUserHeader.loadTransformedWithPlaceholder(info.mic_user?.avatar_url, R.drawable.bg_huawei, CenterCrop(),
                CornersTransformation(DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(12), 0))

            mBinding.tvNickName.text = info.mic_user?.nick_name
            mBinding.userAge.text = info.mic_user?.age

            // Only gender 1 gets the male badge; any other value, including null, gets the female
            // one.
            if(info.mic_user?.gender == 1){
                mBinding.userAge.setBackgroundResource(R.drawable.bg_voice_male)
                mBinding.userGender.setImageResource(R.mipmap.ic_male)
            }else{
                mBinding.userAge.setBackgroundResource(R.drawable.bg_voice_female)
                mBinding.userGender.setImageResource(R.mipmap.ic_female)
            }
        }else{
            mBinding.ivUserHeader.loadTransformedWithPlaceholderAll(info?.anchor?.avatar_url, R.drawable.bg_huawei, CenterCrop(),
                CornersTransformation(DensityUtils.dpToPxInt(12), 0, DensityUtils.dpToPxInt(12), 0))

            mBinding.tvNickName.text = info.anchor?.nick_name
            mBinding.userAge.text = info.anchor?.age

            if(info.anchor?.gender == 1){
                mBinding.userAge.setBackgroundResource(R.drawable.bg_voice_male)
                mBinding.userGender.setImageResource(R.mipmap.ic_male)
            }else{
                mBinding.userAge.setBackgroundResource(R.drawable.bg_voice_female)
                mBinding.userGender.setImageResource(R.mipmap.ic_female)
            }
        }

        // With no anchor, avatarAnchor and anchorName keep whatever an earlier setData call put
        // there.
        info.anchor?.let {
            mBinding.avatarAnchor.loadAdaptivePlaceholder(it.avatar_url)
            // A null nick_name is passed as an empty string, so the format still gets its
            // argument.
            mBinding.anchorName.text = context.getString(R.string.anchor_name, it.nick_name ?:"")
        }
        mBinding.tvCardTitle.text = info.room_title
        mBinding.tvCityName.setVisibleOrGone(!info.commonCityStr.isNullOrEmpty())
        // The text is set only when the line above made the view visible; every occurrence of 省
        // and 市 is stripped, not just a trailing one.
        if(mBinding.tvCityName.isVisible){
            mBinding.tvCityName.text = info.commonCityStr?.replace("省","")?.replace("市","")
        }
        // Example: room_type 7 with commonCityType "同城" shows ic_match_kj, because room_type 7 is
        // checked first. Otherwise "同城" picks ic_match_tc, and any other non-empty type picks
        // ic_match_kt.
        mBinding.sameTag.setVisibleOrGone(!info.commonCityType.isNullOrEmpty() || info.room_type == 7)
        if(mBinding.sameTag.isVisible){
            if(info.room_type == 7){
                mBinding.sameTag.setImageResource(R.drawable.ic_match_kj)
            }else{
                mBinding.sameTag.setImageResource(if(info.commonCityType == "同城") R.drawable.ic_match_tc else R.drawable.ic_match_kt)
            }

        }
    }

    companion object{
        private fun inflateBinding(context: Context, view: VoiceAnchorItemView): ViewVoiceAnchorItemBinding {
            // attachToParent is true, so the inflated root becomes a child of this view.
            return ViewVoiceAnchorItemBinding.inflate(LayoutInflater.from(context), view, true)
        }
    }

}
