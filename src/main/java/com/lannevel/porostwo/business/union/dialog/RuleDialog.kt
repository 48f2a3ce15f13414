package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRuleBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadResourceTransformed as loadWithRoundTransform
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dp
import com.lannevel.base.ext.lazyNone as layoutBinding

/**
 * Centered dialog showing a title, body text and an optional icon. Callers set the fields; they
 * are read each time it is shown, not at construction.
 */
class RuleDialog(context: Context) : BaseDialog(context) {

    val binding: DialogRuleBinding by layoutBinding { DialogRuleBinding.bind(contentView) }
    var iconRes: Int = 0
    var content: String = ""
    var title: String = ""
    var onConfirm: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_rule)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.knownTv.setDebouncedClick {
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        // Rebinding on every show lets field changes made between shows take effect.
        refreshContent()
    }

    override fun dismiss() {
        super.dismiss()
        // Only iconRes is reset, so a later show with no new icon hides contentIv. Title, content
        // and onConfirm carry over.
        iconRes = 0
    }

    private fun refreshContent() {
        binding.run {
            contentTv.text = content
            titleTv.text = title
            // Replaces the click set in onViewCreated so confirming also runs the callback
            knownTv.setDebouncedClick {
                dismiss()
                onConfirm?.invoke()
            }
            // 0 means no icon, so the image view is hidden.
            contentIv.isVisible = iconRes != 0
            contentIv.loadWithRoundTransform(iconRes, RoundedCorners(8.dp))
        }
    }


}
