/*
 * Shares a link card to QQ through one lazily created Tencent SDK instance. Each share call saves
 * the caller's shareId and roomId in object fields, replacing the previous ones, so getShareId and
 * getRoomId return the values from the latest request. The payload is a Bundle with req_type 1, a
 * title, a summary, a target URL, an image URL and the app name. The text variant takes its image
 * from the current user's avatar, and the image variant takes it from the caller. The listeners
 * log cancel, complete and error, and only a completed share calls the optional callback.
 */
package app.share

import android.app.Activity
import android.os.Bundle
import callback.Callback2
import com.lannevel.base.ext.lazyNone
import app.utils.LogUtils2
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * QQ 分享辅助类，封装分享到 QQ 的基本方法
 */
object QqShareHelper {
    /**
     * This stays an empty string until the first share call.
     */
    private var shareId: String = ""
    private var roomId: String = ""
    /**
     * Without the renamed JVM getter, the property's generated getTencent would clash with the
     * explicit getTencent() function. The instance is built on first access.
     */
    @get:JvmName("tencentValue")
    private val tencent by lazyNone { createTencent() }

    private fun createTencent(): Tencent {
        val tmpTencent = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            PorosApplication.context
        )
        // This runs once, when tencent is first used, which happens before the first share
        // request.
        Tencent.setIsPermissionGranted(true)
        return tmpTencent
    }

    fun getRoomId(): String = roomId

    fun getShareId(): String = shareId

    fun getTencent(): Tencent = tencent

    fun shareLinkToQq(
        activity: Activity,
        title: String,
        desc: String,
        targetUrl: String,
        shareId: String = "",
        roomId: String = "",
        callBack: Callback2<Unit>? = null
    ) {
        // Both fields are overwritten before the SDK call, so they keep this request's values even
        // if the share is canceled or fails.
        this.shareId = shareId
        this.roomId = roomId
        val data = Bundle()
        data.putInt("req_type", 1)
        data.putString("title", title)
        data.putString("summary", desc)
        data.putString("targetUrl", targetUrl)
        val user = AccountUtil.getUserInfo()
        // If no user info is available, imageUrl is stored as null.
        data.putString("imageUrl", user?.avatar_url)
        data.putString("appName", activity.getString(R.string.app_name))
        getTencent().shareToQQ(
            activity,
            data,
            TextShareListener(callBack)
        )
    }

    fun shareLinkWithImageToQq(
        activity: Activity,
        title: String,
        imageUrl: String?,
        desc: String,
        targetUrl: String,
        shareId: String = "",
        roomId: String = "",
        callBack: Callback2<Unit>? = null
    ) {
        this.shareId = shareId
        this.roomId = roomId
        val data = Bundle()
        data.putInt("req_type", 1)
        data.putString("title", title)
        data.putString("summary", desc)
        data.putString("targetUrl", targetUrl)
        data.putString("imageUrl", imageUrl)
        data.putString("appName", activity.getString(R.string.app_name))
        // The request is the same as in shareLinkToQq, except the image comes from the caller and
        // the listener type is different.
        getTencent().shareToQQ(activity, data, ImageShareListener(callBack))
    }

    private class TextShareListener(
        val callBack: Callback2<Unit>?
    ) : IUiListener {
        override fun onCancel() {
            LogUtils2.log("shareToQQ==onCancel===")
        }

        /**
         * Only completion calls the callback. Cancel and error just log, so the caller is not told
         * about them.
         */
        override fun onComplete(p0: Any?) {
            LogUtils2.log("shareToQQ==onComplete===")
            callBack?.invoke()
        }

        override fun onError(p0: UiError) {
            LogUtils2.log("shareToQQ==onError===")
        }

        /**
         * Warnings are ignored.
         */
        override fun onWarning(p0: Int) {
        }

    }

    private class ImageShareListener(
        val callBack: Callback2<Unit>?
    ) : IUiListener {
        override fun onCancel() {
            LogUtils2.log("shareToQQ==onCancel===")
        }

        /**
         * The callback is called here only, as in TextShareListener.
         */
        override fun onComplete(p0: Any?) {
            LogUtils2.log("shareToQQ==onComplete===")
            callBack?.invoke()
        }

        override fun onError(p0: UiError) {
            LogUtils2.log("shareToQQ==onError===")
        }

        override fun onWarning(p0: Int) {
        }

    }
}
