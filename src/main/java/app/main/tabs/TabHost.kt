/*
 * Declares calls for driving a tab bar; only setTabName has a default, and it does nothing.
 */
package app.main.tabs

interface TabHost {
    // 默认不处理
    fun setTabName(tabName: String) {}
    fun setCurrentTab(position: Int)
    fun setSelectedPosition(position: Int)
    fun setTabEnabled(enabled: Boolean)
    fun setTabIndex(index: com.lannevel.poros.entity.TabIndex)
    fun setTabInfo(index: com.lannevel.poros.entity.TabIndex)
}
