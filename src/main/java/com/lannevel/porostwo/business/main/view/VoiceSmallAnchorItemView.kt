/*
 * Renders a smaller voice-room card from CoupleRoomListInfoV2 and keeps its voice animation in
 * step with a shared pause flag. The init block registers applyVoiceAnimState through
 * observeWhileAttached on AppUtils.appViewModel.voiceAnimPaused(), so pause and play follow that
 * flag independently of setData. setData decides whose profile fills the header, the mic user or
 * the anchor, and then fills the anchor line, title, city label and tag. setUiConfig sets the
 * backgrounds and city text color from an IpStyle. setData never touches those, so a style
 * survives rebinding.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewVoiceSmallAnchorItemBinding
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import com.lannevel.porostwo.business.main.IpStyle
import com.lannevel.porostwo.utils.observeWhileAttached
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadWithPlaceholder
import app.media.utils.AppUtils

class VoiceSmallAnchorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = AppUtils.lazyNone { inflateBinding(context, this@VoiceSmallAnchorItemView) }
    val mBinding: ViewVoiceSmallAnchorItemBinding get() = binding.value

    init {
        // 监听全局的动画暂停状态
        this.observeWhileAttached(AppUtils.appViewModel.voiceAnimPaused(), ::applyVoiceAnimState)
    }

    fun setData(info: CoupleRoomListInfoV2) = with(mBinding) {
        val mic = info.mic_user

        // Whether voice_chatting is zero decides which of tvkhTag and laVoiceAnim is visible, and
        // the other gets hidden.
        tvkhTag.let { view -> view.setVisibleOrGone(info.voice_chatting != 0) }
        laVoiceAnim.let { view -> view.setVisibleOrGone(info.voice_chatting == 0) }

        when {
            // When the mic user or its user_id is null or empty, the header takes the anchor's
            // avatar, name, age and gender. Otherwise the mic user's values are used.
            mic?.user_id.isNullOrEmpty() -> {
                ivUserHeader.loadWithPlaceholder(info.anchor?.avatar_url, placeholder = R.mipmap.ic_default_header)
                tvNickName.text = info.anchor?.nick_name
                userAge.text = info.anchor?.age
                // Only gender 1 gets the male age background and icon. Any other value gets the
                // female ones, including null from a missing anchor.
                if (info.anchor?.gender == 1) {
                    userAge.setBackgroundResource(R.mipmap.bg_age_male)
                    userGender.setImageResource(R.mipmap.ic_age_male)
                } else {
                    userAge.setBackgroundResource(R.mipmap.bg_age_female)
                    userGender.setImageResource(R.mipmap.ic_age_female)
                }
            }
            else -> {
                ivUserHeader.loadWithPlaceholder(mic?.avatar_url, placeholder = R.mipmap.ic_default_header)
                tvNickName.text = mic?.nick_name
                userAge.text = mic?.age
                if (mic?.gender == 1) {
                    userAge.setBackgroundResource(R.mipmap.bg_age_male)
                    userGender.setImageResource(R.mipmap.ic_age_male)
                } else {
                    userAge.setBackgroundResource(R.mipmap.bg_age_female)
                    userGender.setImageResource(R.mipmap.ic_age_female)
                }
            }

        }

        // With a null anchor this block is skipped, so avatarAnchor and anchorName keep what an
        // earlier bind set.
        info.anchor?.let {
            mBinding.avatarAnchor.loadAdaptivePlaceholder(it.avatar_url)
            mBinding.anchorName.text = context.getString(R.string.anchor_pa,it.nick_name ?: "")
        }

        tvCardTitle.text = info.room_title
        tvCityName.let { view -> view.setVisibleOrGone(!info.commonCityStr.isNullOrEmpty()) }
        if (tvCityName.isVisible)
            // Every occurrence of 省 and then of 市 is removed, not just a suffix, so 广东省广州市 is
            // shown as 广东广州.
            mBinding.tvCityName.text = info.commonCityStr?.replace("省","")?.replace("市","")
        // The tag shows for a non-empty commonCityType, and also for room_type 7 even when the
        // city type is empty.
        sameTag.let { view -> view.setVisibleOrGone(!info.commonCityType.isNullOrEmpty() || info.room_type == 7) }

        // 房间类型为7时优先显示该类型的图标，而不是同城图标
        if (sameTag.isVisible) {
            if (info.room_type == 7) {
                mBinding.sameTag.setImageResource(R.mipmap.ic_direct_room)
            } else {
                // Only the exact literal selects ic_same_city, and any other type uses
                // ic_same_province.
                mBinding.sameTag.setImageResource(if (info.commonCityType == "同城") R.mipmap.ic_same_city else R.mipmap.ic_same_province)
            }
        }
    }

    /**
     * True pauses the voice animation and false resumes it. The observer registered in init calls
     * this method, so it applies the shared flag's value.
     */
    private fun applyVoiceAnimState(b: Boolean) {
        if (b) mBinding.laVoiceAnim.pauseAnimation()
        else mBinding.laVoiceAnim.playAnimation()
    }

    fun setUiConfig(uiConfig: IpStyle) {
        mBinding.mainLayout.setBackgroundResource(uiConfig.backgroundRes)
        mBinding.tvCityName.setBackgroundResource(uiConfig.ipBackgroundRes)
        mBinding.tvCityName.setTextColor(uiConfig.ipColorInt)
    }

    private fun inflateBinding(context: Context, view: VoiceSmallAnchorItemView): ViewVoiceSmallAnchorItemBinding {
        return ViewVoiceSmallAnchorItemBinding.inflate(LayoutInflater.from(context), view, true)
    }
}
