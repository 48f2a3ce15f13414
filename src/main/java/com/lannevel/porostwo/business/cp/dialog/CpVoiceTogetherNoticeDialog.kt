/*
 * Shows a centered notice with both users' avatars, blind-box counts and a description taken from
 * a CpVoiceTogetherAttachment. status follows the lifecycle: bindData sets READY_TO_SHOW,
 * onShowing sets SHOWING and onDismiss sets IDLE. isReadyToShow lets a caller check that data has
 * been bound and the dialog is not yet up. bindData writes through binding, which only exists
 * after onViewCreated. Both buttons just dismiss.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.im.kit.custom.CpVoiceTogetherAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpVoiceTogetherNoticeDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick

class CpVoiceTogetherNoticeDialog(context: Context) : BaseDialog(context) {


    private lateinit var binding: CpVoiceTogetherNoticeDialogBinding
    private var status = Status.IDLE

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.cp_voice_together_notice_dialog)
    }

    /**
     * Resets before the base dismissal, so a new bindData is needed before isReadyToShow returns
     * true again.
     */
    override fun onDismiss() {
        status = Status.IDLE
        super.onDismiss()
    }

    override fun onShowing() {
        super.onShowing()
        // Set after the base call. A bindData while showing moves status back to READY_TO_SHOW.
        status = Status.SHOWING
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = CpVoiceTogetherNoticeDialogBinding.bind(contentView)

        binding.tvIKnow.setDebouncedClick {
            dismiss()
        }

        binding.tvIKnow1.setDebouncedClick {
            dismiss()
        }

        binding.tagMaleCount.setImageResource(R.mipmap.icon_together_male)
        binding.tagFemaleCount.setImageResource(R.mipmap.icon_together_male)
    }


    fun isReadyToShow(): Boolean = status == Status.READY_TO_SHOW

    enum class Status {
        IDLE,
        READY_TO_SHOW,
        SHOWING
    }

    fun bindData(data: CpVoiceTogetherAttachment) {
        binding.ivFemaleHead.loadAdaptive(data.female_avatar_url)
        binding.ivMaleHead.loadAdaptive(data.male_avatar_url)

        // Counts get an "x" prefix, e.g. 3 becomes "x3".
        binding.tvMaleCount.text = "x${data.male_blind_box_num}"
        binding.tvFemaleCount.text = "x${data.female_blind_box_num}"

        binding.content.text = data.desc_text
        status = Status.READY_TO_SHOW
    }

}
