/*
 * Inflates a choice card into itself and fills it from a leave-info bean. The isSilver flag picks
 * the title and decides whether the price shows. The ceremony part fills text, price and gift
 * icon, and the privilege part fills text, both avatars, the frame and the tag icon.
 */
package com.lannevel.porostwo.business.cp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.CpChoiceViewLayoutBinding
import com.lannevel.porostwo.bean.CpChoiceBean
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class CpChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CpChoiceViewLayoutBinding = CpChoiceViewLayoutBinding.inflate(
        getLayoutInflater(context),
        this,
        true
    )

    init {
        init()
    }

    fun init() {

    }

    fun bindLeaveInfo(info: CpChoiceBean.CpLeaveInfo?, isSilver: Boolean) {
        binding.contentTitleTv.text = if (isSilver) "唯一白银CP" else "唯一铂金CP"
        // INVISIBLE keeps the privilege group's space in the layout, so the card's size does not
        // change when privilege is null.
        binding.tequanGp.visibility = if (info?.privilege == null) INVISIBLE else VISIBLE
        binding.giftMoneyTv.visibility = if (isSilver) INVISIBLE else VISIBLE
        // The ceremony and privilege blocks are written only when they are non-null. On a null
        // block, the views keep whatever an earlier bind left in them.
        info?.ceremony?.let {
            binding.yishiContentTv.text = it.text
            binding.giftMoneyTv.text = it.price
            binding.cpGiftIv.loadImage(it.icon)
        }
        info?.privilege?.let {
            binding.tuquanContentTv.text = it.text
            binding.avatarIv.loadAvatar(it.avatar)
            binding.avatarFrameIv.loadImage(it.avatar_frame)
            binding.cpAvatarIv.loadAvatar(it.targetAvatar)
            binding.cpTagIv.loadImage(it.cp_icon_add_avatar)
        }
    }
}
