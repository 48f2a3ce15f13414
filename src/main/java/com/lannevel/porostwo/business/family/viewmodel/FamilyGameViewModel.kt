/*
 * Builds and sends the family game room requests: creating an activity-center room, creating a
 * room for another user, switching game type, loading channel types and loading matched users.
 * Each request method subscribes an observer that posts its result to one LiveData field. Each
 * field is delegated to AppUtils.lazyNone with a small factory function, and the public get
 * functions return that same field. Most methods post on both success and failure and show the
 * server message as a toast on failure. fetchMatchedLastVersionUsers instead sends its failures to
 * a separate LiveData.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CreateActivityCenterRoomBean
import com.lannevel.porostwo.bean.LastVersionUserListBean
import com.lannevel.porostwo.business.FamilyChannelTypeBean
import com.lannevel.porostwo.business.family.dialog.content.GameSwitchConfirmLeaderData
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.net.request.getWithToken
import app.net.request.postWithToken
import app.media.utils.AppUtils

/**
 * 家族游戏房间相关请求与数据的 ViewModel。
 */
class FamilyGameViewModel : ViewModel() {

    /**
     * The JVM getter name is changed because the delegated property's getter would otherwise have
     * the same JVM signature as the public getCreateRoomLiveData function; the other annotated
     * fields below follow the same pattern.
     */
    @get:JvmName("createRoomLiveDataValue")
    private val createRoomLiveData by AppUtils.lazyNone(::createCreateRoomLiveData)
    @get:JvmName("lastVersionUserListLiveDataValue")
    private val lastVersionUserListLiveData by AppUtils.lazyNone(::createLastVersionLiveData)
    /**
     * Only fetchMatchedLastVersionUsers posts here, and only from its failure callback, so these
     * failures never reach lastVersionUserListLiveData.
     */
    @get:JvmName("baseBeanLiveDataValue")
    private val baseBeanLiveData by AppUtils.lazyNone(::createBaseBeanLiveData)
    /**
     * Kept apart from createRoomLiveData, so a room created for another user and one created for
     * the current account are observed separately even though both carry
     * CreateActivityCenterRoomBean.
     */
    @get:JvmName("targetRoomLiveDataValue")
    private val targetRoomLiveData by AppUtils.lazyNone(::createTargetRoomLiveData)
    @get:JvmName("channelTypeLiveDataValue")
    private val channelTypeLiveData by AppUtils.lazyNone(::createChannelTypeLiveData)
    @get:JvmName("gameSwitchLiveDataValue")
    private val gameSwitchLiveData by AppUtils.lazyNone(::createGameSwitchLiveData)

    /**
     * 获取创建房间结果 LiveData。
     */
    fun getCreateRoomLiveData(): MutableLiveData2<CreateActivityCenterRoomBean> =
        createRoomLiveData

    /**
     * 获取用户列表 LiveData。
     */
    fun getLastVersionUserListLiveData(): MutableLiveData2<LastVersionUserListBean> =
        lastVersionUserListLiveData

    /**
     * 获取用户列表请求失败结果 LiveData。
     */
    fun getBaseBeanLiveData(): MutableLiveData2<BaseBean> =
        baseBeanLiveData

    /**
     * 获取为指定用户创建房间的结果 LiveData。
     */
    fun getTargetRoomLiveData(): MutableLiveData2<CreateActivityCenterRoomBean> =
        targetRoomLiveData

    /**
     * 获取频道类型 LiveData。
     */
    fun getChannelTypeLiveData(): MutableLiveData2<FamilyChannelTypeBean> =
        channelTypeLiveData

    // 创建活动中心房间
    fun createActivityCenterRoom(version: Int, gameType: Int?, gameRankInfo: JsonObject? = null) {
        // version and game_type are passed to addParam whatever gameType holds, while family_id,
        // union_id and game_rank_info below are added only when non-null; for example, with no
        // family ID in AccountUtil and gameRankInfo null, only version, game_type and union_id (if
        // set) are added.
        val request = ApiClient.factory.newRequest(ApiEndpoints.createActivityCenterRoomUrl())
            .addParam("version", version)
            .addParam("game_type", gameType)
        val account = AccountUtil
        account.getFamilyIdSafe()?.let { familyId -> request.addParam("family_id", familyId) }
        account.unionId?.let { unionId -> request.addParam("union_id", unionId) }
        gameRankInfo?.let { payload -> request.addParam("game_rank_info", payload) }
        request.getWithToken()
            .subscribe(object : ObjectObserver<CreateActivityCenterRoomBean>() {
                // Failure and success post to the same LiveData, so observers must read the bean
                // to tell them apart; only the failure path also shows result.msg as a long toast.
                override fun failed(result: CreateActivityCenterRoomBean) {
                    getCreateRoomLiveData().postValue(result)
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: CreateActivityCenterRoomBean) {
                    getCreateRoomLiveData().postValue(result)
                }
            })
    }

    // 为指定用户创建房间
    fun createRoomForUser(
        targetUserId: String,
        gameType: Int?,
        gameRankInfo: JsonObject? = null
    ) {
        // Unlike createActivityCenterRoom, this sends no version, family_id or union_id; the
        // target is named only by target_id, and game_rank_info is added only when supplied.
        val request = ApiClient.factory.newRequest(ApiEndpoints.createRoomForUserUrl())
            .addParam("game_type", gameType)
            .addParam("target_id", targetUserId)
        gameRankInfo?.let { payload -> request.addParam("game_rank_info", payload) }
        request.getWithToken()
            .subscribe(object : ObjectObserver<CreateActivityCenterRoomBean>() {
                override fun failed(result: CreateActivityCenterRoomBean) {
                    getTargetRoomLiveData().postValue(result)
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: CreateActivityCenterRoomBean) {
                    getTargetRoomLiveData().postValue(result)
                }
            })
    }

    // 切换游戏类型
    fun switchGameType(
        familyTeamId: String?,
        fromGameType: Int?,
        toGameType: Int?,
        gameRankInfo: JsonObject? = null
    ) {
        // gameRankInfo is not added to this request; it is only kept and paired with the response
        // below.
        ApiClient.factory.newRequest(ApiEndpoints.switchGameTypeUrl())
            .addParam("family_team_id", familyTeamId)
            .addParam("from_game_type", fromGameType)
            .addParam("to_game_type", toGameType)
            .getWithToken()
            .subscribe(object : ObjectObserver<GameSwitchConfirmLeaderData>() {
                override fun failed(result: GameSwitchConfirmLeaderData) {
                    // The pair gives the observer the caller's gameRankInfo together with the
                    // server result, on failure as well as success.
                    getGameSwitchLiveData().postValue(result to gameRankInfo)
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: GameSwitchConfirmLeaderData) {
                    getGameSwitchLiveData().postValue(result to gameRankInfo)
                }
            })
    }

    /**
     * 获取游戏切换确认 LiveData。
     */
    fun getGameSwitchLiveData(): MutableLiveData2<Pair<GameSwitchConfirmLeaderData, JsonObject?>> =
        gameSwitchLiveData

    // 获取频道类型
    fun fetchChannelTypes(familyTeamId: String?) {
        // This request uses postWithToken, while the other four request methods in this class use
        // getWithToken.
        ApiClient.factory.newRequest(ApiEndpoints.channelTypesUrl())
            .addParam("family_team_id", familyTeamId)
            .postWithToken()
            .subscribe(object : ObjectObserver<FamilyChannelTypeBean>() {
                override fun failed(result: FamilyChannelTypeBean) {
                    getChannelTypeLiveData().postValue(result)
                    ToastUtils.showShort(result.msg)
                }

                override fun success(result: FamilyChannelTypeBean) {
                    getChannelTypeLiveData().postValue(result)
                }
            })
    }

    // 获取用户列表，失败结果单独通过 getBaseBeanLiveData 下发
    fun fetchMatchedLastVersionUsers(
        familyTeamId: String?,
        targetGameType: Int?,
        fromRoomList: Boolean? = false,
        isCpMatch: Boolean = false,
        gameRankInfo: JsonObject? = null
    ) {
        // source is "room_list" only when fromRoomList is true; false and null both give
        // "in_room", so a call with the default false sends in_room, and is_cp_match is always
        // added, false by default.
        val request = ApiClient.factory.newRequest(ApiEndpoints.matchedLastVersionUsersUrl())
            .addParam("family_team_id", familyTeamId)
            .addParam("target_game_type", targetGameType)
            .addParam("is_cp_match",isCpMatch)
            .addParam("source", if (fromRoomList == true) "room_list" else "in_room")
        gameRankInfo?.let { payload -> request.addParam("game_rank_info", payload) }
        request.getWithToken()
            .subscribe(object : ObjectObserver<LastVersionUserListBean>() {
                override fun failed(result: LastVersionUserListBean) {
                    // Failures go to baseBeanLiveData rather than the user-list LiveData, so an
                    // observer of the user list sees only successful results.
                    getBaseBeanLiveData().postValue(result)
                    ToastUtils.showLong(result.msg)
                }

                override fun success(result: LastVersionUserListBean) {
                    getLastVersionUserListLiveData().postValue(result)
                }
            })
    }

    private fun createBaseBeanLiveData() = MutableLiveData2<BaseBean>()

    private fun createCreateRoomLiveData() = MutableLiveData2<CreateActivityCenterRoomBean>()

    private fun createTargetRoomLiveData() = MutableLiveData2<CreateActivityCenterRoomBean>()

    private fun createLastVersionLiveData() = MutableLiveData2<LastVersionUserListBean>()

    private fun createGameSwitchLiveData() = MutableLiveData2<Pair<GameSwitchConfirmLeaderData, JsonObject?>>()

    private fun createChannelTypeLiveData() = MutableLiveData2<FamilyChannelTypeBean>()
}
