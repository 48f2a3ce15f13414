/*
 * Opens a family speaking box through the server, shows the result in a dialog and reports
 * analytics along the way. openBox rejects a missing or disabled box, records the open click and
 * sends the open request. On success, the returned bean reaches showBoxDialog on the main thread,
 * which reports a second event and shows the dialog when a gift came back. The manager creates its
 * dialog on first use and reuses it afterwards.
 */
package com.lannevel.porostwo.utils

import analytics.EventReporter
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilySpeakingOpenBoxBean
import com.lannevel.porostwo.business.family.dialog.FamilySpeakingBoxSuccessDialog
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import app.endpoints.ApiEndpoints
import com.lannevel.base.ext.lazyNone
import app.http.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.net.request.getWithToken as withToken

class SpeakingBoxManager(context: Context) {
    private val dialog: FamilySpeakingBoxSuccessDialog by lazyNone { FamilySpeakingBoxSuccessDialog(context) }

    private fun showBoxDialog(
        bean: FamilySpeakingOpenBoxBean,
        boxId: Int,
        familyId: String,
        roomId: String,
        leaderId: String,
        resultId: String,
        scene: SendGiftScene?
    ) {
        // The click event is reported before the gift check, so it is sent even when no dialog
        // follows.
        val params: HashMap<String, String> = HashMap()
        params["leader_id"] = leaderId
        params["family_id"] = familyId
        params["room_id"] = roomId
        params["round_id"] = boxId.toString()
        EventReporter.reportEventWithUser("b_channel_room_wine_box_click", params)
        if (bean.gift_id.isNullOrEmpty()) {
            return
        }
        // The reused dialog's roomId is overwritten on every call, and a missing box id is passed
        // to showBox as -1.
        dialog.roomId = roomId
        dialog.showBox(
            bean,
            bean.box_id?.toInt() ?: -1,
            familyId,
            roomId,
            resultId,
            scene
        )
    }

    fun openBox(
        bean: FamilySpeakingOpenBoxBean?,
        familyId: String,
        boxId: Int,
        familyTeamId: String,
        leaderId: String = "",
        resultId: String = "",
        isRtc: Boolean,
        scene: SendGiftScene? = null,
    ) {
        if (bean == null || bean.isBoxDisable()) {
            ToastUtils.showShort("礼物已失效")
            return
        }
        // The click is tagged free or cost from the request bean and tracked before the request,
        // so it counts even if the request fails.
        trackOpenBoxClick(familyTeamId, boxId.toString(), if (bean.is_free) "free" else "cost", isRtc)

        // The parameters come from the arguments rather than the bean, and box_type is always
        // default.
        ApiClient.Api.get(ApiEndpoints.speakingBoxOpenUrl())
            .param("family_id", familyId)
            .param("box_id", boxId)
            .param("box_type", "default")
            .param("family_team_id", familyTeamId)
            .withToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<FamilySpeakingOpenBoxBean>() {
                override fun success(result: FamilySpeakingOpenBoxBean) {
                    // familyTeamId fills showBoxDialog's roomId, so it is what gets reported as
                    // room_id and set on the dialog.
                    showBoxDialog(
                        result,
                        boxId,
                        familyId,
                        familyTeamId,
                        leaderId,
                        resultId,
                        scene
                    )
                }

                override fun failed(result: FamilySpeakingOpenBoxBean) {
                    // A failed response shows its own message in a long toast.
                    ToastUtils.showLong(result.msg)
                }
            })
    }

    private fun trackOpenBoxClick(roomId: String, boxId: String, boxTag: String, isRtc: Boolean) {
        // Here roomId carries the family team id from openBox, and rtc_type is 2 for RTC and 1
        // otherwise.
        EventReporter.reportEventWithUser("b_channel_room_talk_box_open_botton_click", mapOf(
            "room_id" to roomId,
            "user_id" to AccountUtil.getUserIdOrEmpty(),
            "box_id" to boxId,
            "box_tag" to boxTag,
            "dialog_type" to "start",
            "rtc_type" to if (isRtc) "2" else "1",
        ))
    }

}
