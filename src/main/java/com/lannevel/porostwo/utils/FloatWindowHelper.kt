/*
 * Gates floating windows on the overlay permission and reports what is running as a float.
 * checkOverlayPermission shows a prompt when permission is missing. Either choice sets the
 * partner_match_float_settled flag, and choosing to open it sets the flag before asking
 * PermissionRequester, whose callback reports a grant. The float room checks all delegate to
 * FentaTiaManager by tag.
 */
package com.lannevel.porostwo.utils

import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import android.app.Activity
import android.content.Context
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.widgets.CommonDialog
import com.lzf.easyfloat.EasyFloat
import callback.BooleanCallback
import app.host.routes.PermissionRequester
import analytics.EventReporter

object FloatWindowHelper {
    /**
     * Only read here, as the family_id value in both permission events.
     */
    private var familyId: String? = null

    fun isFentaTiaActive(): Boolean {
        return isAnyFentaTiaShown()
    }

    fun checkOverlayPermission(activity: Activity?): Boolean {
        if (activity == null) return false
        // Returns false while the prompt is up. The result of the later request arrives only
        // through FloatPermissionCallback.
        if (!hasOverlayPermission(activity)) {
            CommonDialog.Builder(activity).apply {
                setDesc(activity.getString(R.string.need_float_permission_desc))
                setIconRes(R.mipmap.ico_float_permission)
                setConfirmText(activity.getString(R.string.go_open))
                setCancelText(activity.getString(R.string.not_enabled))
                setConfirmCallback { requestOverlayPermission(activity) }
                setCancelCallback { markPermissionSettled() }
            }
                .create()
                .showPopupWindow()
            return false
        }
        // An existing grant is reported with new=false, while a grant obtained through the request
        // is reported with new=true.
        EventReporter.reportEventWithParams("b_float_permission_granted", mapOf("family_id" to familyId, "new" to false.toString()))
        return true
    }

    fun getFamilyId(): String? {
        return familyId
    }

    fun dismissFloats() {
        // The gift float is dismissed only when it is shown under that tag, and
        // FentaTiaManager.dismissAllFloatRooms is called either way.
        if (EasyFloat.isShow("FLOAT_ALL_MIC_GIFT")) {
            EasyFloat.dismiss("FLOAT_ALL_MIC_GIFT")
        }
        FentaTiaManager.dismissAllFloatRooms()
    }

    fun hasOverlayPermission(context: Context): Boolean {
        return PermissionRequester.hasPermission(context)
    }

    private fun markPermissionSettled() {
        KeyValueStore.encode("partner_match_float_settled", true)
    }

    /**
     * Any listed tag running counts, and isFentaTiaActive relies on this. A new float room type
     * is only counted once its tag is added here.
     */
    fun isAnyFentaTiaShown(): Boolean {
        val mgr = FentaTiaManager
        // Short-circuits at the first running tag, checked in the listed order.
        return mgr.isRoomRunning("PLATFORM_ACTIVITY") ||
                mgr.isRoomRunning("ROOM_FAMILY") ||
                mgr.isRoomRunning("ROOM_MC_FAMILY") ||
                mgr.isRoomRunning("ROOM_MC_UNION_PK") ||
                mgr.isRoomRunning("ROOM_MC_VOICE_CHANNEL") ||
                mgr.isRoomRunning("ROOM_SERVER_VOICE") ||
                mgr.isRoomRunning("ROOM_MC_UNION_PK_SINGLE")
    }

    fun isFamilyRoomFloating(): Boolean {
        val mgr = FentaTiaManager
        // Only the two family room tags count here, a subset of isAnyFentaTiaShown.
        return mgr.isRoomRunning("ROOM_FAMILY") ||
                mgr.isRoomRunning("ROOM_MC_FAMILY")
    }

    private fun requestOverlayPermission(activity: Activity) {
        // The flag is written before the system request, so it is set even if the user then
        // denies.
        markPermissionSettled()
        PermissionRequester.requestPermission(activity, FloatPermissionCallback())
    }

    class FloatPermissionCallback : BooleanCallback {
        override fun onResult(granted: Boolean) {
            // A denial is not reported.
            if (!granted) {
                return
            }
            EventReporter.reportEventWithParams(
                "b_float_permission_granted",
                mapOf("family_id" to getFamilyId(), "new" to true.toString())
            )
        }
    }
}
