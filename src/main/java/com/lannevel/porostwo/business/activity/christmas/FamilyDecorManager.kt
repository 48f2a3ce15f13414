/*
 * Shows a family's background image and its activity entrance icon from a FamilyInfo, hiding each
 * view when its URL is null or empty. Each setData call rebinds both views, and the entrance click
 * passes that call's activity info to ActivityInfoManager.
 */
package com.lannevel.porostwo.business.activity.christmas

import android.widget.ImageView
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.business.activity.ActivityInfoManager.Entrance
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class FamilyDecorManager(
    private val familyBgView: ImageView,
    private val entranceView: ImageView
) {
    private var familyInfo: FamilyInfo? = null
    /**
     * Starts true and is cleared on the first call that shows the entrance, so exposure is tracked
     * at most once per instance.
     */
    private var entranceLogged = true

    fun setData(familyInfo: FamilyInfo?) {
        this.familyInfo = familyInfo
        val info = familyInfo?.familyActivityInfo
        val url = info?.url
        if (!familyInfo?.familyBgUrl.isNullOrEmpty()) {
            familyBgView.setVisible()
            familyBgView.loadImage(familyInfo?.familyBgUrl)
        } else {
            familyBgView.setGone()
        }
        // Visibility depends on the activity url, but the image shown comes from icon.
        if (!url.isNullOrEmpty()) {
            entranceView.setVisible()
            entranceView.loadImage(info?.icon)
            entranceView.setOnSafeClickListener {
                ActivityInfoManager.onActivityClick(info, Entrance.Family)
            }
            if (entranceLogged) {
                entranceLogged = false
                ActivityInfoManager.trackEntranceExposure(info, Entrance.Family)
            }
        } else {
            entranceView.setGone()
            // Drops the listener from an earlier call, which captured that call's info.
            entranceView.setOnClickListener(null)
        }
    }
}
