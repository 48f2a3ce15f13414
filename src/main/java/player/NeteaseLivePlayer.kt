/*
 * Adds nothing to BasePlayer and only passes its constructor arguments through.
 */
package player

import android.content.Context
import player.model.BufferOptions

class NeteaseLivePlayer(context: Context, url: String?, bufferOptions: BufferOptions?) : BasePlayer(context, url, bufferOptions)
