/*
 * Loads a family's team rooms, turns them into a header text and a flat list for display, and asks
 * the server to switch the user into a chosen team room. setRoomInfo must run before loadTeamRooms
 * or switchRoom, or the ids go out as empty strings. A successful load goes through processBean,
 * which marks leaders first, then posts the header and the list. Both requests post loading true
 * when they start and false in each callback.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.live.tencent.FamilyVoiceChannelActivity
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailMember
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.utils.CollectionUtils
import com.lannevel.porostwo.utils.observeOnMain as rxRequest
import livedata.MutableLiveData2
import request.RequestBuilder
import api.ApiHolder

class FamilyVoiceChannelViewModel : ViewModel() {
    val loadingLiveData: MutableLiveData2<Boolean> by lazy {
        MutableLiveData2<Boolean>()
    }

    val headerLiveData: MutableLiveData2<String> by lazy {
        MutableLiveData2<String>()
    }

    val listLiveData: MutableLiveData2<List<Any>> by lazy {
        MutableLiveData2<List<Any>>()
    }

    val switchSuccessLiveData: MutableLiveData2<Boolean> by lazy {
        MutableLiveData2<Boolean>()
    }

    private var roomListBean: UnionPlatformActivityRoomListBean? = null
    private var currentRoomID: String? = null
    private var currentRoomIMID: String? = null
    private var familyID: String? = null

    private fun postTeamRoomList(bean: UnionPlatformActivityRoomListBean) {
        val list = mutableListOf<Any>()
        bean.teamRooms?.forEachIndexed { index, info ->
            info.num = if (index + 1 < 10) "0${index + 1}" else "${index + 1}"
            list.add(createTitle(info))
            // Each room adds its title row followed by its member rows, so the list repeats title
            // then members, room by room.
            list.addAll(createMembers(info.onMicUsers, info.familyTeamId))
        }
        listLiveData.postValue(list)
    }

    private fun postHeader(bean: UnionPlatformActivityRoomListBean) {
        val max = CollectionUtils.size(bean.teamRooms)
        // Counts rooms with at least one on-mic user, not users: with 3 rooms where 2 have users,
        // the header shows 2/3.
        val current = CollectionUtils.size(bean.teamRooms?.filter { !it.onMicUsers.isNullOrEmpty() })
        headerLiveData.postValue("家族语音频道（${current}/${max}）")
    }

    private fun processBean(bean: UnionPlatformActivityRoomListBean) {
        bean.familyId = familyID
        bean.teamRooms?.forEach {
            it.onMicUsers?.forEach { user ->
                user.isLeader = user.userId == it.leaderId
                user.roleName = if (user.isLeader) "领队" else null
            }
        }
        postHeader(bean)
        postTeamRoomList(bean)
    }

    private fun createTitle(data: UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo): UnionRoomDetailTitle {
        // Matches the room's status code against the enum and falls back to LeaderPreparing when
        // nothing matches.
        val status = FamilyVoiceChannelActivity
            .Companion
            .VoiceChannelStatus
            .values()
            .find {
                it.status == data.status
            } ?: FamilyVoiceChannelActivity.Companion.VoiceChannelStatus.LeaderPreparing

        val companion = data.specialRoomInfo
        // The hint is only set when the room is the user's own special room and it has an end
        // time.
        val businessOpenRoomText =
            if (companion?.isMySpecialRoom == true) {
                // 是我的经营房间
                if (companion.endTime.isNullOrEmpty()) {
                    null
                } else {
                    "${companion.endTime}房间到期"
                }
            } else {
                null
            }

        return UnionRoomDetailTitle(
            title = data.teamName,
            statusText = status.text,
            statusTextColor = status.textColor,
            memCnt = CollectionUtils.size(data.onMicUsers),
            maxMemCnt = data.teamMaxNumOfUser,
            num = data.num,
            iconRes = R.mipmap.union_room_page_icon_normal_room,
            rightHint = businessOpenRoomText,
            roomID = data.familyTeamId
        )
    }

    private fun createMembers(
        userList: List<UnionCoupleRoomListBean.UserInfo>?,
        roomID: String?
    ): List<UnionRoomDetailMember> {
        // The index is -1 when the list is null or has no leader. A leader at index 0 is already
        // first, so only index > 0 needs reordering.
        val index = userList?.indexOfFirst { it.isLeader } ?: -1
        // move the leader to the front of the list
        val list = if (index > 0) {
            val tempList = userList
                ?.toMutableList()
            val tempUser = tempList?.removeAt(index)
            // The removed element cannot be null here, because index points to an existing entry.
            // For example, [A, B(leader), C] becomes [B, A, C].
            tempList?.add(0, requireNotNull(tempUser))

            tempList
        } else {
            userList
        }
        // A null user list produces an empty list, so a room with no users shows only its title
        // row.
        return list?.map {
            UnionRoomDetailMember(it, it.msgCount, roomID)
        } ?: listOf()
    }

    fun setRoomInfo(currentRoomID: String, currentRoomIMID: String, familyID: String) {
        this.currentRoomID = currentRoomID
        this.currentRoomIMID = currentRoomIMID
        this.familyID = familyID
    }

    fun loadTeamRooms() {
        loadingLiveData.postValue(true)
        // Sends an empty family_id if setRoomInfo has not been called.
        getWithToken(
            RequestBuilder
                .create(ApiHolder.familyRoomListApi())
                .addParam("family_id", familyID ?: "")
                .addParam("version", 2)
        )
            .rxRequest()
            .subscribe(object : HttpObserver<UnionPlatformActivityRoomListBean>() {
                override fun failed(result: UnionPlatformActivityRoomListBean) {
                    loadingLiveData.postValue(false)
                    ToastUtils.showShort(result.msg ?: "请求失败，请重试！")
                }

                override fun success(result: UnionPlatformActivityRoomListBean) {
                    roomListBean = result
                    loadingLiveData.postValue(false)
                    processBean(result)
                }

            })
    }

    /**
     * Observers learn the outcome only through switchSuccessLiveData: false on failure with a
     * toast, true on success.
     */
    fun switchRoom(familyTeamID: String) {
        loadingLiveData.postValue(true)
        getWithToken(
            RequestBuilder
                .create(ApiHolder.switchRoomApi())
                .addParam("current_room_id", currentRoomID ?: "")
                .addParam("current_room_im_id", currentRoomIMID ?: "")
                .addParam("target_room_id", familyTeamID)
        )
            .rxRequest()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    loadingLiveData.postValue(false)
                    switchSuccessLiveData.postValue(false)
                    ToastUtils.showShort(result.msg ?: "请求失败，请重试！")
                }

                override fun success(result: BaseBean) {
                    loadingLiveData.postValue(false)
                    switchSuccessLiveData.postValue(true)
                }
            })
    }
}
