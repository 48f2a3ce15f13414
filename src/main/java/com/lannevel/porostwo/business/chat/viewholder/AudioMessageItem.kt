/*
 * Shows a chat voice message as a bubble whose width grows with clip length, with a seconds
 * counter and an unread dot, and plays or stops the clip through an AudioPlayerHelper when tapped.
 * bindContent sets the width, style and gravity, then registers this item as attach listener and
 * as the playback callback. onTick, onFinish and onStop change the view only when the reported
 * file path matches this message's audio name, because the player can report on other clips.
 * setPlayer and setReadCallback should be called before a tap; with no player, a tap only fires
 * the read callback and shows the static icon.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.room.AudioPlayerHelper
import app.room.TimeTextFormatter
import bubble.BubbleManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.MessageItemAudioBinding
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum

class AudioMessageItem(context: Context) : MsgBaseViewHolder<MessageItemAudioBinding>(context),
    View.OnAttachStateChangeListener, AudioPlayerHelper.PlayCallback {
    private var player: AudioPlayerHelper? = null
    private var readCallback: ((JQIMMessage, Boolean) -> Unit)? = null
    /**
     * Seconds shown when the row is bound; if this clip is already playing it is the player's
     * remaining count, so a rebound row keeps showing progress.
     */
    private var audioDuration: Long = 0L

    companion object {
        /**
         * Clips longer than this many seconds get the maximum width.
         */
        private const val AUDIO_MAX_DURATION_SECONDS = 120
    }

    // Bubble width grows with the duration along an arctan curve between the min and max widths.
    private fun calcContainerWidth(durationSeconds: Long, maxDurationSeconds: Int): Int {
        val maxWidth = getMaxBubbleWidth()
        val minWidth = getMinBubbleWidth()
        val width = when {
            durationSeconds <= 0L -> minWidth
            durationSeconds in 1..maxDurationSeconds -> {
                // At 10 s atan(1) is π/4, so growth is half of (max - min); for example, with max
                // 600 px and min 217 px the width is 217 + 191.5 = 408 after truncation. Growth
                // approaches max - min as the duration rises.
                val growth = (maxWidth - minWidth) * (2 / Math.PI) * Math.atan(durationSeconds / 10.0)
                (minWidth + growth).toInt()
            }
            else -> maxWidth
        }
        val adjusted = width.coerceIn(minWidth, maxWidth)
        // The 30 dp is added after clamping, so the returned width can be up to maxWidth plus 30
        // dp.
        return adjusted + SizeUtils.dp2px(30F)
    }

    /**
     * Negative results are raised to 0, so the counter never shows a negative value.
     */
    private fun getDurationSeconds(durationMs: Long): Int =
        TimeTextFormatter.millisToSeconds(durationMs).toInt().coerceAtLeast(0)

    private fun updateContainerWidth(durationMs: Long) {
        val width = calcContainerWidth(TimeTextFormatter.millisToSeconds(durationMs), AUDIO_MAX_DURATION_SECONDS)
        val layoutParams = contentBinding.messageItemAudioContainer.layoutParams
        layoutParams.width = width
        contentBinding.messageItemAudioContainer.layoutParams = layoutParams
    }

    /**
     * Bubble width bounds are 60% and 21.75% of the app screen width, read again on every call.
     */
    fun getMaxBubbleWidth(): Int = (ScreenUtils.getAppScreenWidth() * 0.6).toInt()

    fun getMinBubbleWidth(): Int = (ScreenUtils.getAppScreenWidth() * 0.2175).toInt()

    fun setPlayer(helper: AudioPlayerHelper?) {
        player = helper
    }

    fun setReadCallback(callback: ((JQIMMessage, Boolean) -> Unit)?) {
        readCallback = callback
    }

    /**
     * All three must hold: inbound direction, attachment transferred, and status not yet read.
     */
    private fun isUnreadInbound(message: JQIMMessage): Boolean {
        val isInbound = message.direct == MsgDirectionEnum.In.value
        val isInDownloaded = message.attachStatus == AttachStatusEnum.transferred.value
        val isNotRead = message.msgStatus != MsgStatusEnum.read.value
        return isInbound && isInDownloaded && isNotRead
    }

    override fun bindContent() {
        // The file message's size is passed on as the clip length in milliseconds; a non-file
        // message gives 0, which yields the minimum width and "0s".
        val audio = imMessage.imMessage as? JQIMFileMessage
        val duration = audio?.size ?: 0L
        updateContainerWidth(duration)
        // Added on every bind and removed in onViewDetachedFromWindow.
        contentBinding.root.addOnAttachStateChangeListener(this)

        val playing = player?.isPlayingUrl(audio?.name) == true
        audioDuration = if (playing) {
            val remaining = player?.remainingCount?.toLong() ?: 0L
            // A remaining count of zero or less falls back to the full clip length.
            if (remaining > 0L) remaining else getDurationSeconds(duration).toLong()
        } else {
            getDurationSeconds(duration).toLong()
        }

        val bubbleStyle = BubbleManager.findBubbleStyle(isIncoming, bubbleLevel)
        contentBinding.animIv.setImageResource(bubbleStyle.audioCover)
        // A background resource takes precedence over a drawable; if the style has neither, the
        // container keeps its current background.
        when {
            bubbleStyle.backgroundRes != 0 -> contentBinding.messageItemAudioContainer.setBackgroundResource(bubbleStyle.backgroundRes)
            bubbleStyle.bgDrawable != null -> contentBinding.messageItemAudioContainer.background = bubbleStyle.bgDrawable
        }
        contentBinding.messageItemAudioDuration.setTextColor(bubbleStyle.textColor)

        // Incoming rows hide the dot with INVISIBLE, which keeps its space, while outgoing rows
        // use GONE, which removes it from the layout.
        if (isIncoming) {
            contentBinding.messageItemAudioUnreadIndicator.visibility =
                if (isUnreadInbound(imMessage)) View.VISIBLE else View.INVISIBLE
            setContentGravity(contentBinding.animIv, Gravity.CENTER_VERTICAL or Gravity.LEFT)
            setContentGravity(contentBinding.svgaAnim, Gravity.CENTER_VERTICAL or Gravity.LEFT)
            setContentGravity(contentBinding.messageItemAudioDuration, Gravity.CENTER_VERTICAL or Gravity.RIGHT)
        } else {
            contentBinding.messageItemAudioUnreadIndicator.visibility =
                if (isUnreadInbound(imMessage)) View.VISIBLE else View.GONE
            setContentGravity(contentBinding.animIv, Gravity.CENTER_VERTICAL or Gravity.RIGHT)
            setContentGravity(contentBinding.svgaAnim, Gravity.CENTER_VERTICAL or Gravity.RIGHT)
            setContentGravity(contentBinding.messageItemAudioDuration, Gravity.CENTER_VERTICAL or Gravity.LEFT)
        }

        contentBinding.messageItemAudioContainer.setPadding(
            SizeUtils.dp2px(15F),
            SizeUtils.dp2px(10F),
            SizeUtils.dp2px(12F),
            SizeUtils.dp2px(10F)
        )
        contentBinding.messageItemAudioDuration.text = "${audioDuration}s"
        contentBinding.root.setClickListener {
            // The unread flag is read before msgStatus is set to read below, so the callback still
            // sees the unread state.
            readCallback?.invoke(imMessage, isUnreadInbound(imMessage))
            if (player?.isPlayingUrl(audio?.name) == false) {
                // Stops any clip that is currently playing before this one starts.
                player?.stop(false)
                contentBinding.animIv.visibility = View.INVISIBLE
                player?.play(
                    contentBinding.svgaAnim,
                    audio?.name,
                    true,
                    getDurationSeconds(duration),
                    bubbleStyle.audioSvga,
                    this
                )
                // Updating the status locally makes later isUnreadInbound checks return false
                // without rebinding.
                imMessage.msgStatus = MsgStatusEnum.read.value
                if (contentBinding.messageItemAudioUnreadIndicator.visibility == View.VISIBLE) {
                    contentBinding.messageItemAudioUnreadIndicator.visibility = View.INVISIBLE
                }
            } else {
                player?.stop(true)
                contentBinding.animIv.visibility = View.VISIBLE
            }
        }
    }

    override fun onTick(remainingSeconds: Int, filePath: String?) {
        val audio = imMessage.imMessage as? JQIMFileMessage
        val duration = audio?.size ?: 0L
        if (contentBinding.animIv.visibility == View.VISIBLE) {
            contentBinding.animIv.visibility = View.INVISIBLE
        }
        // Ticks for another clip leave this row's counter unchanged.
        if (audio?.name != filePath) {
            return
        }
        // A negative remaining count shows the full clip length instead.
        if (remainingSeconds >= 0) {
            contentBinding.messageItemAudioDuration.text = "${remainingSeconds}s"
        } else {
            contentBinding.messageItemAudioDuration.text = "${getDurationSeconds(duration)}s"
        }
    }

    override fun onFinish(filePath: String?) {
        val audio = imMessage.imMessage as? JQIMFileMessage
        val duration = audio?.size ?: 0L
        if (audio?.name != filePath) return
        contentBinding.animIv.visibility = View.VISIBLE
        contentBinding.messageItemAudioDuration.text = "${getDurationSeconds(duration)}s"
    }

    override fun onStop(filePath: String?, next: Boolean) {
        val audio = imMessage.imMessage as? JQIMFileMessage
        val duration = audio?.size ?: 0L
        if (audio?.name != filePath) return
        contentBinding.messageItemAudioDuration.text = "${getDurationSeconds(duration)}s"
        // The next flag decides whether the static icon reappears or stays hidden.
        contentBinding.animIv.visibility = if (next) View.VISIBLE else View.INVISIBLE
    }

    override fun onViewAttachedToWindow(v: View) {
        val audio = imMessage.imMessage as? JQIMFileMessage
        val filePath = audio?.name
        // Without a file path there is no playback state to match.
        if (filePath.isNullOrEmpty()) return
        val currentPlayer = player
        // A row that comes back on screen while its clip plays keeps the static icon hidden and
        // calls stopAnimFor with this row's animation view; otherwise the static icon is shown.
        if (currentPlayer != null && currentPlayer.isPlayingUrl(filePath)) {
            currentPlayer.stopAnimFor(contentBinding.svgaAnim)
            contentBinding.animIv.visibility = View.INVISIBLE
        } else {
            contentBinding.animIv.visibility = View.VISIBLE
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Removing the listener on detach matches the add made in bindContent.
        v.removeOnAttachStateChangeListener(this)
    }
}
