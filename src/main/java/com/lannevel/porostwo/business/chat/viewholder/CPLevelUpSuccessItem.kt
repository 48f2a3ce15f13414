/*
 * Renders the chat message announcing a completed CP level upgrade, using the same text split,
 * raise_type theme and rounded background as the invite item. Its button forwards the attachment
 * and the current message to the listener set from outside. The recall tip shows only on incoming
 * messages that have show_recall_tip set. Corner radii are computed after the views are filled,
 * from the button's current visibility.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.im.kit.custom.CpLevelUpSuccessAttach
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpLevelUpSuccessViewBinding
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadResourceTransformed as loadImageRes
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

/**
 * CP升级成功
 */
class CPLevelUpSuccessItem(context: Context) : MsgBaseViewHolder<CpLevelUpSuccessViewBinding>(context) {


    override fun bindContent() {
        // Binding requires a CpLevelUpSuccessAttach; any other attachment type makes this cast
        // throw.
        val attach = imMessage.getJQAttachment() as CpLevelUpSuccessAttach

        contentBinding.apply {
            //优先使用show_words
            val words = attach.show_words.split("\n")
            Log.e("", "CPLevelUpSuccessItem showWords $words")
            tvSubTitle.text = if (words.size > 0)  words[0] else  "${attach.toUserNickName}"
            // For "A\nB" the subtitle is A and the content is B; with no newline, the content
            // falls back to level_name alone.
            tvContent.text = if (1 < words.size)  words[1] else "${attach.level_name}"
            // raise_type 1 gives the star_index2 background, white text and a blue button; any
            // other value gives star_index, black_4A text and a red button.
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

            giftImg.loadImage(attach.gift_pic_url)

            btn.setClickListener {
                btnSuccessClick(attach)
            }
            if (isIncoming && attach.show_recall_tip) {    //展示撤回提示
                tvWithdrawTip.visibility = View.VISIBLE
            } else {
                tvWithdrawTip.visibility = View.GONE
            }
        }





        val noExppiredRadius = 0f
        val expireRadius = SizeUtils.dp2px(8f).toFloat()
        val defRadius = SizeUtils.dp2px(8f).toFloat()

        //无过期的圆角值
        val topLeftRadius = defRadius
        val topRightRadius = defRadius
        var bottomLeftRadius: Float
        var bottomRightRadius: Float

        // isActionVisible reads the button's visibility as it stands at this point: visible gives
        // square bottom corners (0), otherwise they are 8dp.
        bottomLeftRadius = if (isActionVisible()) noExppiredRadius else expireRadius
        bottomRightRadius = if (isActionVisible()) noExppiredRadius else expireRadius

        // Reloads the chosen background drawable with 8dp top corners and the bottom radii above.
        contentBinding.imgBg.loadImageRes(if (attach.raise_type == 1) R.drawable.star_index2 else R.drawable.star_index ,
            GranularRoundedCorners(
                topLeftRadius, topRightRadius,
                bottomLeftRadius, bottomRightRadius
            )
        )
    }

    private fun isActionVisible():Boolean {
        return  contentBinding.btn.visibility == View.VISIBLE
    }

    /**
     * While this is null, a tap on the button does nothing.
     */
    private var successListener: ((CpLevelUpSuccessAttach, JQIMMessage) -> Unit)? = null
    fun setSuccessListener(h: ((CpLevelUpSuccessAttach, JQIMMessage) -> Unit)?) {
        successListener = h
    }

    private fun btnSuccessClick(attach: CpLevelUpSuccessAttach) {
        successListener?.invoke(attach, imMessage)
    }

}
