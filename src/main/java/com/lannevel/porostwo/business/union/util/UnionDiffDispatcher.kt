/*
 * Runnable that pushes a staged list of rows into the union room adapter and animates the change.
 * Callers fill pendingItems and may set forceFull, then run it. run replaces the adapter's data
 * with the pending list, then either reloads everything or diffs against the snapshot kept from
 * the previous run. Identity and content checks go to the repository that UnionDataManager returns
 * for this manager. After dispatching, it snapshots the new list and clears both flags.
 */
package com.lannevel.porostwo.business.union.util

import androidx.recyclerview.widget.DiffUtil
import app.union.list.UnionRoomListManager as UnionDataManager
import logging.logDebug
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.business.union.rv.FamilyStuff
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionOtherFamily
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseMyRoom
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseOtherRoom
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

class UnionDiffDispatcher internal constructor(private val manager: UnionDataManager) : Runnable{
    /**
     * Snapshot of the list as last dispatched. Rows of the types that offer copy() are stored
     * through it, so later changes to a live row need not alter what the next diff compares
     * against.
     */
    private val displayedItems = mutableListOf<Any>()
    /**
     * Rows to show on the next run. run copies them into the adapter list but never clears this
     * list itself.
     */
    val pendingItems = mutableListOf<Any>()
    /**
     * run resets this to false once a dispatch completes.
     */
    var pending = false
    /**
     * When true, the next run skips DiffUtil and calls notifyDataSetChanged, and that run clears
     * it again.
     */
    var forceFull = false

    // Keeps a snapshot of what was dispatched, so the next run can diff against it
    private fun rebuildDisplayedItems(items: List<Any>) {
        // The list is cleared first so the snapshot mirrors items exactly, with the same order and
        // count.
        displayedItems.clear()
        items.forEach { item ->
            if(item is UnionSectionTitleBean){
                displayedItems.add(item.copy())
            }else if(item is UnionSubSectionTitleBean){
                displayedItems.add(item.copy())
            }else if(item is UnionDetailInfoBean){
                displayedItems.add(item)
            }else if(item is FamilyStuff){
                displayedItems.add(item)
            }else if(item is UnionRoomDetail){
                displayedItems.add(item.copy())
            }else if(item is UnionRoomDetailCollapseMyRoom){
                displayedItems.add(item.copy())
            }else if(item is UnionRoomDetailCollapseOtherRoom){
                displayedItems.add(item.copy())
            }else if(item is UnionOtherFamily){
                displayedItems.add(item.copy())
            }else if(item is UnionEntranceBean){
                displayedItems.add(item)
            }else if(item is DividerBean){
                displayedItems.add(item)
            }else{
                displayedItems.add(item)
            }
        }
    }

    override fun run() {
        "Jordan#notifyInnerRunnable".logDebug()
        // If there is no adapter or no modifiable list, run returns early and leaves pending,
        // forceFull and the snapshot unchanged.
        val detailAdapter = manager.adapter ?: return
        val items = detailAdapter.getModifiableData() ?: return
        // The adapter's own list is refilled in place, so the diff below reads the new rows from
        // the same list the adapter holds.
        items.clear()
        items.addAll(pendingItems)

        // First fill or a forced refresh skips the diff
        if(displayedItems.isEmpty() || forceFull){
            detailAdapter.notifyDataSetChanged()
        }else{
            // The final argument true asks DiffUtil to detect moved rows, which costs extra time
            // on long lists.
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback(){
                override fun getOldListSize(): Int {
                    return displayedItems.size
                }

                override fun getNewListSize(): Int {
                    return items.size
                }

                // The getOrNull guards return false for an out-of-range position instead of
                // throwing.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return UnionDataManager.getRepositoryOf(manager).areItemsTheSame(
                        displayedItems.getOrNull(oldItemPosition) ?: return false,
                        items.getOrNull(newItemPosition) ?: return false,
                    )
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return UnionDataManager.getRepositoryOf(manager).areContentsTheSame(
                        displayedItems.getOrNull(oldItemPosition) ?: return false,
                        items.getOrNull(newItemPosition) ?: return false,
                    )
                }
            }, true)
            // Sends inserts, removals, moves and changes to the adapter as separate notifications
            // instead of a full reload.
            diffResult.dispatchUpdatesTo(detailAdapter)
        }
        // The snapshot is rebuilt after either branch, so a forced full refresh also sets the
        // baseline for the next diff.
        rebuildDisplayedItems(items)
        pending = false
        forceFull = false
    }
}
