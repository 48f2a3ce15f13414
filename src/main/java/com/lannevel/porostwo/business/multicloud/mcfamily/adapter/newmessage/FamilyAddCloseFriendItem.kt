/*
 * Shows a close-friend-add chat message and lets the current user accept the invitation through a
 * server request. bindContent reads the CloseFriendAddAttachment from imMessage and fills in the
 * texts, gift icon and background. It shows the agree button only while the invitation is open for
 * the current user. Tapping the button calls requestAddCloseFriend, and an accepted result goes to
 * the owner through successListener. That listener is read when the response arrives, so it must
 * be set by then.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSessionMsgCloseFriendBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.CronyOrderDetailBean
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadResourceTransformed
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import im.attachment.parser.AttachmentV2Util
import schedulers.SchedulerProvider

class FamilyAddCloseFriendItem(context: Context) :
    FamilyMessageViewBaseHolder<ItemSessionMsgCloseFriendBinding>(context) {

    /**
     * Called only when the server returned status 0 and the bean reports successful().
     */
    private var successListener: ((CronyOrderDetailBean) -> Unit)? = null

    fun setSuccessListener(listener: ((CronyOrderDetailBean) -> Unit)?) {
        successListener = listener
    }


    private var agreeListener: ((CloseFriendAddAttachment, Boolean) -> Unit)? = null

    fun setAgreeListener(listener: ((CloseFriendAddAttachment, Boolean) -> Unit)?) {
        agreeListener = listener
    }

    override fun bindContent() {
        // The cast throws for any other attachment type, so this holder must only be bound to
        // close-friend-add messages.
        val attachment = AttachmentV2Util.getAttachment(imMessage) as CloseFriendAddAttachment
        // The root is set to wrap its content width, so the bubble sizes itself to its texts.
        val rootLayoutParams = contentBinding.root.layoutParams as ConstraintLayout.LayoutParams
        rootLayoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        contentBinding.root.layoutParams = rootLayoutParams

        contentBinding.titleTv.text = attachment.title
        val isOlder = attachment.userId == AccountUtil.getUserIdOrEmpty()
        // When isOlder is true, title2 is shown and title1 is the fallback. For example, a title2
        // of "" shows title1, and a title2 of "Hi" shows "Hi" in both sendTv and sendSubTv.
        contentBinding.sendTv.text = if (isOlder) {
            orDefault(attachment.title2) { attachment.title1 }
        } else {
            attachment.title1
        }
        contentBinding.sendSubTv.text = attachment.title2
        contentBinding.giftIv.loadAdaptive(attachment.giftIcon)
        contentBinding.titleTv.setTextColor(Color.WHITE)
        contentBinding.sendTv.setTextColor(Color.parseColor("#CCFFFFFF"))
        // The button appears only when the current user is taterUserId and the invitation is
        // neither rejected nor already successful. Otherwise setGone removes it from the layout.
        if (attachment.taterUserId == AccountUtil.getUserIdOrEmpty() && !attachment.isReject && !attachment.kinIsSuccess) {
            //需要操作
            contentBinding.agreeTv.setVisible()
            contentBinding.agreeTv.setClickListener {
                //同意
                val userId = if (isOlder) {
                    attachment.taterUserId
                } else {
                    attachment.userId
                }
                userId?.let {
                    requestAddCloseFriend(userId, attachment.recId) {
                        if (it.successful()) {
                            successListener?.invoke(it)
                        }
                    }
                }
            }
        } else {
            //禁止操作
            contentBinding.agreeTv.setGone()
        }
        // The 10dp radius is converted to pixels and used on all four corners. A rejected
        // invitation gets the "bad" background.
        val dp = SizeUtils.dp2px(10f).toFloat()
        contentBinding.vBg.loadResourceTransformed(
            if (attachment.isReject) {
                R.mipmap.bg_rq_close_friend_bad
            } else {
                R.mipmap.bg_rq_close_friend_good
            },
            GranularRoundedCorners(dp, dp, dp, dp)
        )
    }


    /**
     * 同意添加密友接口
     */
    private fun requestAddCloseFriend(
        userId: String,
        recId: String?,
        callback: (CronyOrderDetailBean) -> Unit
    ) {
        // recId is passed as it is, even when it is null.
        val params = ApiClient.Api.post(ApiEndpoints.addUrl())
            .addParam("target_user_id", userId) //对方的userId
            .addParam("rec_id", recId)

        val observable = params.getWithToken()
        // The request runs on the io scheduler and results arrive on the main thread, where toasts
        // and listeners can touch views.
        observable.observeOnMain().subscribeOn(SchedulerProvider.io())
            .subscribe(object : ObjectObserver<CronyOrderDetailBean>() {
                override fun success(result: CronyOrderDetailBean) {
                    // Only status 0 reaches the callback. Any other status shows the
                    // expired-invitation toast and stops there.
                    if (result.status == 0) {
                        callback.invoke(result)
                    } else {
                        ToastUtils.showShort("密友邀请已经失效")
                    }
                }

                override fun failed(result: CronyOrderDetailBean) {
                    // A failed request shows the server's msg as a toast, and no listener is
                    // called.
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    /**
     * text 为空时使用 default 的结果
     */
    private fun orDefault(text: String?, default: () -> String?): String? {
        // default is evaluated only when it is needed. For example, null or "" returns default(),
        // and "abc" returns "abc".
        return if (text.isNullOrEmpty()) default.invoke() else text
    }

}
