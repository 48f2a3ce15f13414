/*
 * Shows a list of HTML notice strings one line at a time, moving between them with marquee in and
 * out animations. setData builds one TextView per string and restarts flipping. It hides the view
 * when the list is null or empty. Auto-start is off, so flipping only ever begins from setData.
 */
package com.lannevel.porostwo.business.mine.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.res.ResourcesCompat
import com.lannevel.im.kit.R
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.setGone

class UserInviteNoticeFlipperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs){
    private val noticeInterval = 3000

    init {
        setOutAnimation(context, R.anim.infoflow_marquee_out)
        setInAnimation(context, R.anim.infoflow_marquee_in)
        flipInterval = 3000
        // Auto-start is disabled so flipping begins only after setData has added children.
        isAutoStart = false
    }

    fun setData(noticeList:List<String>?) {
        // Returns before stopFlipping and removeAllViews, so earlier notices stay attached while
        // the view is hidden.
        if (noticeList.isNullOrEmpty()) {
           setGone()
            return
        }
        // Stopping first keeps the flipper from advancing while its children are being replaced.
        stopFlipping()
        removeAllViews()
        noticeList.forEach {
            val textView = TextView(context)
            textView.text = HtmlUtils.toSpanned(it)
            textView.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,null
                )
            )
            textView.textSize = 11f
            textView.maxLines = 1
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            // Each child fills the flipper, so only one ellipsized single-line notice is visible
            // per flip.
            addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Restores visibility, since an earlier empty call may have hidden the view.
        visibility = View.VISIBLE
        startFlipping()
    }

}
