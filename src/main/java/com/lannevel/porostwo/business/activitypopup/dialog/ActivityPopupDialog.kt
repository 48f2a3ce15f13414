/*
 * Centered campaign popup that inflates an image layout when a drawable is passed and a title/body
 * text layout otherwise. Each close path stores a DismissReason and then calls dismiss(), and
 * onDismiss passes that stored reason to the Listener. The shown flag lets onShown fire on the
 * first onShowing call only. suppress() makes onBeforeShow refuse to show, and outside taps do not
 * close the dialog.
 */
package com.lannevel.porostwo.business.activitypopup.dialog

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogActivityPopupImageBinding
import com.lannevel.poros.databinding.DialogActivityPopupTextBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.activitypopup.bean.ActivityPopupData
import com.lannevel.porostwo.widgets.setClickListener
import kotlin.math.min

/**
 * 活动弹窗：有图片时使用图片布局，否则使用文字布局。
 */
class ActivityPopupDialog(
    hostContext: Context,
    private val data: ActivityPopupData,
    private val image: Drawable?,
    private val hasLink: Boolean,
) : BaseDialog(hostContext) {
    /**
     * Owner callbacks; onDismissed receives the last reason recorded before the dialog closed.
     */
    interface Listener {
        fun onShown()

        fun onDismissed(reason: DismissReason)

        fun onActionClicked()

        fun onShowFailed()
    }

    enum class DismissReason { ACTION, USER_CLOSE, OTHER }

    private var listener: Listener? = null

    // 置为 true 后 onBeforeShow 返回 false，跳过展示。
    private var suppressed = false
    private var shown = false
    /**
     * Stays OTHER unless a click or the back key sets it, so a dismissal from anywhere else
     * reports OTHER.
     */
    private var dismissReason: DismissReason = DismissReason.OTHER

    init {
        setPopupGravity(Gravity.CENTER)
        setBackgroundColor(-0x4d000000)
        setOutSideDismiss(false)
        // onViewCreated makes the same image != null choice, so the binding class matches the
        // inflated layout.
        setContentView(if (image != null) R.layout.dialog_activity_popup_image else R.layout.dialog_activity_popup_text)
    }

    fun suppress() {
        suppressed = true
    }

    fun isShown(): Boolean = shown

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onBackPressed(): Boolean {
        // Recorded before super handles the key, so a dismissal caused by it reports USER_CLOSE.
        dismissReason = DismissReason.USER_CLOSE
        return super.onBackPressed()
    }

    override fun onBeforeShow(): Boolean {
        if (suppressed) return false
        return super.onBeforeShow()
    }

    override fun onDismiss() {
        super.onDismiss()
        (image as? Animatable)?.stop()
        listener?.onDismissed(dismissReason)
    }

    override fun onShowError(e: Exception?) {
        super.onShowError(e)
        listener?.onShowFailed()
    }

    override fun onShowing() {
        super.onShowing()
        // Repeated onShowing calls do not notify the listener again.
        if (!shown) {
            shown = true
            listener?.onShown()
        }
    }

    override fun onViewCreated(contentView: android.view.View) {
        super.onViewCreated(contentView)
        val drawable = image
        if (drawable != null) {
            bindImage(contentView, drawable)
        } else {
            bindText(contentView)
        }
    }

    private fun bindImage(
        root: android.view.View,
        drawable: Drawable,
    ) {
        val binding = DialogActivityPopupImageBinding.bind(root)
        val maxWidth = root.resources.displayMetrics.widthPixels.toFloat()
        // The box is the screen width at a 375:480 aspect ratio; on a 1080 px screen the height
        // limit is 1382.4 px.
        val maxHeight = maxWidth * 480f / 375f
        val intrinsicWidth = drawable.intrinsicWidth.takeIf { it > 0 }?.toFloat() ?: maxWidth
        // A drawable reporting no positive intrinsic size uses the box dimension instead, which
        // gives a scale of 1 on that axis.
        val intrinsicHeight = drawable.intrinsicHeight.takeIf { it > 0 }?.toFloat() ?: maxHeight
        // Fits the image inside the box and keeps its aspect ratio, scaling small images up as
        // well. A 540x1080 image gets min(2.0, 1.28) = 1.28, so it is sized 691x1382 px.
        val scale = min(maxWidth / intrinsicWidth, maxHeight / intrinsicHeight)
        binding.ivImage.layoutParams.apply {
            width = (intrinsicWidth * scale).toInt()
            height = (intrinsicHeight * scale).toInt()
        }.let { binding.ivImage.layoutParams = it }
        binding.ivImage.setImageDrawable(drawable)
        (drawable as? Animatable)?.start()
        // Without a link, tapping the image does nothing; the close button is then the only way
        // out.
        binding.ivImage.setClickListener {
            if (hasLink) dismissWithAction()
        }
        binding.ivClose.setClickListener {
            dismissByUser()
        }
    }

    private fun bindText(root: android.view.View) {
        val binding = DialogActivityPopupTextBinding.bind(root)
        // Trimming makes whitespace-only text count as empty, which hides its view.
        val title = data.title?.trim().orEmpty()
        val body = data.body?.trim().orEmpty()
        binding.tvTitle.isVisible = title.isNotEmpty()
        binding.tvTitle.text = title
        binding.tvTitle.typeface = createTitleTypeface()
        binding.tvBody.isVisible = body.isNotEmpty()
        binding.tvBody.text = body
        binding.ivDivider.isVisible = title.isNotEmpty() && body.isNotEmpty()
        // Lets a body that is too long for its view scroll inside it.
        binding.tvBody.movementMethod = ScrollingMovementMethod()
        applyTitleGradient(binding)

        if (hasLink) {
            binding.tvAction.setText(R.string.activity_popup_action_primary)
        } else {
            binding.tvAction.setText(R.string.activity_popup_action_secondary)
            binding.tvAction.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        // Background and label share one handler. Without a link the action only closes the
        // dialog, as a user close.
        val onActionClicked: (android.view.View) -> Unit = {
            if (hasLink) dismissWithAction() else dismissByUser()
        }
        binding.ivActionBg.setClickListener(onActionClicked)
        binding.tvAction.setClickListener(onActionClicked)
        binding.ivClose.setClickListener {
            dismissByUser()
        }
    }

    private fun dismissWithAction() {
        // The reason is set and the listener notified before dismiss(), so onActionClicked arrives
        // before onDismissed(ACTION).
        dismissReason = DismissReason.ACTION
        listener?.onActionClicked()
        dismiss()
    }

    private fun dismissByUser() {
        dismissReason = DismissReason.USER_CLOSE
        dismiss()
    }

    private fun applyTitleGradient(binding: DialogActivityPopupTextBinding) {
        // The gradient spans the measured width, so it waits for layout; a zero width leaves the
        // title plain.
        binding.tvTitle.doOnLayout { view ->
            val width = view.width.toFloat()
            if (width <= 0f) return@doOnLayout
            binding.tvTitle.paint.shader =
                LinearGradient(
                    0f,
                    0f,
                    width,
                    0f,
                    intArrayOf(
                        0xFFFB2AC0.toInt(),
                        0xFFFB2AC0.toInt(),
                        0xFF6B2CFC.toInt(),
                    ),
                    floatArrayOf(0f, 0.06f, 1f),
                    Shader.TileMode.CLAMP,
                )
            binding.tvTitle.invalidate()
        }
    }

    /**
     * Weight 900 needs the API 28 overload; older devices fall back to bold.
     */
    private fun createTitleTypeface(): Typeface =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(Typeface.DEFAULT, 900, false)
        } else {
            Typeface.DEFAULT_BOLD
        }

    private companion object
}
