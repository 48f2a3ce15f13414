/*
 * Lets the user pick a date within the next three days and a time in 24-hour form, then reports
 * the choice. Both pickers write their changes into one shared Calendar field. The confirm button
 * converts that Calendar into a DateTimeInfo and passes it to the listener. Callers go through the
 * companion show, which builds the dialog and sets the listener, and setting the listener also
 * displays it.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogTimeChooseBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import java.util.Calendar

class DinnerTimeChooseDialog(context: Context) : BaseDialog(context) {

    /**
     * Set by setOnSelectedListener; if it is null, confirming only closes the dialog.
     */
    private var listener: ((DateTimeInfo) -> Unit)? = null
    /**
     * Starts at the creation time, so fields no picker touches keep those values; seconds, for
     * example, are never changed.
     */
    private val calendar = Calendar.getInstance()
    private lateinit var mBinding: DialogTimeChooseBinding


    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_time_choose)

    }

    fun setOnSelectedListener(listener: (DateTimeInfo) -> Unit) {
        this.listener = listener
        showPopupWindow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogTimeChooseBinding.bind(contentView)
        // 设置日期选择器
        mBinding.datePicker.minDate = System.currentTimeMillis()
        // 24 * 3 * 60 * 60 * 1000 = 259,200,000 ms, which is three days after now.
        mBinding.datePicker.maxDate = System.currentTimeMillis() + 24 * 3 * 60 * 60 * 1000L

        // The picker starts at calendar's date, and its callback copies each change back, keeping
        // Calendar's zero-based month.
        mBinding.datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, dayOfMonth ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }

        // 设置时间选择器
        mBinding.timePicker.setIs24HourView(true)
        // If the time picker is never moved, calendar keeps the hour and minute from when it was
        // created.
        mBinding.timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
        }

        // 确认按钮点击
        mBinding.commitBt.setClickListener {
            // The listener receives the result before dismiss is called.
            val dateTime = fromCalendar(calendar)
            listener?.invoke(dateTime)
            dismiss()
        }

    }

    /**
     * month here counts from 1, unlike Calendar, and calendar is the dialog's own instance rather
     * than a copy.
     */
    data class DateTimeInfo(
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val minute: Int,
        val calendar: Calendar,
    )

    companion object {
        fun fromCalendar(calendar: Calendar): DateTimeInfo {
            return DateTimeInfo(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH),
                hour = calendar.get(Calendar.HOUR_OF_DAY),
                minute = calendar.get(Calendar.MINUTE),
                calendar = calendar
            )
        }


        fun show(context: Context, listener: (DateTimeInfo) -> Unit) {
            DinnerTimeChooseDialog(context).setOnSelectedListener(listener)
        }
    }
}
