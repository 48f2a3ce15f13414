/*
 * Fetches the current romance task with a token-authenticated POST and publishes every response,
 * success or failure, to taskLiveData, recording in taskShown whether its level is above zero. It
 * also holds at most one dialog through a weak reference: attachDialog replaces the previous one,
 * and dismissDialog closes it only if it is still alive and showing.
 */
package com.lannevel.porostwo.utils

import com.lannevel.poros.entity.RomanceTaskInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import java.lang.ref.WeakReference
import livedata.MutableLiveData2
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions

object RomanceTaskHelper {
    val taskLiveData = MutableLiveData2<RomanceTaskInfo>()
    
    private var dialogRef: WeakReference<BaseDialog>? = null
    
    var taskShown: Boolean = false

    private class RomanceTaskObserver : ObjectObserver<RomanceTaskInfo>() {
        override fun success(result: RomanceTaskInfo) {
            taskShown = result.level > 0
            taskLiveData.postValue(result)
        }

        override fun failed(result: RomanceTaskInfo) {
            // The failure path applies the same rule, so observers of taskLiveData also receive
            // failed results.
            taskShown = result.level > 0
            taskLiveData.postValue(result)
        }
    }

    fun dismissDialog() {
        if (dialogRef != null) {
            val dialog: BaseDialog? = dialogRef!!.get()
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                if (dialogRef != null) {
                    dialogRef!!.clear()
                }
            }
        }
        dialogRef = null
    }

    fun refreshTaskIfLoggedIn() {
        // Fetches only when AccountUtil.isRomanticNewEntrance() is true; otherwise nothing is
        // requested and taskLiveData keeps its last value.
        if (AccountUtil.isRomanticNewEntrance()) fetchRomanceTask()
    }

    fun fetchRomanceTask() {
        RequestExtensions.postWithToken(ApiClient.get(ApiEndpoints.romanceTaskUrl()))
            .subscribe(RomanceTaskObserver())
    }

    fun attachDialog(dialog: BaseDialog) {
        if (dialogRef != null) {
            dialogRef!!.clear()
        }
        dialogRef = WeakReference<BaseDialog>(dialog)
    }
}
