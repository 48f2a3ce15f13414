/*
 * Shows a centered modal popup with the rules text from an AnnounceCpDescInfo and a close icon.
 * The init block configures and inflates the layout, then onViewCreated binds and fills it; only
 * the close icon dismisses it, since outside touches neither pass through nor dismiss.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAnnounceCpDescBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.AnnounceCpDescInfo
import com.lannevel.porostwo.widgets.setClickListener

class AnnounceCpDescDialog(context: Context, private val cpDescInfo: AnnounceCpDescInfo?) : BaseDialog(context) {

    private lateinit var binding: DialogAnnounceCpDescBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackgroundColor(Color.parseColor("#99000000"))
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_announce_cp_desc)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAnnounceCpDescBinding.bind(contentView)

        binding.run {
            // A null info object or null rules field shows empty text instead of failing.
            tvContent.text = cpDescInfo?.rules ?: ""

            ivClose.setClickListener {
                dismiss()
            }
        }
    }
}
