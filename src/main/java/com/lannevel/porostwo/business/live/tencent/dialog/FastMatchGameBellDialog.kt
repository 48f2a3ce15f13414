/*
 * A centered popup that offers to join another user's game match, filled either from a play-list
 * entry by showMatchInfo or from a bell message by showBellAttachment. Both fillers bind through
 * mBinding, which onViewCreated creates, so they must run after the content view exists. Confirm
 * sets GameMatchManager.matchSuccessPending, records a match source in
 * PartnerMatchSourceEnum.trackValue, sends the join request and dismisses without waiting.
 * MatchCallback reports the reply and passes it to a lambda that clears the flag, one second later
 * on success. Play-list failures with code 1028 or 21012 open a coin dialog, and 1028 offers a
 * retry.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameMatchBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GamePlayListInfo
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.match.GameMatchManager
import com.lannevel.porostwo.dialog.GiftCoinEnoughDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.FastMatchBellAttachment
import com.lannevel.porostwo.utils.CollectionUtils.isNotEmpty
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadImageWithOptions
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.utils.setHeight
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.net.request.getWithToken
import analytics.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FastMatchGameBellDialog(context: Context) : BaseDialog(context) {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogGameMatchBinding
    /**
     * Set only by showBellAttachment, so it stays null on the play-list path and onShowing then
     * skips the exposure event.
     */
    private var mAttachment: FastMatchBellAttachment? = null

    init {
        popupGravity = Gravity.CENTER
        setAutoDestroy(true)
        setContentView(R.layout.dialog_game_match)
    }

    @SuppressLint("SetTextI18n")
    fun showMatchInfo(info: GamePlayListInfo.GamePlayInfo, leftTimes: Int?, needGiftNum: Int?) {
        val bindViews = mBinding
        // The cover is 88dp tall when isWzGame is true and 64dp otherwise; null counts as false.
        val heightHalf = DimensionUtils.dpToPxInt(if (info.isWzGame == true) 88 else 64)
        bindViews.ivGameCover.setHeight(heightHalf)
        bindViews.ivAvatar.loadImage(info.userInfo?.avatarUrl)
        bindViews.tvNickname.text = info.userInfo?.nickName
        bindViews.tvDesc.text = info.desc
        // With leftTimes null, neither the count row nor the button label is touched. For example,
        // leftTimes 3 shows the row with 3 left, and leftTimes 0 with needGiftNum 5 hides the row
        // and puts the 5-coin price on the button.
        leftTimes?.let {
            bindViews.matchNumberLayout.setVisibleOrGone(it > 0)
            bindViews.tvRemainingTries.text = "剩余${it}次"
            if ((needGiftNum ?: 0) > 0 && it == 0) {
                bindViews.btnConfirm.text = "加入游戏（${needGiftNum}金币）"
            }
        }
        bindViews.ivGameCover.loadTransformed(info.gameIcon)
        bindViews.tvGameName.text = info.gameName
        // The rows are hidden when their list is null or empty, so the null text from the next
        // lines only lands on hidden views.
        bindViews.tvRank.setVisibleOrGone(!info.wzGameInfo?.rank.isNullOrEmpty())
        bindViews.tvPosition.setVisibleOrGone(!info.wzGameInfo?.playRole.isNullOrEmpty())
        bindViews.tvRank.text = info.wzGameInfo?.rank?.joinToString(" ｜ ")
        bindViews.tvPosition.text = info.wzGameInfo?.playRole?.joinToString(" ｜ ")
        bindViews.btnConfirm.setClickListener {
            // Set before the request goes out; delayCloseProActive clears it one second after a
            // successful reply, and a failed reply clears it at once.
            GameMatchManager.matchSuccessPending = true
            // trackValue is shared static state and must be set before the request goes out.
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.SQUARE_PARTNER_OTHER_MATCHING_JOIN_GAME
            sendMatchRequest(info.userInfo?.userId, info.gameType, null, "play_list_match") { success, data ->
                if (success) {
                    delayCloseProActive()
                } else {
                    GameMatchManager.matchSuccessPending = false
                    handleMatchError(data, info)
                }
            }
            // Dismissal does not wait for the reply; the callback runs later.
            dismiss()
        }
        bindViews.btnCancel.setClickListener {
            dismiss()
        }
    }

    /**
     * Only these two codes get a follow-up dialog; any other failure gets just the toast from
     * MatchCallback.failed.
     */
    private fun handleMatchError(data: BaseBean, info: GamePlayListInfo.GamePlayInfo) {
        when (data.code) {
            1028 -> {
                GiftCoinEnoughDialog(context).apply {
                    setConfirmAction {
                        // Confirming the coin dialog retries the same play-list match.
                        matchFromPlayList(info)
                    }
                    showPopupWindow()
                }
            }
            21012 -> {
                ToastUtils.showShort(data.msg)
                // Code 21012 shows the server message and then opens the recharge dialog, provided
                // context is not null.
                context?.let { RechargeCoinDialog(it).apply { setAutoDestroy(true) }.showPopupWindow() }
            }
        }
    }

    /**
     * Stores the attachment before binding so that onShowing can report the exposure event.
     */
    fun showBellAttachment(attachment: FastMatchBellAttachment) {
        mAttachment = attachment
        val bindViews = mBinding
        bindViews.ivAvatar.loadImageWithOptions(attachment.fromUserAvatarUrl)
        bindViews.tvNickname.text = attachment.fromUserNickName
        bindViews.userAge.text = attachment.fromUserAge.toString()
        // Gender 1 gets the male styling; any other value, including null, gets the female
        // styling.
        if (attachment.fromUserGender?.toInt() == 1) {
            bindViews.llAge.setBackgroundResource(R.drawable.bg_gradient_age)
            bindViews.userGender.setImageResource(R.drawable.icon_male)
        } else {
            bindViews.llAge.setBackgroundResource(R.drawable.bg_gradient_age_female)
            bindViews.userGender.setImageResource(R.drawable.icon_female)
        }
        bindViews.tvDesc.text = attachment.desc
        bindViews.ivGameCover.loadTransformed(attachment.gameIcon)
        bindViews.tvGameName.text = attachment.gameName
        // The divider line shows when at least one of position or rank has entries.
        bindViews.nameLine.isVisible = isNotEmpty(attachment.gamePosition) || isNotEmpty(attachment.rank)
        if (isNotEmpty(attachment.gamePosition)) {
            bindViews.tvPosition.isVisible = true
            bindViews.tvPosition.text = attachment.gamePosition?.joinToString(" | ") ?: ""
        } else {
            bindViews.tvPosition.isVisible = false
        }
        if (isNotEmpty(attachment.rank)) {
            bindViews.tvRank.isVisible = true
            bindViews.tvRank.text = attachment.rank?.joinToString(" | ") ?: ""
        } else {
            bindViews.tvRank.isVisible = false
        }

        // 加入游戏铃铛
        val map = HashMap<String, String>()
        map["from_user_id"] = attachment.fromUserId ?: ""
        map["game_type"] = attachment.gameType.toString()
        bindViews.btnConfirm.setClickListener {
            map["is_join"] = "true"
            EventReporter.reportEventWithUser("b_gmatch_dialog_btn_click", map)
            GameMatchManager.matchSuccessPending = true
            val source = attachment.source
            // A null or unrecognised source falls back to GAME_BELL_POPUP_ENTER, the same as
            // 1v1_game_bell.
            PartnerMatchSourceEnum.trackValue = (
                when (source) {
                    "1v1_game_bell" -> PartnerMatchSourceEnum.GAME_BELL_POPUP_ENTER
                    "mate_game_bell" -> PartnerMatchSourceEnum.GAME_BELL_MATE_POPUP_ENTER
                    else -> PartnerMatchSourceEnum.GAME_BELL_POPUP_ENTER
                }
            )
            // The lambda ignores the outcome, so on this path the flag is cleared one second after
            // either reply and no coin dialog follows a failure.
            sendMatchRequest(
                attachment.fromUserId,
                attachment.gameType,
                map,
                attachment.source,
            ) { _, _ -> delayCloseProActive() }
            dismiss()
        }
        bindViews.btnCancel.setClickListener {
            map["is_join"] = "false"
            EventReporter.reportEventWithUser("b_gmatch_dialog_btn_click", map)
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGameMatchBinding.bind(contentView)
        mBinding.ivClose.setClickListener {
            dismiss()
        }
    }

    /**
     * The exposure event fires only for bell popups. A null gameType is sent as the string "null".
     */
    override fun onShowing() {
        super.onShowing()
        if (mAttachment != null) {
            val reportMap = HashMap<String, String>().apply {
                put("from_user_id", mAttachment?.fromUserId ?: "")
                put("game_type", "${mAttachment?.gameType}")
            }
            EventReporter.reportEventWithParams("b_gmatch_dialog_exposure", reportMap)
        }
    }

    /**
     * 从列表匹配
     */
    private fun matchFromPlayList(info: GamePlayListInfo.GamePlayInfo) {
        // The first request's failure cleared the flag, so the retry sets it again.
        GameMatchManager.matchSuccessPending = true
        sendMatchRequest(info.userInfo?.userId, info.gameType, null, "play_list_match") { success, _ ->
            if (success) {
                delayCloseProActive()
            } else {
                GameMatchManager.matchSuccessPending = false
            }
        }
    }

    /**
     * 延迟1秒后重置匹配状态
     */
    private fun delayCloseProActive() {
        // The delayed reset runs in the dialog's lifecycleScope on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            GameMatchManager.matchSuccessPending = false
        }
    }

    /**
     * 发起匹配请求
     */
    private fun sendMatchRequest(fromUserId: String?, gameType: Int?, reportMap: HashMap<String, String>?, source: String?, h: ((Boolean, BaseBean) -> Unit)? = null) {
        // Sends the three parameters through getWithToken. The optional lambda h receives the
        // success flag and the response body.
        ApiClient.newRequest(ApiEndpoints.gameMatchJoinUrl())
            .addParam("from_user_id", fromUserId)
            .addParam("game_type", gameType)
            .addParam("source", source)
            .getWithToken()
            .subscribe(MatchCallback(reportMap, h))
    }

    /**
     * A nested, not inner, class, so it holds only the report map and lambda. It sends the success
     * or failure event only when a map is given, which is the bell path.
     */
    class MatchCallback(private val map: HashMap<String, String>?, private val h: ((Boolean, BaseBean) -> Unit)? = null) : ObjectObserver<BaseBean>() {
        override fun failed(result: BaseBean) {
            map?.let { EventReporter.reportEventWithParams("GameMatchDialog_failed", it) }
            // Every failure toasts the server message before the lambda runs.
            ToastUtils.showShort(result.msg)
            h?.invoke(false, result)
        }

        override fun success(result: BaseBean) {
            map?.let { EventReporter.reportEventWithParams("GameMatchDialog_success", it) }
            h?.invoke(true, result)
        }
    }
}
