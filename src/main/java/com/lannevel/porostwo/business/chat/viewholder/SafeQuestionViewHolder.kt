/*
 * Renders a safety-question chat message as a text bubble whose trailing link text starts a server
 * check when tapped. If the server reports the question as not yet answered, a guide dialog opens,
 * and its start callback navigates to the URL the server returned. Control passes in order from
 * bindContent to the click span, then to requestSafeQuestion, showGuideDialog and openRouterUrl,
 * and each step is reached only from the previous step's callback.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import app.chat.message.getJQAttachment
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.postWithToken
import bubble.BubbleManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.SafeQuestionAttachment
import com.lannevel.poros.databinding.ItemSessionMsgSafeQuestionBinding
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.bean.SafeHadAnswer
import com.lannevel.porostwo.business.main.answer.GuideAnswerDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class SafeQuestionViewHolder(context: Context) : MsgBaseViewHolder<ItemSessionMsgSafeQuestionBinding>(context) {

    /**
     * Vertical padding of 10dp and horizontal padding of 15dp are converted to pixels once per
     * holder and reapplied on every bind.
     */
    private val paddingV = DensityUtils.dpToPxInt(10)
    private val paddingH = DensityUtils.dpToPxInt(15)

    override fun bindContent() {
        val attachment =
            getJQAttachment(imMessage) as SafeQuestionAttachment
        val binding = contentBinding

        val desc = attachment.desc
        val span = SpanUtils.with(binding.nimMessageItemTextBody)
        // A null desc becomes an empty string, so the text then starts with ", ". For example,
        // desc "Q1" yields "Q1, 点击查看详情", and setClickSpan styles and links only the last appended
        // part, the link text.
        span.append((desc ?: "") + ", ")
            .append("点击查看详情")
            .setClickSpan(Color.parseColor("#10BCFF"), false, View.OnClickListener {
                requestSafeQuestion()
            })
        span.create()
        BubbleManager.applyBubble(
            binding.nimMessageItemTextBody, isIncoming, bubbleLevel
        )
        // Padding is set after the bubble is applied, so these values are the ones left on the
        // view.
        binding.nimMessageItemTextBody.setPadding(paddingH, paddingV, paddingH, paddingV)
    }

    /**
     * 判断是否已经回答过这道题目
     */
    private fun requestSafeQuestion()  {
        // Asks the had-answer endpoint whether this question was answered, and the outcome arrives
        // in one of the two callbacks below.
        postWithToken(ApiClient.Api.request(ApiEndpoints.getHadAnswerUrl())).observeOnMain().subscribe(object :
            ObjectObserver<SafeHadAnswer>() {
            // The server message is toasted only when it is non-null and non-empty; otherwise the
            // failure shows nothing.
            override fun failed(result: SafeHadAnswer) {
                result.msg?.let {
                    if (it.isNotEmpty()) {
                        ToastUtils.showShort(result.msg)
                    }
                }
            }

            override fun success(result: SafeHadAnswer) {
                result.apply {
                    // An unanswered question opens the guide dialog with html_url, while an
                    // answered one only shows the expired-link toast.
                    if (!this.had_answer) {
                        showGuideDialog(this.html_url)
                    } else {
                        ToastUtils.showShort("链接已失效")
                    }
                }
            }
        })
    }

    /**
     * 打开链接
     */
    private fun showGuideDialog(url: String?) {
        val guideAnswerDialog = GuideAnswerDialog(context, false)
        // Navigation happens only when the dialog invokes startCallback, not when the dialog is
        // shown.
        guideAnswerDialog.startCallback = { content ->
            openRouterUrl(url, content)
        }
        guideAnswerDialog.showPopupWindow()
    }

    private fun openRouterUrl(url: String?, content: String) {
        // A null or empty url makes the callback do nothing.
        if (!url.isNullOrEmpty()) {
            AppRouter.navigate(url)
        }
    }

}
