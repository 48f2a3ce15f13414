/*
 * Renders a received-airdrop notice whose title is built slice by slice from
 * sendDetail.airdrop_msg. Each slice is appended to a SpanUtils builder bound to tvTitle. A slice
 * that carries a uid becomes a clickable colored span, and any other slice is simply colored. The
 * title background is then reset to the background captured on first use and overridden according
 * to airdrop_type.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomRcvAirdropMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRcvAirDropAttach
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import app.chat.message.toBaseAttach
import app.media.utils.AppUtils

class AirDropRcvMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomRcvAirdropMsgBinding>(context) {
    override fun shouldShowTip(): Boolean = true

    /**
     * Read on the first bindContent before any setBackgroundResource call, so it holds the
     * layout's inflated background. Later binds reuse it to undo a previous message's type
     * background.
     */
    private val defaultTitleBg by lazy { contentBinding.tvTitle.background }

    override fun bindContent() {
        val attach = imMessage.toBaseAttach() as FamilyRcvAirDropAttach
        contentBinding.ivAirdrop.loadImage(attach.sendDetail?.airdrop_type_pic_url)
        val spnaUtils = SpanUtils.with(contentBinding.tvTitle)
        attach.sendDetail?.airdrop_msg?.forEach {
            // A slice whose msg_slice is null throws NullPointerException here.
            spnaUtils.append(it.msg_slice!!)
            if (!it.uid.isNullOrEmpty()) {
                // Color.parseColor throws IllegalArgumentException for an unparseable color. The
                // false argument leaves the clickable span without an underline.
                spnaUtils.setClickSpan(Color.parseColor(it.color), false) { view ->
                    if (AccountUtil.getUserIdOrEmpty() != it.uid) {
                        if (context is MainActivity || context is UnionHallContainerActivity) AppUtils.getAppViewModel().userClickEvent().postValue(it.uid)
                    }
                }
            } else {
                spnaUtils.setForegroundColor(Color.parseColor(it.color))
            }
        }
        // Because the builder was created with tvTitle, create() writes the assembled text into
        // that view.
        spnaUtils.create()
        // Only types 1, 2 and 3 set a background; any other type keeps tvTitle's original
        // background.
        val titleBg = defaultTitleBg
        contentBinding.tvTitle.background = titleBg
        if (attach.sendDetail?.airdrop_type == 1) {
            contentBinding.tvTitle.setBackgroundResource(R.drawable.lib_app_icon_tansuo)
        }
        if (attach.sendDetail?.airdrop_type == 2) {
            contentBinding.tvTitle.setBackgroundResource(R.drawable.lib_app_icon_xiaohao)
        }
        if (attach.sendDetail?.airdrop_type == 3) {
            contentBinding.tvTitle.setBackgroundResource(R.drawable.lib_app_icons_voice_airdrop_news_bg)
        }
    }

}
