/*
 * Two screens for a couple declaration, each fed a CpParamInfo from the "cpParamInfo" intent
 * extra. The declaration screen shows an optional notice and a timed confirm button, and can fill
 * the text box with words from CPViewModel. On confirm it writes the typed text into the shared
 * CpParamInfo and submits it. Any emission of countLiveData then routes to the keepsake screen
 * with request code 1005. An OK result from that screen closes this one with OK, so the result
 * passes back up the chain.
 */
package com.lannevel.porostwo.business.cp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import analytics.EventReporter
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.AcitivityDeclarationBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CpSwearWordsInfo
import com.lannevel.porostwo.business.cp.view.CpButtonTimeHelper
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import java.util.HashMap

@Router(path = "/poros/cp_declaration")
class CpDeclarationActivity : BaseActivity<AcitivityDeclarationBinding>() {

    /**
     * Created on first access; initView starts it only when the notice is shown, and onDestroy
     * stops it.
     */
    private val timeHelper: CpButtonTimeHelper by AppUtils.lazyNone {
        createTimeHelper()
    }

    private val viewModel: CPViewModel by AppUtils.lazyNone {
        createViewModel()
    }

    /**
     * Read once from the intent and then reused, so the swear_words written in submitSwearWords
     * stays on the same object that later goes to the router.
     */
    val paramInfo: CPViewModel.CpParamInfo? by AppUtils.lazyNone {
        readParamInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.ivBack)
        initView()
        bindListeners()
        observeViewModel()
        // Reported on every onCreate, so a recreated activity reports the exposure again.
        OathTracker.trackPageExposure(paramInfo)
    }

    private fun createTimeHelper(): CpButtonTimeHelper {
        return CpButtonTimeHelper(this)
    }

    private fun createViewModel(): CPViewModel {
        return getActivityViewModel(CPViewModel::class.java)
    }

    private fun readParamInfo(): CPViewModel.CpParamInfo? {
        return intent.getSerializableExtra("cpParamInfo") as? CPViewModel.CpParamInfo
    }

    /**
     * Shows the notice, and starts the confirm-button helper, only when anti_cp_text is non-empty;
     * a null paramInfo or null text hides it.
     */
    private fun initView() {
        mBinding.noticeLayout.visibility =
            if (paramInfo?.anti_cp_text.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        if (mBinding.noticeLayout.visibility == View.VISIBLE) {
            mBinding.noticeTv.text = paramInfo?.anti_cp_text
            timeHelper.start(mBinding.cpDeclarationConfirmTv)
        }
    }

    private fun bindListeners() {
        mBinding.cpDeclarationEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 100, for example "12/100" after twelve
                // characters; the watcher itself enforces no limit.
                mBinding.etCountTv.text = "${s?.length}/100"
            }

        })
        mBinding.ivBack.setClickListener { finish() }
        // The text box is filled when swearWordsLiveData emits, in fillSwearWords.
        mBinding.changeDeclarationTv.setClickListener { viewModel.loadSwearWords() }
        mBinding.cpDeclarationConfirmTv.setClickListener {
            submitSwearWords()
            // The click is reported even when the text is empty and nothing is submitted.
            OathTracker.trackNextButtonClick(paramInfo)
        }
    }

    private fun submitSwearWords() {
        val swearWords = mBinding.cpDeclarationEt.text.toString()
        // Only a zero-length text is rejected, with a long toast saying the declaration cannot be
        // empty; whitespace-only text passes.
        if (swearWords.isEmpty()) {
            ToastUtils.showLong("宣言不能为空")
            return
        }
        // With no paramInfo the typed text is dropped and nothing is submitted or shown.
        paramInfo?.let {
            paramInfo?.swear_words = swearWords
            viewModel.submitCpRelation(it)
        }
    }

    private fun observeViewModel() {
        viewModel.swearWordsLiveData.observe(this) {
            fillSwearWords(it)
        }
        // The emitted value is ignored; each emission opens the keepsake screen.
        viewModel.countLiveData.observe(this) {
            openDeclarationEdit()
        }
    }

    private fun fillSwearWords(swearWords: CpSwearWordsInfo?) {
        // A null result or empty words leave the user's current text unchanged.
        if (swearWords != null && swearWords.swear_words.isNotEmpty()) {
            mBinding.cpDeclarationEt.setText(swearWords.swear_words)
        }
    }

    override fun getPageId(): String {
        return "p_declaration"
    }

    override fun needTransparent(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the helper was never started, reading timeHelper here creates it before stopping it.
        timeHelper.stop()
    }

    private fun openDeclarationEdit() {
        paramInfo?.let {
            AppRouter.routeToCpDeclarationKeepsake(
                it,
                1005,
                this
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the keepsake request closes this page; a cancel leaves the user
        // here to edit again.
        if (resultCode == RESULT_OK && requestCode == 1005) {
            setResult(RESULT_OK)
            finish()
        }
    }

    object OathTracker {

        /**
         * b_button_write_oath_next
         * ----------------------------------
         * female_guest_id
         * rise_to
         * intimacy
         * entrance
         * ----------------------------------
         */
        fun trackNextButtonClick(paramInfo: CPViewModel.CpParamInfo?) {
            // Sends the same four fields as the exposure event; with a null paramInfo each value
            // is put as null.
            EventReporter.reportEventWithParams(
                "b_button_write_oath_next",
                HashMap<String, String?>().apply {
                    put("female_guest_id", paramInfo?.female_user_id)
                    put("rise_to", paramInfo?.rise_to)
                    put("intimacy", paramInfo?.intimacy)
                    put("entrance", paramInfo?.trackEntrance)
                }
            )
        }

        /**
         * b_exposure_write_oath_page	誓言页曝光
         * ----------------------------------
         * female_guest_id
         * rise_to
         * intimacy
         * entrance
         * ----------------------------------
         */
        fun trackPageExposure(paramInfo: CPViewModel.CpParamInfo?) {
            EventReporter.reportEventWithParams("b_exposure_write_oath_page",
                HashMap<String, String?>().apply {
                    put("female_guest_id", paramInfo?.female_user_id)
                    put("rise_to", paramInfo?.rise_to)
                    put("intimacy", paramInfo?.intimacy)
                    put("entrance", paramInfo?.trackEntrance)
                })
        }
    }
}
