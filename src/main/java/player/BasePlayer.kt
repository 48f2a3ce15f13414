/*
 * Open subclass of BaseLivePlayer whose prepare and release hooks do nothing.
 */
package player

import android.content.Context
import player.model.BufferOptions

open class BasePlayer(context: Context, url: String?, bufferOptions: BufferOptions?) : BaseLivePlayer(context, url, bufferOptions) {
    private var enabled = true

    override fun onPrepare() {}

    override fun onRelease() {}

    companion object
}
