/*
 * Runs the flow for forming or upgrading a CP relation with a target user, plus the network calls
 * around it, and reports results through LiveData fields, callbacks and toasts. openCpWithThrottle
 * drops repeat calls for the same target within 2 seconds, then asks LanvaNoHelper which of two
 * level-up endpoints to call. On success, the shared CpParamInfo is filled from the response and a
 * queue of crony and unique-CP items is walked one item at a time. When that queue is done, the
 * filled CpParamInfo goes to the caller's callback, or a screen or dialog is opened. The remaining
 * public methods each send one request built from a CpParamInfo or plain ids and report back in
 * the same ways.
 */
package com.lannevel.porostwo.business.cp.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CpChoiceBean
import com.lannevel.porostwo.bean.CpGiftInfoBean
import com.lannevel.porostwo.bean.CpLevelUpInfo
import com.lannevel.porostwo.bean.CpOnlyShowInfo
import com.lannevel.porostwo.bean.CpOrderDetailBean
import com.lannevel.porostwo.bean.CpSwearWordsInfo
import com.lannevel.porostwo.bean.CronyInfo
import com.lannevel.porostwo.bean.RejectCpBean
import com.lannevel.porostwo.bean.RoomInteractionNoticeBean
import com.lannevel.porostwo.business.cp.dialog.UniqueCpDialog
import com.lannevel.porostwo.business.cpv2.dialog.CpV2SendTokenDialog
import com.lannevel.porostwo.business.live.dialog.CpUpgradeGiftsDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.observeOnMain
import analytics.EventReporter
import api.ApiUrls
import lanvano.LanvaNoHelper
import com.lannevel.base.ext.lazyNone
import ext.userViewModel
import gift.pager.GiftCoinPref
import livedata.MutableLiveData2
import app.cloud.log.Reporter
import app.analytics3.Match1v1Analytics
import net.RequestApi
import app.net.request.getWithToken
import schedulers.SchedulerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import razerdp.basepopup.BasePopupWindow
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Keeps no view reference: every dialog or route uses the Context passed into the method. Apart
 * from the LiveData fields, requestTimeMap is the only state kept between calls.
 */
class CPViewModel : ViewModel() {

    /**
     * Because the companion is named factory, Kotlin callers write
     * CPViewModel.createCpParamInfo(...), while Java callers go through CPViewModel.factory.
     */
    companion object factory {
        /**
         * leftPelvoTroId is stored as pelvoTroId and rightPelvoTroId as familyActiveId. Fields not
         * listed here, such as male_user_id or reason, keep their defaults.
         */
        fun createCpParamInfo(
                femaleUserId: String?,
                femaleUserHead: String? = null,
                femaleUserName: String? = null,
                riseTo: String? = null,
                intimacy: String? = null,
                entryType: String? = null,
                familyId: String? = null,
                anchorId: String?=null,
                roomId: String?=null,
                groupId :String?=null,
                skip_swear :Boolean ?=false,
                swear_words :String ?= null,
                flippedId:String ?= null,
                familyTeamId :String? = null,
                sendScene: SendGiftScene? = null,
                leftPelvoTroId: String? = null,
                rightPelvoTroId: String? = null
        ): CpParamInfo {
            // Only femaleUserId is required. Every other argument defaults to null except
            // skip_swear, which defaults to false, the same as the CpParamInfo default, so leaving
            // it out changes nothing.
            return CpParamInfo().apply {
                this.female_user_id = femaleUserId
                this.female_user_head = femaleUserHead
                this.female_user_name = femaleUserName
                this.rise_to = riseTo
                this.intimacy = intimacy
                this.entry_type = entryType
                this.family_id = familyId
                this.room_id = roomId
                this.anchor_id = anchorId
                this.group_id = groupId
                this.skip_swear = skip_swear
                this.swear_words = swear_words
                this.flippedId = flippedId
                this.family_team_id = familyTeamId
                this.sendScene = sendScene
                this.pelvoTroId = leftPelvoTroId
                this.familyActiveId = rightPelvoTroId
            }
        }
    }

    /**
     * One mutable instance travels through the whole flow. The prepare methods overwrite rise_to,
     * intimacy, skip_swear, trackEntrance and anti_cp_text from the server response, and the
     * unique-CP dialog writes reason. The same object then goes to routes, dialogs and the send or
     * submit requests. As a data class with var properties, its equals and hashCode change
     * whenever those fields are written.
     */
    data class CpParamInfo(
            var female_user_id :String ?=null,
            var female_user_head :String ?=null,
            var female_user_name:String ?=null,
            var rise_to:String ?=null,
            var intimacy:String ?=null,
            var entry_type:String ?=null,
            var family_id:String ?=null,
            var family_team_id:String ?=null,
            var male_user_id:String ?=null,
            var coin_from_cash :String ?= null,
            var cash_cost :Int ?= null,
            var room_id:String ?= null,
            var anchor_id:String ?= null,
            var group_id: String ?= null,
            var skip_swear :Boolean ?=false,
            var swear_words :String ?= null,
            var flippedId :String ?= null,
            var reason:String?=null,
            var trackEntrance :String ?= null,
            var anti_cp_text:String ?= null,
            var is_silver_cp:Boolean ?= false,
            var sendScene:SendGiftScene ?= null,
            var quickMatchRoomId: String? = null,
            var pelvoTroId: String? = null,
            var familyActiveId: String? = null,
            var giftId: Int = 0,
    ): BaseBean()

    /**
     * Receives the loadSwearWords response on success; a failure posts nothing here.
     */
    val swearWordsLiveData by lazyNone {
        MutableLiveData2<CpSwearWordsInfo?>()
    }
    /**
     * Filled only by loadCpLevelUpInfo, kept apart from levelUpLiveData, which the throttled open
     * flow uses.
     */
    val levelUpResultLiveData by lazyNone {
        MutableLiveData2<CpLevelUpInfo?>()
    }
    /**
     * sendCpGift posts its response bean to exactly one of giftSuccessLiveData or
     * giftFailLiveData.
     */
    val giftSuccessLiveData by lazyNone {
        MutableLiveData2<GiftInfo?>()
    }
    val giftFailLiveData by lazyNone {
        MutableLiveData2<GiftInfo?>()
    }
    /**
     * Receives the submitCpFeedback response, and only on success.
     */
    val baseBeanLiveData = MutableLiveData2<BaseBean?>()

    /**
     * Posted by loadUniqueCpInfo on success only.
     */
    val uniqueCpLiveData = MutableLiveData2<CpOnlyShowInfo?>()
    /**
     * Both fetch methods post here on success and on failure, with msgId set to the caller's
     * locator. An observer therefore gets a bean for every finished request, must tell the outcome
     * from the bean, and can match it to the message that started it.
     */
    val levelUpLiveData = MutableLiveData2<CpLevelUpInfo?>()
    /**
     * Set to true when a unique-CP dialog appears and false when it is dismissed; no other code
     * here posts to it.
     */
    val booleanLiveData = MutableLiveData2<Boolean?>()
    /**
     * Posted by loadCpChoice on success only.
     */
    val choiceLiveData by lazyNone {
        MutableLiveData2<CpChoiceBean?>()
    }
    /**
     * rejectCp posts here on both outcomes, each time with the msgId it was given.
     */
    val rejectCpLiveData by lazyNone {
        MutableLiveData2<RejectCpBean?>()
    }
    /**
     * A plain androidx MutableLiveData. postValue may be called from any thread, and if several
     * posts arrive before the main thread runs, observers see only the latest.
     */
    val interactionNoticeLiveData by lazyNone {
        MutableLiveData<RoomInteractionNoticeBean?>()
    }
    /**
     * submitCpRelation posts 0 here after a successful request.
     */
    val countLiveData by lazyNone {
        MutableLiveData2<Int?>()
    }

    /**
     * Pairs with the dismiss listener in showUniqueCpDialog, which posts false.
     */
    private fun markDialogShown() {
        booleanLiveData.postValue(true)
    }

    // 2s 内避免重复请求成为CP
    private val requestTimeMap: MutableMap<String, Long> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * Chooses exactly one destination, checking in this order: levelSwear, then targetLevelSwear,
     * then the skip_swear already copied into mCpParamInfo, then showSilverEntrance, and finally
     * the swear screen. A null flag counts as false. Example: levelSwear null, targetLevelSwear
     * false and skip_swear true with an Activity context gives the keepsake route with 1005.
     */
    private fun routeCpInfo(
        context: Context,
        mCpParamInfo: CpParamInfo,
        levelSwear: Boolean?,
        targetLevelSwear: Boolean?,
        showSilverEntrance: Boolean?
    ) {
        when {
            levelSwear == true -> {
                AppRouter.routeToCpDeclarationDetail(mCpParamInfo)
            }

            targetLevelSwear == true -> {
                AppRouter.routeToCpHalfDeclaration(mCpParamInfo)
                // Only this branch reports an event. Its params carry the target id and the level
                // name that the prepare step wrote into rise_to.
                val params: MutableMap<String, String?> = HashMap()
                params["c_user_id"] = mCpParamInfo.female_user_id
                params["rise_to"] = mCpParamInfo.rise_to
                EventReporter.reportEventWithParams("b_button_rise_cp_level", params)
            }

            mCpParamInfo.skip_swear == true -> {
                // The keepsake route takes an Activity and the number 1005. Any other Context,
                // such as an application context, takes the skip-swear route instead.
                if (context is Activity) {
                    AppRouter.routeToCpDeclarationKeepsake(mCpParamInfo, 1005, context)
                } else {
                    AppRouter.routeToCpSkipSwear(mCpParamInfo)
                }
            }

            showSilverEntrance == true -> {
                AppRouter.routeToSilverCp(mCpParamInfo)
            }

            else -> {
                AppRouter.routeToCpSwear(mCpParamInfo)
            }
        }
    }
    /**
     * 周期链：Crony/唯一CP 弹窗结束后恢复剩余子项，全部完成后再基于等级字段继续主弹窗流程。
     */

    private fun prepareLevelUpWithLevel(
        cpLevelUpInfo: CpLevelUpInfo,
        mCpParamInfo: CpParamInfo,
        clickEvent: String?,
        context: Context,
        callback: Function1<CpParamInfo, Unit>?
    ) {
        // Runs after fetchCpLevelUpByTarget and overwrites the caller's values. Later routes and
        // requests then see the server's level name, score and skip flag; a null group leaves
        // rise_to null.
        mCpParamInfo.rise_to = cpLevelUpInfo.group?.name
        mCpParamInfo.intimacy = cpLevelUpInfo.score
        mCpParamInfo.skip_swear = cpLevelUpInfo.skip_swear
        mCpParamInfo.trackEntrance = clickEvent
        val stringBuilder = StringBuilder()
        // Joins the anti_cp_text items with newlines and adds no trailing one, so ["a","b","c"]
        // gives "a\nb\nc". A null list gives an empty string, not null.
        cpLevelUpInfo.anti_cp_text?.forEachIndexed { index, str ->
            stringBuilder.append(str)
            if(!(cpLevelUpInfo.anti_cp_text!=null&&(index+1)==cpLevelUpInfo.anti_cp_text?.size)) {
                stringBuilder.append("\n")
            }
        }

        mCpParamInfo.anti_cp_text = stringBuilder.toString()
        // The queue order is fixed: the crony item first, then the unique-CP item. Each is added
        // only when present, so an empty queue goes straight to the completion step.
        val allBeanQueue = mutableListOf<BaseBean>()
        cpLevelUpInfo.crony_info?.let { allBeanQueue.add(it) }
        cpLevelUpInfo.unique_cp_info?.let { allBeanQueue.add(it) }
        // When the target is already the user's CP at level 10 or higher, this shows the
        // upgrade-gifts dialog and returns, so no queued item, callback or route runs. A missing
        // level counts as 0, so level 9 or null falls through to the queue.
        cpLevelUpInfo.my_cp_info?.let { myCpInfo ->
           if (!mCpParamInfo.female_user_id.isNullOrEmpty()&&myCpInfo.user_id==mCpParamInfo.female_user_id&& (myCpInfo.level ?:0)>=10){
               CpUpgradeGiftsDialog.show(mCpParamInfo)
               return
           }
        }
        // The completion runs only after every queued item has finished. It then hands the filled
        // params to invokeCpCallback, which either calls the callback or routes by the response's
        // level flags.
        showNextBean(
            context,
            allBeanQueue.iterator(),
            mCpParamInfo,
            {
                invokeCpCallback(callback, mCpParamInfo, this, context, cpLevelUpInfo)
            }
        )


    }

    private fun prepareLevelUpFlow(
        cpLevelUpInfo: CpLevelUpInfo,
        mCpParamInfo: CpParamInfo,
        clickEvent: String?,
        context: Context,
        callback: Function1<CpParamInfo, Unit>?
    ) {
        // Copies the same fields as prepareLevelUpWithLevel. This variant follows
        // fetchCpLevelUpByFemale and ends in the send-token dialog rather than a route.
        mCpParamInfo.rise_to = cpLevelUpInfo.group?.name
        mCpParamInfo.intimacy = cpLevelUpInfo.score
        mCpParamInfo.skip_swear = cpLevelUpInfo.skip_swear
        mCpParamInfo.trackEntrance = clickEvent
        val stringBuilder = StringBuilder()
        cpLevelUpInfo.anti_cp_text?.forEachIndexed { index, str ->
            stringBuilder.append(str)
            if (!(cpLevelUpInfo.anti_cp_text != null && (index + 1) == cpLevelUpInfo.anti_cp_text?.size)) {
                stringBuilder.append("\n")
            }
        }
        mCpParamInfo.anti_cp_text = stringBuilder.toString()
        val allBeanQueue = mutableListOf<BaseBean>()
        cpLevelUpInfo.crony_info?.let { allBeanQueue.add(it) }
        cpLevelUpInfo.unique_cp_info?.let { allBeanQueue.add(it) }
        // Unlike the level variant, there is no level threshold: any match between
        // my_cp_info.user_id and a non-empty female_user_id opens the upgrade-gifts dialog and
        // ends the flow. A null my_cp_info gives a null user_id, which cannot pass because the
        // emptiness check rejects a null female id.
        if (cpLevelUpInfo.my_cp_info?.user_id == mCpParamInfo.female_user_id && !mCpParamInfo.female_user_id.isNullOrEmpty()) {
            CpUpgradeGiftsDialog.show(mCpParamInfo)
            return
        }
        showNextBean(
            context,
            allBeanQueue.iterator(),
            mCpParamInfo,
            {
                // Runs once the queue is exhausted and decides between the caller's callback and
                // the send-token dialog.
                showCpGiftDialog(callback, mCpParamInfo)
            }
        )
    }

    /**
     * A callback takes precedence: when one is given, the caller receives the filled params and no
     * dialog is shown. Otherwise the dialog is built on PorosApplication.instance rather than the
     * passed Context, and startInvite runs before showPopupWindow.
     */
    private fun showCpGiftDialog(callback: Function1<CpParamInfo, Unit>?, mCpParamInfo: CpParamInfo) {
        if (callback != null) {
            callback.invoke(mCpParamInfo)
            return
        }
        CpV2SendTokenDialog(PorosApplication.instance).apply {
            startInvite(mCpParamInfo)
            showPopupWindow()
        }
    }

    /**
     * Walks the queue recursively. It takes one item, shows its step, and that step's completion
     * re-enters here through a resume method with the same iterator; when no items remain,
     * onComplete runs. An item of neither type shows nothing, and the chain stops there without
     * calling onComplete.
     */
    private fun showNextBean(
        context: Context,
        iterator: MutableIterator<BaseBean>,
        mCpParamInfo: CpParamInfo,
        onComplete: () -> Unit
    ) {
        if (iterator.hasNext()) {
            val current = iterator.next()
            when (current) {
                is CronyInfo -> {
                    showCronyInfoDialog(context, current, {
                        resumeAfterCronyInfo(context, iterator, mCpParamInfo, onComplete)
                    })
                }
                is CpOnlyShowInfo -> {
                    showUniqueCpDialog(context, current, mCpParamInfo, {
                        resumeAfterUniqueCp(context, iterator, mCpParamInfo, onComplete)
                    })
                }
            }
            // Removes the item just returned by next(). This runs before the step's completion
            // re-enters: the crony completion is launched on Dispatchers.Main and so runs after
            // this call returns, and the unique-CP completion waits for the user.
            iterator.remove()
        } else {
            onComplete.invoke()
        }
    }

    /**
     * Re-enters showNextBean with the same iterator once a unique-CP dialog has produced a reason;
     * it adds no step of its own.
     */
    private fun resumeAfterUniqueCp(
        context: Context,
        iterator: MutableIterator<BaseBean>,
        mCpParamInfo: CpParamInfo,
        onComplete: () -> Unit
    ) {
        showNextBean(context, iterator, mCpParamInfo, onComplete)
    }

    /**
     * Re-enters showNextBean with the same iterator once the crony step completes; it adds no step
     * of its own.
     */
    private fun resumeAfterCronyInfo(
        context: Context,
        iterator: MutableIterator<BaseBean>,
        mCpParamInfo: CpParamInfo,
        onComplete: () -> Unit
    ) {
        showNextBean(context, iterator, mCpParamInfo, onComplete)
    }

    /**
     * The chain continues only through the reason listener. It stores the chosen reason in
     * mCpParamInfo.reason, which sendCpRelation, submitCpRelation and sendCpGift later send as
     * reason. A dismiss only posts false and does not call onComplete.
     */
    private fun showUniqueCpDialog(
        context: Context,
        uniqueCpInfo: CpOnlyShowInfo,
        mCpParamInfo: CpParamInfo,
        onComplete: () -> Unit
    ) {
        val uniqueCpDialog = UniqueCpDialog(context)
        uniqueCpDialog.setData(
            uniqueCpInfo.cpOnlyInfo,
            uniqueCpInfo.title,
            UniqueCpDialog.stateDefault
        )
        uniqueCpDialog.setReasonListener { reason ->
            mCpParamInfo.reason = reason
            onComplete.invoke()
        }
        uniqueCpDialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                booleanLiveData.postValue(false)
            }
        })
        uniqueCpDialog.setOnPopupWindowShowListener {
            markDialogShown()
        }
        uniqueCpDialog.showPopupWindow()
    }

    /**
     * The callback wins when present. Otherwise routeCpInfo is called with the response's three
     * flags; at the single call site, viewModel is always this instance.
     */
    private fun invokeCpCallback(
        callback: Function1<CpParamInfo, Unit>?,
        mCpParamInfo: CpParamInfo,
        viewModel: CPViewModel,
        context: Context,
        cpLevelUpInfo: CpLevelUpInfo
    ) {
        if (callback != null) {
            callback.invoke(mCpParamInfo)
        } else {
            viewModel.routeCpInfo(
                context,
                mCpParamInfo,
                cpLevelUpInfo.level_swear,
                cpLevelUpInfo.target_level_swear,
                cpLevelUpInfo.show_silver_entrance
            )
        }
    }

    private fun showCronyInfoDialog(
        context: Context,
        cronyInfo: CronyInfo,
        onComplete: () -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            onComplete.invoke()
        }
    }

    /**
     * Runs Glide's blocking submit().get() on the IO dispatcher, so the caller suspends instead of
     * blocking its thread. A null width or height means Target.SIZE_ORIGINAL for that side. A null
     * context, a null or empty url, or any exception during the load returns null.
     */
    suspend fun loadDrawableFromUrl(context: Context?, url: String?, width: Int?, height: Int?): Drawable? {
        return withContext(Dispatchers.IO) {
            if (context == null || url.isNullOrEmpty()) {
                return@withContext null
            }
            runCatching {
                Glide.with(context)
                    .load(url)
                    .submit(width ?: Target.SIZE_ORIGINAL, height ?: Target.SIZE_ORIGINAL)
                    .get()
            }.getOrNull()
        }
    }

    /**
     * Optional fields are added only when non-null, so an empty string is still sent.
     * family_active_id goes out only together with family_pk_id, and scene_type only together with
     * personal_room_id. The callback runs only on success; a failure toasts the server message.
     */
    fun sendCpRelation(
        targetUserId: String,
        id: String?,
        paramInfo: CpParamInfo?,
        callback: (() -> Unit)?
    ) {
        // The gift-coin preference is read at call time, so each request carries the current
        // setting.
        val isGiftCoinFirst = GiftCoinPref.isGiftCoinFirst()
        val requestBuilder = RequestApi.create(ApiUrls.sendCpRelationUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("relation_id", id)
        paramInfo?.anchor_id?.let { requestBuilder.addParam("anchor_id", it) }
        requestBuilder.addParam("gift_coin_first", isGiftCoinFirst)

        if (paramInfo != null) {
            paramInfo.family_id?.let {
                requestBuilder.addParam("family_id", it)
            }
            paramInfo.entry_type?.let {
                requestBuilder.addParam("entry_type", it)
            }
            paramInfo.pelvoTroId?.let {
                requestBuilder.addParam("family_pk_id", it)
                requestBuilder.addParam("family_active_id", paramInfo.familyActiveId)
            }
            paramInfo.quickMatchRoomId?.let {
                requestBuilder.addParam("personal_room_id", it)
                requestBuilder.addParam("scene_type", "p2p_scene")
            }
            paramInfo.room_id?.let {
                requestBuilder.addParam("room_id", it)
            }
            paramInfo.swear_words?.let {
                requestBuilder.addParam("male_swear_words", it)
            }
            paramInfo.group_id?.let {
                requestBuilder.addParam("group_id", it)
            }
            paramInfo.flippedId?.let {
                requestBuilder.addParam("flipped_id", it)
            }
            paramInfo.family_team_id?.let {
                requestBuilder.addParam("family_team_id", it)
            }
            paramInfo.reason?.let {
                requestBuilder.addParam("reason", it)
            }
        }

        requestBuilder.getWithToken()
            .observeOnMain()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(baseBean: BaseBean) {
                    ToastUtils.showShort(baseBean.msg)
                }

                override fun success(baseBean: BaseBean) {
                    callback?.invoke()
                }
            })
    }

    /**
     * Uses plain get() rather than getWithToken. Success posts the bean to baseBeanLiveData;
     * failure only shows a toast.
     */
    fun submitCpFeedback(reason: String) {
        val requestBuilder = RequestApi.create(ApiUrls.submitCpFeedbackUrl())
            .addParam("reason", reason)
        requestBuilder.get()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(baseBean: BaseBean) {
                    ToastUtils.showShort(baseBean.msg)
                }

                override fun success(baseBean: BaseBean) {
                    baseBeanLiveData.postValue(baseBean)
                }
            })
    }

    /**
     * Sends no parameters; success goes to uniqueCpLiveData and failure to a toast.
     */
    fun loadUniqueCpInfo() {
        val requestBuilder = RequestApi.create(ApiUrls.uniqueCpInfoUrl())
        requestBuilder.get()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<CpOnlyShowInfo>() {
                override fun failed(baseBean: CpOnlyShowInfo) {
                    ToastUtils.showShort(baseBean.msg)
                }

                override fun success(baseBean: CpOnlyShowInfo) {
                    uniqueCpLiveData.postValue(baseBean)
                }

            })
    }

    /**
     * Entries are keyed by female_user_id, so every call with a null id shares the "" key. Both
     * fetch methods delete the entry when their request finishes. After that, a new call for the
     * same id goes through even within 2000 ms, and a request slower than 2000 ms lets a second
     * call through while it is still pending.
     */
    fun openCpWithThrottle(
        context: Context,
        cpParamInfo: CpParamInfo,
        keepContributionTop: Boolean?=false,
        entrance: String,
        locator: String? = null,
        callback: Function1<CpParamInfo, Unit>? = null
    ){
        val femaleUserId = cpParamInfo.female_user_id?:""
        // elapsedRealtime does not follow wall-clock changes. Example: a stored time of 10000 and
        // a call at 11500 give a difference of 1500, so the call is dropped; a call at 12100
        // proceeds and overwrites the entry.
        val currentTime = SystemClock.elapsedRealtime()
        val lastRequestTime = requestTimeMap[femaleUserId]
        if (lastRequestTime != null) {
            val timeDiff = currentTime - lastRequestTime
            if (timeDiff < 2000) {
                return
            }
        }
        requestTimeMap[femaleUserId] = currentTime
        // The timestamp is stored before this check. True leads to the by-target fetch, which ends
        // in routeCpInfo or the callback. False leads to the by-female fetch, which ends in the
        // send-token dialog or the callback.
        LanvaNoHelper.checkRingExperiment(cpParamInfo.female_user_id){ isInvitedRingExp ->
            if (isInvitedRingExp){
                fetchCpLevelUpByTarget(context, cpParamInfo, keepContributionTop, entrance, locator, callback)
            }else{
                fetchCpLevelUpByFemale(context, cpParamInfo, keepContributionTop, entrance, locator, callback)
            }
        }

    }

    /**
     * Public, so calling it directly skips the 2-second check, but its completion still deletes
     * the map entry for the id. keepContributionTop is sent as is_check_friend.
     */
    fun fetchCpLevelUpByTarget(
        context: Context,
        cpParamInfo: CpParamInfo,
        keepContributionTop: Boolean?,
        entrance: String,
        locator: String?,
        callback: Function1<CpParamInfo, Unit>?
    ){
        val getRequestBuilder =  RequestApi.create(ApiUrls.cpLevelUpUrl())
            .addParam("target_user_id", cpParamInfo.female_user_id)
            .addParam("group_id", cpParamInfo.group_id)
            .addParam("is_check_friend", keepContributionTop)
            .addParam("anchor_id", cpParamInfo.anchor_id)
        getRequestBuilder.getWithToken()
            .observeOnMain()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<CpLevelUpInfo>() {
                override fun failed(baseBean: CpLevelUpInfo) {
                    // Clearing the key on failure lets an immediate retry through. The failure
                    // bean is then posted with the locator and its message shown.
                    requestTimeMap.remove(cpParamInfo.female_user_id?:"")
                    baseBean.msgId = locator
                    levelUpLiveData.postValue(baseBean)
                    ToastUtils.showShort(baseBean.msg)
                }

                override fun success(cpLevelUpInfo: CpLevelUpInfo) {
                    requestTimeMap.remove(cpParamInfo.female_user_id?:"")
                    cpLevelUpInfo.msgId = locator
                    // Posted before the dialog chain starts, so observers get the response even
                    // when the chain ends at the upgrade-gifts dialog.
                    levelUpLiveData.postValue(cpLevelUpInfo)
                    prepareLevelUpWithLevel(cpLevelUpInfo, cpParamInfo, entrance, context, callback)
                }
            })
    }

    /**
     * Differs from fetchCpLevelUpByTarget in the endpoint, in sending the target as
     * female_user_id, in following up with prepareLevelUpFlow, and in the failure-code check
     * below.
     */
    fun fetchCpLevelUpByFemale(
        context: Context,
        cpParamInfo: CpParamInfo,
        keepContributionTop: Boolean?,
        entrance: String,
        locator: String?,
        callback: Function1<CpParamInfo, Unit>?
    ){
        val getRequestBuilder =  RequestApi.create(ApiUrls.cpLevelUpByFemaleUrl())
            .addParam("female_user_id", cpParamInfo.female_user_id)
            .addParam("group_id", cpParamInfo.group_id)
            .addParam("is_check_friend", keepContributionTop)
            .addParam("anchor_id", cpParamInfo.anchor_id)
        getRequestBuilder.getWithToken()
            .observeOnMain()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<CpLevelUpInfo>() {
                override fun failed(baseBean: CpLevelUpInfo) {
                    requestTimeMap.remove(cpParamInfo.female_user_id?:"")
                    // Only for failure code 20464, the female id is posted to the shared
                    // userViewModel.cpRequestLiveData, so observers outside this ViewModel receive
                    // it. Other codes skip this step.
                    if(baseBean.code==20464){
                        userViewModel.cpRequestLiveData.postValue(cpParamInfo.female_user_id)
                    }
                    baseBean.msgId = locator
                    levelUpLiveData.postValue(baseBean)
                    ToastUtils.showShort(baseBean.msg)
                }

                override fun success(cpLevelUpInfo: CpLevelUpInfo) {
                    requestTimeMap.remove(cpParamInfo.female_user_id?:"")
                    cpLevelUpInfo.msgId = locator
                    levelUpLiveData.postValue(cpLevelUpInfo)
                    prepareLevelUpFlow(cpLevelUpInfo, cpParamInfo, entrance, context, callback)
                }
            })

    }


    /**
     * A null, empty or "0" id is logged with up to 10 frames of the current thread's stack joined
     * by " <- ", but the request is still sent. On failure the callback receives null, and the
     * server message is dropped.
     */
    fun getCPGiftInfo(targetUserId: String?, function: Function1<CpGiftInfoBean?, Unit>) {
        if(targetUserId.isNullOrEmpty() || targetUserId == "0"){
            Reporter.log("CPViewModel: [getCPGiftInfo] targetUserId=$targetUserId, stackTrace=${Thread.currentThread().stackTrace.take(10).joinToString(" <- ") { it.toString() }}", true)
        }
        RequestApi.create(ApiUrls.cpGiftInfoUrl())
            .addParam("target_user_id", targetUserId)
            .getWithToken()
            .observeOnMain()
            .subscribe(object : ObjectObserver<CpGiftInfoBean>() {
                override fun failed(baseBean: CpGiftInfoBean) {
                    function.invoke(null)
                }

                override fun success(cpGiftInfoBean: CpGiftInfoBean) {
                    function.invoke(cpGiftInfoBean)
                }
            })
    }

    /**
     * The callback receives null on any failure and the response bean on success.
     */
    fun loadCpOrderDetail(relationId: String?, targetUserId: String, callBack: Function1<CpOrderDetailBean?, Unit>) {
        RequestApi.create(ApiUrls.cpOrderDetailUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("relation_id", relationId)
            .getWithToken()
            .observeOnMain()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<CpOrderDetailBean>() {
                override fun failed(baseBean: CpOrderDetailBean) {
                    callBack.invoke(null)
                }

                override fun success(cpOrderDetailBean: CpOrderDetailBean) {
                    callBack.invoke(cpOrderDetailBean)
                }
            })
    }

    /**
     * Uses the same endpoint as fetchCpLevelUpByTarget but omits anchor_id and is_check_friend,
     * and does not touch requestTimeMap or show dialogs. Success goes only to
     * levelUpResultLiveData; failure shows a long toast.
     */
    fun loadCpLevelUpInfo(targetUserId: String, groupId: String?) {
        RequestApi.create(ApiUrls.cpLevelUpUrl())
            .addParam("target_user_id", targetUserId)
            .addParam("group_id", groupId)
            .getWithToken()
            .subscribe(object : ObjectObserver<CpLevelUpInfo>() {
                override fun failed(baseBean: CpLevelUpInfo) {
                    ToastUtils.showLong(baseBean.msg)
                }

                override fun success(cpLevelUpInfo: CpLevelUpInfo) {
                    levelUpResultLiveData.postValue(cpLevelUpInfo)
                }
            })
    }

    /**
     * A failure is ignored, so observers simply receive nothing.
     */
    fun loadSwearWords() {
        RequestApi.create(ApiUrls.swearWordsUrl())
                .getWithToken()
                .subscribe(object : ObjectObserver<CpSwearWordsInfo>() {
                    override fun failed(baseBean: CpSwearWordsInfo) {
                    }

                    override fun success(cpSwearWordsInfo: CpSwearWordsInfo) {
                        swearWordsLiveData.postValue(cpSwearWordsInfo)
                    }
                })
    }

    /**
     * entry_type goes through toIntOrNull, so "3" is sent as 3 and a non-numeric string as null.
     */
    fun loadCpChoice(target_user_id: String, entry_type: String) {
        RequestApi.create(ApiUrls.cpChoiceUrl())
            .addParam("target_user_id", target_user_id)
            .addParam("entry_type", entry_type.toIntOrNull())
            .getWithToken()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<CpChoiceBean>() {
                override fun failed(baseBean: CpChoiceBean) {
                    ToastUtils.showShort(baseBean.msg)
                }

                override fun success(cpSwearWordsInfo: CpChoiceBean) {
                    choiceLiveData.postValue(cpSwearWordsInfo)
                }
            })
    }

    fun sendInteractionNotice(targetUserId: String,roomId: String,noticeType: String,callback: (() -> Unit)? = null){
        RequestApi.create(ApiUrls.interactionNoticeUrl())
            .addParam("user_id",AccountUtil.getUserIdOrEmpty())
            .addParam("target_user_id",targetUserId)
            .addParam("room_id",roomId)
            .addParam("notice_type",noticeType)
            .getWithToken()
            .subscribe(object : ObjectObserver<RoomInteractionNoticeBean>() {
                // Every failure shows a toast, posts the raw bean and then calls the callback.
                override fun failed(baseBean: RoomInteractionNoticeBean) {
                    ToastUtils.showShort(baseBean.msg)
                    interactionNoticeLiveData.postValue(baseBean)
                    callback?.invoke()
                }

                override fun success(roomInteractionNoticeBean: RoomInteractionNoticeBean) {
                    // The success bean is stamped with this request's roomId, targetUserId and
                    // noticeType, and num is copied from roomInteractiveValue, so observers can
                    // tell which notice it answers.
                    interactionNoticeLiveData.postValue(roomInteractionNoticeBean.apply {
                        this.roomId = roomId
                        this.targetUserId = targetUserId
                        this.noticeType = noticeType
                        this.num = roomInteractionNoticeBean.roomInteractiveValue
                    })
                    // The callback runs only when popUp is false; when it is true, this method
                    // never calls it.
                    if (roomInteractionNoticeBean.popUp.not()) {
                        callback?.invoke()
                    }
                }
            })
    }

    /**
     * relation_id is taken from group_id. Every field is passed to addParam even when null, unlike
     * the null checks in sendCpRelation.
     */
    fun rejectCp(cpParamInfo: CpParamInfo, msgId: String? = null) {
        val requestBuilder = RequestApi.create(ApiUrls.rejectCpUrl())
            .addParam("relation_id", cpParamInfo.group_id)
            .addParam("entry_type", cpParamInfo.entry_type)
            .addParam("family_id", cpParamInfo.family_id)
            .addParam("family_team_id", cpParamInfo.family_team_id)
            .addParam("flipped_id", cpParamInfo.flippedId)
            .addParam("anchor_id", cpParamInfo.anchor_id)
            .addParam("family_pk_id", cpParamInfo.pelvoTroId)
            .addParam("family_active_id", cpParamInfo.familyActiveId)
        requestBuilder.getWithToken()
            .subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<RejectCpBean>() {
                override fun failed(baseBean: RejectCpBean) {
                    baseBean.msgId = msgId
                    rejectCpLiveData.postValue(baseBean)
                    ToastUtils.showShort(baseBean.msg)
                }

                override fun success(rejectCpBean: RejectCpBean) {
                    rejectCpBean.msgId = msgId
                    rejectCpLiveData.postValue(rejectCpBean)
                    // Shows the server's toast text, or fixed fallback text when it is null. Both
                    // outcomes post the bean with the given msgId.
                    ToastUtils.showShort(rejectCpBean.toast?:"您已拒绝")
                }
            })
    }

    /**
     * reason is added only when non-empty; every other field is passed as it stands. Success posts
     * 0 to countLiveData, and failure shows a toast.
     */
    fun submitCpRelation(cpParamInfo: CpParamInfo) {
        val requestBuilder = RequestApi.create(ApiUrls.submitCpRelationUrl())
                .addParam("female_user_id", cpParamInfo.female_user_id)
                .addParam("male_swear_words", cpParamInfo.swear_words)
                .addParam("anchor_id", cpParamInfo.anchor_id)
                .addParam("entry_type", cpParamInfo.entry_type)
                .addParam("family_id", cpParamInfo.family_id)
                .addParam("group_id", cpParamInfo.group_id)
                .addParam("flipped_id", cpParamInfo.flippedId)
                .addParam("family_team_id", cpParamInfo.family_team_id)
                .addParam("family_pk_id", cpParamInfo.pelvoTroId)
                .addParam("family_active_id", cpParamInfo.familyActiveId)
        if (!cpParamInfo.reason.isNullOrEmpty()) {
            requestBuilder.addParam("reason", cpParamInfo.reason)
        }
        requestBuilder.getWithToken()
                .subscribe(object : ObjectObserver<BaseBean>() {
                    override fun failed(baseBean: BaseBean) {
                        ToastUtils.showShort(baseBean.msg)
                    }

                    override fun success(baseBean: BaseBean) {
                        countLiveData.postValue(0)
                    }
                })
    }

    fun sendCpGift(cpParamInfo: CpParamInfo, isGiftCoinFirst: Boolean = false, sendRecordId: String? = null,
                   needPay: Boolean = true,
    ) {
        // Uses the builder from sendScene.sendCpGift() when a scene is set and it returns one,
        // otherwise the default gift URL. Every parameter below is added to whichever builder was
        // chosen.
        val requestBuilder = (cpParamInfo.sendScene?.sendCpGift()?:RequestApi.create(ApiUrls.sendCpGiftUrl()))
            .addParam("target_user_id", cpParamInfo.female_user_id)
            .addParam("swear_words", cpParamInfo.swear_words)
            .addParam("need_pay", needPay)
        requestBuilder.addParam("anchor_id", cpParamInfo.anchor_id)
        requestBuilder.addParam("entry_type", cpParamInfo.entry_type)
        requestBuilder.addParam("group_id", cpParamInfo.group_id)
        requestBuilder.addParam("gift_coin_first", isGiftCoinFirst)
        requestBuilder.addParam("flipped_id", cpParamInfo.flippedId)
        requestBuilder.addParam("family_id", cpParamInfo.family_id)
        requestBuilder.addParam("family_team_id", cpParamInfo.family_team_id)
        // coin_from_cash and cash_cost are sent only when present, so requests without a cash
        // payment carry neither.
        if (!cpParamInfo.coin_from_cash.isNullOrEmpty())
            requestBuilder.addParam("coin_from_cash", cpParamInfo.coin_from_cash)
        if (cpParamInfo.cash_cost != null)
            requestBuilder.addParam("cash_cost", cpParamInfo.cash_cost)
        // quickMatchRoomId and room_id are checked with isNullOrBlank, so a value of spaces is
        // skipped here, while sendCpRelation, which only null-checks, still sends it.
        if (!cpParamInfo.quickMatchRoomId.isNullOrBlank()){
            requestBuilder.addParam("personal_room_id", cpParamInfo.quickMatchRoomId)
            requestBuilder.addParam("scene_type", "p2p_scene")
        }
        if (!cpParamInfo.room_id.isNullOrBlank()){
            requestBuilder.addParam("room_id", cpParamInfo.room_id)
        }
        // A non-empty sendRecordId is sent as bag_record_id.
        if (!sendRecordId.isNullOrEmpty()) {
            requestBuilder.addParam("bag_record_id", sendRecordId)
        }
        // family_active_id is added only when pelvoTroId is non-empty, the same pairing as in
        // sendCpRelation.
        if (!cpParamInfo.pelvoTroId.isNullOrEmpty()) {
            requestBuilder.addParam("family_pk_id", cpParamInfo.pelvoTroId)
            requestBuilder.addParam("family_active_id", cpParamInfo.familyActiveId)
        }
        if (!cpParamInfo.reason.isNullOrEmpty()) {
            requestBuilder.addParam("reason", cpParamInfo.reason)
        }
        requestBuilder.getWithToken()
                .subscribe(object : ObjectObserver<GiftInfo>() {
                    override fun failed(baseBean: GiftInfo) {
                        // No toast on failure; observers of giftFailLiveData get the bean and its
                        // message.
                        giftFailLiveData.postValue(baseBean)
                    }

                    override fun success(baseBean: GiftInfo) {
                        giftSuccessLiveData.postValue(baseBean)
                        // The analytics step is reported only for quick-match sends. It passes "5"
                        // when is_silver_cp is true and "6" otherwise, including when it is null.
                        if (!cpParamInfo.quickMatchRoomId.isNullOrBlank()) {
                            Match1v1Analytics.reportStep3SendCpRing(
                                cpParamInfo.quickMatchRoomId,
                                cpParamInfo.female_user_id,
                                if (cpParamInfo.is_silver_cp == true) "5" else "6"
                            )
                        }
                    }
                })
    }

}
