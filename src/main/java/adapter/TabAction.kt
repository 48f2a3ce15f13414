package adapter

import com.lannevel.poros.entity.TabIndex

/** What the home screen asks of a bottom tab's custom view. */
interface TabAction {
    fun setTabName(name: String)
    fun setUnreadCount(count: Int)
    fun setBadgeCount(count: Int)
    fun showDot(show: Boolean)
    fun onSelected(tab: TabIndex)
    fun onUnselected(tab: TabIndex)
}
