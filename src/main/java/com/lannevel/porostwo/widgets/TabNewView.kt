package com.lannevel.porostwo.widgets

import adapter.TabAction
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.entity.TabIndex

/**
 * A bottom tab of the home screen: the icon of its type over its name, a count badge at the top
 * right (unread or badge count, hidden at 0) and a red dot. The selected tab shows full colour.
 */
class TabNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TabAction {

    /** The tab types the server may send, each with its icon. */
    enum class TabType(val type: Int, val imageRes: Int) {
        SQUARE(1, R.drawable.ic_main_tab_square),
        CP(2, R.drawable.ic_main_tab_cp),
        GAME(3, R.drawable.ic_main_tab_game),
        MESSAGE(4, R.drawable.ic_main_tab_message),
        MINE(5, R.drawable.ic_main_tab_mine),
        ROOM(6, R.drawable.ic_main_tab_room);

        fun iconRes() = imageRes

        companion object {
            /** Types without an icon of their own (9 to 12: video and voice rooms, square) take the room icon. */
            fun of(type: Int) = values().firstOrNull { it.type == type } ?: if (type == 12) SQUARE else ROOM
        }
    }

    private val icon = ImageView(context)
    private val name = TextView(context)
    private val badge = TextView(context)
    private val dot = View(context)
    private val density = resources.displayMetrics.density

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(icon, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
            addView(name, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        name.textSize = 11f
        addView(column, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        badge.apply {
            textSize = 9f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = GradientDrawable().apply { setColor(Color.RED); cornerRadius = 8 * density }
            setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
            visibility = GONE
        }
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.RED) }
        dot.visibility = GONE
        addView(dot, LayoutParams((8 * density).toInt(), (8 * density).toInt(), Gravity.TOP or Gravity.END))
    }

    fun bind(tab: TabIndex, selected: Boolean) {
        icon.setImageResource(TabType.of(tab.type).imageRes)
        setTabName(tab.name.orEmpty())
        showSelected(selected)
    }

    private fun showSelected(selected: Boolean) {
        isSelected = selected
    }

    /** TabLayout marks its selected tab's view selected, also the one it selects before any listener is added. */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        icon.alpha = if (selected) 1f else 0.4f
        name.setTextColor(if (selected) Color.parseColor("#FF5C8A") else Color.parseColor("#999999"))
    }

    override fun setTabName(name: String) {
        this.name.text = name
    }

    override fun setUnreadCount(count: Int) = showCount(count)

    override fun setBadgeCount(count: Int) = showCount(count)

    private fun showCount(count: Int) {
        badge.text = if (count > 99) "99+" else count.toString()
        badge.visibility = if (count > 0) VISIBLE else GONE
    }

    override fun showDot(show: Boolean) {
        dot.visibility = if (show) VISIBLE else GONE
    }

    override fun onSelected(tab: TabIndex) = showSelected(true)

    override fun onUnselected(tab: TabIndex) = showSelected(false)

    companion object {
        fun getTabTypes(): List<TabType> = TabType.values().toList()

        fun tabs(): List<TabType> = getTabTypes()
    }
}
