/*
 * Builds the conversation menu as a popup of text rows: menuItems chooses the labels, showMenu
 * lays them out under the anchor, and a tap passes the label text itself to both listeners, so
 * callers tell the actions apart by their label. One popup is kept, in popup, and each new
 * showMenu closes the last.
 */
package com.lannevel.poros.ui.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The long-press menu of a conversation row: pin or unpin and delete for every row, and block and
 * report for a person's chat ("normal" rows); a family member's row offers kicking out. The chosen
 * label goes to the [OnMenuClickListener] and the [OnItemClickListener].
 */
class FriendMessageDialog(private val context: Context) {

    interface OnMenuClickListener {
        fun onMenuClick(text: String)
    }

    interface OnItemClickListener {
        fun onItemSelected(text: String)
    }

    private var listener: OnMenuClickListener? = null
    private var itemListener: OnItemClickListener? = null
    private var popup: PopupWindow? = null

    fun setOnMenuClickListener(listener: OnMenuClickListener?) {
        this.listener = listener
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemListener = listener
    }

    /**
     * Passes no itemType, so this menu never gets block and report.
     */
    fun show(anchor: View, canPin: Boolean, userRole: Int, isFamilyManage: Boolean = false) =
        showMenu(anchor, canPin, userRole, null, isFamilyManage)

    fun menuItems(canPin: Boolean, userRole: Int, itemType: String?, isFamilyManage: Boolean = false): List<String> {
        // The family-manage case wins over the rest: its list holds only the kick-out label,
        // whatever canPin is.
        if (isFamilyManage) return listOf("踢出家族")
        val items = mutableListOf(if (canPin) "置顶消息" else "取消置顶", "删除消息")
        if (itemType == "normal") {
            items += "拉黑TA"
            items += "举报"
        }
        return items
    }

    fun showMenu(anchor: View, canPin: Boolean, userRole: Int, itemType: String? = null, isFamilyManage: Boolean = false) {
        // Closes a menu still open before building the next.
        release()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.parseColor("#333333"))
        }
        // focusable true lets the popup take touches and the back key.
        val window = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for (item in menuItems(canPin, userRole, itemType, isFamilyManage)) {
            list.addView(TextView(context).apply {
                text = item
                setTextColor(Color.WHITE)
                textSize = 14f
                gravity = Gravity.CENTER
                // 12 dp in pixels: at density 3 that is 36, so rows get 72 px sides and 36 px top
                // and bottom.
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad * 2, pad, pad * 2, pad)
                setOnClickListener {
                    window.dismiss()
                    listener?.onMenuClick(item)
                    itemListener?.onItemSelected(item)
                }
            })
        }
        // A background drawable with outside touches on lets a tap outside close the popup.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.isOutsideTouchable = true
        popup = window
        window.showAsDropDown(anchor)
    }

    fun release() {
        popup?.dismiss()
        popup = null
    }
}
