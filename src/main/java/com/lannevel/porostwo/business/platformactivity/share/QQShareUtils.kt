/*
 * Shares a web page to QQ through one Tencent SDK instance that is created lazily. It also records
 * the share and room ids of the latest request so other code can read them back. Both share
 * methods store those ids first, fill a Bundle with the same keys and call shareToQQ. They differ
 * only in where the image comes from and which listener class they pass. Each listener logs the
 * result and runs the caller's callback only when the share completes.
 */
package com.lannevel.porostwo.business.platformactivity.share

import android.app.Activity
import android.os.Bundle
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.base.ext.lazyNone
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.lannevel.logger.Logger

object QQShareUtils {
    /**
     * The instance is built on the first access to tencent, and the permission flag is set at that
     * moment, before any share call uses it.
     */
    private val tencentLazy = lazyNone {
        Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            PorosApplication.context,

            )
            .apply {
                Tencent.setIsPermissionGranted(true)
            }
    }

    val tencent: Tencent
        get() = tencentLazy.value

    /**
     * Every share call overwrites this, so getShareId and getRoomId report only the most recent
     * request; default arguments reset both to empty strings.
     */
    private var shareId = ""
    private var roomId = ""
    fun getShareId(): String {
        return shareId
    }

    fun getRoomId(): String {
        return roomId
    }


    fun shareWebPage(
        activity: Activity,
        title: String,
        imageUrl: String?,
        desc: String,
        targetUrl: String,
        shareId: String = "",
        roomId: String = "",
        callback: (() -> Unit)? = null
    ) {
        // The ids are stored before the SDK call, so they are already set when a listener reports
        // the result.
        this.shareId = shareId
        this.roomId = roomId
        val params = Bundle()
        // 设置请求模式
        params.putInt("req_type", 1)
        params.putString("title", title)// 标题
        params.putString("summary", desc)// 描述
        params.putString("targetUrl", targetUrl)
        // A null imageUrl is put into the Bundle as is.
        params.putString("imageUrl", imageUrl)
        params.putString("appName", "进圈")

        tencent.shareToQQ(
            activity,
            params,
            ImageShareListener(callback)
        )
    }


    fun shareWebPageWithAvatar(
        activity: Activity,
        title: String,
        desc: String,
        targetUrl: String,
        shareId: String = "",
        roomId: String = "",
        callback: (() -> Unit)? = null
    ) {
        this.shareId = shareId
        this.roomId = roomId
        val params = Bundle()
        // 设置请求模式
        params.putInt("req_type", 1)
        params.putString("title", title)// 标题
        params.putString("summary", desc)// 描述
        params.putString("targetUrl", targetUrl)
        // The image is the current user's avatar; if getUserInfo returns null, imageUrl is put as
        // null.
        params.putString("imageUrl", UserUtils.getUserInfo()?.avatar_url)
        params.putString("appName", "进圈")

        tencent.shareToQQ(
            activity,
            params,
            AvatarShareListener(callback)
        )
    }

    /**
     * The callback runs only from onComplete; cancel and error only log, and warnings are ignored.
     */
    class ImageShareListener(
        private val callback: (() -> Unit)?
    ) : IUiListener {
        override fun onCancel() {
            Logger.log("shareToQQ==onCancel===")
        }

        override fun onComplete(response: Any?) {
            Logger.log("shareToQQ==onComplete===")
            callback?.invoke()
        }

        override fun onError(error: UiError?) {
            Logger.log("shareToQQ==onError===")
        }

        override fun onWarning(code: Int) {
        }
    }

    /**
     * Behaves the same way as ImageShareListener.
     */
    class AvatarShareListener(
        private val callback: (() -> Unit)?
    ) : IUiListener {
        override fun onCancel() {
            Logger.log("shareToQQ==onCancel===")
        }

        override fun onComplete(response: Any?) {
            Logger.log("shareToQQ==onComplete===")
            callback?.invoke()
        }

        override fun onError(error: UiError?) {
            Logger.log("shareToQQ==onError===")
        }

        override fun onWarning(code: Int) {
        }
    }
}
