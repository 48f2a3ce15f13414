/*
 * Shows a centered popup for a received bubble: its rounded icon, title, and an optional expiry
 * time and hint. Touches outside neither pass through nor close it, so the confirm button is the
 * way to dismiss. The layout is set in init and bound in onViewCreated from the caller's
 * BubbleData.
 */
package com.lannevel.porostwo.business.dress

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogWinterDressBubblGetBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.setClickListener

class WinterDressBubbleGetDialog(context: Context, private val data: BubbleData) :
    BaseDialog(context) {
    init {
        // Outside touches are neither passed through nor used to dismiss, so the user must press
        // confirm.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_winter_dress_bubbl_get)
    }

    /**
     * Assigned in onViewCreated. Reading it before that throws, because it is lateinit.
     */
    private lateinit var binding: DialogWinterDressBubblGetBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogWinterDressBubblGetBinding.bind(contentView)
        binding.ivBubble.loadRounded(data.iconUrl)
        // A null or blank expiry hides its row instead of showing an empty line. The hint below
        // follows the same rule.
        binding.tvExpireTime.setVisibleOrGone(data.expireTime.isNullOrBlank().not())
        binding.tvExpireTime.text = data.expireTime
        binding.tvHint.setVisibleOrGone(data.hint.isNullOrBlank().not())
        binding.tvHint.text = data.hint
        binding.tvTitle.text = data.title
        binding.tvConfirm.setClickListener{
            dismiss()
        }
        //增加该方法为了让 弹窗自己不处理返回键事件，全部通知给Activity
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    companion object

    class BubbleData {
        var title: String? = null
        var iconUrl: String? = null
        var expireTime: String? = null
        var hint: String? = null
    }
}
