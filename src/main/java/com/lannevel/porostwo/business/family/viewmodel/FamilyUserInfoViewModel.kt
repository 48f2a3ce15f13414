/*
 * Loads a family member's profile data from the server and exposes each result through its own
 * lazily created MutableLiveData2. getUserRelationshipInfo runs up to three requests at once. Each
 * request is wrapped in suspendCancellableCoroutine and finished by UserInfoCallback,
 * RelationCallback or GiftWallCallback, and the results are posted together as one Triple. The
 * other load methods send a single request with an inline ObjectObserver and post straight from
 * its callbacks. Every update uses postValue, so results can be posted from off the main thread,
 * such as from the IO dispatcher.
 */
package com.lannevel.porostwo.business.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.CpInfoBean
import com.lannevel.porostwo.bean.FamilyUserInfo
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.bean.LeaderCheckBean
import com.lannevel.porostwo.bean.RelationCateInfo

import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import app.net.request.enqueue

import kotlin.coroutines.resume

import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

import livedata.MutableLiveData2

class FamilyUserInfoViewModel : ViewModel() {

    /**
     * Each holder is created the first time its getter is called, so an observer and a loader
     * share one instance whichever of them touches it first.
     */
    private val userInfoLazy = lazy { MutableLiveData2<FamilyUserInfo>() }

    fun getUserInfo(): MutableLiveData2<FamilyUserInfo> = userInfoLazy.value

    private val cpInfoLazy = lazy { MutableLiveData2<CpInfoBean>() }

    fun getCpInfo(): MutableLiveData2<CpInfoBean> = cpInfoLazy.value

    private val tripleLazy =
        lazy { MutableLiveData2<Triple<FamilyUserInfo?, RelationCateInfo?, GiftWallGiftSetBean?>>() }

    fun getUserRelationInfo(): MutableLiveData2<Triple<FamilyUserInfo?, RelationCateInfo?, GiftWallGiftSetBean?>> =
        tripleLazy.value

    private val leaderLazy = lazy { MutableLiveData2<LeaderCheckBean>() }

    /**
     * Private view used by loadLeaderCheck; getLeaderCeck hands the same instance to observers.
     */
    private val leader: MutableLiveData2<LeaderCheckBean>
        get() = leaderLazy.value

    fun getLeaderCeck(): MutableLiveData2<LeaderCheckBean> = leader

    /**
     * These are the positions for which getUserRelationshipInfo skips the relation request and
     * leaves the middle slot of the Triple null.
     */
    private val teamTypes = arrayOf("car_team", "car_game")

    private fun isCarTeamType(position: String): Boolean = teamTypes.contains(position)

    private suspend fun fetchUserInfo(
        targetUserId: String?,
        position: String?,
        familyId: String?
    ): FamilyUserInfo? {
        return suspendCancellableCoroutine { continuation ->
            if (targetUserId.isNullOrEmpty()) {
                if (continuation.isActive) continuation.resume(null)
            } else {
                // Otherwise UserInfoCallback resumes with the profile, or with null on failure.
                RequestExtensions.postWithToken(
                    ApiClient.factory.request(ApiEndpoints.userInfo())
                        .param("target_user_id", targetUserId)
                        .param("position", position)
                        .param("family_id", familyId)
                ).enqueue(UserInfoCallback(continuation))
            }
        }
    }

    private suspend fun fetchRelation(
        targetUserId: String?,
        positionFamilyId: String?
    ): RelationCateInfo? {
        // Unlike fetchUserInfo there is no id check here, so the request is sent even for a null
        // target id; a failure yields null through RelationCallback.
        return suspendCancellableCoroutine { continuation ->
            RequestExtensions.postWithToken(
                ApiClient.factory.request(ApiEndpoints.relation())
                    .param("target_user_id", targetUserId)
                    .param("position_family_id", positionFamilyId)
            ).enqueue(RelationCallback(continuation))
        }
    }

    private suspend fun fetchGiftWall(userId: String): GiftWallGiftSetBean? {
        // Asks only for page 1 with a page size of 3.
        return suspendCancellableCoroutine { continuation ->
            RequestExtensions.postWithToken(
                ApiClient.factory.request(ApiEndpoints.giftWall())
                    .param("page", 1)
                    .param("page_size", 3)
                    .param("user_id", userId)
            ).enqueue(GiftWallCallback(continuation))
        }
    }


    fun getUserRelationshipInfo(
        targetUserId: String?,
        position: String,
        familyId: String?,
    ) {
        // Because this runs in viewModelScope, clearing the ViewModel cancels the pending awaits
        // and nothing is posted.
        viewModelScope.launch(Dispatchers.IO) {
            // User info and gift wall start together before the branch, so both are already in
            // flight whichever branch runs; a null id reaches the gift wall call as an empty
            // string.
            val userInfoDeferred = async { fetchUserInfo(targetUserId, position, familyId) }
            val giftWallDeferred = async { fetchGiftWall(targetUserId ?: "") }
            // For position car_team or car_game no relation call is made, giving Triple(userInfo,
            // null, giftWall); any other value waits for all three results.
            if (isCarTeamType(position)) {
                val userInfo = userInfoDeferred.await()
                val giftWall = giftWallDeferred.await()
                getUserRelationInfo().postValue(Triple(userInfo, null, giftWall))
            } else {
                // This starts before the first await so all three requests overlap, and the total
                // wait is set by the slowest of them.
                val relationDeferred = async { fetchRelation(targetUserId, familyId) }
                val userInfo = userInfoDeferred.await()
                val relationInfo = relationDeferred.await()
                val giftWall = giftWallDeferred.await()
                // A failed request only leaves its own slot null, so observers get one Triple per
                // call even when every request fails.
                getUserRelationInfo().postValue(Triple(userInfo, relationInfo, giftWall))
            }
        }
    }

    /**
     * Uses a different endpoint from fetchUserInfo and also sends familyActiveId; on failure only
     * a toast is shown, and getUserInfo keeps its previous value.
     */
    fun loadUserInfo(targetUserId: String?, familyActiveId: String?, familyId: String?) {
        RequestExtensions.postWithToken(
            ApiClient.factory.request(ApiEndpoints.familyUserInfo())
                .param("target_user_id", targetUserId)
                .param("family_id", familyId)
                .param("family_active_id", familyActiveId)
        ).enqueue(object : ObjectObserver<FamilyUserInfo>() {
            override fun failed(result: FamilyUserInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: FamilyUserInfo) {
                getUserInfo().postValue(result)
            }
        })
    }

    /**
     *  加载CP信息
     */
    fun loadCpInfo(targetUserId: String?) {
        // Sends a GET, unlike the other requests here, and posts the bean on both success and
        // failure, so observers must read the bean itself to tell the two apart.
        RequestExtensions.getWithToken(
            ApiClient.factory.request(ApiEndpoints.cpInfo())
                .param("target_user_id", targetUserId)
        ).enqueue(object : ObjectObserver<CpInfoBean>() {
            override fun failed(result: CpInfoBean) {
                getCpInfo().postValue(result)
            }

            override fun success(result: CpInfoBean) {
                getCpInfo().postValue(result)
            }
        })
    }

    fun loadLeaderCheck() {
        // Like loadCpInfo, both outcomes are posted to the same LiveData.
        RequestExtensions.postWithToken(
            ApiClient.factory.request(ApiEndpoints.leaderCheck())
        ).enqueue(object : ObjectObserver<LeaderCheckBean>() {
            override fun failed(result: LeaderCheckBean) {
                leader.postValue(result)
            }

            override fun success(result: LeaderCheckBean) {
                leader.postValue(result)
            }
        })
    }


}
