/*
 * On a view click, opens a full-screen preview of the room's photo media list at the stored
 * position. It uses the black-background style, turns off download and allows video preview.
 */
package com.lannevel.poros.ui.activity.live

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.poros.R
import com.luck.picture.lib.PictureSelector
import imageengine.PictureImageEngine

class PhotoPreviewClickListener(
    private val position: Int,
    private val room: GuardLantaRen
) : (View) -> Unit {
    override fun invoke(view: View) {
        PictureSelector.create(ActivityUtils.getTopActivity())
            .themeStyle(R.style.pic_ts_blackbg)
            .isNotPreviewDownload(true)
            .isPreviewVideo(true)
            .imageEngine(PictureImageEngine.create())
            .openExternalPreview(position, GuardLantaRen.getPhotoMediaList(room))
    }
}
