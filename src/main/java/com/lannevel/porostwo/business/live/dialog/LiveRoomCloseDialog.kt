/*
 * A centered confirm/cancel popup shown over a translucent dark backdrop. Callers set the title,
 * description and the two callbacks; the texts reach the views only in onShowing, so setters
 * called before a show apply to that show. Either button runs its callback if one is set, then
 * dismisses the popup.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LiveRoomCloseDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class LiveRoomCloseDialog(context: Context) : BaseDialog(context) {
    private var desc: String? = null
    private var title: String? = null
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.parseColor("#9c000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.live_room_close_dialog)
    }

    private fun updateViews(){
        binding.descTv.text = desc
        binding.titleTv.text = title
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = LiveRoomCloseDialogBinding.bind(contentView)

        binding.cancelTv.setDebouncedClick {
            onCancel?.invoke()
            dismiss()
        }
        binding.confirmTv.setDebouncedClick {
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        updateViews()
    }

    fun setTitle(t: String?){
        title = t
    }

    fun setDesc(d: String?){
        desc = d
    }

    fun setOnConfirm(block: (() -> Unit)?){
        onConfirm = block
    }

    fun setOnCancel(block: (() -> Unit)?){
        onCancel = block
    }

    /**
     * Assigned in onViewCreated and read by updateViews from onShowing, so the views must be
     * created before the popup shows or this lateinit access throws.
     */
    private lateinit var binding: LiveRoomCloseDialogBinding
}
