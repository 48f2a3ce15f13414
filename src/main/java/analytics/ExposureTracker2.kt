/*
 * Sends a one-time analytics event for each couple room card that has stayed visible in a
 * staggered grid for at least 600 ms. The tracker keeps a snapshot of the adapter's display items
 * in exposedItems. Each time scrolling stops, it refreshes that snapshot and, on a cached
 * background thread, checks every position in the visible span. An item is reported only once,
 * because its isExplosured flag is claimed under a lock before the event is sent. startTracking
 * registers the scroll listener and turns reporting on; stopTracking undoes both.
 */
package analytics

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CoupleRoomListInfoV2
import app.main.tabs.CoupleRoomListAdapter
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class ExposureTracker2(
    private val recyclerView: RecyclerView,
    private val voiceOnlineAdapter: CoupleRoomListAdapter
) : RecyclerView.OnScrollListener() {
    /**
     * The copy-on-write list lets the background scan read positions while checkVisibleItems
     * clears and refills it.
     */
    private val exposedItems = CopyOnWriteArrayList<Any>()
    /**
     * Read once at construction and never reassigned.
     */
    private var layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager

    /**
     * Also gates reporting: checkExposure sends nothing while this is false.
     */
    private var attached = false

    init {
        exposedItems.addAll(voiceOnlineAdapter.getDisplayItems())
    }

    /**
     * Returns the first visible position of span 0 and the largest last-visible position of any
     * span; for example, firsts [4,5] and lasts [9,8] give [4,9].
     */
    private fun findVisibleRange(layoutManager: StaggeredGridLayoutManager): IntArray {
        val start = IntArray(layoutManager.spanCount)
        layoutManager.findFirstVisibleItemPositions(start)
        val end = IntArray(layoutManager.spanCount)
        layoutManager.findLastVisibleItemPositions(end)
        end.sort()
        val ret = IntArray(2)
        ret[0] = start[0]
        ret[1] = end[end.size - 1]
        return ret
    }

    /**
     * Locking makes sure two overlapping scans cannot both report the same item; only the caller
     * that flips the flag gets true.
     */
    private fun claimExposure(item: CoupleRoomListInfoV2): Boolean = synchronized(this) {
        if (item.isExplosured) false else {
            item.isExplosured = true
            true
        }
    }

    private fun checkExposure(pos: Int) {
        try {
            // Positions outside the current snapshot, such as after the list shrinks, are skipped.
            if (pos < 0 || pos >= exposedItems.size) return
            val item = exposedItems[pos]
            if (item is CoupleRoomListInfoV2) {
                val exposureTime = System.currentTimeMillis() - item.explosureTime
                // claimExposure runs last, so the flag is set only when the item is attached and
                // has been visible for at least 600 ms.
                if (attached && exposureTime >= 600 && claimExposure(item)) {
                    val map = HashMap<String, String?>()
                    map["user_id"] = AccountUtil.getUserIdOrEmpty()
                    map["live_room_id"] = item.room_id
                    // Anchor and guest ids are added only when those objects are present.
                    if (item.anchor != null) {
                        map["anchor_id"] = item.anchor?.user_id
                    }
                    if (item.mic_user != null) {
                        map["female_guest_id"] = item.mic_user?.user_id
                    }
                    map["room_type"] = item.room_type.toString()
                    map["exposure_time"] = exposureTime.toString()

                    EventReporter.reportEventWithParams(
                        "b_voice_room_entrance_exposure", map
                    )
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    //检查视窗中 可见item
    fun checkVisibleItems() {
        try {
            // The snapshot is refreshed before the scan so positions match the adapter's current
            // items.
            exposedItems.clear()
            exposedItems.addAll(voiceOnlineAdapter.getDisplayItems())

            ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Any>() {
                override fun doInBackground(): Any {
                    if (layoutManager is StaggeredGridLayoutManager) {

                        val layoutManager = layoutManager as StaggeredGridLayoutManager

                        val visibleRange: IntArray = findVisibleRange(layoutManager)

                        //可见范围两端各回退一位
                        val last = if (visibleRange[1] > 0) visibleRange[1] - 1 else visibleRange[1]
                        val first = if (visibleRange[0] > 0) visibleRange[0] - 1 else visibleRange[0]
                        // For a range of [4,9] the loop checks 3..8; a bound of 0 stays 0.
                        for (pos in first..last) {
                            checkExposure(pos)
                        }
                    }
                    // The result is unused, and the callbacks below do nothing, so failures are
                    // silently dropped.
                    return Object()
                }

                override fun onFail(t: Throwable) {


                }

                override fun onCancel() {


                }


                override fun onSuccess(result: Any) {

                }

            })


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Calling this repeatedly registers the listener only once.
     */
    fun startTracking() {
        if (!attached) {
            recyclerView.addOnScrollListener(this)
            attached = true
        }
    }

    fun stopTracking() {
        if (attached) {
            recyclerView.removeOnScrollListener(this)
            attached = false
        }
    }

    //滑动停止后监听
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Checking only when idle skips the intermediate positions during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkVisibleItems()
        }
    }

    companion object
}
