package com.luck.picture.lib.entity

/**
 * Stand-in for PictureSelector 2's LocalMedia(path, duration, chooseModel, mimeType) constructor,
 * which the app calls and the served v2.7.3-rc10 no longer has: builds the served LocalMedia with
 * those four fields set.
 */
fun LocalMedia(path: String?, duration: Long, chooseModel: Int, mimeType: String?): LocalMedia =
    LocalMedia().apply {
        this.path = path
        this.duration = duration
        this.chooseModel = chooseModel
        this.mimeType = mimeType
    }
