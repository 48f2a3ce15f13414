package mine

import com.lannevel.porostwo.utils.MmkvUtil

/** The "mine" tab's red dot: opening the tab marks it seen. */
object MineRedDot {
    fun onMineTabSelected() {
        MmkvUtil.encode("mine_red_dot_seen_time", System.currentTimeMillis())
    }

    fun lastSeenTime(): Long = MmkvUtil.decodeLong("mine_red_dot_seen_time", 0L)
}
