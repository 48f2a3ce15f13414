/*
 * Shows a centred star-claim introduction dialog that tapping outside does not close. Once the
 * content view exists, it binds the views, wires the buttons, observes the StarViewModel introduce
 * LiveData and then asks for the data. Each StarIntroduceBean that arrives fills the progress bar,
 * the floating count label and the text fields, showing null numbers as 0 and a null tip as empty
 * text.
 */
package com.lannevel.porostwo.business.live.star.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import app.media.utils.AppUtils
import app.star.StarViewModel
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.StarIntroduceDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.StarIntroduceBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick

class StarIntroduceDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: StarIntroduceDialogBinding
    private val viewModel by AppUtils.lazyNone { createViewModel(StarViewModel::class.java) }

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        useShortLifeCycle(true)
        setContentView(R.layout.star_introduce_dialog)
    }

    private fun loadData() {
        viewModel.loadStarIntroduce()
    }

    private fun initClickListeners() {
        mBinding.konwTv.setDebouncedClick {
            dismiss()
        }
        mBinding.ruleTv.setDebouncedClick {
            // Reads the latest loaded bean; if nothing has loaded yet or ruleUrl is null, the tap
            // does nothing and the dialog stays open.
            val bean = viewModel.introduceLiveData.value
            bean?.ruleUrl?.let {
                AppRouter.routeToWebView(it)
                dismiss()
            }
        }
    }

    fun observeData() {
        viewModel.introduceLiveData.observe(this, AppUtils.FunctionObserver<StarIntroduceBean> {
            with(mBinding) {
                // A null progress is shown as 0; the value is treated as a percentage and clamped
                // to 0..100 in setProgress.
                setProgress(it.progress?.toFloat() ?: 0f)

                SpanUtils.with(todayCountTv).append("今日还可领取 ")
                    .append((it.remain_claim_times ?: 0).toString())
                    .setForegroundColor(Color.parseColor("#FFFF7C00"))
                    .append("次")
                    .create()

                // 使用安全的默认值
                descTv.text = it.tip ?: ""
                todayGetCount.text = "今日已累计领取：${it.has_claimed_stars ?: 0}颗"
                todayGetCount.text = "今日已累计领取：${it.has_claimed_stars ?: 0}颗"
                countTv.text = "${it.has_claimed_stars ?: 0}颗"
                countDescTv.text = "${it.has_claimed_stars ?: 0}/${it.available_claim_stars ?: 0}颗"
            }
        })
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Must be assigned before the listener, observer and load calls below, because they all
        // read the lateinit binding.
        mBinding = StarIntroduceDialogBinding.bind(contentView)
        mBinding.ruleTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        mBinding.ruleTv.paint.isAntiAlias = true //抗锯齿
        initClickListeners()
        observeData()
        loadData()
    }

    fun setProgress(progress: Float) {
        // Posted so the progress view has been measured before its width is read; reading it
        // earlier could give zero and misplace the label.
        mBinding.progress.post {
            var progressValue = progress
            if (progressValue > 100) progressValue = 100f
            if (progressValue < 0) progressValue = 0f
            // Centres countLayout over the filled end: with width 400 and progress 25, x is 100,
            // so a 60-wide label lands at progress.x + 70.
            val x = mBinding.progress.width * (progressValue / 100.toFloat())
            mBinding.countLayout.x =
                mBinding.progress.x + x - mBinding.countLayout.width / 2f
            mBinding.progress.setProgressValue(progressValue)
        }
    }

    override fun onShowing() {
        super.onShowing()
        // Reports the exposure event each time the dialog is shown.
        EventReporter.reportEventNoParams("b_coupleroom_star_rules_expose")

    }
}
