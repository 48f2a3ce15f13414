/*
 * Centered popup that explains official announcements, filled from the base config's
 * announce_introduction list as three title/content pairs. The view binding is created in
 * onViewCreated, and the debounced I-know button dismisses the popup.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogHowOfficialDeclareBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.setDebouncedClick

class HowOfficialDeclareDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogHowOfficialDeclareBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_how_official_declare)
        fillAnnouncements()
    }

    /**
     * Reads binding, which is only assigned in onViewCreated, so the content view must be bound
     * before this runs.
     */
    fun fillAnnouncements() {
        // With no config or no list the texts keep their layout values; otherwise entries 0, 2 and
        // 4 are titles and 1, 3 and 5 are their contents, and a null entry shows as empty text.
        if (AppConfigManager.getBaseConfig()?.announce_introduction == null) return
        binding.tvFirstTitle.text = AppConfigManager.getBaseConfig()?.announce_introduction?.get(0).orEmpty()
        binding.tvFirstContent.text = AppConfigManager.getBaseConfig()?.announce_introduction?.get(1).orEmpty()
        binding.tvSecondTitle.text = AppConfigManager.getBaseConfig()?.announce_introduction?.get(2).orEmpty()
        binding.tvSecondContent.text = AppConfigManager.getBaseConfig()?.announce_introduction?.get(3).orEmpty()
        binding.tvThirdTitle.text = AppConfigManager.getBaseConfig()?.announce_introduction?.get(4).orEmpty()
        binding.tvThirdContent.text = AppConfigManager.getBaseConfig()?.announce_introduction?.get(5).orEmpty()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogHowOfficialDeclareBinding.bind(contentView)
        binding.tvIKnown.setDebouncedClick {
            dismiss()
        }
    }
}
