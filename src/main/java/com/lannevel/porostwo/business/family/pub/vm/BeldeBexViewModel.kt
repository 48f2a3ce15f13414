/*
 * Sends gift requests and loads a family story screen's data, reporting every outcome through
 * LiveData fields that the UI observes. Both gift methods send a quantity of 1 and a team-game
 * flag, show a toast and post the response to a shared success or failure stream.
 * getPubStoryAndGiftList starts the story and gift-list requests in parallel. Each observer stores
 * its result in a shared ObjectRef and calls one check, which publishes story, gift data and
 * dataLoaded = true once both results have arrived. If either request fails, its observer shows
 * the message, passes the other observer to disposeObserver and posts dataLoaded = false.
 */
package com.lannevel.porostwo.business.family.pub.vm

import androidx.lifecycle.MutableLiveData
import api.ApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver as HttpObserver
import com.lannevel.poros.http.utils.getWithToken
import com.lannevel.poros.http.utils.postWithToken
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.bean.GiftData
import com.lannevel.porostwo.business.family.pub.bean.BeldeBexStoryBean
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.disposeQuietly as disposeObserver
import kotlin.jvm.internal.Ref
import livedata.MutableLiveData2
import request.RequestBuilder

class BeldeBexViewModel {
    /**
     * Created on first read of beldeBexStory, not at construction.
     */
    private val beldeBexStoryLazy = lazyNone {
        MutableLiveData2<BeldeBexStoryBean>()
    }
    val beldeBexStory: MutableLiveData2<BeldeBexStoryBean>
        get() = beldeBexStoryLazy.value

    /**
     * Written only by getPubStoryAndGiftList, so it stays empty until that combined load succeeds.
     */
    val giftData = androidx.lifecycle.MutableLiveData<GiftData>()
    /**
     * Shared by sendGift and sendFamilyTeamGift, so an observer cannot tell which call produced a
     * given result.
     */
    val sendGiftSuccessLiveData = MutableLiveData<BaseBean>()
    /**
     * Failure stream for both gift methods, created lazily in the same way as beldeBexStory.
     */
    private val sendGiftFailedLiveDataLazy = lazyNone {
        MutableLiveData2<BaseBean>()
    }
    val sendGiftFailedLiveData: MutableLiveData2<BaseBean>
        get() = sendGiftFailedLiveDataLazy.value
    /**
     * Set to true only when both halves of getPubStoryAndGiftList arrive, and to false when either
     * half fails; no other method writes it.
     */
    val dataLoaded = MutableLiveData<Boolean>()

    //发送礼物
    fun sendGift(
        scene: SendGiftScene,
        giftId: Int,
        targetUserId: String,
        message: String,
        familyTeamId: String
    ) {
        // The scene supplies the request, so the endpoint depends on the caller's scene. The token
        // goes both as a parameter and through getWithToken.
        scene.sendGiftRequest()
            .addParam("gift_id", giftId)
            .addParam("target_user_id", targetUserId)
            .addParam("attached_msg", message)
            .addParam("token", UserUtils.getToken())
            .addParam("family_team_id", familyTeamId)
            .addParam("num", 1)
            .addParam("family_team_game", true)
            .getWithToken().subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("赠送成功")
                    sendGiftSuccessLiveData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    sendGiftFailedLiveData.postValue(result)
                }
            })
    }

    fun loadBeldeBexStory() {
        RequestBuilder.create(ApiHolder.beldeBexStoryUrl())
            .postWithToken()
            .subscribe(object : HttpObserver<BeldeBexStoryBean>() {
                override fun success(result: BeldeBexStoryBean) {
                    beldeBexStory.postValue(result)
                }

                // Failure is ignored here, so beldeBexStory keeps whatever value it last held.
                override fun failed(result: BeldeBexStoryBean) {
                }
            })
    }

    //同时请求故事和礼物列表，两者都返回后再通知
    fun getPubStoryAndGiftList() {
        // A new ObjectRef's element starts as null, and each ref stays null until its response
        // arrives.
        val storyBeanRef = Ref.ObjectRef<BeldeBexStoryBean>()
        val giftBeanRef = Ref.ObjectRef<GiftData>()
        // Runs after each success. For example, if the story arrives first, giftBeanRef is still
        // null and nothing is posted. When the gift list arrives, both refs are non-null and all
        // three values are posted. Arrival order does not matter.
        val notifyFunc: () -> Unit = {
            if (storyBeanRef.element != null && giftBeanRef.element != null) {
                beldeBexStory.postValue(storyBeanRef.element)
                giftData.postValue(giftBeanRef.element)
                dataLoaded.postValue(true)
            }
        }
        // StoryObserver is built before GiftDataObserver but must reach it on failure, so it gets
        // this holder instead. The holder is filled before either request is subscribed.
        val giftObserverRef = Ref.ObjectRef<HttpObserver<GiftData>>()
        val storyObserver =
            StoryObserver(storyBeanRef, notifyFunc, giftObserverRef, this)

        giftObserverRef.element = GiftDataObserver(giftBeanRef, notifyFunc, storyObserver, this)
        // The story request is subscribed first and the gift-list request second. Both run at
        // once, with neither waiting on the other.
        RequestBuilder.create(ApiHolder.beldeBexStoryUrl()).postWithToken()
            .subscribe(storyObserver)
        RequestBuilder.create(ApiHolder.giftListUrl())
            .addParam("source", "STORY")
            .postWithToken()
            .subscribe(giftObserverRef.element!!)
    }

    /**
     * Story half of the combined load. On success it records the story and runs the shared check.
     * On failure it cancels the gift half and marks the load as failed.
     */
    private class StoryObserver(
        private val storyBeanRef: Ref.ObjectRef<BeldeBexStoryBean>,
        private val notifyFunc: () -> Unit,
        private val giftObserverRef: Ref.ObjectRef<HttpObserver<GiftData>>,
        private val viewModel: BeldeBexViewModel
    ) : HttpObserver<BeldeBexStoryBean>() {
        override fun failed(result: BeldeBexStoryBean) {
            ToastUtils.showShort(result.msg)
            // Relies on giftObserverRef having been filled in getPubStoryAndGiftList before the
            // story request started.
            disposeObserver(giftObserverRef.element!!)
            viewModel.dataLoaded.postValue(false)
        }

        override fun success(result: BeldeBexStoryBean) {
            storyBeanRef.element = result
            notifyFunc()
        }
    }

    /**
     * Gift-list half of the combined load, mirroring StoryObserver. It holds the story observer
     * directly because that observer already exists when this one is built.
     */
    private class GiftDataObserver(
        private val giftBeanRef: Ref.ObjectRef<GiftData>,
        private val notifyFunc: () -> Unit,
        private val storyObserver: HttpObserver<BeldeBexStoryBean>,
        private val viewModel: BeldeBexViewModel
    ) : HttpObserver<GiftData>() {
        override fun success(result: GiftData) {
            giftBeanRef.element = result
            notifyFunc()
        }

        override fun failed(result: GiftData) {
            ToastUtils.showShort(result.msg)
            disposeObserver(storyObserver)
            viewModel.dataLoaded.postValue(false)
        }
    }

    //发送家族小队礼物
    fun sendFamilyTeamGift(
        giftId: Int,
        targetUserId: String,
        message: String,
        familyId: String?,
        familyTeamId: String?
    ) {
        // Uses a fixed endpoint rather than one chosen by a scene, and adds family_id. The
        // nullable ids are passed to addParam as they are.
        RequestBuilder.create(ApiHolder.sendFamilyTeamGiftUrl())
            .addParam("gift_id", giftId)
            .addParam("target_user_id", targetUserId)
            .addParam("attached_msg", message)
            .addParam("family_id", familyId)
            .addParam("token", UserUtils.getToken())
            .addParam("family_team_id", familyTeamId)
            .addParam("num", 1)
            .addParam("family_team_game", true)
            .getWithToken()
            .subscribe(object : HttpObserver<BaseBean>() {
                override fun success(result: BaseBean) {
                    ToastUtils.showShort("赠送成功")
                    sendGiftSuccessLiveData.postValue(result)
                }

                override fun failed(result: BaseBean) {
                    ToastUtils.showShort(result.msg)
                    sendGiftFailedLiveData.postValue(result)
                }
            })
    }
}
