/*
 * Loads a family's voice rooms, turns them into a header count and a flat list of title and member
 * rows, and asks the server to switch the user into a chosen team room. setRoomIds has to run
 * first, because both requests read the stored ids and send an empty string for any that is unset.
 * A loaded response flows through prepareRoomList into updateTitleCount and buildRoomItems, which
 * post to the LiveData holders. loadingLiveData brackets each request, and enabledLiveData carries
 * the switch outcome.
 */
package com.lannevel.porostwo.business.live.viewmodel

import androidx.lifecycle.ViewModel
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.R
import com.lannevel.porostwo.bean.UnionCoupleRoomListBean
import com.lannevel.porostwo.bean.UnionPlatformActivityRoomListBean
import com.lannevel.porostwo.business.live.tencent.FamilyVoiceChannelActivity
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailMember
import com.lannevel.porostwo.business.union.rv.UnionRoomDetailTitle
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.sizeOrZero
import livedata.MutableLiveData2

class FamilyVoiceViewModel : ViewModel() {

    /**
     * Null until setRoomIds runs; copied onto every loaded response.
     */
    private var familyId: String? = null

    /**
     * Holds the last response that loaded successfully.
     */
    private var roomList: UnionPlatformActivityRoomListBean? = null

    val titleLiveData by lazy { MutableLiveData2<String>() }

    val loadingLiveData by lazy { MutableLiveData2<Boolean>() }

    val listLiveData by lazy { MutableLiveData2<List<Any>>() }

    val enabledLiveData by lazy { MutableLiveData2<Boolean>() }

    /**
     * Sent as current_room_id and current_room_im_id on a switch; an empty string if never set.
     */
    private var currentRoomId: String? = null

    private var currentRoomImId: String? = null

    private fun updateTitleCount(bean: UnionPlatformActivityRoomListBean) {
        // Example: 5 team rooms, 3 with someone on the mic, gives "(3/5)". The total counts every
        // room, but the current count counts only rooms whose onMicUsers is non-empty.
        val maxCount = bean.teamRooms.sizeOrZero
        val currentCount = bean.teamRooms?.filter { !it.onMicUsers.isNullOrEmpty() }.sizeOrZero
        titleLiveData.postValue("家族语音频道（$currentCount/$maxCount）")
    }

    private fun prepareRoomList(bean: UnionPlatformActivityRoomListBean) {
        // Stamps familyId onto the response, so the stored roomList, being the same object,
        // carries it too.
        bean.familyId = familyId
        bean.teamRooms?.forEach { room ->
            room.onMicUsers?.forEach { user ->
                user.isLeader = user.userId == room.leaderId
                // Leader flags are recomputed on every load by matching userId to leaderId.
                // Non-leaders have their roleName reset to null.
                user.roleName = if (user.isLeader) "领队" else null
            }
        }
        updateTitleCount(bean)
        // This must come after the flag loop, because buildMemberItems moves the leader to the top
        // using isLeader.
        buildRoomItems(bean)
    }

    private fun buildRoomItems(bean: UnionPlatformActivityRoomListBean) {
        val list = mutableListOf<Any>()
        bean.teamRooms?.forEachIndexed { index, teamRoom ->
            teamRoom.num = if (index < 9) "0${index + 1}" else "${index + 1}"
            // Each team adds one title row followed by its member rows, giving a mixed List<Any>.
            list.add(buildTeamTitle(teamRoom))
            list.addAll(buildMemberItems(teamRoom.onMicUsers, teamRoom.familyTeamId))
        }
        listLiveData.postValue(list)
    }

    private fun buildTeamTitle(info: UnionPlatformActivityRoomListBean.UnionPlatformActivityRoomInfo): UnionRoomDetailTitle {
        // An unknown or missing status falls back to LeaderPreparing.
        val status =
            FamilyVoiceChannelActivity.Companion.VoiceChannelStatus.values().firstOrNull { it.status == info.status }
                ?: FamilyVoiceChannelActivity.Companion.VoiceChannelStatus.LeaderPreparing
        val endTimeText =
            info.specialRoomInfo?.takeIf { it.isMySpecialRoom == true && !it.endTime.isNullOrEmpty() }?.let {
                "${it.endTime}房间到期"
            }
        return UnionRoomDetailTitle(
            info.teamName, status.text, status.textColor,
            info.onMicUsers.sizeOrZero, info.teamMaxNumOfUser, info.num, R.drawable.icon_general_leader_crown,
            endTimeText, roomID = info.familyTeamId
        )
    }

    private fun buildMemberItems(
        list: List<UnionCoupleRoomListBean.UserInfo>?,
        familyTeamId: String?,
    ): List<UnionRoomDetailMember> {
        // 排序
        val leaderIndex = list?.indexOfFirst { it.isLeader } ?: -1
        // Only a leader found after index 0 is moved. With the leader at index 0, or no leader
        // (-1, including a null list), the list is kept as is. Example: [A,B,L] becomes [L,A,B].
        val sortedList = if (leaderIndex > 0) {
            // Works on a copy, so the response's own onMicUsers order stays unchanged.
            list?.toMutableList()?.apply {
                val bean = removeAt(leaderIndex)
                add(0, bean)
            }
        } else {
            list
        }
        // A null list gives an empty result; each row carries the team's familyTeamId.
        return sortedList?.map { UnionRoomDetailMember(it, it.msgCount, familyTeamId) }.orEmpty()
    }

    fun loadFamilyRooms() {
        loadingLiveData.postValue(true)
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.familyRoomsUrl())
                .addParam("family_id", familyId.orEmpty())
                .addParam("version", 2)
        ).observeOnMain()
            .subscribe(object : ObjectObserver<UnionPlatformActivityRoomListBean>() {
                override fun failed(result: UnionPlatformActivityRoomListBean) {
                    loadingLiveData.postValue(false)
                    // Falls back to a fixed retry message when the server sends none.
                    ToastUtils.showShort(result.msg ?: "请求失败，请重试！")
                }

                override fun success(result: UnionPlatformActivityRoomListBean) {
                    // Replaced only on success, so a failed reload keeps the earlier data.
                    roomList = result
                    loadingLiveData.postValue(false)
                    prepareRoomList(result)
                }
            })
    }

    /**
     * Stores ids only and sends no request; call this before either request method.
     */
    fun setRoomIds(currentRoomID: String, currentRoomIMID: String, familyID: String) {
        this.currentRoomId = currentRoomID
        this.currentRoomImId = currentRoomIMID
        this.familyId = familyID
    }

    fun switchToFamilyRoom(familyTeamID: String) {
        loadingLiveData.postValue(true)
        getWithToken(
            ApiClient.Api.request(ApiEndpoints.switchRoomUrl())
                .addParam("current_room_id", currentRoomId.orEmpty())
                .addParam("current_room_im_id", currentRoomImId.orEmpty())
                .addParam("target_room_id", familyTeamID)
        ).observeOnMain()
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    loadingLiveData.postValue(false)
                    // enabledLiveData gets false on failure and true on success.
                    enabledLiveData.postValue(false)
                    ToastUtils.showShort(result.msg ?: "请求失败，请重试！")
                }

                override fun success(result: BaseBean) {
                    loadingLiveData.postValue(false)
                    enabledLiveData.postValue(true)
                }
            })
    }
}
