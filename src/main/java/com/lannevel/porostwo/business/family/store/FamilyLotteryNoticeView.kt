/*
 * A ViewSwitcher banner that shows a family store lottery's description and a countdown, and opens
 * a join dialog when tapped or when bindFamilyInfo asks for it. bindFamilyInfo stores the lottery
 * and family id, which showJoinDialog and the timer read later. updateNotice restarts a
 * CountDownTimer that writes the remaining seconds back into the lottery object and, when it
 * finishes, posts to a room view model's live data. While attached, the view observes a join live
 * data and marks the lottery joined when the ids match. Detaching cancels the timer and removes
 * that observer.
 */
package com.lannevel.porostwo.business.family.store

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewSwitcher

import androidx.lifecycle.Observer

import app.media.utils.AppUtils
import app.media.utils.RoomViewModel

import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.FamilyLuckDrawNoticeViewBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.bean.FamilyLotteryJoinInfo
import com.lannevel.porostwo.business.family.dialog.tiger.template.dialog.FamilyLotteryJoinDialogTemplate
import com.lannevel.porostwo.business.family.store.dialog.FamilyLotteryJoinDialog
import com.lannevel.porostwo.widgets.setClickListener

class FamilyLotteryNoticeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ViewSwitcher(context, attrs) {

    private val binding = FamilyLuckDrawNoticeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept as a field so the exact instance given to observeForever can be removed again in
     * onDetachedFromWindow.
     */
    private val observer = Observer<String> { markJoinedLottery(it) }

    /**
     * The last dialog shown, which setDialogCountDown pushes countdowns into; it is replaced on
     * each show and never cleared.
     */
    private var dialog: BaseDialog? = null
    private var familyId: String? = null

    private var storeLottery: FamilyLotteryJoinInfo? = null
    /**
     * Remaining seconds used as the starting value of the next timer.
     */
    private var countDown: Long = 0
    private var timer: CountDownTimer? = null

    init {
        this.setClickListener() {
            showJoinDialog("FamilyLotteryNoticeView Click")
        }
    }


    /**
     * A countDown of zero or less only changes the text and leaves any running timer alone.
     */
    private fun updateNotice(countDown: Long, desc: String?) {
        binding.descView.text = desc
        if (countDown > 0) {
            this.countDown = countDown
            startCountDown()
        }
    }

    fun setDesc(desc: String?) {
        if (!desc.isNullOrEmpty()) {
            binding.descView.text = desc
        }
    }

    /**
     * Does nothing if no dialog has been shown yet; the two dialog types take the countdown
     * through different methods.
     */
    fun setDialogCountDown(countDown: Long) {
        if (dialog is FamilyLotteryJoinDialog) {
            (dialog as FamilyLotteryJoinDialog).setCountDown(countDown)
        } else if (dialog is FamilyLotteryJoinDialogTemplate) {
            (dialog as FamilyLotteryJoinDialogTemplate).setCountDownSeconds(countDown)
        }
    }

    fun bindFamilyInfo(familyInfo: FamilyInfo, showDialog: Boolean) {
        this.storeLottery = familyInfo.store_lottery
        this.familyId = familyInfo.family_id
        if (storeLottery != null) {
            updateNotice(storeLottery!!.count_down, storeLottery!!.count_down_banner)
        }
        // When the dialog is not auto-shown, an already open dialog is refreshed with the new
        // countdown instead.
        if (showDialog) {
            showJoinDialog("FamilyLotteryNoticeView Auto Show")
        } else if (storeLottery != null) {
            setDialogCountDown(storeLottery!!.count_down)
        }
    }

    private fun showJoinDialog(from: String) {
        if (storeLottery != null) {
            // goods_type 3 selects the template dialog and any other value the standard one;
            // familyId!! requires bindFamilyInfo to have set a non-null family id.
            dialog = if (storeLottery?.goods_type == 3) {
                val dialog = FamilyLotteryJoinDialogTemplate(getContext())
                dialog.bindLottery(familyId!!, storeLottery!!, from)
                dialog
            } else {
                val dialog =  FamilyLotteryJoinDialog(getContext())
                dialog.bindLottery(familyId!!, storeLottery!!, from)
                dialog
            }
            dialog!!.showPopupWindow()
        }
    }


    private fun startCountDown() {
        // Cancelling first keeps a single timer ticking when updateNotice is called again.
        if (timer != null) {
            timer!!.cancel()
        }
        // Seconds become milliseconds with one tick per second, e.g. 90 gives 90000 ms and about
        // 90 ticks.
        timer = object : CountDownTimer(countDown * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (storeLottery != null) {
                    // Writing back into the shared lottery object means a dialog opened later
                    // starts from the current remaining time.
                    storeLottery!!.count_down = millisUntilFinished / 1000
                }
                // Only the seconds within the current minute are shown, e.g. 125 remaining seconds
                // shows "5".
                binding.timeView.text = (storeLottery?.count_down?.rem(60).toString())
            }

            override fun onFinish() {
                //倒计时结束时间发送
                PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                    .lotteryLiveData().postValue("lottery")
            }
        }
        timer!!.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the matching removeObserver on detach is
        // required.
        AppUtils.getAppViewModel().joinLotteryLiveData().observeForever(observer)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        AppUtils.getAppViewModel().joinLotteryLiveData().removeObserver(observer)
    }


    private fun markJoinedLottery(so :String ?) {
        if (storeLottery?.store_lottery_id == so) {
            storeLottery?.join_lottery = true
        }
    }

}
