/*
 * Shows a bottom popup with a date picker seeded from a birthday string split on dashes, and
 * reports the chosen date and a year-difference age on confirm. The picker's change listener only
 * updates the tvBirth label; the value passed to dateCallback is read from the picker when confirm
 * is tapped.
 */
package com.lannevel.porostwo.business.login.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUserInfoAgeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import java.text.SimpleDateFormat
import java.util.Date

class UserInfoAgeDialog(context: Context, private val mUserBirthday: String) : BaseDialog(context) {
    private lateinit var binding: DialogUserInfoAgeBinding

    var selectedBirthday: String = ""
        set(value) {
            field = value
        }

    /**
     * Receives the date as year-month-day with unpadded numbers, and the age as text.
     */
    var dateCallback: ((String, String)->Unit)? = null

    init {
        popupGravity = Gravity.BOTTOM

        setContentView(R.layout.dialog_user_info_age)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogUserInfoAgeBinding.bind(contentView)

        binding.tvBirth.text = mUserBirthday
        // Caps the picker at the current time so that future dates cannot be picked.
        binding.datePicker.maxDate =
            System.currentTimeMillis()
        binding.datePicker.descendantFocusability = 393216

        // mUserBirthday must start with a numeric year, because the first part is parsed before
        // the size check; without exactly three parts the picker keeps its default date.
        val mutableList = mUserBirthday.split("-")
        val year = mutableList[0].toInt()
        if (mutableList.size==3) {
            binding.datePicker.init(mutableList[0].toInt(), mutableList[1].toInt()-1, mutableList[2].toInt()) { _, selectedYear, selectedMonth, selectedDay ->
                // 用户选择日期的回调
                binding.tvBirth.text = "$selectedYear-${selectedMonth + 1}-$selectedDay"
            }
        }

        binding.tvCancel.setClickListener {
            onCancelClick(it)
        }

        binding.tvConfirm.setClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        val yearTimeFormat = SimpleDateFormat("yyyy").format(Date())
        val currentYear = yearTimeFormat.toInt()
        // Age is a difference of years only, ignoring month and day, so a birthday later this year
        // still counts the full difference.
        val age = currentYear - binding.datePicker.year
        // month is zero-based, so adding 1 writes the first month as 1.
        dateCallback?.invoke("${binding.datePicker.year}-${binding.datePicker.month+1}-${binding.datePicker.dayOfMonth}", age.toString())
        dismiss()
    }

}
