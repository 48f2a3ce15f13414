/*
 * Draws a close-friend invitation bubble from a CloseFriendAddAttachment and lets the invited user
 * accept it. bindContent widens the root to wrap_content, then fills the texts and gift image. It
 * shows the agree button only when the current user is taterUserId and the invite is neither
 * rejected nor already successful. Tapping agree calls requestCronyOrder for the other party, and
 * OrderResultCallback filters the reply before successListener sees it. The background picks a
 * reject or invite image with 10dp corners.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSessionMsgCloseFriendBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CronyOrderDetailBean
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadNetImage
import com.lannevel.porostwo.utils.loadResourceTransformed as loadResource
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.chat.message.getJQAttachment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.net.request.RequestExtensions

class MsgViewCloseFriendHolder(context: Context) :
    MsgBaseViewHolder<ItemSessionMsgCloseFriendBinding>(context) {

    /**
     * Called with the order detail only after the server returns status 0 and the bean also
     * reports successful().
     */
    var successListener: ((CronyOrderDetailBean) -> Unit)? = null
    var decisionListener: ((CloseFriendAddAttachment, Boolean) -> Unit)? = null

    /**
     * Returns the receiver unless it is null or empty, in which case default() is evaluated
     * lazily; for example "" with default "a" gives "a", while "b" stays "b".
     */
    private fun String?.firstNonEmpty(default: () -> String?): String? =
        if (this.isNullOrEmpty()) default() else this


    /**
     * Adapts the order reply: a failure toasts the server msg, status 0 forwards the bean, and any
     * other status shows a fixed invitation-expired toast.
     */
    class OrderResultCallback(private val successCallback: (CronyOrderDetailBean) -> Unit) :
        ObjectObserver<CronyOrderDetailBean>() {

        override fun failed(result: CronyOrderDetailBean) {
            ToastUtils.showShort(result.msg)
        }

        override fun success(result: CronyOrderDetailBean) {
            if (result.status == 0) {
                successCallback.invoke(result)
            } else {
                ToastUtils.showShort("密友邀请已经失效")
            }
        }
    }

    /**
     * Sends a token-carrying GET to the crony order detail endpoint with the target user and rec
     * id, and delivers the result on the main thread so callbacks can touch views.
     */
    private fun requestCronyOrder(
        userId: String,
        recId: String?,
        callback: (CronyOrderDetailBean) -> Unit
    ) {
        RequestExtensions.getWithToken(
            ApiClient.request(ApiEndpoints.cronyOrderDetailUrl())
                .addParam("target_user_id", userId)
                .addParam("rec_id", recId)
        )
            .observeOnMain()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OrderResultCallback(callback))
    }

    override fun bindContent() {
        val data = imMessage.getJQAttachment()
        // Any other attachment type leaves the view untouched.
        if (data !is CloseFriendAddAttachment) {
            return
        }
        // 更新 FrameLayout 的宽度为 wrap_content
        val cardView = contentBinding.root
        // Assumes the root's parent is a FrameLayout, otherwise the cast throws; reassigning
        // layoutParams makes the view request a new layout.
        val getParams = cardView.layoutParams as FrameLayout.LayoutParams
        getParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        cardView.layoutParams = getParams
        contentBinding.apply {
            titleTv.text = data.title
            // Outgoing messages prefer title2 and fall back to title1 when title2 is null or
            // empty, so title2 "" with title1 "x" shows "x".
            if (isIncoming) {
                sendTv.text = data.title1
            } else {
                sendTv.text = data.title2.firstNonEmpty {
                    data.title1
                }
            }
            sendSubTv.text = data.title2
            giftIv.loadNetImage(data.giftIcon)
            titleTv.setTextColor(Color.WHITE)
            sendTv.setTextColor(Color.parseColor("#CCFFFFFF"))
            // The button is only for the user named as taterUserId, and only while the invite is
            // still open.
            if (data.taterUserId == AccountUtil.getUserIdOrEmpty()
                && !data.isReject
                && !data.kinIsSuccess
            ) {
                agreeTv.visible()
                agreeTv.setClickListener {
                    // Picks the other party: if the current user is userId, the target is
                    // taterUserId, otherwise userId; a null target skips the request.
                    val targetUserid =
                        if (data.userId == AccountUtil.getUserIdOrEmpty()) data.taterUserId else data.userId
                    targetUserid?.let {
                        requestCronyOrder(targetUserid, data.recId) {
                            if (it.successful()) {
                                successListener?.invoke(it)
                            }
                        }
                    }
                }
            } else {
                agreeTv.gone()
            }

            val bottomRadius = SizeUtils.dp2px(10f).toFloat()
            val topRadius = SizeUtils.dp2px(10f).toFloat()
            //根据是否拒绝选择背景图，上方两角圆角
            val imgRes = if (data.isReject) R.mipmap.bg_close_friend_v2_msg_reject else R.mipmap.bg_close_friend_v2_msg_invite
            // Glide's GranularRoundedCorners takes topLeft, topRight, bottomRight, bottomLeft, so
            // all four corners get 10dp here.
            vBg.loadResource(
                imgRes,
                GranularRoundedCorners(topRadius, topRadius, bottomRadius, bottomRadius)
            )
        }
    }

}
