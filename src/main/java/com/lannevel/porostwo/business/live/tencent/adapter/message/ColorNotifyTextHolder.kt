/*
 * Renders live-room system notices as one styled line of text. The message attachment is narrowed
 * to one of four notice types, and each of its content segments is appended to the span. A segment
 * can add a color, a link that navigates to a URL, or a "lucky silver" action. That action fetches
 * CP accompany task info and opens one of two dialogs. The built span is then written into the
 * item's text view with an optional "系统:" prefix.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventReporter
import app.endpoints.ApiEndpoints
import app.chat.message.toMsgAttachment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.bean.RedEnvelopeSystemInfoBean
import com.lannevel.im.kit.custom.ColorNotifyMsgAttachment
import com.lannevel.im.kit.custom.ColorViolationNotifyMsgAttachment
import com.lannevel.im.kit.custom.WelcomeNotifyMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.MessageItemColorNotifyTextBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskInfo
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.tencent.attach.ColorNotifyAttach
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.LuckyPriviledgeDialog
import com.lannevel.porostwo.dialog.SliverCpAccompanyTaskDialog
import app.net.request.getWithToken
import app.http.ApiClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ColorNotifyTextHolder :
    LiveLantaRenTextMessageHolder {

    private val mBinding: MessageItemColorNotifyTextBinding

    constructor(
        parent: ViewGroup,
        view: View = MessageItemColorNotifyTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).root
    ) : super(view) { //系统通知
        // Binding is done over the given view, so a caller-supplied view must come from the same
        // layout.
        mBinding = MessageItemColorNotifyTextBinding.bind(view)
    }

    /**
     * anchor_id is filled from the roomId that requestCpAccompanyTask receives.
     */
    private fun trackPreorderClick(anchorId: String?, info: SliverCpAccompanyTaskInfo) {
        val map = HashMap<String, Any>()
        map["anchor_id"] = anchorId.orEmpty()
        map["couple_id"] = info.getCoupleId()
        map["type"] = info.testType.orEmpty()
        EventReporter.reportEventWithUser("all_voice_room_ring_preorder_msg_click", map)
    }

    /**
     * The roomId parameter is not sent as room_id; the request uses
     * LiveVoiceActivity.currentRoomId(). roomId holds what appendContent passes,
     * LiveVoiceActivity.currentAnchorId(), and is used for tracking and the dialogs.
     */
    private fun requestCpAccompanyTask(targetUserId: String, roomId: String) {
        ApiClient.Api(ApiEndpoints.sliverCpAccompanyTask())
            .addParam("target_user_id", targetUserId)
            .addParam("room_id", LiveVoiceActivity.currentRoomId())
            .getWithToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObjectObserver<SliverCpAccompanyTaskInfo>() {
                override fun success(result: SliverCpAccompanyTaskInfo) {
                    // Tracking happens on every successful response, even when testType matches
                    // neither dialog.
                    trackPreorderClick(roomId, result)
                    // testType "a" opens LuckyPriviledgeDialog and "b" opens
                    // SliverCpAccompanyTaskDialog; any other value shows nothing. The boolean
                    // tells the dialog whether the target user is the current user.
                    if (result.testType == "a") {
                        val dialog = LuckyPriviledgeDialog(itemView.context)
                        dialog.bindTaskInfo(
                            result,
                            roomId,
                            targetUserId == AccountUtil.getUserIdOrEmpty()
                        )
                        dialog.showPopupWindow()
                    } else if (result.testType == "b") {
                        val dialog = SliverCpAccompanyTaskDialog(itemView.context)
                        dialog.showTasks(result, roomId, targetUserId == AccountUtil.getUserIdOrEmpty())
                        dialog.showPopupWindow()
                    }
                }

                override fun failed(result: SliverCpAccompanyTaskInfo) {
                    ToastUtils.showShort(result.msg)
                }
            })
    }

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        var isCpActivity = false
        var isViolationNotice = false
        var contents: List<RedEnvelopeSystemInfoBean>? = null
        val msgAttachment = message.toMsgAttachment()
        // An attachment of any other type leaves contents null, so only the prefix is rendered.
        if (msgAttachment is ColorNotifyAttach) {
            contents = msgAttachment.contents
        } else if (msgAttachment is ColorNotifyMsgAttachment) {
            contents = msgAttachment.contents
        }else if (msgAttachment is ColorViolationNotifyMsgAttachment) {
            contents = msgAttachment.contents
            // Violation and welcome notices drop the "系统:" prefix; welcome notices also get the
            // cyan text color below.
            isViolationNotice = true
        }else if (msgAttachment is WelcomeNotifyMsgAttachment){
            contents = msgAttachment.contents
            isCpActivity = true
        }

        contents?.forEach {
            // Each segment must carry a non-null msg, or this throws.
            span.append(it.msg!!)
            if (it.color?.isNotEmpty() == true)
                // SpanUtils applies this color to the segment just appended; Color.parseColor
                // throws on a string it cannot parse.
                span.setForegroundColor(Color.parseColor(it.color))
            // The link part is added only when desc, link_desc and url are all non-empty; a click
            // navigates to url and reports the violation-click event whatever the notice type.
            if ((it.desc.isNullOrEmpty() || it.link_desc.isNullOrEmpty() || it.url.isNullOrEmpty()).not()) {
                span.append(it.desc ?: "")
                    .append(it.link_desc ?: "")
                    .setClickSpan(
                        ColorUtils.string2Int("#FFD13D"),
                        false
                    ) { _ ->
                        AppRouter.navigate(it.url ?: "")
                        EventReporter.reportEventWithUser("b_voice_room_violation_click", HashMap<String, Any>())
                    }
            }
            // Only these two events add a clickable click_msg. A tap with an empty user_list does
            // nothing; otherwise the first listed user becomes the task target.
            if (it.event == "luck_sliver_a" || it.event == "luck_sliver_b") {
                if (it.click_msg.isNullOrEmpty().not()) {
                    span.append(it.click_msg ?: "")
                        .setClickSpan(
                            ColorUtils.string2Int("#FFEE54"),
                            false
                        ) { _ ->
                            if (it.user_list.isNullOrEmpty().not())
                                requestCpAccompanyTask(
                                    it.user_list!!.first(),
                                    LiveVoiceActivity.currentAnchorId()
                                )
                        }
                }
            }
        }

        if (isCpActivity){
            mBinding.messageItemContent.setTextColor(Color.parseColor("#8BF2FE"))
        }else{
            mBinding.messageItemContent.setTextColor(Color.parseColor("#FFFFEE54"))
        }
        SpanUtils.with(mBinding.messageItemContent)
            .append(if (isViolationNotice || isCpActivity) "" else "系统:")
            .append(span.create())
            .create()
        // Without LinkMovementMethod the TextView would not deliver taps to the click spans.
        mBinding.messageItemContent.movementMethod = LinkMovementMethod.getInstance()
    }
}
