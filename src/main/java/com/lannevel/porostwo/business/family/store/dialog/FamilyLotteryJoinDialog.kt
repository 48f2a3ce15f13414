/*
 * Shows a centered dialog for signing up to a family store lottery before a countdown ends.
 * bindLottery fills the title, description, timer and button state. The join button asks
 * FamilyStoreViewModel to confirm, and its storeLotteryLiveData then calls onJoinSuccess, which
 * disables the button and posts the lottery word, id and family id app-wide. The timer rewrites
 * the seconds text and dismisses the dialog when it ends.
 */
package com.lannevel.porostwo.business.family.store.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyLotteryJoinBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLotteryJoinInfo
import com.lannevel.porostwo.widgets.setClickListener as clickWithTrigger
import app.family.store.FamilyStoreViewModel
import app.cloud.log.Reporter
import app.media.utils.AppUtils

class FamilyLotteryJoinDialog(context: Context) : BaseDialog(context) {

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_lottery_join)
        // mRequestJoinViewMode is lateinit and assigned in onViewCreated, so this line throws
        // unless setContentView has already led to onViewCreated.
        mRequestJoinViewMode.storeLotteryLiveData.observe(this) { data ->
            onJoinSuccess(data)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyLotteryJoinBinding.bind(contentView)
        mRequestJoinViewMode = createViewModel(FamilyStoreViewModel::class.java)
        mBinding.btnView.clickWithTrigger { onJoinClick(it) }
    }

    /**
     * These initializers run after the init block above, so they would overwrite anything assigned
     * to these fields during init.
     */
    private var familyId: String = ""

    private var lotteryInfo: FamilyLotteryJoinInfo? = null

    private var countDownSeconds: Long = 0

    private var countDownTimer: CountDownTimer? = null

    lateinit var mBinding: DialogFamilyLotteryJoinBinding

    private var source: String = ""

    private fun onJoinClick(view: View) {
        // Nothing is sent until bindLottery has stored a lottery with a non-empty id.
        val lottery = lotteryInfo ?: return
        if (lottery.store_lottery_id.isNotEmpty()) {
            mRequestJoinViewMode.confirmStoreLottery(familyId, lottery.store_lottery_id)
        }
    }

    private fun onJoinSuccess(data: BaseBean) {
        updateJoinButton(true)
        // lotteryInfo is the same object passed to bindLottery, so the caller's object also reads
        // as joined.
        lotteryInfo?.join_lottery = true
        //报名成功后，发送一个事件
        Reporter.log( "FamilyLottery joinDialog familyLotteryJoinSuccess post , recordId: ${lotteryInfo?.store_lottery_id}")
        AppUtils.getAppViewModel().lotteryJoinLiveData()
            .postValue(Triple(lotteryInfo?.lottery_word, lotteryInfo?.store_lottery_id, familyId))
    }

    private fun updateJoinButton(joined: Boolean) {
        mBinding.btnView.isEnabled = !joined
        mBinding.btnView.text = if (joined) "已报名" else "报名参加"
    }

    lateinit var mRequestJoinViewMode: FamilyStoreViewModel


    private fun startCountDown() {
        // Cancelling first keeps one timer running when the countdown is set again; for example,
        // 30 seconds gives 30 000 ms with a tick every 1000 ms.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDownSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // All the whole seconds left are shown: 75 000 ms left gives 75.
                val value = millisUntilFinished / 1000
                mBinding.timeDescView.text =
                    "${value}秒后停止报名"
            }

            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }


    override fun onDismiss() {
        super.onDismiss()
        // Stops the timer so it no longer writes to the binding or calls dismiss after the dialog
        // closes.
        countDownTimer?.cancel()
    }

    fun setCountDown(second: Long) {
        this.countDownSeconds = second
        startCountDown()
    }

    /**
     * Needs mBinding, so it must follow onViewCreated; source is stored last and is logged when
     * the dialog shows, so call this before showing.
     */
    fun bindLottery(familyId: String, lotteryInfo: FamilyLotteryJoinInfo, source: String) {
        this.familyId = familyId
        this.lotteryInfo = lotteryInfo
        mBinding.titleView.text = lotteryInfo.lottery_title
        mBinding.descView.text = lotteryInfo.predict_coin
        setCountDown(lotteryInfo.count_down)
        updateJoinButton(lotteryInfo.join_lottery)
        this.source = source
    }

    override fun onShowing() {
        super.onShowing()
        Reporter.log( "FamilyLottery joinDialog showing, open from: $source, recordId: ${lotteryInfo?.store_lottery_id}")
    }

}
