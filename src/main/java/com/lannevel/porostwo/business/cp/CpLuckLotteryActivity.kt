/*
 * Runs the CP lucky-draw wheel. On creation it asks LotteryViewModel for the wheel data: gifts,
 * cost, spin duration, tickets and luck. A start click requests a draw result. The result observer
 * finds the winning gift's slot by lotteryName and spins the wheel there. When the spin ends, the
 * win dialog shows the gift with the stored result, and the ticket and luck counts are refreshed.
 * Dismissing the dialog returns the wheel to waiting. The rule dialog is built from the last wheel
 * data, so it stays silent until that data arrives.
 */
package com.lannevel.porostwo.business.cp

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.google.gson.Gson
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityLuckLotteryBinding
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.LotteryDataBean
import com.lannevel.porostwo.bean.LotteryGiftBean
import com.lannevel.porostwo.bean.LotteryResultBean
import com.lannevel.porostwo.business.cp.dialog.WinLotteryDialog
import com.lannevel.porostwo.business.cp.view.LuckLotteryView
import com.lannevel.porostwo.business.cp.viewmodel.LotteryViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.cloud.log.Reporter
import razerdp.basepopup.BasePopupWindow

@Router(path = "/poros/cp_luck_draw")
class CpLuckLotteryActivity : BaseActivity<ActivityLuckLotteryBinding>() {

    /**
     * This is the last wheel data from lotteryImageData. It is read by the rule dialog and used to
     * map a result to a wheel slot, and it is null until the first emission.
     */
    private var lotteryData: LotteryDataBean? = null
    /**
     * Set only by a successful result, and handed to the win dialog when the spin animation ends.
     */
    private var lotteryResult: LotteryResultBean? = null

    private val viewModel by lazyNone { getActivityViewModel(LotteryViewModel::class.java) }
    /**
     * One dialog is reused for every draw; its dismiss listener is replaced on each animation end.
     */
    private val winDialog by lazyNone { WinLotteryDialog(this) }

    override fun getPageId(): String {
        return "CpLuckDrawActivity"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        initView()
        observeViewModel()
        viewModel.requestLotteryImages()
    }

    private fun initView() {
        mBinding.ivBack.setClickListener { finish() }
        // The top padding equals the status bar height, so the content of this transparent page
        // starts below the bar.
        mBinding.luckLotteryLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        SvgaLoader.loadSvgaAuto(
            PorosApplication.context,
            mBinding.animLotteryBorder,
            "svga/cp_lucky_lottery_border.svga"
        )
        mBinding.luckyNumDescBt.setClickListener {
            showRuleDialog()
        }
        mBinding.ivBack.setClickListener {
            finish()
        }
        mBinding.lanvaNor.setClickListener {
            AppRouter.routeToCpLotteryWinRecord()
        }
        mBinding.luckDrawView.onLuckPanAnimEndListener = object : LuckLotteryView.OnLuckPanAnimEndListener {

            override fun onStartClick() {
                // The loading flag stays set until the result observer clears it, which it does
                // for failed results too.
                mBinding.luckDrawView.isLoading = true
                viewModel.requestLotteryResult()
            }

            override fun onAnimEnd(index: Int, luckyData: LotteryGiftBean) {
                // The animation callback can arrive after the activity is destroyed; in that case
                // no dialog is shown and no refresh is requested.
                if (this@CpLuckLotteryActivity.isDestroyed) {
                    return
                }
                winDialog.showResult(luckyData, lotteryResult)
                winDialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        mBinding.luckDrawView.showWaiting()
                    }
                })

                // This refreshes only the ticket and luck texts, through the lotteryData observer.
                // The wheel's gift list is not reloaded.
                viewModel.requestLotteryData()
            }
        }
    }

    private fun showRuleDialog() {
        // Does nothing until the wheel data has arrived.
        val data = lotteryData ?: return
        // The arguments cost, incr and luckLimit must match the order of the placeholders in
        // cp_lucky_num_desc.
        val hint = String.format(
            getString(R.string.cp_lucky_num_desc),
            data.cost,
            data.incr,
            data.luckLimit
        )
        val dialog = CommonDialog.Builder(this)
            .run {
                setTitle(getString(R.string.tips))
                setDesc(hint)
                setCancelVisible(false)
                setConfirmText(getString(R.string.ok))
                create()
            }
        dialog.setOutSideDismiss(true)
            .showPopupWindow()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        viewModel.lotteryImageData.observe(this) { data ->
            lotteryData = data
            // The duration is multiplied by 1000 before it reaches the wheel, so a playDuration of
            // 3 becomes 3000L.
            mBinding.luckDrawView.setData(data.giftList, data.cost, data.playDuration * 1000L)
            mBinding.ticketRecordView.setData(data.lotteryTicketList)
            mBinding.lotteryTicketCountTv.text = "${data.ticket}"
            // Luck is shown as a fraction of its limit, for example 40/100.
            mBinding.luckyNumTv.text = "${data.luck}/${data.luckLimit}"
        }
        viewModel.lotteryData.observe(this) { data ->
            mBinding.lotteryTicketCountTv.text = "${data.ticket}"
            mBinding.luckyNumTv.text = "${data.luck}/${data.luckLimit}"
        }
        viewModel.lotteryResult.observe(this) { data ->
            mBinding.luckDrawView.isLoading = false
            if (!data.successful()) {
                ToastUtils.showShort(data.msg)
                return@observe
            }
            lotteryResult = data
            // 抽奖成功后播放luck轮盘动画，动画结束后显示抽奖的中奖弹框
            // 旋转到指定中奖的礼物
            val winLotteryName = data.lotteryName
            // With duplicate names the last matching slot wins: for names [A, B, A] and a winning
            // A, the index is 2. Missing wheel data, or no match, gives -1.
            val index = lotteryData?.giftList?.indexOfLast { winLotteryName == it.lotteryName } ?: -1
            if (index > -1) {
                mBinding.luckDrawView.spinTo(index)
            } else {
                // When no slot matches, the winning name and the wheel data are logged as JSON (or
                // the placeholder text when the data is null), and the wheel does not spin. So no
                // win dialog or count refresh follows for this result.
                Reporter.log(
                    "CpLuckLotteryActivity: lotteryFailed, winLotteryName=$winLotteryName lotteryData=${
                        Gson().toJson(
                            lotteryData ?: "lottery data is null"
                        )
                    }"
                )
                ToastUtils.showShort(R.string.lottery_failed)
            }
        }
    }
}
