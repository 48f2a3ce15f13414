/*
 * Sends host-side appointment order requests to the server and reports each outcome through three
 * live data streams. submitOrder and cancelOrder first claim the appointment id through
 * tryAcquire. A confirmed submit or a cancel then goes to the confirm endpoint with the matching
 * flag, and an unconfirmed submit goes to the grab endpoint. Each success or failure callback
 * frees the id before doing anything else, so a later call for the same id can run. Failures show
 * the server message and post the id to failedIdLiveData. Successes post the order to
 * confirmedOrderLiveData, or to pendingOrderLiveData after a cancel.
 */
package app.announce.viewmodel

import androidx.lifecycle.ViewModel
import app.announce.OfficialAnnounceManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.announce.bean.ChurchAppointmentOrder
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import logging.logDebug
import app.net.request.getWithToken

class ChurchHostOrderViewModel : ViewModel() {
    val pendingOrderLiveData by lazy { MutableLiveData2<ChurchAppointmentOrder>() }
    val confirmedOrderLiveData by lazy { MutableLiveData2<ChurchAppointmentOrder>() }
    val failedIdLiveData by lazy { MutableLiveData2<String>() }

    // Appointment ids that currently have a request in flight.
    private val inFlight = mutableSetOf<String>()
    /**
     * Every read and write of inFlight goes through this lock, in tryAcquire and release.
     */
    private val lock = Any()

    /**
     * Returns true only for a non-empty id, with the feature enabled, that is not already in
     * flight. Set.add returns false on a duplicate, so a second call for "42" while the first is
     * pending is silently dropped. Nothing is held when this returns false.
     */
    private fun tryAcquire(appointmentId: String): Boolean {
        if (appointmentId.isEmpty()) return false
        if (!OfficialAnnounceManager.isEnabled()) return false
        synchronized(lock) { return inFlight.add(appointmentId) }
    }

    private fun release(appointmentId: String) {
        synchronized(lock) { inFlight.remove(appointmentId) }
    }

    /**
     * Once acquired, the id stays held until a callback of the request started here releases it.
     */
    fun submitOrder(appointmentId: String, maleUserId: String, confirmed: Boolean) {
        if (!tryAcquire(appointmentId)) return
        if (confirmed) {
            sendConfirmation(appointmentId, maleUserId, confirmed = true)
        } else {
            grabOrder(appointmentId, maleUserId)
        }
    }

    private fun grabOrder(appointmentId: String, maleUserId: String) {
        // The id is appended to the path as given, e.g. base + "42" + "/host/grab".
        val url = ApiEndpoints.churchAppointmentBaseUrl() + appointmentId + "/host/grab"
        ApiClient.factory.buildRequest(url)
            .addParam("male_user_id", maleUserId)
            .getWithToken()
            .subscribe(object : ObjectObserver<ChurchAppointmentOrder>() {
                override fun failed(result: ChurchAppointmentOrder) {
                    // Releasing first means an observer that retries after failedIdLiveData fires
                    // is not blocked by tryAcquire.
                    release(appointmentId)
                    logDebug("ChurchHostOrderViewModel grabOrder failed, appointmentId=$appointmentId ${result.codeAndMsgInfo}", force = true)
                    showToast(result.msg)
                    failedIdLiveData.postValue(appointmentId)
                }

                override fun success(result: ChurchAppointmentOrder) {
                    release(appointmentId)
                    // A response without an id gets the requested one, so observers can match the
                    // order to their request.
                    if (result.appointmentId.isEmpty()) {
                        result.appointmentId = appointmentId
                    }
                    confirmedOrderLiveData.postValue(result)
                }
            })
    }

    /**
     * Shares the in-flight guard with submitOrder, so a cancel is ignored while any request for
     * the same id is pending.
     */
    fun cancelOrder(appointmentId: String, maleUserId: String) {
        if (!tryAcquire(appointmentId)) return
        sendConfirmation(appointmentId, maleUserId, confirmed = false)
    }

    private fun sendConfirmation(appointmentId: String, maleUserId: String, confirmed: Boolean) {
        val url = ApiEndpoints.churchAppointmentBaseUrl() + appointmentId + "/host/confirm"
        ApiClient.factory.buildRequest(url)
            .addParam("male_user_id", maleUserId)
            .addParam("confirmed", confirmed)
            .getWithToken()
            .subscribe(object : ObjectObserver<ChurchAppointmentOrder>() {
                override fun failed(result: ChurchAppointmentOrder) {
                    release(appointmentId)
                    logDebug("confirmed=$confirmed ${result.codeAndMsgInfo}", force = true)
                    showToast(result.msg)
                    failedIdLiveData.postValue(appointmentId)
                }

                override fun success(result: ChurchAppointmentOrder) {
                    release(appointmentId)
                    if (result.appointmentId.isEmpty()) {
                        result.appointmentId = appointmentId
                    }
                    // The confirmed flag that was sent decides the stream, and a cancel's result
                    // goes to pendingOrderLiveData.
                    if (confirmed) {
                        confirmedOrderLiveData.postValue(result)
                    } else {
                        pendingOrderLiveData.postValue(result)
                    }
                }
            })
    }

    /**
     * A null or empty message shows no toast.
     */
    private fun showToast(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
    }
}
