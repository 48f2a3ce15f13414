/*
 * Keeps a recycler list's rows in step with new data, either by diffing against a snapshot of the
 * last dispatched rows or by a full refresh. The inner refresher holds the next rows in newItems.
 * When run, it puts them into the adapter's backing list and dispatches updates using the
 * manager's shared diff callback. It then snapshots the result for the next round. The adapter and
 * its backing list must exist before a run, or run returns early and leaves both flags untouched.
 * A companion map also keeps per-room RTC config shared by every manager instance.
 */
package app.union.list

import androidx.recyclerview.widget.DiffUtil
import app.media.utils.AppUtils
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.union.adapter.UnionAdapter
import com.lannevel.porostwo.business.union.adapter.UnionDiffCallback
import com.lannevel.porostwo.business.union.rv.DividerBean
import com.lannevel.porostwo.business.union.rv.FamilyStuff
import com.lannevel.porostwo.business.union.rv.UnionEntranceBean
import com.lannevel.porostwo.business.union.rv.UnionOtherFamily
import com.lannevel.porostwo.business.union.rv.UnionRoomDetail
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseMyRoom
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailCollapseOtherRoom
import com.lannevel.porostwo.business.union.rv.UnionSectionTitleBean
import com.lannevel.porostwo.business.union.rv.UnionSubSectionTitleBean

class UnionRoomListManager {

    /** The list's adapter; the refresher fills it once it is set. */
    var adapter: UnionAdapter? = null
    /**
     * Holds the comparison rules for rows. Every refresher of this manager asks it whether two
     * rows are the same item and whether their contents match.
     */
    private val repository = UnionDiffCallback()

    /** The row the list shows at position, or null past either end. */
    fun getDisplayItem(position: Int): Any? = adapter?.getModifiableData()?.getOrNull(position)

    /**
     * Inner class, so it reaches this manager's adapter and diff callback. As a Runnable, a
     * refresh can be handed to anything that runs Runnables.
     */
    inner class UnionListRefresher : Runnable {

        // Snapshot of the rows as last dispatched. It is empty until the first run completes,
        // which makes that first run a full refresh.
        private val currentItems = mutableListOf<Any>()
        // Rows to show on the next run. They are added to the adapter's list rather than moved, so
        // this list keeps its contents after run.
        val newItems = mutableListOf<Any>()
        // When true, the next run skips diffing and refreshes the whole list. Run resets it to
        // false after dispatching.
        var forced = false
        // Reset to false only at the end of a completed run.
        var pending = false

        // Keeps copies of the dispatched items so the next diff compares against an unchanged snapshot
        private fun copyItemsFrom(itemList: List<Any>) {
            // Rows of the listed types with copy() are duplicated; all other rows are stored as
            // the same reference. An in-place change to a shared row then appears in both the old
            // and new lists, so the diff reports no content change for it.
            currentItems.clear()
            itemList.forEach { item ->
                when (item) {
                    is UnionSectionTitleBean -> currentItems += item.copy()
                    is UnionSubSectionTitleBean -> currentItems += item.copy()
                    is UnionDetailInfoBean -> currentItems += item
                    is FamilyStuff -> currentItems += item
                    is UnionRoomDetail -> currentItems += item.copy()
                    is UnionRoomDetailCollapseMyRoom -> currentItems += item.copy()
                    is UnionRoomDetailCollapseOtherRoom -> currentItems += item.copy()
                    is UnionOtherFamily -> currentItems += item.copy()
                    is UnionEntranceBean -> currentItems += item
                    is DividerBean -> currentItems += item
                    else -> currentItems += item
                }
            }
        }

        override fun run() {
            AppUtils.logDebug("Nora#notifyInnerRunnable")
            val adapter = UnionRoomListManager.getAdapterOf(this@UnionRoomListManager) ?: return
            val modifiableData = adapter.getModifiableData() ?: return
            // The backing list is replaced in place before diffing, so the old side of the diff
            // must come from the snapshot, not from the adapter.
            modifiableData.clear()
            modifiableData.addAll(newItems)
            // Diffs only when a previous snapshot exists and no full refresh was forced. For
            // example, a first run with 0 snapshot rows takes the notifyDataSetChanged branch.
            if (currentItems.isNotEmpty() && !forced) {
                // Passing detectMoves as true makes reordered rows dispatch as moves. The diff is
                // computed on the calling thread.
                DiffUtil.calculateDiff(
                    object : DiffUtil.Callback() {
                        override fun getOldListSize(): Int = currentItems.size
                        override fun getNewListSize(): Int = modifiableData.size

                        override fun areItemsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean {
                            // A position outside either list makes the elvis return false from the
                            // whole method, treating the rows as different.
                            return UnionRoomListManager.getRepositoryOf(this@UnionRoomListManager).areItemsTheSame(
                                currentItems.getOrNull(oldItemPosition) ?: return false,
                                modifiableData.getOrNull(newItemPosition) ?: return false
                            )
                        }

                        override fun areContentsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean {
                            return UnionRoomListManager.getRepositoryOf(this@UnionRoomListManager).areContentsTheSame(
                                currentItems.getOrNull(oldItemPosition) ?: return false,
                                modifiableData.getOrNull(newItemPosition) ?: return false
                            )
                        }
                    },
                    true
                ).dispatchUpdatesTo(adapter)
            } else {
                adapter.notifyDataSetChanged()
            }
            // Snapshots the adapter's list after dispatch, so the next diff compares against
            // exactly what was shown.
            copyItemsFrom(modifiableData)
            pending = false
            forced = false
        }
    }

    companion object {
        fun getAdapterOf(manager: UnionRoomListManager): UnionAdapter? = manager.adapter

        fun getRepositoryOf(manager: UnionRoomListManager): UnionDiffCallback = manager.repository

        /** The RTC config last fetched for each union room, kept for the next request of that room. */
        private val rtcConfigs = HashMap<String?, com.lannevel.porostwo.bean.RtcTypeConfigBean>()

        /**
         * Returns null when nothing was saved. A null roomId is a valid key, so all lookups with
         * null share one entry.
         */
        fun getRtcConfig(roomId: String?): com.lannevel.porostwo.bean.RtcTypeConfigBean? = rtcConfigs[roomId]

        /**
         * Replaces any earlier config for the same room; entries are never removed here.
         */
        fun saveRtcConfig(config: com.lannevel.porostwo.bean.RtcTypeConfigBean, roomId: String?) {
            rtcConfigs[roomId] = config
        }
    }
}
