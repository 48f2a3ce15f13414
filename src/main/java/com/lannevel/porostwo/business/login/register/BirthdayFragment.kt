/*
 * Lets the user pick a birth date on a picker limited to 1910-01-01 through today and starting at
 * 2000-01-01, then sends it to UserProfileViewModel.updateBirthday as a yyyyMMdd string. The next
 * button counts as selected only after the picker reports a change. Tapping it before that shows a
 * toast and reports a failed age selection. The reply comes back through the view model's message
 * event. Code 0 passes the date to the hosting NewComerGuideActivity; any other code toasts the
 * message. Either way, an age-selection event is reported.
 */
package com.lannevel.porostwo.business.login.register

import android.os.Bundle
import android.view.View
import app.media.utils.AppUtils
import analytics.EventReporter
import app.utils.LogUtils2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentBirthdayBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import viewmodel.UserProfileViewModel

/**
 * Desc 修改出生日期
 *
 */
class BirthdayFragment : BaseFragment<FragmentBirthdayBinding>() {

    companion object {

        /**
         * 上报年龄选择埋点
         */
        fun trackAgeSelect(success: Boolean, failReason: String?, age: Int) {
            val params = HashMap<String, String>().apply {
                // A null failReason is sent as an empty string, so all three keys are always
                // present.
                put("fail_reason", failReason ?: "")
                put("status", if (success) "success" else "fail")
                put("age", age.toString())
            }
            EventReporter.reportEventWithUser("b_age_select_click", params)
        }

        fun newInstance(): BirthdayFragment {
            return BirthdayFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val viewModel by AppUtils.lazyNone {
        getFragmentViewModel(UserProfileViewModel::class.java)
    }

    override fun getPageName(): String = "p_birthday"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.next.setDebouncedClick {
            // isSelected is set to true only by the picker's change listener below, so this branch
            // catches a tap on the untouched default date.
            if (!binding.next.isSelected) {
                val data = "请选择您的出生日期"
                ToastUtils.showShort(data)
                val age: String = SimpleDateFormat("yyyy").format(Date())
                // Age is the current year minus the picked year, with month and day ignored, so
                // picking 2000 gives the same age before and after the birthday in the current
                // year.
                val calAge = age.toInt() - binding.datePicker.year
                trackAgeSelect(false, data, calAge)
                return@setDebouncedClick
            }
            try {
                val format: DateFormat = SimpleDateFormat("yyyyMMdd")
                // getInstance keeps the current time of day, but only year, month and day are
                // formatted. Both Calendar.MONTH and DatePicker.month are zero-based, so no shift
                // is needed, and 2000-01-01 becomes 20000101.
                val cal: Calendar = Calendar.getInstance()
                cal[Calendar.YEAR] = binding.datePicker.year
                cal[Calendar.MONTH] = binding.datePicker.month
                cal[Calendar.DAY_OF_MONTH] = binding.datePicker.dayOfMonth
                val formatDate = format.format(Date(cal.time.time))
                LogUtils2.log("formatDate    $formatDate")
                viewModel.updateBirthday(formatDate)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = formatter.parse("1910-01-01 00:00:00")
            // This sets the earliest selectable date. If parsing fails, the picker keeps its
            // default lower bound.
            binding.datePicker.minDate = date!!.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val todayCal = Calendar.getInstance()
        todayCal.time = Date()
        val year = todayCal[Calendar.YEAR]
        val month = todayCal[Calendar.MONTH]
        val day = todayCal[Calendar.DAY_OF_MONTH]
        // clear() drops the time of day, so maxDate becomes today's local midnight once year,
        // month and day are set again.
        todayCal.clear()
        todayCal[Calendar.YEAR] = year
        todayCal[Calendar.MONTH] = month
        todayCal[Calendar.DAY_OF_MONTH] = day
        // The month is shifted by one only for this log line.
        LogUtils2.log("formatDate    $year  ${month + 1}  $day")
        binding.datePicker.maxDate = todayCal.time.time
        // Month 0 is January. Any change in the picker marks next as selected.
        binding.datePicker.init(2000, 0, 1) { view, year, monthOfYear, dayOfMonth ->
            binding.next.setSelected(true)
        }
        AppUtils.observe(this, viewModel.getMessageEvent()) {
            val dataBean: BaseBean = it
            val isSuccess = dataBean.code == 0
            if (dataBean.code == 0) {
                // The month is made one-based with no zero padding, so 2000-01-01 is passed as
                // 2000-1-1. The cast assumes the host activity is a NewComerGuideActivity.
                val formatDate =
                    "${binding.datePicker.year}-${binding.datePicker.month + 1}-${binding.datePicker.dayOfMonth}"
                LogUtils2.log("formatDate---    $formatDate")
                (getActivity() as NewComerGuideActivity).setLoginParams(mapOf("birthday" to formatDate), 5)
            } else {
                if (it.msg.isNullOrEmpty().not()) ToastUtils.showShort(it.msg)
            }
            // The age reported here uses the picker values at the time the reply arrives, not at
            // the time of the tap.
            val age: String = SimpleDateFormat("yyyy").format(Date())
            val calAge = age.toInt() - binding.datePicker.year
            trackAgeSelect(isSuccess, it.msg, calAge)
        }
    }

}
