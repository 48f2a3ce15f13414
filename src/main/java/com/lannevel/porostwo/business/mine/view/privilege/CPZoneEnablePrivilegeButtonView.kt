/*
 * Offers a CP-zone privilege button pair: enable for the partner, or enable for oneself.
 * updateContent must run first to store the vipType; until then both clicks do nothing. A click
 * opens a confirm dialog. On confirm, performEnable shows loading, asks CpPrivilegeViewModel to
 * enable the privilege, and logs a tracking event whose kind depends on setContinue.
 */
package com.lannevel.porostwo.business.mine.view.privilege

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.lannevel.poros.databinding.ViewCpZoneEnalbePrivilegeButtonBinding
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.business.mine.dialog.CPZoneEnablePrivilegeConfirmDialog
import com.lannevel.porostwo.business.mine.dialog.CPZoneMineEnablePrivilegeConfirmDialog
import com.lannevel.porostwo.business.mine.viewmodel.CpPrivilegeViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.showLoading
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.getViewModel
import com.lannevel.base.ext.lazyNone
import privilege.PrivilegeTracker

/**
 * CP专区开通特权按钮
 */
class CPZoneEnablePrivilegeButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attributeSet,
    defStyleAttr
) {
    private val binding =
        ViewCpZoneEnalbePrivilegeButtonBinding.inflate(getLayoutInflater(), this, true)
    /**
     * Stays null until updateContent; showEnableConfirm returns early while it is null or its type
     * is null.
     */
    private var vipType: CPZonePrivilegeBean.VipType? = null
    /**
     * Used only by the renewal tracking event, where null is sent as an empty string.
     */
    private var source: String? = null

    // 是否为持续开通
    private var continueMode:Boolean = false

    /**
     * One partner dialog is reused across clicks, while the self dialog is created anew on each
     * click.
     */
    private val confirmDialog: CPZoneEnablePrivilegeConfirmDialog by lazyNone {
        CPZoneEnablePrivilegeConfirmDialog(context)
    }

    /**
     * Nullable; if no view model is found the enable request is skipped, but the tracking event is
     * still sent.
     */
    private val privilegeViewModel: CpPrivilegeViewModel? by lazyNone {
        context.getViewModel(CpPrivilegeViewModel::class.java)
    }

    init {
        binding.tvEnableForTa.setClickListener {
            showEnableConfirm(true)
        }
        binding.tvEnableNow.setClickListener {
            showEnableConfirm(false)
        }
    }

    private fun showEnableConfirm(enableForOthers: Boolean) {
        // Local copies are captured by the confirm lambdas, so a later updateContent does not
        // change a dialog that is already open.
        val vipType = vipType ?: return
        val content = vipType.type ?: return
        if (enableForOthers) {
            confirmDialog.showConfirm(
                vipType
            ) {
                performEnable(true, vipType, content)
            }
        } else {
            CPZoneMineEnablePrivilegeConfirmDialog(context).setConfirmListener {
                performEnable(false, vipType, content)
            }.showVipType(vipType)
        }
    }

    private fun performEnable(
        enableForOthers: Boolean,
        vipType: CPZonePrivilegeBean.VipType?,
        content: String?
    ) {
        showLoading(context, false)
        vipType?.let { privilegeViewModel?.enablePrivilege(it, enableForOthers) }
        trackEnable(enableForOthers, content)
    }

    private fun trackEnable(enableForOthers: Boolean, content: String?) {
        // For example, the partner button gives "others" and the self button gives "mine".
        val target = if (enableForOthers) "others" else "mine"
        // continueMode is read at click time, so setContinue must be called before the user taps.
        if(continueMode){
            PrivilegeTracker
                .trackRenewalButtonClick(target, content, source ?: "")
        }else{
            PrivilegeTracker
                .trackPrivilegeButtonClick(target, content)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateContent(vipType: CPZonePrivilegeBean.VipType?,enableGet:Boolean = false,source:String? = null) {
        this.vipType = vipType
        this.source = source
        // The discount label is shown only when enableGet is true, which defaults to false.
        binding.tvLabel.setVisibleOrGone(enableGet)
        // String templates print a null vipType or null fields as the text "null" in both labels.
        binding.tvLabel.text = "立省${vipType?.discount}"
        binding.tvEnableNow.text = "立即开通（${vipType?.coin}金币）"
    }

    fun setContinue(isContinue:Boolean){
        this.continueMode  = isContinue
    }
}
