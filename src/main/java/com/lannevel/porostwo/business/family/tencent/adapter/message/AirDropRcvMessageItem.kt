/*
 * Binds a received-airdrop message as a full-width row. The title is built from coloured text
 * slices, some of them click spans, and its background is picked from the airdrop type.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomRcvAirdropMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRcvAirDropAttach
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import app.chat.message.toBaseAttach

class AirDropRcvMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomRcvAirdropMsgBinding>(context) {

    /**
     * First read at the reset below, before any setBackgroundResource call, so it holds the
     * layout's own background and lets a reused holder drop the previous type's colour.
     */
    private val defaultTitleBg by lazy { binding.tvTitle.background }

    override fun bindData() {
        val attach = message.toBaseAttach() as FamilyRcvAirDropAttach
        binding.ivAirdrop.loadImage(attach.sendDetail?.airdrop_type_pic_url)
        val list = attach.sendDetail?.airdrop_msg
        val spannableString = SpanUtils.with(binding.tvTitle)
        list?.forEach {
            // A null msg_slice throws here. Each slice is appended first, so the colour call that
            // follows styles only that slice.
            spannableString.append(it.msg_slice!!)
            if (it.uid?.isNotEmpty() == true) {
                // Color.parseColor throws if a slice's colour is missing or malformed. Slices with
                // a non-empty uid go through setClickSpan and the rest through setForegroundColor.
                spannableString.setClickSpan(Color.parseColor(it.color), false) {
                }
            } else {
                spannableString.setForegroundColor(Color.parseColor(it.color))
            }
        }
        // create() writes the built text into tvTitle, the view passed to SpanUtils.with.
        spannableString.create()
        // Only types 1, 2 and 3 set a background. Any other value keeps tvTitle's original
        // background.
        binding.tvTitle.background = defaultTitleBg
        // Type 1 is red, 2 is blue and 3 is orange. The checks are separate ifs, but at most one
        // of them can match.
        if (attach.sendDetail?.airdrop_type == 1) {
            binding.tvTitle.setBackgroundResource(R.drawable.family_text_bg_red_12)
        }
        if (attach.sendDetail?.airdrop_type == 2) {
            binding.tvTitle.setBackgroundResource(R.drawable.family_text_bg_blue_12)
        }
        if (attach.sendDetail?.airdrop_type == 3) {
            binding.tvTitle.setBackgroundResource(R.drawable.family_text_bg_orange_12)
        }

    }


    override val isFullWidth: Boolean
        get() = true

}
