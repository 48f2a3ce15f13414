/*
 * Shows the seat icon only when the FrogInfo is non-null, flagged to show and has a non-empty icon
 * URL, and otherwise hides itself.
 */
package com.lannevel.porostwo.business.froggame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.lannevel.porostwo.business.froggame.bean.FrogInfo
import com.lannevel.porostwo.utils.ImageUtil
import frog.FrogGameManager

/**
 * 青蛙座位头像 ImageView，根据 FrogInfo 显示或隐藏，可选点击跳转。
 */
class FrogSeatIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun bind(info: FrogInfo?, clickable: Boolean) {
        if (info == null || !info.show || info.seatIconUrl.isNullOrEmpty()) {
            visibility = View.GONE
            // Clearing the image and listener on the hidden path leaves no stale icon or click
            // from an earlier bind when the view is reused.
            setImageDrawable(null)
            setOnClickListener(null)
            return
        }
        visibility = View.VISIBLE
        ImageUtil.showImage(this, info.seatIconUrl)
        if (clickable) {
            setOnClickListener {
                FrogGameManager.openUrl(context)
            }
        } else {
            // Removes any listener left from a previous clickable bind.
            setOnClickListener(null)
        }
    }
}
