/*
 * Backs the CP zone screens. Each load or submit method builds a token-signed request to one
 * endpoint, enqueues it, and routes the parsed response into one of many private live data holders
 * that the UI reads through paired getters and properties. The calls are independent and may run
 * in any order, since none waits on another. A holder keeps its last posted value until a matching
 * response replaces it. Several loads show the response msg as a toast on failure, while the
 * action calls post their BaseBean on both success and failure, so observers must inspect it
 * themselves.
 */
package com.lannevel.porostwo.business.mine.viewmodel

import app.net.request.enqueue
import androidx.lifecycle.ViewModel
import app.config2.UrlConfig
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.RequestExtensions
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ListObjectObserver
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CPCollection
import com.lannevel.porostwo.bean.CPHugBean
import com.lannevel.porostwo.bean.CPZoneInfoBean
import com.lannevel.porostwo.bean.CPZoneTaskInfo
import com.lannevel.porostwo.bean.CpCalendarInfo
import com.lannevel.porostwo.bean.CpCheckRewardInfo
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.bean.GiftIndex
import com.lannevel.porostwo.bean.NewCpTaskBean
import livedata.MutableLiveData2

/**
 * CP 空间 ViewModel
 */
class CpZoneViewModel : ViewModel() {

    private val messageData = MutableLiveData2<String>()
    private val hugBeanData = MutableLiveData2<CPHugBean>()
    private val hugSentData = MutableLiveData2<CPHugBean>()
    private val hugReceivedData = MutableLiveData2<CPHugBean>()
    /**
     * Receives false after the toast whenever loadZoneInfo or loadZoneTasks fails; nothing in this
     * class posts true to it.
     */
    private val toastSignalData = MutableLiveData2<Boolean>()
    /**
     * Filled only by loadZoneTasks, and only when its response carries a tasks list.
     */
    private val zoneTasksData = MutableLiveData2<List<CPZoneTaskInfo.CPZoneTask>>()
    private val loadStateData = MutableLiveData2<Boolean>()
    /**
     * Holds the whole bean from loadZoneInfo; the history, anniversary and new-CP holders below
     * receive pieces of that same response.
     */
    private val zoneInfoData = MutableLiveData2<CPZoneInfoBean>()
    private val titleStatusData = MutableLiveData2<CPZoneInfoBean.CPTitleStatus>()
    private val cpHistoryData = MutableLiveData2<List<CPZoneInfoBean.CPHistory>>()
    private val memDayHistoryData = MutableLiveData2<List<CPZoneInfoBean.CPHistory>>()
    private val anniversaryInfoData = MutableLiveData2<CPZoneInfoBean.AnniversaryInfo>()
    private val calendarInfoData = MutableLiveData2<CpCalendarInfo>()
    private val collectionItemsData = MutableLiveData2<List<CPZoneInfoBean.CollectionItem>>()
    private val newCpInfoData = MutableLiveData2<CPZoneInfoBean.NewCpInfo>()
    private val cpLevelInfoData = MutableLiveData2<CPZoneInfoBean.CPLevelInfo>()

    private val rankLevelsData = MutableLiveData2<List<CPZoneTaskInfo.CPRankLevel>>()
    private val chatBubblesData = MutableLiveData2<List<CPZoneTaskInfo.CPChatBubble>>()
    private val loveScoreData = MutableLiveData2<Int>()
    private val collectionsData = MutableLiveData2<List<CPCollection>>()
    /**
     * Updated only by a successful loadCheckReward.
     */
    private val checkRewardData = MutableLiveData2<CpCheckRewardInfo>()

    /**
     * Set to true by a successful loadZoneInfo, as rankInfoLoaded is by a successful
     * loadZoneTasks; this class never resets either flag.
     */
    private var cpInfoLoaded = false
    private var rankInfoLoaded = false
    private val zoneTaskListData = MutableLiveData2<List<CPZoneTaskInfo.CPZoneTask>>()
    private val newCpTaskData = MutableLiveData2<NewCpTaskBean>()
    /**
     * Shared by claimReward and submitDate and posted on both success and failure, so the holder
     * alone does not show which call produced a value.
     */
    private val rewardResultData = MutableLiveData2<BaseBean>()
    /**
     * Receives claimAward's response on success and failure alike.
     */
    private val actionResultData = MutableLiveData2<BaseBean>()

    /**
     * A null or blank id returns before any request, so no toast, signal or holder update happens
     * in that case.
     */
    fun loadZoneInfo(targetUserId: String?) {
        if (targetUserId.isNullOrBlank()) return

        val call = RequestExtensions.postWithToken(
            ApiClient.newRequest(ApiEndpoints.cpZoneInfoUrl())
                .addParam("target_user_id", targetUserId)
        )

        call.enqueue(object : ObjectObserver<CPZoneInfoBean>() {
            // Shows the server msg, then posts false so observers of the toast signal can react to
            // the failure.
            override fun failed(result: CPZoneInfoBean) {
                ToastUtils.showShort(result.msg)
                toastSignalData.postValue(false)
            }

            // The full bean is posted first, then each non-null part goes to its own holder. A
            // null part leaves its holder unchanged: with cpHistory null and memDayHistory
            // present, cpHistoryData keeps its old list while memDayHistoryData gets the new one.
            override fun success(result: CPZoneInfoBean) {
                zoneInfoData.postValue(result)
                cpInfoLoaded = true

                result.cpHistory?.let { cpHistoryData.postValue(it) }
                result.memDayHistory?.let { memDayHistoryData.postValue(it) }
                result.anniversaryInfo?.let { anniversaryInfoData.postValue(it) }
                result.cpInfo?.let { newCpInfoData.postValue(it) }
            }
        })
    }

    /**
     * Uses the same blank-id guard as loadZoneInfo; the response fans out to the rank, bubble,
     * score and task holders.
     */
    fun loadZoneTasks(targetUserId: String?) {
        if (targetUserId.isNullOrBlank()) return

        val call = RequestExtensions.postWithToken(
            ApiClient.newRequest(ApiEndpoints.cpZoneTasksUrl())
                .addParam("target_user_id", targetUserId)
        )

        call.enqueue(object : ObjectObserver<CPZoneTaskInfo>() {
            override fun failed(result: CPZoneTaskInfo) {
                ToastUtils.showShort(result.msg)
                toastSignalData.postValue(false)
            }

            override fun success(result: CPZoneTaskInfo) {
                // Set before anything is posted, even when every list and the score in the
                // response are null.
                rankInfoLoaded = true

                // Missing ranks, bubbles, score or tasks keep their previous values. The score is
                // narrowed with toInt before posting.
                result.ranks?.let { rankLevelsData.postValue(it) }
                result.bubbles?.let { chatBubblesData.postValue(it) }
                result.love_score?.let { loveScoreData.postValue(it.toInt()) }
                result.tasks?.let { zoneTasksData.postValue(it) }
            }
        })
    }

    /**
     * Has no id check, unlike loadZoneInfo; targetUserId goes to addParam exactly as given.
     */
    fun loadCollections(targetUserId: String?) {
        val call = RequestExtensions.postWithToken(
            ApiClient.newRequest(ApiEndpoints.collectionsUrl())
                .addParam("target_user_id", targetUserId)
        )

        call.enqueue(object : ListObjectObserver<CPCollection>() {
            // Failures are dropped with no toast, and collectionsData keeps whatever list it last
            // held.
            override fun onListFailed(
                result: List<CPCollection>?,
                status: Int,
                msg: String
            ) = Unit

            override fun onListSuccess(
                result: List<CPCollection>,
                msg: String
            ) {
                collectionsData.postValue(result)
            }
        })
    }

    /**
     * Sends num as a GET parameter. The response goes to rewardResultData whatever the outcome,
     * and submitDate writes to the same holder.
     */
    fun claimReward(num: Int) {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.claimRewardUrl())
                .addParam("num", num)
        )

        call.enqueue(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                rewardResultData.postValue(result)
            }

            override fun success(result: BaseBean) {
                rewardResultData.postValue(result)
            }
        })
    }

    /**
     * month is passed through as given, with no formatting or checking here. Only a success
     * updates calendarInfoData; a failure just toasts the msg.
     */
    fun loadCalendar(targetUserId: String?, month: String) {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.calendarUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("month", month)
        )

        call.enqueue(object : ObjectObserver<CpCalendarInfo>() {
            override fun failed(result: CpCalendarInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: CpCalendarInfo) {
                calendarInfoData.postValue(result)
            }
        })
    }

    /**
     * Only a success updates checkRewardData; a failure shows the msg and leaves the holder as it
     * was.
     */
    fun loadCheckReward(targetUserId: String?) {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.checkRewardUrl())
                .addParam("target_user_id", targetUserId)
        )

        call.enqueue(object : ObjectObserver<CpCheckRewardInfo>() {
            override fun failed(result: CpCheckRewardInfo) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: CpCheckRewardInfo) {
                checkRewardData.postValue(result)
            }
        })
    }

    /**
     * Only a success updates newCpTaskData; a failure shows the msg and leaves the holder as it
     * was.
     */
    fun loadNewCpTask(targetUserId: String?) {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.newCpTaskUrl())
                .addParam("target_user_id", targetUserId)
        )

        call.enqueue(object : ObjectObserver<NewCpTaskBean>() {
            override fun failed(result: NewCpTaskBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: NewCpTaskBean) {
                newCpTaskData.postValue(result)
            }
        })
    }

    /**
     * Both values are optional strings sent as-is. Success and failure both reach
     * actionResultData, so the observer must read the BaseBean to tell them apart.
     */
    fun claimAward(awardId: String?, day: String?) {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.claimAwardUrl())
                .addParam("award_id", awardId)
                .addParam("day", day)
        )

        call.enqueue(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                actionResultData.postValue(result)
            }

            override fun success(result: BaseBean) {
                actionResultData.postValue(result)
            }
        })
    }

    /**
     * Writes into the same rewardResultData holder as claimReward, on both outcomes.
     */
    fun submitDate(dt: String?) {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.submitDateUrl())
                .addParam("dt", dt)
        )

        call.enqueue(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                rewardResultData.postValue(result)
            }

            override fun success(result: BaseBean) {
                rewardResultData.postValue(result)
            }
        })
    }

    fun loadHug() {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.hugListUrl())
        )

        call.enqueue(object : ObjectObserver<CPHugBean>() {
            override fun failed(result: CPHugBean) {
                hugReceivedData.postValue(result)
            }

            override fun success(result: CPHugBean) {
                hugSentData.postValue(result)
            }
        })
    }

    /**
     * Only a success updates hugBeanData; a failure just toasts the msg.
     */
    fun loadHugInfo() {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.hugInfoUrl())
        )

        call.enqueue(object : ObjectObserver<CPHugBean>() {
            override fun failed(result: CPHugBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: CPHugBean) {
                hugBeanData.postValue(result)
            }
        })
    }

    /**
     * gameName defaults to null so callers may omit it. A successful response is ignored, and only
     * a failure gives feedback, as a toast.
     */
    fun submitGameName(targetUserId: String?, gameName: String? = null) {
        val call = RequestExtensions.getWithToken(
            ApiClient.newRequest(ApiEndpoints.submitGameNameUrl())
                .addParam("target_user_id", targetUserId)
                .addParam("game_name", gameName)
        )

        call.enqueue(object : ObjectObserver<BaseBean>() {
            override fun failed(result: BaseBean) {
                ToastUtils.showShort(result.msg)
            }

            override fun success(result: BaseBean) = Unit
        })
    }

    /**
     * Reads the signed-in user's only-CP info locally and returns without any request when the
     * user info or its only_cp_info is null.
     */
    fun loadOnlyCpInfo() {
        val userInfo = AccountUtil.getUserInfo() ?: return

        val onlyCp = userInfo.only_cp_info ?: return

        val call = RequestExtensions.postWithToken(
            ApiClient.newRequest(ApiEndpoints.cpOnlyInfoUrl())
                .addParam("target_user_id", onlyCp.cp_user_id)
        )

        // The observer gets the onlyCp read here, so the id it saves under is the same one sent in
        // the request.
        call.enqueue(OnlyCpGiftObserver(onlyCp))
    }

    /**
     * Declared as a nested, not inner, class, so it holds no reference to the ViewModel, only the
     * CpOnlyInfo it was built with.
     */
    private class OnlyCpGiftObserver(
        private val cpOnlyInfo: CpOnlyInfo
    ) : ObjectObserver<GiftIndex>() {

        override fun success(result: GiftIndex) {
            // Only an index of 1 is saved. Any other value, such as 0, writes nothing, and a
            // failure is ignored too.
            if (result.index == 1) {
                UrlConfig.saveCpGiftIndex(cpOnlyInfo.cp_user_id, result.index)
            }
        }

        override fun failed(result: GiftIndex) = Unit
    }

    // ===== Getters =====

    fun getToastSignal(): MutableLiveData2<Boolean> = toastSignalData

    @JvmName("loadStateLiveData")
    fun getLoadState(): MutableLiveData2<Boolean> = loadStateData
    val loadState: MutableLiveData2<Boolean> get() = loadStateData

    @JvmName("zoneInfoLiveData")
    fun getZoneInfo(): MutableLiveData2<CPZoneInfoBean> = zoneInfoData
    val zoneInfo: MutableLiveData2<CPZoneInfoBean> get() = zoneInfoData

    @JvmName("titleStatusLiveData")
    fun getTitleStatus(): MutableLiveData2<CPZoneInfoBean.CPTitleStatus> = titleStatusData
    val titleStatus: MutableLiveData2<CPZoneInfoBean.CPTitleStatus> get() = titleStatusData

    @JvmName("zoneTasksLiveData")
    fun getZoneTasks(): MutableLiveData2<List<CPZoneTaskInfo.CPZoneTask>> = zoneTasksData
    val zoneTasks: MutableLiveData2<List<CPZoneTaskInfo.CPZoneTask>> get() = zoneTasksData

    @JvmName("hugReceivedLiveData")
    fun getHugReceived(): MutableLiveData2<CPHugBean> = hugReceivedData
    val hugReceived: MutableLiveData2<CPHugBean> get() = hugReceivedData

    @JvmName("hugSentLiveData")
    fun getHugSent(): MutableLiveData2<CPHugBean> = hugSentData
    val hugSent: MutableLiveData2<CPHugBean> get() = hugSentData

    @JvmName("hugBeanLiveData")
    fun getHugBean(): MutableLiveData2<CPHugBean> = hugBeanData
    val hugBean: MutableLiveData2<CPHugBean> get() = hugBeanData

    fun getCpHistory(): MutableLiveData2<List<CPZoneInfoBean.CPHistory>> = cpHistoryData

    @JvmName("memDayHistoryLiveData")
    fun getMemDayHistory(): MutableLiveData2<List<CPZoneInfoBean.CPHistory>> = memDayHistoryData
    val memDayHistory: MutableLiveData2<List<CPZoneInfoBean.CPHistory>> get() = memDayHistoryData

    @JvmName("anniversaryInfoLiveData")
    fun getAnniversaryInfo(): MutableLiveData2<CPZoneInfoBean.AnniversaryInfo> = anniversaryInfoData
    val anniversaryInfo: MutableLiveData2<CPZoneInfoBean.AnniversaryInfo> get() = anniversaryInfoData

    @JvmName("newCpInfoLiveData")
    fun getNewCpInfo(): MutableLiveData2<CPZoneInfoBean.NewCpInfo> = newCpInfoData
    val newCpInfo: MutableLiveData2<CPZoneInfoBean.NewCpInfo> get() = newCpInfoData

    @JvmName("collectionItemsLiveData")
    fun getCollectionItems(): MutableLiveData2<List<CPZoneInfoBean.CollectionItem>> = collectionItemsData
    val collectionItems: MutableLiveData2<List<CPZoneInfoBean.CollectionItem>> get() = collectionItemsData

    @JvmName("cpLevelInfoLiveData")
    fun getCpLevelInfo(): MutableLiveData2<CPZoneInfoBean.CPLevelInfo> = cpLevelInfoData
    val cpLevelInfo: MutableLiveData2<CPZoneInfoBean.CPLevelInfo> get() = cpLevelInfoData

    @JvmName("rankLevelsLiveData")
    fun getRankLevels(): MutableLiveData2<List<CPZoneTaskInfo.CPRankLevel>> = rankLevelsData
    val rankLevels: MutableLiveData2<List<CPZoneTaskInfo.CPRankLevel>> get() = rankLevelsData

    @JvmName("chatBubblesLiveData")
    fun getChatBubbles(): MutableLiveData2<List<CPZoneTaskInfo.CPChatBubble>> = chatBubblesData
    val chatBubbles: MutableLiveData2<List<CPZoneTaskInfo.CPChatBubble>> get() = chatBubblesData

    @JvmName("loveScoreLiveData")
    fun getLoveScore(): MutableLiveData2<Int> = loveScoreData
    val loveScore: MutableLiveData2<Int> get() = loveScoreData

    @JvmName("collectionsLiveData")
    fun getCollections(): MutableLiveData2<List<CPCollection>> = collectionsData
    val collections: MutableLiveData2<List<CPCollection>> get() = collectionsData

    @JvmName("checkRewardInfoLiveData")
    fun getCheckRewardInfo(): MutableLiveData2<CpCheckRewardInfo> = checkRewardData
    val checkRewardInfo: MutableLiveData2<CpCheckRewardInfo> get() = checkRewardData

    fun getCalendarInfo(): MutableLiveData2<CpCalendarInfo> = calendarInfoData

    @JvmName("newCpTaskLiveData")
    fun getNewCpTask(): MutableLiveData2<NewCpTaskBean> = newCpTaskData
    val newCpTask: MutableLiveData2<NewCpTaskBean> get() = newCpTaskData

    fun getRewardResult(): MutableLiveData2<BaseBean> = rewardResultData

    @JvmName("actionResultLiveData")
    fun getActionResult(): MutableLiveData2<BaseBean> = actionResultData
    val actionResult: MutableLiveData2<BaseBean> get() = actionResultData
}
