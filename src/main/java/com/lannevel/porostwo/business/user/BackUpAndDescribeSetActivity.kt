/*
 * Screen for editing a remark (counter shown against 10) and a note (counter shown against 100)
 * for the user given by the user_id extra. onCreate fills both fields from RemarkCache, wires text
 * and click listeners, then observes the view model. Tapping the confirm button sends both trimmed
 * texts to updateRemark. remarkData shows per-field error messages, and any noteData emission
 * closes the screen.
 */
package com.lannevel.porostwo.business.user

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.BackupAndDescribeSetActivityBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.user.viewmodel.UserRemarkViewModel
import com.lannevel.porostwo.utils.addAfterTextChanged
import com.lannevel.porostwo.utils.setDebouncedClick
import app.extras.extraDelegateWithDefault
import app.remark.RemarkCache

@Router(path = "/poros/back_up_and_describe")
class BackUpAndDescribeSetActivity : BaseActivity<BackupAndDescribeSetActivityBinding>() {


    /**
     * Defaults to an empty string when the extra is missing, and that empty id then reaches
     * RemarkCache and updateRemark unchanged.
     */
    var user_id by extraDelegateWithDefault("user_id", "")


    private val viewModel by lazy {
        getActivityViewModel(UserRemarkViewModel::class.java)
    }


    override fun getPageId(): String {
        return "BackUpAndDescribeSetActivity"
    }

    fun initView() {
        val dataNote = RemarkCache.getNote(user_id)
        val dataRemark = RemarkCache.getRemark(user_id) ?: ""
        // Empty or absent cached values leave the field and its counter as the layout defines
        // them.
        if (!dataNote.isNullOrEmpty()) {
            mBinding.describeEd.setText(dataNote)
            mBinding.describeCountTv.text = "${dataNote.length}/100"
        }
        if (dataRemark.isNotEmpty()) {
            mBinding.backUpEd.setText(dataRemark)
            mBinding.backUpCountTv.text = "${dataRemark.length}/10"
        }
    }

    fun initListeners() {
        mBinding.backUpEd.addAfterTextChanged {
            // The counter uses the untrimmed length, e.g. "ab " shows 3/10 although submit sends
            // "ab".
            mBinding.backUpCountTv.text = "${it?.length ?: 0}/10"
            // Any edit enables the button, even one that restores the original text.
            setSureEnabled(true)
        }

        mBinding.describeEd.addAfterTextChanged {
            mBinding.describeCountTv.text = "${it?.length ?: 0}/100"
            setSureEnabled(true)
        }

        mBinding.sureTv.setDebouncedClick {
            submitBackUp()
            KeyboardUtils.hideSoftInput(this)
        }
    }

    fun observeData() {
        viewModel.remarkData.observe(this){
            // A null or empty error hides its view, so each field's message shows independently.
            mBinding.backNotTv.isVisible =  !it.remarkerr.isNullOrEmpty()
            mBinding.describeNotTv.isVisible =  !it.noteerr.isNullOrEmpty()
            mBinding.backNotTv.text = it.remarkerr
            mBinding.describeNotTv.text = it.noteerr
        }

        viewModel.noteData.observe(this){
           // Any emitted value closes the screen, whatever its content.
           finish()
        }
    }

    fun submitBackUp() {
        // Trimming means whitespace-only input is submitted as an empty string.
        val backUp = mBinding.backUpEd.text.toString().trim()
        val describe = mBinding.describeEd.text.toString().trim()

        viewModel.updateRemark(user_id, backUp, describe)
    }

    fun setSureEnabled(enabled: Boolean) {
        mBinding.sureTv.isEnabled = enabled
        mBinding.sureTv.setTextColor(Color.parseColor(if (enabled) "#FFFFFFFF" else "#FF919499"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cached text is set before the listeners are attached, so prefilling updates neither
        // the counters nor the button state.
        initView()
        initListeners()
        observeData()
    }
}
