/*
 * A centred popup asks the user to verify for teen mode. Showing it logs an exposure event. Each
 * of its two buttons logs a click event tagged yes or no and then dismisses the popup; the verify
 * button also routes to the teen mode screen.
 */
package com.lannevel.porostwo.business.teen.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTeenNotVerifyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.widgets.setClickListener

class TeenNotVerifyDialog constructor(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogTeenNotVerifyBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_teen_not_verify)
    }

    override fun onShowing() {
        super.onShowing()
        StatisticsUtils.trackEvent("all_adolescent_model_face_verify_pop_exposure")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogTeenNotVerifyBinding.bind(contentView)
        binding.tvCancel.setClickListener() {
            trackClick(false)
            dismiss()
        }
        binding.tvToVerify.setClickListener() {
            trackClick(true)
            // Routing is started before the dismiss, and the entrance is always "teen".
            AppRouter.routeToTeenMode(entrance = "teen")
            dismiss()
        }
    }

    private fun trackClick(click: Boolean) {
        StatisticsUtils.trackEvent("all_adolescent_model_face_verify_pop_click",
                linkedMapOf("click_button" to if (click) "yes" else "no"))
    }

    /**
     * Relies on binding, which onViewCreated sets, so calling this before the content view is
     * bound reads an uninitialized lateinit property and throws.
     */
    fun setTitleAndContent(title: String, content: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }
}
