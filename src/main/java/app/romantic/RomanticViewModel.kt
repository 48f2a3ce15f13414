/*
 * Loads romantic-feature data and claims rewards through token-signed requests, and hands the
 * results to two observable holders. Both load calls post a RomanticBean into the same
 * romanticLiveData, so observers see whichever response arrived last. A successful claim posts
 * into rewardLiveData and also reloads the entry data. Every failure only shows the response's msg
 * as a short toast and posts nothing.
 */
package app.romantic

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.romantic.bean.ClaimRewardBean
import com.lannevel.porostwo.business.romantic.bean.RomanticBean

import livedata.MutableLiveData2

import app.http.ApiClient

import app.endpoints.ApiEndpoints

import app.net.request.getWithToken
import app.net.request.postWithToken

class RomanticViewModel : ViewModel() {

    val romanticLiveData = MutableLiveData2<RomanticBean>()
    val rewardLiveData = MutableLiveData2<ClaimRewardBean>()

    /**
     * POSTs the current user id (or the empty fallback from AccountUtil) together with entryType.
     */
    fun loadEntry(entryType: Int) {
        postWithToken(ApiClient.create(ApiEndpoints.romanticEntryUrl()).addParam("user_id", AccountUtil.getUserIdOrEmpty())
            .addParam("entry_type", entryType)).subscribe(object : ObjectObserver<RomanticBean>() {
            override fun success(result: RomanticBean) {
                romanticLiveData.postValue(result)
            }

            override fun failed(result: RomanticBean) {
                ToastUtils.showShort(result.msg)
            }
        });
    }
    /**
     * Sends only the target user id. The result replaces whatever loadEntry last posted.
     */
    fun loadTargetUser(userId:String) {
        postWithToken(ApiClient.create(ApiEndpoints.romanticTargetUrl()).addParam("target_user_id",userId)).subscribe(object : ObjectObserver<RomanticBean>() {
            override fun success(result: RomanticBean) {
                romanticLiveData.postValue(result)
            }

            override fun failed(result: RomanticBean) {
                ToastUtils.showShort(result.msg)
            }
        });
    }

    /**
     * Claims through a GET with only reward_level; entryType is used just for the follow-up
     * loadEntry.
     */
    fun claimReward(level: Int,entryType: Int) {

        getWithToken(ApiClient.create(ApiEndpoints.rewardClaimUrl()).addParam("reward_level", level)).subscribe(object : ObjectObserver<ClaimRewardBean>() {
            override fun success(result: ClaimRewardBean) {
                // The reload starts before the reward is posted, so romanticLiveData later
                // refreshes with the post-claim state.
                loadEntry(entryType)
                rewardLiveData.postValue(result)
                // Falls back to a fixed default message when the response has no toast text.
                ToastUtils.showShort(result.toast?:"领取成功")
            }

            override fun failed(result: ClaimRewardBean) {
                ToastUtils.showShort(result.msg)
            }
        });
    }
}
