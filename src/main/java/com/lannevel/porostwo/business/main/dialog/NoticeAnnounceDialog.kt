/*
 * Centered popup that reminds the user about an announce type by showing a title and a two-line
 * message built from that type's name. Outside touches are blocked and do not dismiss it, so the
 * confirm button is the way to close it.
 */
package com.lannevel.porostwo.business.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNoticeAnnounceBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.toAnnounceType
import com.lannevel.porostwo.widgets.setClickListener

class NoticeAnnounceDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogNoticeAnnounceBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        this.setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_notice_announce)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNoticeAnnounceBinding.bind(contentView)
        binding.confirm.setClickListener { dismiss() }

    }

    /**
     * If toAnnounceType returns null or the name is null, the title and content keep their
     * previous text. Call this only after the view is created.
     */
    fun showNotice(type: Int) {
        // Maps the int code to an announce type. The same name is then inserted into both the
        // title, ahead of the 提醒 suffix, and the first content line, while the second line is
        // fixed text.
        val roomAnnounce = type.toAnnounceType()
        roomAnnounce?.let {
            roomAnnounce.getName()?.let {
                binding.title.text = "${it}提醒"
                binding.content.text =
                    "有人满足${it}条件\n" +
                        "别忘了在家族大厅搞仪式哟～"
            }
        }
    }


}
