/*
 * Supplies the union list's mixed-type adapter: it registers the view class for each kind of row
 * and turns row clicks into updates on UnionViewModel. Clicking a section or sub-section title
 * reports the fold click, posts the title bean to the view model's matching LiveData, then saves
 * its expand state in UnionDataCache. Clicking a room row, full or collapsed, posts the room
 * detail to the same roomDetail LiveData. The view model is found through context4 only when a
 * click first reads manager, and may be null when context4 is null, in which case a null target is
 * handed to postValueSafely.
 */
package com.lannevel.porostwo.business.union.adapter

import adapter2.BaseMixAdapter
import app.livedata.postValueSafely
import app.media.utils.AppUtils
import app.union.data.UnionViewModel
import app.union.list.UnionDataCache
import app.union.list.UnionListTracker
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseMyRoom
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean
import com.lannevel.porostwo.business.union.view.ListDividerItemView
import com.lannevel.porostwo.business.union.view.UnionFamilyEntranceView
import com.lannevel.porostwo.business.union.view.UnionFamilyStaffView
import com.lannevel.porostwo.business.union.view.UnionHeaderView
import com.lannevel.porostwo.business.union.view.UnionNoRoomHintView
import com.lannevel.porostwo.business.union.view.UnionOtherFamilyView
import com.lannevel.porostwo.business.union.view.UnionRoomDetailCollapseMyRoomView
import com.lannevel.porostwo.business.union.view.UnionRoomDetailCollapseOtherRoomView
import com.lannevel.porostwo.business.union.view.UnionRoomDetailView
import com.lannevel.porostwo.business.union.view.UnionSectionTitleView
import com.lannevel.porostwo.business.union.view.UnionSubSectionTitleView

class UnionAdapter : BaseMixAdapter<Any>() {

    /**
     * Deferred so the view model is not looked up when the adapter is built, only when a click
     * first needs it.
     */
    private val managerLazy = AppUtils.lazyNone { lookupManager() }
    private val manager: UnionViewModel? get() = managerLazy.value

    /**
     * Every row view the union list can show is registered here, so a new row type needs its view
     * class added to this list.
     */
    init {
        registerViewClass(UnionSectionTitleView::class)
        registerViewClass(UnionSubSectionTitleView::class)
        registerViewClass(UnionHeaderView::class)
        registerViewClass(UnionFamilyStaffView::class)
        registerViewClass(UnionRoomDetailView::class)
        registerViewClass(UnionRoomDetailCollapseMyRoomView::class)
        registerViewClass(UnionRoomDetailCollapseOtherRoomView::class)
        registerViewClass(UnionOtherFamilyView::class)
        registerViewClass(UnionFamilyEntranceView::class)
        registerViewClass(ListDividerItemView::class)
        registerViewClass(UnionNoRoomHintView::class)
    }
    override fun isModifiable(): Boolean {
        return true
    }

    /**
     * Dispatches on the runtime type of the clicked item; any other type, such as header, divider
     * or hint rows, falls through and the click does nothing.
     */
    override fun onItemClick(position: Int, data: Any) {
        when (data) {
            is UnionSectionTitleBean -> {
                UnionListTracker.reportTitleFoldClick(data)
                postValueSafely(manager?.sectionTitle, data)
                UnionDataCache.saveExpandStatus(data)
            }

            is UnionSubSectionTitleBean -> {
                UnionListTracker.reportTitleFoldClick(data)
                postValueSafely(manager?.subSectionTitle, data)
                UnionDataCache.saveExpandStatus(data)
            }

            is UnionRoomDetail -> {
                // Only full room rows report a room click to the tracker; collapsed rows below
                // post without reporting.
                UnionListTracker.reportRoomClick(data)
                postValueSafely(manager?.roomDetail, data)
            }

            is UnionRoomDetailCollapseMyRoom -> {
                // A collapsed row opens the same room as a full row by posting the UnionRoomDetail
                // it wraps, not the wrapper itself.
                postValueSafely(manager?.roomDetail, data.roomDetail)
            }
        }
    }

    /**
     * 从 context 获取 ViewModel，context 为空时返回 null
     */
    private fun lookupManager(): UnionViewModel? {
        // Reading context4 once into a local lets the null check and the getViewModel call see the
        // same value.
        val ctx = context4
        return if (ctx != null) {
            AppUtils.getViewModel(ctx, UnionViewModel::class.java)
        } else {
            null
        }
    }
}
