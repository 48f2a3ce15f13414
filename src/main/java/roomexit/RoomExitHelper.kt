package roomexit

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.porostwo.business.activitycenter.dialog.ActivityCenterRecommendRoomDialog

/**
 * The rooms the user was made to leave (taken off the mic, locked out, kicked, room closed), and
 * the guide shown after such an exit: the recommended room of the activity center, which the user
 * can go on to. The float rooms record an exit by room id, or by room kind ("PLATFORM_ROOM");
 * the record lives as long as the process.
 */
object RoomExitHelper {

    private val exits = LinkedHashMap<String, Long>()

    /** Set by an exit and cleared when its guide is shown, so one exit shows the guide once. */
    @Volatile
    private var guidePending = false

    @Synchronized
    fun recordExitRoom(roomId: String?) {
        if (roomId.isNullOrEmpty()) return
        exits[roomId] = System.currentTimeMillis()
        guidePending = true
    }

    /** [forced] true: the user was made to leave the room of kind [tag]; false clears that mark. */
    @Synchronized
    fun markExit(tag: String, forced: Boolean) {
        if (forced) {
            exits[tag] = System.currentTimeMillis()
            guidePending = true
        } else {
            exits.remove(tag)
        }
    }

    fun showExitGuide(context: Context?) {
        if (!guidePending) return
        val activity = (context as? Activity)?.takeIf { !it.isFinishing } ?: ActivityUtils.getTopActivity() ?: return
        guidePending = false
        ActivityCenterRecommendRoomDialog(activity).requestRecommend()
    }
}
