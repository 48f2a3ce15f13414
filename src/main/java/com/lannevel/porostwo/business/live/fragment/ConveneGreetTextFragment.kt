/*
 * Shows an editable greeting text with a live character counter and hands the trimmed text to the
 * host through getContentText. onViewCreated reads the summon type from the arguments, installs
 * the counter, then fills the field from RoomLiveViewModel's greet info with the male or female
 * text. The counter is installed first, so the text loaded later updates it.
 */
package com.lannevel.porostwo.business.live.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lannevel.poros.databinding.FragmentConveneGreetTextBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel

class ConveneGreetTextFragment : BaseFragment<FragmentConveneGreetTextBinding>() {

    companion object {
        private const val ARG_SUMMON_TYPE = "arg_summon_type"

        fun newInstance(summonType: String): ConveneGreetTextFragment {
            return ConveneGreetTextFragment().apply {
                arguments = Bundle().apply { putString(ARG_SUMMON_TYPE, summonType) }
            }
        }
    }

    private val viewModel by lazy { getViewModel(RoomLiveViewModel::class.java) }
    private var summonType: String = ""

    override fun getPageName(): String = "ConveneGreetTextFragment"

    /**
     * Reads the view binding, so it works only while the view exists; leading and trailing
     * whitespace is dropped.
     */
    fun getContentText(): String = binding.etContent.text.toString().trim()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        summonType = arguments?.getString(ARG_SUMMON_TYPE).orEmpty()
        setupTextCounter()
        initData()
    }

    private fun setupTextCounter() {
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Counts the untrimmed length, spaces included, so it can be larger than
                // getContentText's length; nothing here cuts input at 15.
                binding.tvCount.text = "${s?.length ?: 0}/15"
            }
        })
        // Starts at zero; when initData later sets the text, the watcher updates it, for example a
        // 6-character greeting shows 6/15.
        binding.tvCount.text = "0/15"
    }

    private fun initData() {
        // Any type other than "summon_male" takes the female text; the cursor then moves to the
        // end, so typing appends.
        viewModel.getSummonGreetInfo { data ->
            val text = if (summonType == "summon_male") {
                data.maleText
            } else {
                data.femaleText
            }
            binding.etContent.setText(text)
            binding.etContent.setSelection(binding.etContent.text?.length ?: 0)
        }
    }
}
