package com.lannevel.porostwo.utils

import org.libpag.PAGImageView

/** Plays the PAG file at [path] (a web address, a local file or an assets:// path) in a loop. */
fun PAGImageView.playPag(path: String) {
    if (path.isEmpty()) return
    setRepeatCount(0)
    setPathAsync(path) { file -> if (file != null) post { play() } }
}
