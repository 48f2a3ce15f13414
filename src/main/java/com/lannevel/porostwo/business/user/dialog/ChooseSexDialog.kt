/*
 * Shows a sheet at the bottom of the screen where the user picks one of two sex options and saves
 * the choice. onViewCreated binds the layout and starts with the male button selected and the icon
 * drawn below it. It then wires each option button to selectMale or selectFemale, which flip
 * isSelected, move the one shared drawable to the chosen button and update the sex field. Save
 * passes the current code to the callback and closes the sheet, while cancel only closes it.
 */
package com.lannevel.porostwo.business.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentChooseSexDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class ChooseSexDialog constructor(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: FragmentChooseSexDialogBinding
    /**
     * This is read only when save is tapped, so a callback set after the sheet opens still gets
     * the result; with none set, save just closes.
     */
    private var callback: ((String) -> Unit)? = null
    private var sex: String? = "1" // 1: 男, 2: 女

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.fragment_choose_sex_dialog)
    }

    fun setCallback(callback: ((String) -> Unit)?) {
        this.callback = callback
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = FragmentChooseSexDialogBinding.bind(contentView)
        setDebouncedClick(mBinding.tvCancel) { tv ->
            this.dismiss()
        }
        setDebouncedClick(mBinding.tvSave) { tv ->
            callback?.invoke(sex ?: "")
            this.dismiss()
        }
        // Both buttons share this one drawable instance. Its bounds must be set here because
        // setCompoundDrawables draws nothing without bounds, unlike the intrinsic-bounds variant.
        val gou = context.getDrawable(R.mipmap.select_male_icon)
        gou?.setBounds(0, 0, gou.minimumWidth, gou.minimumHeight)
        mBinding.maleBtn.isSelected = true
        mBinding.femaleBtn.isSelected = false
        mBinding.maleBtn.setCompoundDrawables(null, null, null, gou)
        mBinding.femaleBtn.setCompoundDrawables(null, null, null, null)

        setDebouncedClick(mBinding.maleBtn) {
            selectMale(gou, it)
        }
        setDebouncedClick(mBinding.femaleBtn) {
            selectFemale(gou, it)
        }
    }

    private fun selectMale(gou: Drawable?, it: Button) {
        mBinding.maleBtn.isSelected = true
        mBinding.femaleBtn.isSelected = false
        mBinding.maleBtn.setCompoundDrawables(null, null, null, gou)
        mBinding.femaleBtn.setCompoundDrawables(null, null, null, null)
        sex = "1"
    }

    private fun selectFemale(gou: Drawable?, it: Button) {
        mBinding.maleBtn.isSelected = false
        mBinding.femaleBtn.isSelected = true
        mBinding.femaleBtn.setCompoundDrawables(null, null, null, gou)
        mBinding.maleBtn.setCompoundDrawables(null, null, null, null)
        sex = "2"
    }
}
