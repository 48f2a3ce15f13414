package com.lannevel.porostwo.business.union.adapter

import adapter2.BaseMixAdapter
import com.lannevel.porostwo.bean.UnionDiscoverInfoBean
import com.lannevel.porostwo.bean.UnionUnReadInfo
import com.lannevel.porostwo.business.union.rv.UnionSideAvatar
import com.lannevel.porostwo.business.union.view.SideAvatarItemView

/**
 * The union page's side bar: Discover and the user's unions, one selected at a time, each with its
 * unread count. A tap selects the avatar and tells the listener; so does a selection made by the
 * page.
 */
class UnionAvatarAdapter(private val listener: Listener) : BaseMixAdapter<UnionSideAvatar>() {

    interface Listener {
        fun onClickAvatar(avatar: UnionSideAvatar, isTabPage: Boolean)
    }

    init {
        registerViewClass(SideAvatarItemView::class)
    }

    override fun onItemClick(position: Int, item: UnionSideAvatar) {
        select(item)
    }

    /** Selects the first avatar (Discover). */
    fun selectDefault() {
        getData().firstOrNull()?.let { select(it) }
    }

    fun selectUnion(unionId: String) {
        getData().firstOrNull { it.unionId == unionId }?.let { select(it) }
    }

    /**
     * A union the user is not in: shown (added after the user's own unions) and selected when
     * asked to show it, else only selected if it is there.
     */
    fun showOtherUnion(unionId: String, iconUrl: String?, show: Boolean) {
        val avatar = getData().firstOrNull { it.unionId == unionId }
            ?: if (show) UnionSideAvatar(unionId, iconUrl).also { addData(it, notify = true) } else null
        avatar?.let { select(it) }
    }

    /** The union picked in Discover opens next; its avatar shows while it is open. */
    fun setDiscoverInfo(bean: UnionDiscoverInfoBean) {
        val unionId = bean.id ?: return
        showOtherUnion(unionId, bean.icon, true)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /** The counts of the unions listed; a union not in the list keeps its count. */
    fun updateUnreadList(list: List<UnionUnReadInfo>?) {
        list?.forEach { applyUnread(it) }
        notifyDataSetChanged()
    }

    fun updateUnread(info: UnionUnReadInfo?) {
        applyUnread(info ?: return)
        notifyDataSetChanged()
    }

    private fun applyUnread(info: UnionUnReadInfo) {
        getData().filter { it.unionId != null && it.unionId == info.union_id }.forEach { it.msgCnt = info.count }
    }

    private fun select(avatar: UnionSideAvatar) {
        getData().forEach { it.select = it == avatar }
        notifyDataSetChanged()
        listener.onClickAvatar(avatar, false)
    }
}
