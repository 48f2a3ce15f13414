package systemmessage

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage

/**
 * The one receiver of the room's system messages (texts the app itself puts in the room's message
 * list): the float room that is shown sets itself as the listener and removes itself on release.
 */
class SystemMessageManager private constructor() {

    @Volatile
    private var listener: ((JQIMMessage?) -> Unit)? = null

    fun setListener(listener: (JQIMMessage?) -> Unit) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    companion object {
        private val sharedInstance by lazy { SystemMessageManager() }

        @JvmStatic
        fun getInstance(): SystemMessageManager = sharedInstance
    }
}
