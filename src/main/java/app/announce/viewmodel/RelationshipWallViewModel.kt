/*
 * Loads the relationship wall and claims level rewards from the server, publishing results through
 * live data. fetchWall posts either the wall or an error message. claimReward keeps a locked set
 * of levels that have a claim in flight, so a repeated claim for the same level is ignored until
 * the first one answers. Both calls do nothing while OfficialAnnounceManager.isEnabled() is false.
 */
package app.announce.viewmodel

import androidx.lifecycle.ViewModel
import app.announce.OfficialAnnounceManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.business.announce.bean.RelationshipWall
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import logging.logDebug
import app.net.request.getWithToken
import app.net.request.postWithToken

class RelationshipWallViewModel : ViewModel() {
    val wallLiveData by lazy { MutableLiveData2<RelationshipWall>() }
    /**
     * Only fetchWall failures post here. Claim failures only show a toast.
     */
    val errorLiveData by lazy { MutableLiveData2<String>() }
    val rewardLiveData by lazy { MutableLiveData2<RelationshipWall>() }

    // Guard against duplicate concurrent claims for the same level.
    private val claimedLevels = mutableSetOf<Int>()
    private val lock = Any()

    fun fetchWall() {
        if (!OfficialAnnounceManager.isEnabled()) return
        ApiClient.factory.buildRequest(ApiEndpoints.relationshipWallUrl())
            .postWithToken()
            .subscribe(object : ObjectObserver<RelationshipWall>() {
                override fun failed(result: RelationshipWall) {
                    logDebug("RelationshipWallViewModel fetchWall failed, ${result.codeAndMsgInfo}", force = true)
                    // A null message becomes an empty string, so observers always receive a value.
                    errorLiveData.postValue(result.msg ?: "")
                }

                override fun success(result: RelationshipWall) {
                    wallLiveData.postValue(result)
                }
            })
    }

    fun claimReward(level: Int) {
        if (!OfficialAnnounceManager.isEnabled()) return
        // The check and the add happen under one lock, so two callers cannot both pass contains
        // for the same level. The return exits claimReward and frees the lock.
        synchronized(lock) {
            if (claimedLevels.contains(level)) return
            claimedLevels.add(level)
        }
        ApiClient.factory.buildRequest(ApiEndpoints.relationshipRewardUrl())
            .addParam("level", level)
            .getWithToken()
            .subscribe(object : ObjectObserver<RelationshipWall>() {
                override fun failed(result: RelationshipWall) {
                    // Removing the level on failure lets the same level be claimed again.
                    synchronized(lock) { claimedLevels.remove(level) }
                    logDebug("RelationshipWallViewModel claimReward failed, level=$level ${result.codeAndMsgInfo}", force = true)
                    if (!result.msg.isNullOrEmpty()) {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun success(result: RelationshipWall) {
                    // The level is removed on success too, so the set never records finished
                    // claims. Only rewardLiveData carries the outcome.
                    synchronized(lock) { claimedLevels.remove(level) }
                    rewardLiveData.postValue(result)
                }
            })
    }
}
