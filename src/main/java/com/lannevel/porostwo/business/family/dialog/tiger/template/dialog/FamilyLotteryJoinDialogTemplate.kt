/*
 * Shows a centered dialog that invites the user to join a family lottery and closes itself when a
 * countdown runs out. bindLottery fills the title, description, countdown and button state from a
 * FamilyLotteryJoinInfo. Tapping the button asks FamilyStoreViewModel to confirm the lottery. When
 * its storeLotteryLiveData emits, the button locks, the held info is marked joined, and the word,
 * lottery id and family id are posted to the app-wide joinResultLiveData. Each new countdown
 * replaces the running timer, and dismissing cancels it.
 */
package com.lannevel.porostwo.business.family.dialog.tiger.template.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyLotteryJoinTemplateBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLotteryJoinInfo
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import app.family.store.FamilyStoreViewModel
import app.cloud.log.Reporter

class FamilyLotteryJoinDialogTemplate(context: Context) : BaseDialog(context) {

    /**
     * Label of where the dialog was opened from; only read by the showing report.
     */
    private var source: String = ""

    private var countDownSeconds: Long = 0
    /**
     * At most one timer is kept; startCountDown cancels the previous one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    lateinit var mBinding : DialogFamilyLotteryJoinTemplateBinding
    lateinit var mRequestJoinViewMode: FamilyStoreViewModel
    private var joinInfo: FamilyLotteryJoinInfo? = null
    private var familyId : String = ""

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_lottery_join_template)
        // Any emission counts as a successful join; the emitted value itself is never read.
        mRequestJoinViewMode.storeLotteryLiveData.observe(this) {
            updateJoinButton(true)
            // Marks the held object so a later bindLottery with the same object starts with the
            // button disabled.
            joinInfo?.join_lottery = true
            Reporter.report("FamilyLottery joinDialog familyLotteryJoinSuccess post , recordId: ${joinInfo?.store_lottery_id}" )
            AppUtils.getAppViewModel().joinResultLiveData.postValue(Triple(joinInfo?.lottery_word,joinInfo?.store_lottery_id,familyId))
        }
    }

    private fun updateJoinButton(isJoined : Boolean){
        // Disabled once joined, so the user cannot send a second confirm request.
        mBinding.btnView.isEnabled = !isJoined
        mBinding.btnView.text = if (isJoined) "已报名" else "报名参加"
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // Runs seconds × 1000 ms with one tick per second, so a value of 30 counts down from about
        // 30. A value of 0 or less finishes at once and dismisses the dialog.
        countDownTimer = object : CountDownTimer(countDownSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // All the whole seconds left are shown: with 75 seconds left the
                // text reads 75.
                val seconds = millisUntilFinished / 1000
                mBinding.timeDescView.text = "${seconds}秒后停止报名"
                
            }
            override fun onFinish() {
                // Closes when time is up, whether or not the user joined.
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    fun setCountDownSeconds(seconds: Long) {
        countDownSeconds = seconds
        startCountDown()
    }

    /**
     * Replaces any earlier info; the button state comes only from the lottery's join_lottery flag.
     */
    fun bindLottery(familyId: String, lottery: FamilyLotteryJoinInfo , source: String) {
        this.familyId = familyId
        joinInfo = lottery
        mBinding.titleView.text = lottery.lottery_title
        mBinding.descView.text = lottery.predict_coin
        setCountDownSeconds(lottery.count_down)
        updateJoinButton(lottery.join_lottery)
        // onShowing reads this for its report, so bind before showing for the report to carry the
        // source.
        this.source = source
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops further ticks, so they no longer update the text or call dismiss after closing.
        countDownTimer?.cancel()
    }

    override fun onShowing() {
        super.onShowing()
        Reporter.report("FamilyLottery joinDialog showing, open from: $source, recordId: ${joinInfo?.store_lottery_id}" )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyLotteryJoinTemplateBinding.bind(contentView)
        mRequestJoinViewMode = createViewModel(FamilyStoreViewModel::class.java)
        mBinding.btnView.setClickListener {
            // Does nothing with no bound info or an empty store_lottery_id; the outcome arrives
            // through the observer set up in init.
            joinInfo?.let {

                if (it.store_lottery_id.isNotEmpty()) {
                    mRequestJoinViewMode.confirmStoreLottery(familyId,it.store_lottery_id)
                }
            }
        }

        mBinding.ivClose.setDebouncedClick {
            dismiss()
        }
    }


}
