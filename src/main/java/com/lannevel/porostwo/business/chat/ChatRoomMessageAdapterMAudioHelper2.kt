/*
 * Serves as a function object whose every call builds a new AudioPlayHelper.
 */
package com.lannevel.porostwo.business.chat

import app.room.AudioPlayerHelper as AudioPlayHelper

internal object ChatRoomMessageAdapterMAudioHelper2 : () -> AudioPlayHelper {
    override operator fun invoke(): AudioPlayHelper =
            AudioPlayHelper()
}
