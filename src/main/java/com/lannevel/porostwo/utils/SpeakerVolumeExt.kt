package com.lannevel.porostwo.utils

import android.view.View
import com.opensource.svgaplayer.SVGAImageView

/**
 * The voice wave around a seat's avatar: shown and played while the RTC user uid speaks louder
 * than 30 (the threshold the room seats use); a volume report without uid leaves it as it is.
 */
fun SVGAImageView.setSpeakerVolumes(uid: String, speakers: Map<String, Int>) {
    if (uid.isEmpty() || !speakers.containsKey(uid)) return
    if ((speakers[uid] ?: 0) > 30) {
        visibility = View.VISIBLE
        if (!isAnimating) startAnimation()
    }
}
