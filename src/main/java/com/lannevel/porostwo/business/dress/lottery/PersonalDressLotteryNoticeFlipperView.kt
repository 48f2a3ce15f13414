/*
 * Shows a list of HTML notice strings as one-line, bold, centred white text, one child per string,
 * and rotates through them with slide animations. The view hides itself when the list is null or
 * empty; otherwise each call replaces the previous children and restarts the rotation.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.lannevel.im.kit.R
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.setGone

/**
 * 中奖信息流水
 */
class PersonalDressLotteryNoticeFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {

    //动画间隔
    private val noticeInterval = 3000

    init {
        setOutAnimation(context, R.anim.anim_porostwo_notice_out)
        setInAnimation(context, R.anim.anim_porostwo_notice_in)
        // Each notice stays 3000 ms before the next one animates in; auto start is off, so
        // rotation begins only when `setData` starts it.
        flipInterval = noticeInterval
        isAutoStart = false
    }

    fun setData(noticeList: List<String>?) {
        if (noticeList.isNullOrEmpty()) {
            this.setGone()
        } else {
            this.visibility = View.VISIBLE
            // Stopping the rotation before clearing the children means repeated calls replace the
            // whole list instead of appending to it.
            stopFlipping()
            removeAllViews()
            noticeList.forEach { item ->
                val textView = TextView(context)
                textView.text = HtmlUtils.toSpanned(item)
                textView.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                textView.textSize = 12f
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.gravity = Gravity.CENTER
                addView(textView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            startFlipping()
        }
    }
}
