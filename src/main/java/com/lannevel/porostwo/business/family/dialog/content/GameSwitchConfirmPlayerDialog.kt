/*
 * Shows a popup that cannot be dismissed from outside or with back, asking the player to accept or
 * refuse a switch to another game within ten seconds. show stores the invite and address, opens
 * the popup, binds the images and text, and starts a one-second interval that rewrites the title
 * until it closes the dialog at zero. Either button sends the answer through the view model. Its
 * result LiveData then reports success to resultCallback, shows a toast and dismisses; on failure
 * the dialog stays open. Every button press and the timeout each send one analytics event, and
 * onDismiss resets the counter and stops the timer.
 */
package com.lannevel.porostwo.business.family.dialog.content

import android.content.Context
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPlayerWaitingConfirmBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import familyroom.FamilyLantaRenHolder
import family.FamilyInviteViewModel
import schedulers.SchedulerProvider
import reactive.ApiCall
import functions.MessageConsumer
import io.reactivex.rxjava3.schedulers.Schedulers

class GameSwitchConfirmPlayerDialog(
    context: Context,
) : BaseDialog(context) {

    /**
     * Receives true only after an accepted request succeeds, and false whenever a request fails.
     */
    var resultCallback: ((Boolean) -> Unit)? = null

    private var binding: DialogPlayerWaitingConfirmBinding? = null

    private var inviteInfo: GameSwitchConfirmInviteInfo? = null

    /**
     * Records which button was pressed so the shared result observer knows how to react.
     */
    private var accepted = false

    private val maxCountdown = 10

    private var countdown = maxCountdown

    private var timerDisposable: Disposable? = null

    private val viewModel by lazy {
        createViewModel(FamilyInviteViewModel::class.java)
    }

    private var address = ""

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_player_waiting_confirm)
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    fun show(inviteInfo: GameSwitchConfirmInviteInfo?, address: String) {
        this.address = address
        this.inviteInfo = inviteInfo
        showPopupWindow()
        // Binding runs here as well as in onViewCreated, so the new invite's text is applied
        // whether or not the view already exists.
        bindInviteInfo()
        startCountdown()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Resetting here lets a later show count down from ten again.
        countdown = maxCountdown
        disposeTimer()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPlayerWaitingConfirmBinding.bind(contentView)
        setupViews()
        binding?.dialogGoAccompanyBtn?.setClickListener {
            accepted = false
            submitInvite(false)
            trackClick(2)
        }
        binding?.dialogAcceptBtn?.setClickListener {
            accepted = true
            submitInvite(true)
            trackClick(1)
        }
        bindInviteInfo()
        viewModel.resultLiveData.observe(this) {
            val stringRes: Int
            if (it.successful()) {
                if (accepted) {
                    resultCallback?.invoke(true)
                }
                // After a successful refusal the switch_game_failed text is shown, because the
                // string depends only on accepted.
                stringRes = if (accepted) R.string.switch_game_success
                else R.string.switch_game_failed
                ToastUtils.make()
                    .show(stringRes)
                dismiss()
            } else {
                it.msg?.let { msg ->
                    ToastUtils.make()
                        .show(msg)
                }
                // The dialog is not dismissed on failure and the countdown keeps running, so the
                // user may press again.
                resultCallback?.invoke(false)
            }
        }
    }

    private fun setupViews() {

    }

    private fun bindInviteInfo() {
        val info = inviteInfo ?: return
        binding?.switchGameOriginImage?.loadWithPlaceholder(
            info.from_game_s_team_icon
        )
        binding?.switchGameTargetImage?.loadWithPlaceholder(
            info.to_game_s_team_icon
        )
        binding?.dialogSwitchHint1Text?.text = context.getString(
            R.string.switch_game_hint_1,
            info.nick_name,
            info.to_game_name,
        )
    }

    private fun updateTitle(seconds: Int) {
        val info = inviteInfo ?: return
        binding?.dialogSwitchTitleText?.text = context.getString(
            R.string.game_switch_confirm_title_with_seconds,
            info.to_game_name,
            seconds,
        )
        binding?.dialogSwitchHint2Text?.text = context.getString(
            R.string.switch_game_hint_2,
            seconds,
            info.to_game_name
        )
    }

    private fun startCountdown() {
        // A running timer is kept, so a second show while the dialog is open does not restart the
        // count; disposeTimer clears this field to allow a new timer.
        if (timerDisposable != null) {
            return
        }
        countdown = maxCountdown
        updateTitle(countdown)
        timerDisposable = ApiCall.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(MessageConsumer {
                // For example, the title starts at 10; after ten ticks countdown reaches 0 and the
                // title shows 0, then the timer stops, a timeout event is sent and the dialog
                // closes.
                countdown--
                updateTitle(countdown)
                if (countdown <= 0) {
                    disposeTimer()
                    trackClick(3)
                    dismiss()
                }
            }, MessageConsumer<Throwable> {
                // countdown errors are ignored
            })
    }

    private fun disposeTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    private fun submitInvite(accept: Boolean) {
        val info = inviteInfo ?: return
        // Sends the invite's family team and inviting user; nothing is sent if no invite was set.
        viewModel.respondInvite(info.family_team_id, accept, info.from_user_id)
    }

    private fun trackClick(click: Int) {
        // Code 1 comes from the accept button, 2 from the go-accompany button and 3 from the
        // countdown timeout; any other code sends an empty icon_type.
        val clickName = when (click) {
            1 -> "accept"
            2 -> "refuse"
            3 -> "timeout"
            else -> ""
        }
        // cut_id is a new random UUID for each event, invite_id carries the invite's ts, and
        // room_id is empty when there is no current room info.
        EventReporter.reportEventWithParams(
            "b_channel_room_invite_click",
            mapOf(
                "user_id" to AccountUtil.getUserIdOrEmpty(),
                "room_id" to FamilyLantaRenHolder.getRoomInfo()?.family_team_id.orEmpty(),
                "event_time" to System.currentTimeMillis().toString(),
                "before_type" to toGameTypeName(inviteInfo?.from_game_type),
                "after_type" to toGameTypeName(inviteInfo?.to_game_type),
                "address" to address,
                "rtc_type" to "2",
                "icon_type" to clickName,
                "cut_id" to UUID.randomUUID().toString(),
                "invite_id" to inviteInfo?.ts,
            )
        )
    }

    /**
     * Null or unknown types map to "normal", the same name used for VOICE_TYPE.
     */
    fun toGameTypeName(type: Int?): String = when (type) {
        FamilyLantaRenInfo.GAME_TYPE ->
            "game"

        FamilyLantaRenInfo.CHAT_TYPE ->
            "talk"

        FamilyLantaRenInfo.VOICE_TYPE ->
            "normal"

        FamilyLantaRenInfo.KARAOKE_TYPE ->
            "ktv"

        FamilyLantaRenInfo.SPY_TYPE ->
            "spy"

        FamilyLantaRenInfo.PUB_TYPE ->
            "honstly"

        else -> "normal"
    }
}
