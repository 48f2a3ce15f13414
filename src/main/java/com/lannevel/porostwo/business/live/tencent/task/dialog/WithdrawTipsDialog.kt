package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View

import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTaskWithdrawTipsBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GuestWithdrawInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.SpanTextBuilder as ColorSpanBuilder
import com.lannevel.porostwo.widgets.setClickListener

import app.cloud.log.Reporter
import analytics.EventReporter
import app.config2.EventNames
import app.media.utils.RoomViewModel

// 现金提现的弹窗
class WithdrawTipsDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogTaskWithdrawTipsBinding
    private var listener: OnConfirmListener? = null
    private var withdrawInfo: GuestWithdrawInfo? = null

    /**
     * Starts as an empty string, but bindInfo may set it to null. The trackers put it into the
     * event params as it stands.
     */
    private var withdrawLevel: String? = ""
    private val reporter = WithdrawTracker()

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_task_withdraw_tips)

        binding.closeBtnView.setClickListener() {
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogTaskWithdrawTipsBinding.bind(contentView)

        // With no bound info, a click only logs and the popup stays open.
        binding.submitBtnView.setClickListener() {
            Reporter.log("GuestTaskViewModel: setOnSingleClickListener, type=${this.withdrawInfo?.type}")

            withdrawInfo?.let {
                if (it.type == "todo_withdraw") {
                    listener?.onConfirm()
                } else if (it.type == "todo_wechat") {
                   // Reports the click first, then routes to withdrawal and posts "success"
                   // through the application's RoomViewModel.
                   reporter.reportWithdrawExposure()
                    AppRouter.routeToWithdraw();
                    PorosApplication.instance.getViewModel(RoomViewModel::class.java).getWechatWithdrawResult().postValue("success")
                }
                // Runs for every bound type, including types that match neither branch.
                dismiss()
            }
        }
    }

    fun bindInfo(info: GuestWithdrawInfo, level: String?) {
        this.withdrawInfo = info
        this.withdrawLevel = level
        val isWithdraw = info.type == "todo_withdraw"
        if (isWithdraw) {
            val builder = ColorSpanBuilder(info.desc, "\\d+", true)
                .setTextSize(24, true)
            binding.title.text = builder.build()
        } else {
            binding.title.text = Html.fromHtml(info.desc)
        }

        // The subtitle is hidden when s_desc is null or empty, and orEmpty keeps null from
        // reaching fromHtml.
        binding.subTitle.visibility = if (info.s_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subTitle.text = Html.fromHtml(info.s_desc.orEmpty())
        binding.submitBtnView.text = info.btn_text
    }

    fun setListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun onShowing() {
        super.onShowing()

        // Only three groups of types send an event. Any other type shows with nothing reported.
        if (withdrawInfo != null) {
            when (withdrawInfo!!.type) {
                "todo_withdraw" -> {
                    reporter.reportWithdrawLevel()
                }

                "on_mic_less", "points_less",
                "unique_couple_less", "couple_less",
                "balance_less", "gift_less" -> {
                    // For the six shortfall types, the fail reason is reported only when the info
                    // is not from points.
                    if (!withdrawInfo!!.isFromPoint){
                        reporter.reportFailReason()
                    }
                }

                "todo_wechat" -> {
                    // Posts an empty string through the RoomViewModel's getWechatWithdrawShow()
                    // before logging the detail event.
                    PorosApplication.instance.getViewModel(RoomViewModel::class.java).getWechatWithdrawShow().postValue("")
                    reporter.reportWithdrawDetail()
                }
            }
        } else {
            dismiss()
        }
    }


    inner class WithdrawTracker {
        // 弹窗展示
        fun reportWithdrawLevel() {
            val params = HashMap<String, String?>()
            params["withdraw_level"] = withdrawLevel
            EventReporter.reportEventWithParams(EventNames.withdrawRedPacketMeetConditionsExposure, params)
        }

        // 何种不满足条件的弹窗
        fun reportFailReason() {
            val params = HashMap<String, String?>()
            params["withdraw_level"] = withdrawLevel
            withdrawInfo?.let {
                // 不满足条件的类型
                val reason = when (it.type) {
                    "balance_less" -> 1
                    "on_mic_less" -> 2
                    "points_less" -> 3
                    "gift_less" -> 4
                    "couple_less" -> 5
                    "unique_couple_less" -> 6
                    else -> 7 // 其他
                }
                params["fail_reason"] = reason.toString()
            }
            EventReporter.reportEventWithParams(EventNames.withdrawRedPacketFailPopupExposure, params)
        }

        // 微信提现弹窗展示
        fun reportWithdrawDetail() {
            val params = HashMap<String, String?>()
            // This event and the click event put the level under withdraw_num rather than
            // withdraw_level.
            params["withdraw_num"] = withdrawLevel
            withdrawInfo?.let {
                // isFromPoint true gives "point"; otherwise it gives "red_packet".
                val type=if(it.isFromPoint)"point"else"red_packet"
                params["withdraw_type"] = type
            }
            EventReporter.reportEventWithParams(EventNames.withdrawRedPacketSuccessExposure, params)
        }

        // 去提交按钮点击
        fun reportWithdrawExposure() {
            val params = HashMap<String, String?>()
            params["withdraw_num"] = withdrawLevel

            // red_packet->红包提现，point->积分提现
            withdrawInfo?.let {
                params["withdraw_type"] = if(it.isFromPoint)"point"else"red_packet"
            }
            // Unlike the other three reports, this one is sent through reportEventWithUser.
            EventReporter.reportEventWithUser(EventNames.withdrawRedPacketToWechatClick, params)
        }
    }

    // 确认回调
    interface OnConfirmListener {
        fun onConfirm()
    }
}
