/*
 * Renders a chat message inviting the other user to raise their CP level. It fills the text, gift
 * image, theme colours and buttons from the message attachment. bindContent sets each view's
 * visibility before it computes the background's corner radii, because isActionVisible reads those
 * visibilities. Whether the invite has expired is read from the key-value store under the message
 * id. Accept and refuse taps go to listeners set from outside, with the attachment and the current
 * message.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.im.kit.custom.CpLevelUpInviteAttach
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpLevelUpViewBinding
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadResourceTransformed as loadImageRes
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

/**
 * CP升级
 */
class CPLevelUpItem(context: Context) : MsgBaseViewHolder<CpLevelUpViewBinding>(context) {


    override fun bindContent() {
        // Only messages carrying a CpLevelUpInviteAttach can be bound here; any other attachment
        // type makes this cast throw.
        val attach = imMessage.getJQAttachment() as CpLevelUpInviteAttach

        contentBinding.apply {
            //优先使用show_words
            val words = attach.show_words.split("\n")
            Log.e("", "CPLevelUpItem showWords $words")
            tvSubTitle.text = if (words.size > 0)  words[0] else  "${attach.toUserNickName}"
            tvContent.text = if (1 < words.size)  words[1] else "想和你晋级为${attach.level_name}"

            giftImg.loadImage(attach.gift_pic_url)

            // Unlike the refuse tap below, the accept tap is not debounced; with no listener set,
            // either tap does nothing.
            btn.setClickListener {
                btnAcceptClick(attach)
            }
            refuseBtnView.setDebouncedClick {
                btnRefuseClick(attach)
            }
            tvTips.visibility = if (attach.remind_text.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTips.text = attach.remind_text

            // raise_type 1 selects the star_index2 background with white text and a blue button;
            // any other value gives star_index with black_4A text and a red button.
            if (attach.raise_type == 1) {
                imgBg.setImageResource(R.drawable.star_index2)
                tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.white))
                title.setTextColor(ContextCompat.getColor(context, R.color.white))
                btn.setBackgroundResource(R.drawable.blue_gradient_course)
            } else {
                imgBg.setImageResource(R.drawable.star_index)
                tvSubTitle.setTextColor(ContextCompat.getColor(context, R.color.black_4A))
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.black_4A))
                title.setTextColor(ContextCompat.getColor(context, R.color.black_4A))
                btn.setBackgroundResource(R.drawable.red_gradient_course)
            }
            // A null message id, or no flag stored for it, counts as not expired.
            val inviteExpire = imMessage.messageId?.let { KeyValueStore.decodeBool(it, false) } ?: false

            // An expired invite hides the accept and refuse buttons and shows expireView instead;
            // the recall tip and the refuse button can appear only on incoming messages.
            if (isIncoming) {
                tvWithdrawTip.setVisibility(if (attach.show_recall_tip) View.VISIBLE else View.GONE)
                refuseBtnView.setVisibility(if (attach.show_reject_button  && !inviteExpire) View.VISIBLE else View.GONE)
                expireView.setVisibility(if (inviteExpire) View.VISIBLE else View.GONE)
                btn.setVisibility(if (!inviteExpire) View.VISIBLE else View.GONE)
                btn.text = ""
            } else {
                tvWithdrawTip.setVisibility(View.GONE)
                refuseBtnView.setVisibility(View.GONE)
                expireView.setVisibility(if (inviteExpire) View.VISIBLE else View.GONE)
                btn.setVisibility(if (!inviteExpire) View.VISIBLE else View.GONE)
                btn.text = ""
            }

            val noExppiredRadius = 0f
            val expireRadius = SizeUtils.dp2px(8f).toFloat()
            val defRadius = SizeUtils.dp2px(8f).toFloat()

            //无过期的圆角值
            val topLeftRadius = defRadius
            val topRightRadius = defRadius
            var bottomLeftRadius: Float
            var bottomRightRadius: Float

            // The bottom corners are 0 while the button or expireView is visible, so the
            // background meets the row below it; otherwise they are 8dp. This must run after the
            // visibilities are set above.
            bottomLeftRadius = if (isActionVisible()) noExppiredRadius else expireRadius
            bottomRightRadius = if (isActionVisible()) noExppiredRadius else expireRadius

            // Reloads the drawable chosen above, now with 8dp top corners and the bottom radii
            // computed here.
            imgBg.loadImageRes(if (attach.raise_type == 1) R.drawable.star_index2 else R.drawable.star_index ,
                GranularRoundedCorners(
                    topLeftRadius, topRightRadius,
                    bottomLeftRadius, bottomRightRadius
                )
            )

        }
    }

    private fun isActionVisible():Boolean {
        return contentBinding.btn.visibility == View.VISIBLE || contentBinding.expireView.visibility == View.VISIBLE
    }

    /**
     * Set from outside; each one is invoked with the attachment and the bound message when its
     * button is tapped.
     */
    private var acceptListener: ((CpLevelUpInviteAttach, JQIMMessage) -> Unit)? = null
    private var refuseListener: ((CpLevelUpInviteAttach, JQIMMessage) -> Unit)? = null
    fun setAcceptListener(h: ((CpLevelUpInviteAttach, JQIMMessage) -> Unit)?) {
        acceptListener = h
    }

    fun setRefuseListener(h: ((CpLevelUpInviteAttach, JQIMMessage) -> Unit)?) {
        refuseListener = h
    }

    private fun btnRefuseClick(attach: CpLevelUpInviteAttach) {
        refuseListener?.invoke(attach , imMessage)
    }

    private fun btnAcceptClick(attach: CpLevelUpInviteAttach) {
        acceptListener?.invoke(attach, imMessage)
    }
}
