/*
 * Shows a centered dialog for one marriage card lottery in a room, with coin and dress prizes, an
 * estimated reward count, a join button and a stop-join countdown. showLottery and refreshLottery
 * both go through bindLottery, which stores the lottery and room id and restarts the countdown;
 * only refreshLottery resets the join state from the server flag. join sends the request through
 * the view model. The lotteryUpdate and joinFailedEvent observers, filtered by lottery id, then
 * mark the button joined or enable it again. The dialog closes itself when the countdown ends, and
 * onDismiss stops the timer.
 */
package com.lannevel.porostwo.business.announce.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import app.announce.viewmodel.MarriageCardViewModel
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMarriageCardJoinBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import com.lannevel.porostwo.widgets.setClickListener

class MarriageCardJoinDialog(hostContext: Context) : BaseDialog(hostContext) {

    private lateinit var binding: DialogMarriageCardJoinBinding
    private lateinit var viewModel: MarriageCardViewModel

    private var lottery: MarriageCardLottery? = null
    private var roomId = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * joining is set while a join request is pending; joined mirrors the last value passed to
     * updateActionState and blocks further joins.
     */
    private var joining = false
    private var joined = false
    /**
     * Receives the lottery id once a join is confirmed.
     */
    private var joinCallback: ((String) -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(2131558971)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogMarriageCardJoinBinding.bind(contentView)
        viewModel = createViewModel(MarriageCardViewModel::class.java)

        binding.ivClose.setClickListener {
            dismiss()
        }
        binding.flAction.setClickListener {
            join()
        }
        viewModel.lotteryUpdate.observe(this, Observer {
            if (it.lotteryId != lottery?.lotteryId) {
                return@Observer
            }
            // Either flag counts as a successful join; other updates for this lottery are ignored
            // here.
            if (it.joined || it.hasJoined) {
                joining = false
                // Read before bindLottery replaces the stored lottery with the update, so the
                // command that was joined is the one forwarded.
                val command = lottery?.command ?: ""
                // resetState is false, so joined is not recomputed from the update; the following
                // updateActionState(true) sets it explicitly.
                bindLottery(it, roomId, resetState = false)
                updateActionState(true)
                joinCallback?.invoke(it.lotteryId)
                // Hand the lottery command over to the room it was joined from
                if (command.isNotEmpty() && roomId.isNotEmpty()) {
                    AppUtils.getAppViewModel().marriageCardCommandEvent()
                        .postValue(command to roomId)
                }
            }
        })
        viewModel.joinFailedEvent.observe(this, Observer {
            // A failed join for this lottery clears joining and enables the button again, unless
            // canJoin is false.
            if (it == lottery?.lotteryId) {
                joining = false
                updateActionState(false)
            }
        })
    }

    fun showLottery(lottery: MarriageCardLottery, roomId: String) {
        bindLottery(lottery, roomId, resetState = false)
    }

    fun refreshLottery(lottery: MarriageCardLottery, roomId: String) {
        bindLottery(lottery, roomId, resetState = true)
    }

    fun setOnJoinListener(callback: ((String) -> Unit)?) {
        joinCallback = callback
    }

    private fun bindLottery(
        lottery: MarriageCardLottery,
        roomId: String,
        resetState: Boolean
    ) {
        this.lottery = lottery
        this.roomId = roomId
        // A null rewards list is treated as empty. The first coin reward and the first non-coin
        // reward fill the two prize views, which fall back to the coin pool and prop count when no
        // such reward exists.
        val rewards = lottery.rewards.orEmpty()
        val coinReward = rewards.firstOrNull { reward -> reward.isCoin() }
        val dressReward = rewards.firstOrNull { reward -> !reward.isCoin() }
        if (coinReward == null) {
            binding.viewPrizeCoin.setCoinPrize(lottery.coinPool)
        } else {
            binding.viewPrizeCoin.bindReward(coinReward, R.mipmap.icon_marriage_card_prize_coin)
        }
        if (dressReward == null) {
            binding.viewPrizeDress.setDressPrize(lottery.propCount)
        } else {
            binding.viewPrizeDress.bindReward(dressReward, R.mipmap.icon_marriage_card_prize_dress)
        }
        binding.tvEstimate.text = context.getString(
            R.string.marriage_card_estimate_reward,
            lottery.estimatedRewardCount
        )
        // Only a refresh resets joining and joined from hasJoined; showLottery keeps the current
        // button state.
        if (resetState) {
            joining = false
            updateActionState(lottery.hasJoined)
        }
        // Every bind restarts the countdown from the lottery's remaining seconds, cancelling any
        // earlier timer.
        startCountdown(lottery.calcRemainSeconds())
    }

    private fun join() {
        val current = lottery ?: return
        if (joined || joining) {
            return
        }
        // The sender's own lottery cannot be joined; the tap is ignored and the dialog stays open.
        if (current.senderUserId == AccountUtil.getUserIdOrEmpty()) {
            return
        }
        // With no room id, or a lottery that no longer accepts joins, a tap just closes the
        // dialog.
        if (roomId.isEmpty() || !current.canJoin) {
            dismiss()
            return
        }
        joining = true
        // Called with false after joining is set, so the label stays on join but the button is
        // disabled and dimmed until a result arrives.
        updateActionState(false)
        viewModel.joinLottery(
            current.lotteryId,
            current.command,
            roomId
        )
    }

    private fun updateActionState(joined: Boolean) {
        this.joined = joined
        binding.tvAction.text = context.getString(
            if (joined) {
                R.string.marriage_card_joined
            } else {
                R.string.marriage_card_join_lottery
            }
        )
        // canJoin != false also enables the button when no lottery is bound. For example, joined
        // false, joining false and canJoin true give an enabled button at alpha 1, while joining
        // true gives a disabled button at 0.6.
        val enabled = !joined && !joining && lottery?.canJoin != false
        binding.flAction.isEnabled = enabled
        binding.flAction.alpha = if (enabled) 1f else 0.6f
    }

    private fun startCountdown(seconds: Long) {
        countDownTimer?.cancel()
        // A lottery with no time left closes the dialog at once instead of starting a timer.
        if (seconds <= 0L) {
            dismiss()
            return
        }
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so 4999 ms left shows 4.
                val displaySeconds = (millisUntilFinished / 1000L).toInt()
                binding.tvCountdown.text = context.getString(
                    R.string.marriage_card_stop_join_countdown,
                    displaySeconds
                )
            }

            override fun onFinish() {
                dismiss()
            }
        }.also {
            it.start()
        }
    }

    override fun onDismiss() {
        // Stops the timer so it cannot tick or dismiss again after the dialog is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }
}
