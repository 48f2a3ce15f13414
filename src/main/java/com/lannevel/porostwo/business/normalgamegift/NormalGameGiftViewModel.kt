/*
 * A view model that loads gift boxes and gift receivers, records a chosen receiver and sends gifts
 * through NormalGameGiftRepository, publishing each result into its own MutableLiveData2 holder.
 * Each public action launches a coroutine in viewModelScope, awaits the repository, then switches
 * to Dispatchers.Main before updating holders. Failed loads and failed selections go to
 * NormalGameGiftToaster, while send failures are published for observers. The receiver-list load
 * and the receiver selection both write the same receiver-list holder, so whichever returns last
 * decides the list shown. The UI observes the holders through the get methods and calls reset
 * between showings.
 */
package com.lannevel.porostwo.business.normalgamegift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gift.NormalGameGiftBox
import app.gift.NormalGameGiftReceiver
import com.lannevel.porostwo.business.normalgamegift.data.NormalGameGiftRepository
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftReceiverListResponse
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftSendResponse
import livedata.MutableLiveData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NormalGameGiftViewModel : ViewModel() {
    /**
     * Each holder is built by its create method on first access, then the same instance is
     * returned for the life of the view model.
     */
    private val sendFailureData by lazy { createSendFailure() }
    private val receiverListData by lazy { createReceiverList() }
    private val selectReceiverResponseData by lazy { createSelectReceiverResponse() }
    private val loadingData by lazy { createLoading() }
    private val boxListData by lazy { createBoxList() }
    private val receiverListResponseData by lazy { createReceiverListResponse() }
    private val sendSuccessData by lazy { createSendSuccess() }
    /**
     * The repository is created here, once per view model, and is shared by every action below.
     */
    private val repository = NormalGameGiftRepository()

    fun loadReceiverList(roomId: String, limit: Int = 50, battleId: String? = null, roomType: Int? = null) {
        viewModelScope.launch {
            val response = repository.getReceiverList(roomId, limit, battleId, roomType)
            // Holders are set only inside this main-thread block, whatever dispatcher the
            // repository call returned on.
            withContext(Dispatchers.Main) {
                when {
                    response.isSuccess -> {
                        val success = response.data
                        // The list holder is set before the whole response, so an observer of the
                        // response can already read the new list.
                        getReceiverList().setValue(success.list)
                        getReceiverListResponse().setValue(success)
                    }
                    else -> NormalGameGiftToaster.handleFailure(response.data)
                }
            }
        }
    }

    fun loadBoxList() {
        viewModelScope.launch {
            val response = repository.getBoxList()
            withContext(Dispatchers.Main) {
                when {
                    // Only the box list is published; the rest of the successful response is not
                    // kept.
                    response.isSuccess -> getBoxList().setValue(response.data.list)
                    else -> NormalGameGiftToaster.handleFailure(response.data)
                }
            }
        }
    }

    fun selectReceiver(
        roomId: String,
        receiverUserId: String,
        battleId: String?,
        roomType: Int?
    ) {
        viewModelScope.launch {
            val response = repository.selectReceiver(
                roomId = roomId,
                receiverUserId = receiverUserId,
                battleId = battleId,
                roomType = roomType
            )
            withContext(Dispatchers.Main) {
                when {
                    response.isSuccess -> {
                        val success = response.data
                        // A successful selection replaces the shown receiver list with the list
                        // carried in its own response. It then stores the response in a holder
                        // separate from the one used by loadReceiverList.
                        getReceiverList().setValue(success.list)
                        getSelectReceiverResponse().setValue(success)
                    }
                    else -> NormalGameGiftToaster.handleFailure(response.data)
                }
            }
        }
    }

    fun send(
        boxId: Int,
        num: Int,
        receiverUserId: String,
        roomId: String,
        giftCoinFirst: Boolean,
        coinFromCash: Int,
        cashCost: Int,
        platformName: String,
        battleId: String?,
        roomType: Int?
    ) {
        viewModelScope.launch {
            // Loading turns true before the request starts and is only set back to false after the
            // repository call returns.
            getLoading().setValue(true)
            val response = repository.send(
                boxId = boxId,
                num = num,
                receiverUserId = receiverUserId,
                roomId = roomId,
                giftCoinFirst = giftCoinFirst,
                coinFromCash = coinFromCash,
                cashCost = cashCost,
                platformName = platformName,
                battleId = battleId,
                roomType = roomType
            )
            withContext(Dispatchers.Main) {
                // Loading is cleared before the outcome is set, so success or failure observers
                // already see loading as false.
                getLoading().setValue(false)
                when {
                    // Unlike the loads, a failed send is not toasted here; the failure response is
                    // handed to whoever observes getSendFailure.
                    response.isSuccess -> getSendSuccess().setValue(response.data)
                    else -> getSendFailure().setValue(response.data)
                }
            }
        }
    }

    /** Drops the values kept from the last showing, so a reopened panel waits for fresh loads. */
    fun reset() {
        getBoxList().clear()
        getReceiverList().clear()
        getReceiverListResponse().clear()
        getSelectReceiverResponse().clear()
        getSendSuccess().clear()
        getSendFailure().clear()
        // A send still running during reset will set loading and its outcome again when it
        // returns.
        getLoading().clear()
    }

    /**
     * The create methods each return a new empty holder and are called only by the lazy delegates
     * above.
     */
    private fun createSendFailure(): MutableLiveData2<NormalGameGiftSendResponse> {
        return MutableLiveData2()
    }

    private fun createReceiverList(): MutableLiveData2<List<NormalGameGiftReceiver>> {
        return MutableLiveData2()
    }

    private fun createSelectReceiverResponse(): MutableLiveData2<NormalGameGiftReceiverListResponse> {
        return MutableLiveData2()
    }

    private fun createLoading(): MutableLiveData2<Boolean> {
        return MutableLiveData2()
    }

    private fun createBoxList(): MutableLiveData2<List<NormalGameGiftBox>> {
        return MutableLiveData2()
    }

    private fun createReceiverListResponse(): MutableLiveData2<NormalGameGiftReceiverListResponse> {
        return MutableLiveData2()
    }

    private fun createSendSuccess(): MutableLiveData2<NormalGameGiftSendResponse> {
        return MutableLiveData2()
    }

    /**
     * These getters serve both for observing and for writing, so callers outside the view model
     * can also set or clear any holder.
     */
    fun getSendFailure(): MutableLiveData2<NormalGameGiftSendResponse> = sendFailureData

    fun getReceiverList(): MutableLiveData2<List<NormalGameGiftReceiver>> = receiverListData

    fun getSelectReceiverResponse(): MutableLiveData2<NormalGameGiftReceiverListResponse> = selectReceiverResponseData

    fun getLoading(): MutableLiveData2<Boolean> = loadingData

    fun getBoxList(): MutableLiveData2<List<NormalGameGiftBox>> = boxListData

    fun getReceiverListResponse(): MutableLiveData2<NormalGameGiftReceiverListResponse> = receiverListResponseData

    fun getSendSuccess(): MutableLiveData2<NormalGameGiftSendResponse> = sendSuccessData
}
