/*
 * Helps with the app's floating windows: it checks and requests the float permission through
 * FloatPermissionUtil, dismisses floats, and asks FentaTiaManager which room floats are showing by
 * tag. The permission check does not block. It shows a dialog and returns at once, and the request
 * result arrives later through a listener and is only reported to statistics. The three room
 * checks build on each other, the broader ones including the narrower tag sets.
 */
package com.lannevel.porostwo.utils

import com.lannevel.porostwo.utils.MmkvUtil as MMKVUtil
import android.app.Activity
import android.content.Context

import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.widgets.CommonDialog
import com.lzf.easyfloat.EasyFloat

import floatcallback.PermissionResultListener
import floatpermission.FloatPermissionUtil
import statistics.ProStatistics

object FloatHelper {
    /**
     * This value is sent as family_id in the permission events and can be assigned only inside
     * this object.
     */
    var familyId: String? = null
        private set


    fun hasFloatPermission(context: Context): Boolean = FloatPermissionUtil.hasPermission(context)


    /**
     * Returns true only when the permission is already held; a null activity gives false, and a
     * missing permission shows the dialog and returns false without waiting for the user.
     */
    fun checkFloatPermissionWithDialog(activity: Activity?): Boolean {
        if (activity == null) return false

        if (!FloatPermissionUtil.hasPermission(activity)) {
            CommonDialog.Builder(activity).apply {
                setDesc(activity.getString(R.string.str_float_permission_desc))
                setIconRes(R.mipmap.icon_star_partner_permission)
                setConfirmText(activity.getString(R.string.float_open))
                setCancelText(activity.getString(R.string.float_later))
                setConfirmCallback {
                    // The confirm and cancel paths both store this flag as true.
                    MMKVUtil.encode("partner_match_float_settled", true)
                    FloatPermissionUtil.requestPermission(activity, object : PermissionResultListener {
                        override fun onResult(granted: Boolean) {
                            if (granted) {
                                // A "new" value of "true" marks a grant obtained through this
                                // dialog, and a denial reports nothing.
                                ProStatistics.reportEvent(
                                    "b_float_permission_granted",
                                    mapOf("family_id" to familyId, "new" to "true")
                                )
                            }
                        }
                    })
                }
                setCancelCallback {
                    MMKVUtil.encode("partner_match_float_settled", true)
                }
                build().showPopupWindow()
            }

            return false
        } else {
            // A "new" value of "false" marks a permission that was already held.
            ProStatistics.reportEvent(
                "b_float_permission_granted",
                mapOf("family_id" to familyId, "new" to "false")
            )

            return true
        }
    }


    fun dismissFloats() {
        // The gift float is dismissed only when its tag is showing, and then FentaTiaManager
        // closes every room float.
        if (EasyFloat.isShow("FLOAT_ALL_MIC_GIFT")) {
            EasyFloat.dismiss("FLOAT_ALL_MIC_GIFT")
        }
        FentaTiaManager.dismissAllFloatRooms()
    }


    fun isInAnyRoomFloat(): Boolean {
        return FentaTiaManager.isFloatViewShowing("PLATFORM_ACTIVITY")
                || FentaTiaManager.isFloatViewShowing("ROOM_FAMILY")
                || FentaTiaManager.isFloatViewShowing("ROOM_MC_FAMILY")
                || FentaTiaManager.isFloatViewShowing("ROOM_MC_UNION_PK")
                || FentaTiaManager.isFloatViewShowing("ROOM_MC_VOICE_CHANNEL")
                || FentaTiaManager.isFloatViewShowing("ROOM_SERVER_VOICE")
                || FentaTiaManager.isFloatViewShowing("ROOM_MC_UNION_PK_SINGLE")
    }


    /**
     * This checks the two family tags, which are a subset of isInAnyRoomFloat.
     */
    fun isInFamilyRoomFloat(): Boolean {
        return FentaTiaManager.isFloatViewShowing("ROOM_FAMILY")
                || FentaTiaManager.isFloatViewShowing("ROOM_MC_FAMILY")
    }


    fun isInRoomOrCarTeamFloat(): Boolean {
        return isInAnyRoomFloat() || FentaTiaManager.isFloatViewShowing("ROOM_CAR_TEAM")
    }


}
