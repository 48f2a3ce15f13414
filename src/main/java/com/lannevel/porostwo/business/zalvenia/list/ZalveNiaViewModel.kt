/*
 * Exposes room, broadcast, mic and family PK operations to the UI. Each public call launches one
 * coroutine in viewModelScope. Most calls await a ZalveNiaRepository request and pass its
 * RequestResult to a handler on the main dispatcher. Results reach the UI through the lazily
 * created MutableLiveData2 fields or through callbacks supplied by the caller. The start, next and
 * summon actions go through launchPelvoTroAction, which defers the request as a suspend lambda.
 * All coroutines belong to viewModelScope, so unfinished requests are cancelled when the ViewModel
 * is cleared, and their handlers and callbacks then never run.
 */
package com.lannevel.porostwo.business.zalvenia.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.NormalGamePelvoTroEntrance
import com.lannevel.porostwo.business.zalvenia.data.ZalveNiaRepository
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastPrepareResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaBroadcastResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaEnterResponse
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.MutableLiveData2
import app.zalvenia.ZalveNiaListItem
import app.zalvenia.RoomUser

class ZalveNiaViewModel : ViewModel() {
    /**
     * A single repository instance serves every request this ViewModel launches. It is internal,
     * so code in the same module can call it directly.
     */
    internal val repository = ZalveNiaRepository()

    /**
     * Each holder below is built on first access through a synchronized lazy, so every observer
     * and handler that reads it later shares the same instance.
     */
    val roomList by lazy { MutableLiveData2<List<ZalveNiaListItem>>() }
    val roomInfo by lazy { MutableLiveData2<ZalveNiaInfo?>() }
    val enterResponse by lazy { MutableLiveData2<ZalveNiaEnterResponse?>() }
    val pelvoTroResult by lazy { MutableLiveData2<ZalveNiaPelvoTroResultDialog?>() }
    val pelvoTroEntrance by lazy { MutableLiveData2<NormalGamePelvoTroEntrance?>() }
    val baseResult by lazy { MutableLiveData2<BaseBean?>() }
    val watchers by lazy { MutableLiveData2<List<RoomUser>>() }
    val count by lazy { MutableLiveData2<Int?>() }
    val loading by lazy { MutableLiveData2<Boolean>() }

    /**
     * isPending is never sent to the server; only the handler receives it, together with roomId. A
     * null requestId is forwarded to the repository unchanged.
     */
    fun cancelPelvoTroSignup(roomId: String, battleId: String, familyId: String, side: String, requestId: String?, isPending: Boolean, onSuccess: Function0<Unit>?) {
        viewModelScope.launch {
            val result = repository.cancelPelvoTroSignup(roomId, battleId, familyId, side, requestId)
            // The handler and onSuccess run on the main dispatcher. If the ViewModel is cleared
            // before the request returns, neither runs.
            withContext(Dispatchers.Main) {
                handleCancelPelvoTroSignup(result, isPending, onSuccess, roomId)
            }
        }
    }

    /**
     * approved is passed both to the request and to the handler.
     */
    fun confirmPelvoTroSignup(roomId: String, battleId: String, requestId: String, approved: Boolean, onSuccess: Function0<Unit>?) {
        viewModelScope.launch {
            val result = repository.confirmPelvoTroSignup(roomId, battleId, requestId, approved)
            withContext(Dispatchers.Main) {
                handleConfirmPelvoTroSignup(result, approved, onSuccess, roomId)
            }
        }
    }

    /**
     * A null battleId is sent as an empty string through orEmpty. The request itself is issued
     * through launchPelvoTroAction, not here.
     */
    fun startPelvoTro(roomId: String, battleId: String? = null, onResult: Function0<Unit>? = null) {
        launchPelvoTroAction(roomId, { repository.startPelvoTro(roomId, battleId.orEmpty()) }, onResult)
    }

    fun closeBroadcast(roomId: String?, force: Boolean, onSuccess: Function1<ZalveNiaBroadcastResponse, Unit>?) {
        viewModelScope.launch {
            // viewModelScope dispatches on the main thread, so loading is set to true before the
            // request starts. This method never sets it back to false itself.
            loading.setValue(true)
            val result = repository.closeBroadcast(roomId, force)
            withContext(Dispatchers.Main) {
                handleCloseBroadcast(result, onSuccess)
            }
        }
    }

    fun broadcastPrepare(onSuccess: Function1<ZalveNiaBroadcastPrepareResponse, Unit>?) {
        viewModelScope.launch {
            loading.setValue(true)
            val result = repository.broadcastPrepare()
            withContext(Dispatchers.Main) {
                handleBroadcastPrepare(result, onSuccess)
            }
        }
    }

    fun enterRoom(roomId: String, onSuccess: Function0<Unit>?) {
        viewModelScope.launch {
            loading.setValue(true)
            val result = repository.enterRoom(roomId)
            withContext(Dispatchers.Main) {
                handleEnterRoom(result, onSuccess)
            }
        }
    }

    fun getPelvoTroMatchEntrance() {
        viewModelScope.launch {
            val result = repository.getPelvoTroMatchEntrance()
            withContext(Dispatchers.Main) {
                handleGetPelvoTroMatchEntrance(result)
            }
        }
    }

    fun loadRoomInfo(roomId: String) {
        viewModelScope.launch {
            val result = repository.getRoomInfo(roomId)
            withContext(Dispatchers.Main) {
                handleGetRoomInfo(result)
            }
        }
    }

    /**
     * With no arguments this requests page 1, 20 items, room type 151. Passing roomType = null
     * forwards null to the repository instead of the default.
     */
    fun getRoomList(page: Int = 1, pageSize: Int = 20, roomType: Int? = 151) {
        viewModelScope.launch {
            loading.setValue(true)
            val result = repository.getRoomList(page, pageSize, roomType)
            withContext(Dispatchers.Main) {
                handleGetRoomList(result)
            }
        }
    }

    /**
     * Results go only to watcherListResult; no callback is offered to the caller.
     */
    fun getWatcherList(roomId: String, page: Int = 1, pageSize: Int = 20) {
        viewModelScope.launch {
            val result = repository.getWatcherList(roomId, page, pageSize)
            withContext(Dispatchers.Main) {
                watcherListResult(result)
            }
        }
    }

    /**
     * The whole job is delegated to leaveRoomWork with no switch to Dispatchers.Main. That
     * function therefore decides where the request and onFree run.
     */
    fun leaveRoom(roomId: String, isFinish: Boolean = false, onFree: Function0<Unit>? = null) {
        viewModelScope.launch {
            leaveRoomWork(isFinish, roomId, onFree)
        }
    }

    /**
     * This reuses the shared PK launcher with the leave-match request. A null battleId becomes an
     * empty string.
     */
    fun nextPelvoTro(roomId: String, battleId: String?, onResult: Function0<Unit>?) {
        launchPelvoTroAction(roomId, { repository.leavePelvoTroMatch(roomId, battleId.orEmpty()) }, onResult)
    }

    /**
     * A null targetUserId is forwarded to the repository unchanged.
     */
    fun offMic(roomId: String, targetUserId: String? = null, onSuccess: Function0<Unit>? = null) {
        viewModelScope.launch {
            val result = repository.offMic(roomId, targetUserId)
            withContext(Dispatchers.Main) {
                offMicResult(result, onSuccess)
            }
        }
    }

    /**
     * A null position is forwarded to the repository unchanged.
     */
    fun onMic(roomId: String, position: Int?, onSuccess: Function0<Unit>?) {
        viewModelScope.launch {
            val result = repository.onMic(roomId, position)
            withContext(Dispatchers.Main) {
                onMicResult(result, onSuccess)
            }
        }
    }

    fun openBroadcast(roomType: Int, roomName: String?, onSuccess: Function1<ZalveNiaBroadcastResponse, Unit>?) {
        viewModelScope.launch {
            loading.setValue(true)
            val result = repository.openBroadcast(roomType, roomName)
            withContext(Dispatchers.Main) {
                openBroadcastResult(result, onSuccess)
            }
        }
    }

    /**
     * The inner call has three arguments, and its first is a RequestResult, so it resolves to a
     * same-named overload rather than recursing into this method.
     */
    fun resultPelvoTro(roomId: String, battleId: String?, onSuccess: Function1<ZalveNiaPelvoTroResultDialog?, Unit>?, onFinished: Function0<Unit>?) {
        viewModelScope.launch {
            val result = repository.resultPelvoTro(roomId, battleId)
            withContext(Dispatchers.Main) {
                resultPelvoTro(result, onSuccess, onFinished)
            }
        }
    }

    /**
     * The default applicant id is read from AccountUtil at each call. The repository takes
     * applicantUserId before side, the reverse of this signature, so swapping these String
     * arguments would still compile.
     */
    fun signupPelvoTro(roomId: String, familyId: String, side: String, applicantUserId: String = AccountUtil.getUserIdOrEmpty(), onSuccess: Function0<Unit>? = null) {
        viewModelScope.launch {
            val result = repository.signupPelvoTro(roomId, familyId, applicantUserId, side)
            withContext(Dispatchers.Main) {
                signupPelvoTro(result, onSuccess, roomId)
            }
        }
    }

    /**
     * The inner setChannelId call, with three arguments, is a different overload that handles the
     * result.
     */
    fun setChannelId(roomId: String, channelId: String, onSuccess: Function0<Unit>?, onFinished: Function0<Unit>?) {
        viewModelScope.launch {
            val result = repository.setChannelId(roomId, channelId)
            withContext(Dispatchers.Main) {
                setChannelId(result, onSuccess, onFinished)
            }
        }
    }

    /**
     * There is no callback here; the outcome is visible only through what
     * signupPelvoTroMatch(result) does with it.
     */
    fun signupPelvoTroMatch(familyId: String, timeSlots: List<String>) {
        viewModelScope.launch {
            val result = repository.signupPelvoTroMatch(familyId, timeSlots)
            withContext(Dispatchers.Main) {
                signupPelvoTroMatch(result)
            }
        }
    }

    /**
     * Summon uses the same launcher as start and next. Only roomId is sent.
     */
    fun summonPelvoTroMatch(roomId: String, onResult: Function0<Unit>? = null) {
        launchPelvoTroAction(roomId, { repository.summonPelvoTroMatch(roomId) }, onResult)
    }

    /**
     * Like openBroadcast, this raises loading first and passes the response to onSuccess through
     * the updateRoomName overload.
     */
    fun updateRoomName(roomId: String, roomName: String, onSuccess: Function1<ZalveNiaBroadcastResponse, Unit>?) {
        viewModelScope.launch {
            loading.setValue(true)
            val result = repository.updateRoomName(roomId, roomName)
            withContext(Dispatchers.Main) {
                updateRoomName(result, onSuccess)
            }
        }
    }

    // Shared launcher for the family PK actions (start, next, summon).
    private fun launchPelvoTroAction(roomId: String?, block: suspend () -> RequestResult<BaseBean>, onFree: Function0<Unit>?) {
        // A null roomId becomes an empty string. The block is passed on without being called, so
        // launchPelvoTroActionWork decides when and whether the request runs.
        viewModelScope.launch {
            launchPelvoTroActionWork(block, onFree, roomId.orEmpty())
        }
    }
}
