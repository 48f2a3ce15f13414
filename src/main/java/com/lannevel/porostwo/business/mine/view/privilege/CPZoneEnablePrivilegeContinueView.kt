/*
 * Shows a renewal card for the current membership. setData finds the Type entry whose type string
 * equals the status type, then applies that entry's background and expiry text colour and stores
 * the status and plan list. Tapping the renew button opens EnablePrivilegeContinueDialog with the
 * stored list and current type, and logs a click event. Until a setData call gets past its early
 * returns, the stored list is null and the button does nothing.
 */
package com.lannevel.porostwo.business.mine.view.privilege

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewCpZoneEnalbePrivilegeContinueBinding
import com.lannevel.porostwo.bean.CPZonePrivilegeBean
import com.lannevel.porostwo.business.mine.dialog.EnablePrivilegeContinueDialog
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.widgets.setClickListener
import privilege.PrivilegeTracker

/**
 * 续费权益 view
 */
class CPZoneEnablePrivilegeContinueView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewCpZoneEnalbePrivilegeContinueBinding =
        ViewCpZoneEnalbePrivilegeContinueBinding.inflate(getLayoutInflater(), this, true)

    /**
     * This stays null until a successful setData, and the click handler checks it before opening
     * the dialog.
     */
    private var vipTypeList: List<CPZonePrivilegeBean.VipType>? = null
    private var vipStatus: CPZonePrivilegeBean.VipStatus? = null

    init {
        binding.tvContinueNow.setClickListener {
            when {
                vipTypeList != null -> {
                    EnablePrivilegeContinueDialog(context, vipTypeList, vipStatus?.type).showPopupWindow()
                    // If the status type is null, the event is sent with an empty type string.
                    PrivilegeTracker.trackPrivilegeButtonClick("renewal", vipStatus?.type ?: "")
                }
            }
        }
    }

    /**
     * 设置数据
     */
    fun setData(vipStatus: CPZonePrivilegeBean.VipStatus, vipTypeList: List<CPZonePrivilegeBean.VipType>?) {
        val type = vipStatus.type ?: return
        // An unknown type, such as "week", returns before any field or view changes, so the card
        // keeps whatever it showed before.
        val typeObj = Type.values().firstOrNull { it.type == type } ?: return
        this.vipStatus = vipStatus
        binding.ivBg.setImageResource(typeObj.bgResId)
        binding.tvContinueExpired.text = vipStatus.expire
        binding.tvContinueExpired.setTextColor(typeObj.textColor)
        // This is stored only after the type has matched, so an unrecognised status cannot enable
        // the renew button.
        this.vipTypeList = vipTypeList
    }

    /**
     * Maps each supported status type string to its card background and expiry colour. Adding a
     * new plan needs an entry here, or setData ignores it.
     */
    enum class Type(
        @DrawableRes val bgResId: Int,
        @ColorInt val textColor: Int,
        val type: String,
    ) {
        Month(R.drawable.cp_bg_continue_month, Color.parseColor("#505EA5"), "month"),
        Season(R.drawable.cp_bg_continue_season, Color.parseColor("#E38030"), "season"),
        Year(R.drawable.cp_bg_continue_year, Color.parseColor("#DB8275"), "year"),
    }
}
