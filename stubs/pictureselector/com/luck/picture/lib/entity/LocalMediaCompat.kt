// Compat for the served PictureSelector (v2.7.3-rc10): its LocalMedia lost the
// (path, duration, chooseModel, mimeType) constructor that the app's callers use. This builds the
// same media item through the served class's setters.
package com.luck.picture.lib.entity

fun LocalMedia(path: String?, duration: Long, chooseModel: Int, mimeType: String?): LocalMedia =
    LocalMedia().apply {
        this.path = path
        this.duration = duration
        this.chooseModel = chooseModel
        this.mimeType = mimeType
    }
