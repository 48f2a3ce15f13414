/*
 * Counts seconds after start and, once the count passes maxTicks, shows a dialog inviting the user
 * onto the mic. Its confirm button posts a seat-switch event through RoomViewModel. The ticker
 * starts only when the room's game_type is not 0 and the user is not team leader, and the room is
 * checked again when the popup is due. start calls stop first, so restarting resets the count,
 * disposes any running ticker and dismisses a shown dialog.
 */
package com.lannevel.porostwo.business.family.dialog.content

import android.content.Context
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.widgets.CommonDialog
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.media.utils.RoomViewModel
import familyroom.FamilyLantaRenHolder

class AutoInviteOnMicManager(private val context: Context) {

    private var tickCount = 0
    private val maxTicks = 5
    private var timerDisposable: Disposable? = null
    private var dialog: CommonDialog? = null
    /**
     * 启动计时器
     * 每秒计数一次，计数超过上限后在满足条件时弹出邀请框
     */
    fun start() {
        stop()
        FamilyLantaRenHolder.getRoomInfo()?.let { room ->
            if (room.game_type != 0 && !room.isTeamLeader()) {
                timerDisposable = subscribeTicker {
                    // tickCount must exceed maxTicks, so with maxTicks 5 the popup comes on the
                    // seventh tick, about 7 seconds after start. The ticker is then disposed, so
                    // each start yields at most one popup.
                    if (tickCount > maxTicks) {
                        showInvitePopup()
                        tickCount = 0
                        timerDisposable?.dispose()
                    } else {
                        tickCount++
                    }
                }
            }
        }
    }

    /**
     * 停止计时并关闭弹窗
     */
    fun stop() {
        dialog?.dismiss()
        tickCount = 0
        timerDisposable?.dispose()
    }

    /**
     * 资源释放
     */
    fun onDestroy() {
        stop()
    }

    /**
     * 建立每秒计时
     */
    private fun subscribeTicker(onNext: (Long) -> Unit): Disposable =
        Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext) { it.printStackTrace() }

    /**
     * 弹出邀请上麦确认框
     */
    private fun showInvitePopup() {
        FamilyLantaRenHolder.getRoomInfo()?.takeIf {
            (it.game_type == null || it.game_type != 0) && !it.isOnVoice() && it.is_in_this_room
        } ?: return
        (buildInviteDialog() ?: return).showPopupWindow()
    }

    /**
     * 发送邀请上麦事件
     */
    private fun postInviteEvent() {
        PorosApplication.instance
            .getViewModel(RoomViewModel::class.java)
            .switchToFamilyGameChannelGamePos
            .postValue(Triple(true, AccountUtil.getUserIdOrEmpty(), 0))
    }

    /**
     * Returns the cached dialog when there is one, so the texts and confirm callback are set only
     * when it is first built.
     */
    private fun buildInviteDialog(): CommonDialog? {
        return dialog ?: CommonDialog.Builder(context)
            .withTitle(context.getString(R.string.tx_prompt))
            .withDesc(context.getString(R.string.tx_invite_on_mic_hint))
            .withConfirmText(context.getString(R.string.tx_confirm))
            .setConfirmCallback {
                postInviteEvent()
            }.create().also {
                dialog = it
            }
    }
}
