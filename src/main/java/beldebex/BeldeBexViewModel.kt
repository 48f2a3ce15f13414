/*
 * Fetches story data and a story gift set and sends gifts, reporting every outcome through
 * LiveData fields that the UI observes. loadStory requests only the story. loadStoryAndGifts
 * starts both requests and publishes story, gift data and a true flag together once both have
 * succeeded, or a false flag as soon as either fails. Both send methods post successes to
 * sendSuccessLiveData and failures to sendResult, so a caller must watch both to learn every
 * result. The class has no ViewModel base, and every request is subscribed without keeping the
 * subscription.
 */
package beldebex

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.business.family.pub.bean.BeldeBexStoryBean
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.disposeQuietly
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import livedata.MutableLiveData2
import app.cloud.log.Reporter
import app.net.request.RequestExtensions

/**
 * 冒险话题viewModel
 */
class BeldeBexViewModel {

    /**
     * Created on first access and fed by both loadStory and loadStoryAndGifts, so an observer sees
     * the latest result of either.
     */
    val storyLiveData by lazy { MutableLiveData2<BeldeBexStoryBean>() }


    private val giftDataLiveData = MutableLiveData<GiftData>()
    /**
     * Returns the mutable instance itself, so callers can post to it as well as observe it.
     */
    fun getGiftData() = giftDataLiveData


    /**
     * Single story request; a failed response is dropped without a toast or any LiveData update,
     * unlike the failure branches in loadStoryAndGifts.
     */
    fun loadStory() {
        RequestExtensions
                .postWithToken(
                        ApiClient
                                .create(ApiEndpoints.coupleStoryStyleList())
                )
                .subscribe(object : ObjectObserver<BeldeBexStoryBean>() {
                    override fun success(result: BeldeBexStoryBean) {
                        storyLiveData.postValue(result)
                    }

                    override fun failed(result: BeldeBexStoryBean) {

                    }
                })

    }


    private val sendSuccessLiveData = MutableLiveData<BaseBean>()
    fun getSendSuccess() = sendSuccessLiveData

    /**
     * Set to true once both story and gifts have arrived and to false as soon as either request
     * fails; the getter hands out the mutable instance.
     */
    private val giftSentLiveData = MutableLiveData<Boolean>()
    fun getGiftSent() = giftSentLiveData

    fun loadStoryAndGifts() {
        // Declared nullable before storyObserver so that observer's failure branch can refer to
        // the gift request. It is assigned before either request is subscribed, and the local
        // function and objects capture these vars by reference, so later writes are visible to
        // them.
        var giftObserver: ObjectObserver<GiftData>? = null
        var cachedStory: BeldeBexStoryBean? = null
        var cachedGift: GiftData? = null

        // 故事和礼物都返回后再一起更新
        fun onBothDone() {
            // Runs after each success. The first result only fills its cache, and the second finds
            // both caches non-null and publishes. Example: the gift arrives first, so cachedGift
            // is set, cachedStory is null and nothing is posted; when the story arrives, both are
            // set and all three values are posted.
            if (cachedStory != null && cachedGift != null) {
                storyLiveData.postValue(cachedStory)
                giftDataLiveData.postValue(cachedGift)
                giftSentLiveData.postValue(true)
            }
        }

        val storyObserver = object : ObjectObserver<BeldeBexStoryBean>() {
            override fun success(result: BeldeBexStoryBean) {
                cachedStory = result
                onBothDone()
            }

            // cachedStory stays null on this path, so onBothDone can never publish. The sibling
            // gift request is passed to disposeQuietly and the UI is told false.
            override fun failed(result: BeldeBexStoryBean) {
                ToastUtils.showShort(result.msg)
                giftObserver.disposeQuietly()
                getGiftSent().postValue(false)
            }
        }

        giftObserver = object : ObjectObserver<GiftData>() {
            override fun success(result: GiftData) {
                cachedGift = result
                onBothDone()
            }

            override fun failed(result: GiftData) {
                ToastUtils.showShort(result.msg)
                // Mirrors the story failure branch: cachedGift stays null, the story request is
                // disposed and false is posted.
                storyObserver.disposeQuietly()
                getGiftSent().postValue(false)
            }
        }

        // The story request is subscribed first and the gift request right after it; onBothDone
        // makes the outcome independent of which response comes back first.
        RequestExtensions
                .postWithToken(
                        ApiClient
                                .create(ApiEndpoints.coupleStoryStyleList())
                )
                .subscribe(storyObserver)

        RequestExtensions
                .postWithToken(
                        ApiClient
                                .create(ApiEndpoints.getGift())
                                .addParams("source", "STORY")
                )
                .subscribe(giftObserver)
    }

    /**
     * 发送礼物
     */
    fun sendGift(giftId: Int, target_user_id: String, message: String, coupleId: String?, familyTeamId: String?) {
        // A blank or "0" target, or a gift id of 0, is only logged, together with the innermost 10
        // stack frames joined by " <- ". The request is still sent.
        if (target_user_id.isBlank() || target_user_id == "0" || giftId == 0) {
            Reporter.log("SendGift_WARN: [BeldeBexVM.sendGift] target_user_id=$target_user_id, gift_id=$giftId, familyId=$coupleId, stackTrace=${Thread.currentThread().stackTrace.take(10).joinToString(" <- ") { it.toString() }}", true)
        }
        // Every argument becomes a request parameter. coupleId is sent as family_id, num is fixed
        // at 1 and family_team_game is always true. The nullable coupleId and familyTeamId are
        // passed to addParams as they are.
        RequestExtensions
                .getWithToken(
                        ApiClient
                                .create(ApiEndpoints.sendGift())
                                .addParams("gift_id", giftId)
                                .addParams("target_user_id", target_user_id)//用户id
                                .addParams("attached_msg", message)
                                .addParams("family_id", coupleId)
                                .addParams("token", AccountUtil.getToken())
                                .addParams("family_team_id", familyTeamId)
                                .addParams("num", 1)
                                .addParams("family_team_game", true)
                )
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        ToastUtils.showShort("赠送成功")
                        sendSuccessLiveData.postValue(result)
                    }

                    // Failures go to sendResult rather than sendSuccessLiveData, so a UI that
                    // watches only getSendSuccess never sees them.
                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                        sendResult.postValue(result)
                    }
                })

    }

    /**
     * Like sendGift, but the base request comes from the scene rather than a fixed endpoint, and
     * no family_id is added. The same log-only check and the same two result LiveData apply.
     */
    fun sendGiftWithScene(scene: SendGiftScene, giftId: Int, targetUserId: String, message: String, familyTeamId: String) {
        if (targetUserId.isBlank() || targetUserId == "0" || giftId == 0) {
            Reporter.log("SendGift_WARN: [BeldeBexVM.sendGiftWithScene] targetUserId=$targetUserId, giftId=$giftId, familyTeamId=$familyTeamId, stackTrace=${Thread.currentThread().stackTrace.take(10).joinToString(" <- ") { it.toString() }}", true)
        }
        RequestExtensions
                .getWithToken(
                        scene
                                .sendGiftRequest()
                                .addParams("gift_id", giftId)
                                .addParams("target_user_id", targetUserId)
                                .addParams("attached_msg", message)
                                .addParams("token", AccountUtil.getToken())
                                .addParams("family_team_id", familyTeamId)
                                .addParams("num", 1)
                                .addParams("family_team_game", true)
                )
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun success(result: BaseBean) {
                        ToastUtils.showShort("赠送成功")
                        sendSuccessLiveData.postValue(result)
                    }

                    override fun failed(result: BaseBean) {
                        ToastUtils.showShort(result.msg)
                        sendResult.postValue(result)
                    }
                })

    }

    /**
     * Declared lazily at the end of the class but referenced from the failure callbacks above it.
     * It is created on the first failure or on first access from outside, whichever comes first.
     */
    val sendResult by lazy { MutableLiveData2<BaseBean>() }
}
