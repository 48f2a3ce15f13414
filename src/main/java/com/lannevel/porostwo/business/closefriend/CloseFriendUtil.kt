/*
 * Answers close-friend questions for the signed-in account: whether it is in the new close-friend
 * experiment, and whether a given user is one of its close friends. It also chooses between
 * showing an image and a PAG animation. Both network checks wrap a callback-style request in
 * suspendCancellableCoroutine under a 30-second withTimeoutOrNull. A timeout becomes a failed
 * RequestResult with code -1. The experiment answer is kept in a flag read by isNewCloseFriend,
 * and close-friend ids are cached per user id for one minute until clearCache drops the current
 * user's entry.
 */
package com.lannevel.porostwo.business.closefriend

import android.widget.ImageView
import app.endpoints.ApiEndpoints
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendBean
import com.lannevel.porostwo.utils.showAvatarFrameById
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import app.http.ApiClient
import com.lannevel.logger.Logger
import app.net.request.RequestExtensions
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.libpag.PAGImageView

/**
 * A singleton, so the experiment flag and the cache are shared by all callers for the life of the
 * process.
 */
object CloseFriendUtil {

    // 是否为新密友实验
    private var newCloseFriend = false

    /**
     * 异步检查是否为新密友实验
     * @return 是否命中新密友实验，请求异常时返回 false
     */
    suspend fun fetchIsNewCloseFriend(targetUid: String? = ""): Boolean {
        // Any throwable from building, sending or reading the request returns false and leaves
        // newCloseFriend unchanged, because the flag is only assigned in the final let.
        return try {
            // 请求异常时返回 false
            withContext(Dispatchers.IO) {
                val builder = ApiClient.Api.create(ApiEndpoints.closeFriendExperiment())
                // Both the default empty string and null skip the target_user_id parameter, so the
                // request is then made without a target.
                if (!targetUid.isNullOrEmpty()) {
                    builder.addParam("target_user_id", targetUid)
                }
                val req = RequestExtensions.getWithToken(builder)
                val showToast = false
                // After 30000 ms this cancels the suspended block and yields null, which the else
                // branch below turns into a failure result.
                val result = withTimeoutOrNull(30000L) {
                    suspendCancellableCoroutine<RequestResult<CloseFriendExperimentBean>> { co ->
                        req.subscribe(object : ObjectObserver<CloseFriendExperimentBean>() {
                            override fun failed(bean: CloseFriendExperimentBean) {
                                Logger.log("Observable.request") {
                                    "request fail code=${bean.code},msg=${bean.msg}"
                                }
                                // Failures resume with isSuccess false rather than throwing, so
                                // the caller still receives the bean's code and msg.
                                co.resume(RequestResult(false, bean) as RequestResult<CloseFriendExperimentBean>)
                            }

                            override fun success(bean: CloseFriendExperimentBean) {
                                co.resume(RequestResult(true, bean) as RequestResult<CloseFriendExperimentBean>)
                            }
                        })
                        co.invokeOnCancellation { }
                    }
                }
                if (result != null) {
                    if (!result.isSuccess && showToast) {
                        ToastUtils.showShort(result.data.msg)
                    }
                    result
                } else {
                    if (showToast) {
                        ToastUtils.showShort("请求超时")
                    }
                    // 超时时返回失败结果
                    val bean = GsonUtils.fromJson("{}", CloseFriendExperimentBean::class.java).apply {
                        code = -1
                        msg = "请求超时"
                    }
                    // The let that follows reads isCronyXinwuTest from whatever result arrives,
                    // success, failure or timeout, and stores it in newCloseFriend.
                    RequestResult(false, bean)
                }
            }.let { result ->
                (result.data.isCronyXinwuTest).also { newCloseFriend = it }
            }
        } catch (throwable: Throwable) {
            false
        }
    }

    /**
     * 清理当前用户的密友缓存
     */
    fun clearCache() {
        // Only the entry keyed by the current user id is removed, and entries cached under other
        // accounts stay.
        closeTorreRio.remove(AccountUtil.getUserIdOrEmpty())
    }

    fun isNewCloseFriend(): Boolean {
        return newCloseFriend
    }

    /**
     * 根据 type 显示资源：
     * * - "pag" 且有 PAG 视图: 显示 PAG 动画，隐藏图片
     * * - 其他: 显示图片，隐藏 PAG
     *
     * @param imageView   用于图片显示的 ImageView
     * @param view        PAG 动画视图
     * @param url         PAG 动画文件地址或图片地址（依据 type）
     * @param type        资源类型，如 "pag"
     * @param fallbackUrl url 为空时使用的兜底图片地址
     */
    fun showImageOrPag(
        imageView: ImageView,
        view: PAGImageView?,
        url: String?,
        type: String?,
        fallbackUrl: String? = null,
    ) {
        val actualType = type
        // The PAG branch needs the exact string "pag" and a non-null view. For example, type "pag"
        // with a null view falls through to the image branch.
        if (actualType == "pag" && view != null) {
            // 显示 PAG
            imageView.setInvisible()
            view.setVisible()
            // A null url becomes an empty string here, and fallbackUrl is not used in this branch.
            view.showAvatarFrameById(url ?: "")
            view.setScaleMode(1)
        } else {
            // The PAG view is set gone, so it frees its layout space. In the PAG branch the image
            // is only made invisible, so it keeps its space.
            view?.let { it.setGone() }
            // 显示图片
            imageView.setVisible()
            // The fallback applies only when url is null. An empty url is passed to the loader as
            // is.
            ImageLoader.loadImage(imageView, url ?: fallbackUrl)
        }

    }

    /**
     * 缓存当前用户的密友列表
     * key: 当前用户ID
     * value: Pair<密友目标ID集合, 缓存时间戳>
     */
    private val closeTorreRio = mutableMapOf<String, Pair<Set<String>, Long>>()

    /**
     * targetUid是否是我的密友
     *
     * 查找当前用户的密友列表中是否包含目标用户ID
     *
     * 使用缓存机制，避免频繁请求相同数据
     */
    suspend fun targetIsMyCloseFriend(targetUid: String?): Boolean {
        // 如果目标用户ID为空，返回false
        if (targetUid.isNullOrEmpty()) return false

        // 获取当前用户ID
        val currentUserId = AccountUtil.getUserIdOrEmpty()
        // The time is read before the request, so a cached entry is stamped with when the lookup
        // started, not when the response arrived.
        val currentTime = System.currentTimeMillis()

        // 检查缓存是否有效（1分钟内有效）
        val cached = closeTorreRio[currentUserId]
        // Example: an entry stamped 10_000 is still used at 69_999 (difference 59_999) and
        // refetched at 70_000. An empty cached set is also served as a valid answer.
        if (cached != null && currentTime - cached.second < 60000) {
            return cached.first.contains(targetUid)
        }

        // The full list is fetched for the current user, not for targetUid, so one response
        // answers later queries about any target.
        val req = RequestExtensions.getWithToken(
            ApiClient.Api.create(ApiEndpoints.closeFriendList())
                .addParam("target_user_id", currentUserId)
                // is_all 为 true，获取全部密友
                .addParam("is_all", true)
        )
        val showToast = false
        // 请求超时时使用失败结果兜底
        val response = withTimeoutOrNull(30000L) {
            suspendCancellableCoroutine<RequestResult<CloseFriendBean>> { co ->
                req.subscribe(object : ObjectObserver<CloseFriendBean>() {
                    override fun failed(bean: CloseFriendBean) {
                        Logger.log("Observable.request") {
                            "request fail code=${bean.code},msg=${bean.msg}"
                        }
                        co.resume(RequestResult(false, bean) as RequestResult<CloseFriendBean>)
                    }

                    override fun success(bean: CloseFriendBean) {
                        co.resume(RequestResult(true, bean) as RequestResult<CloseFriendBean>)
                    }

                })
                co.invokeOnCancellation { }
            }
        }
        return if (response != null) {
            if (!response.isSuccess && showToast) {
                ToastUtils.showShort(response.data.msg)
            }
            response
        } else {
            if (showToast) {
                ToastUtils.showShort("请求超时")
            }
            val bean = GsonUtils.fromJson("{}", CloseFriendBean::class.java).apply {
                code = -1
                msg = "请求超时"
            }
            RequestResult(false, bean)
        }.let { result ->
            val closeFriendSet = result.data.closeFriendList
                ?.mapNotNull { it.userId }
                ?.toSet()
                ?: emptySet()

            // 存入缓存
            if (result.isSuccess) closeTorreRio[currentUserId] = Pair(closeFriendSet, currentTime)

            // The answer comes from the freshly built set, whether or not it was stored in the
            // cache.
            closeFriendSet.contains(targetUid)
        }
    }
}
