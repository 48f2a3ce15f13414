package player.model

import com.netease.neliveplayer.sdk.model.NEMediaInfo

/** What the player knows of the stream once it starts: its media description and duration in ms. */
data class MediaInfoEvent(val mediaInfo: NEMediaInfo?, val duration: Long)
