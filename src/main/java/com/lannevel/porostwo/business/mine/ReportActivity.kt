/*
 * Lets the user write a report about a room or a user and sends it through FeedbackViewModel. The
 * screen closes when the view model's result LiveData emits. room_id and user_id come from intent
 * extras. A text watcher keeps a character counter current and enables the submit button only for
 * text with visible content. submitReport then picks the room or the user call.
 */
package com.lannevel.porostwo.business.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityReportBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.mine.viewmodel.FeedbackViewModel
import com.lannevel.porostwo.widgets.setClickListener
import app.extras.extraDelegateWithDefault
import com.lannevel.base.ext.lazyNone
import app.media.utils.AppUtils.FunctionObserver

@Router(path = "/poros/report")
class ReportActivity : BaseActivity<ActivityReportBinding>() {
    override fun getPageId(): String =
        "report"

    /**
     * Created on first access, which happens in observeFinish during onCreate, before any click
     * can reach submitReport.
     */
    private val viewModel by lazyNone { createViewModel() }

    /**
     * Both extras default to an empty string, so a launch without room_id sends the report down
     * the user path.
     */
    var room_id by extraDelegateWithDefault("room_id", "")
    var user_id by extraDelegateWithDefault("user_id", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeFinish()
    }

    private fun observeFinish() {
        // The emitted value is never read, so any result closes the screen.
        viewModel.getResultLiveData().observe(this, FunctionObserver {
            finish()
        })
    }

    private fun initView() {
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val length = mBinding.etContent.text.length
                // The count is the current field length; for example, typing "abc" formats 3 into
                // the x_total string.
                mBinding.tvDescCount.text = String.format(getString(R.string.x_total), length)
            }

            override fun afterTextChanged(s: Editable) {
                val isEmpty = TextUtils.isEmpty(mBinding.etContent.text)
                // Trimming removes every character up to a space, so text of only spaces or
                // newlines, such as "   ", leaves the button disabled even though the field is not
                // empty.
                mBinding.tvReport.isEnabled = !isEmpty && !TextUtils.isEmpty(s.toString().trim { it <= ' ' })
            }
        })
        mBinding.tvReport.setClickListener {
            submitReport()
        }
    }

    private fun createViewModel(): FeedbackViewModel =
        getActivityViewModel(FeedbackViewModel::class.java)

    private fun submitReport() {
        val content = mBinding.etContent.text.toString()
        // A room id means the report concerns a room, otherwise a user
        if (!TextUtils.isEmpty(room_id)) {
            viewModel.submitReport(room_id, content, user_id)
        } else {
            // user_id is passed even when it is empty.
            viewModel.submitUserReport(content, user_id)
        }
    }
}
