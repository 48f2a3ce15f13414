/*
 * Shows the result of a hit-golden attempt in a centred dialog whose top title text and sprite
 * container type come from the HitGoldenResultTheme it is built with. Callers chain the setters
 * before showPopupWindow. onShowing then applies the stored values to the view binding and may
 * start a per-second countdown that closes the dialog. onDismiss stops that countdown and then
 * invokes the caller's listener.
 */
package com.lannevel.libsprite.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.base.base.LiquidBaseDialog
import com.lannevel.base.ext.clipToRoundRect
import com.lannevel.base.ext.dpToPx
import com.lannevel.base.ext.disposeIfActive
import com.lannevel.base.ext.dismissIfShowing
import com.lannevel.base.ext.observeOnMain
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.base.ext.subscribeWithCatch
import com.lannevel.libsprite.R
import com.lannevel.libsprite.config.container.ConfigManager
import com.lannevel.libsprite.config.container.ConfigManager.ContainerType
import com.lannevel.libsprite.databinding.DialogHitGoldenResultBinding
import com.lannevel.libsprite.provider.HitGoldenResultTheme
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import reactive.ApiCall

class HitGoldenResultDialog(
    context: Context,
    private val theme: HitGoldenResultTheme
) : LiquidBaseDialog(context) {

    /**
     * Assigned in onViewCreated and read in onShowing, so onShowing relies on onViewCreated having
     * run first.
     */
    private lateinit var binding: DialogHitGoldenResultBinding

    private var spriteId: String? = null
    /**
     * When this stays null, no timer text is written and the dialog does not close by itself.
     */
    private var countdownSeconds: Int? = null
    private var title: String? = null
    private var onDismissListener: (() -> Unit)? = null
    /**
     * Holds the running countdown so that onDismiss can stop it.
     */
    private var countdownDisposable: Disposable? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setContentView(R.layout.dialog_hit_golden_result)
    }

    /**
     * The setters only store values, which are read in onShowing, so they must be called before
     * showPopupWindow to take effect.
     */
    fun setSpriteId(spriteId: String?): HitGoldenResultDialog = apply {
        this.spriteId = spriteId
    }

    fun setCountdownSeconds(seconds: Int): HitGoldenResultDialog = apply {
        this.countdownSeconds = seconds
    }

    fun setOnDismissListener(onDismiss: () -> Unit): HitGoldenResultDialog = apply {
        this.onDismissListener = onDismiss
    }

    fun setTitle(title: String): HitGoldenResultDialog = apply {
        this.title = title
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogHitGoldenResultBinding.bind(contentView)
        // Rounds the root view's corners to 12 dp.
        binding.root.clipToRoundRect(12f.dpToPx())
    }

    override fun onShowing() {
        super.onShowing()
        binding.tvConfirm.setSafeClickListener { dismiss() }
        binding.tvTitle.text = title

        // Worked example with seconds = 3: the text first shows 3s. interval emits 0, 1, 2 before
        // take(3) completes, and the map turns those into 2s, 1s and 0s. Completion then dismisses
        // the dialog about 3 seconds after it opened. The dismiss handlers sit after
        // observeOnMain, alongside the text updates.
        countdownSeconds?.let { seconds ->
            binding.tvTimer.text = "(${seconds}s 后自动关闭)"
            // Tick once per second, update the remaining time and close the dialog when the countdown ends.
            countdownDisposable = ApiCall.interval(1, TimeUnit.SECONDS)
                .take(seconds.toLong())
                .observeOnMain()
                .doOnError { dismissIfShowing() }
                .doOnComplete { dismissIfShowing() }
                .map { time -> "(${(seconds - time - 1)}s 后自动关闭)" }
                .subscribeWithCatch { s -> binding.tvTimer.text = s }
        }

        // Only DragonSuccess maps to OpenResultSuccess; every other theme value gets
        // OpenResultFail.
        val type = if (theme == HitGoldenResultTheme.DragonSuccess) {
            ContainerType.OpenResultSuccess
        } else {
            ContainerType.OpenResultFail
        }
        ConfigManager.bindSprite(binding, spriteId, type)
        // Gets an empty sprite name when no template matches spriteId.
        binding.tvTopTitle.text = theme.tvTopTitleText(GoldenDialogHelper.getSpriteName(spriteId))
    }

    override fun onDismiss() {
        super.onDismiss()
        // The disposal comes before the listener, so no later tick writes to the timer text after
        // the dialog closes. The listener runs on every dismissal, including the countdown's own.
        countdownDisposable.disposeIfActive()
        onDismissListener?.invoke()
    }
}
