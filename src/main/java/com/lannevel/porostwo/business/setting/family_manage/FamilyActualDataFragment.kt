/*
 * Shows family statistics for one period, given as a type string when the fragment is created.
 * newInstance puts the type in the arguments. onViewCreated reads it back and subscribes to the
 * view model's family data. Each onResume asks the view model to load data for that type, and each
 * value the live data emits fills three fixed groups of text views: volume, CP ring and zhaomu
 * ring.
 */
package com.lannevel.porostwo.business.setting.family_manage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.lannevel.poros.databinding.FragmentFamilyRealDataBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.ManageFamilyData
import com.lannevel.porostwo.business.setting.viewmodel.FamilyManageViewModel
import com.lannevel.base.ext.lazyNone

/**
 * 家庭真实数据
 */
class FamilyActualDataFragment : BaseFragment<FragmentFamilyRealDataBinding>() {
    /**
     * Used as the key passed to the view model, and replaced from the arguments in onViewCreated.
     * A missing argument becomes the literal string "null", because toString is called on the
     * nullable result.
     */
    private var type: String = "today"

    private val viewModel by lazyNone { getFragmentViewModel(FamilyManageViewModel::class.java) }

    companion object {
        /**
         * Stores the type under the key "type", the same key onViewCreated reads. Keeping it in
         * the arguments bundle lets it survive fragment recreation.
         */
        fun newInstance(type: String): FamilyActualDataFragment {
            val fragment = FamilyActualDataFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getPageName(): String = "p_family_data"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getString("type").toString()
        // Observed with the fragment as lifecycle owner. A null value would throw at data!!.
        viewModel.getFamilyDataLiveData().observe(this,
            Observer { data -> bindData(data!!) }
        )
    }

    /**
     * Reloads on every resume, for example when returning from another screen, so the figures
     * refresh through the observer above.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadFamilyData(type)
    }

    /**
     * Each list fills a fixed set of slots by index, and only when it has at least as many entries
     * as there are slots. A null or shorter list leaves its whole group unchanged, and extra
     * entries are ignored. For example, a volumeData of three items updates none of the four
     * volume slots.
     */
    private fun bindData(data: ManageFamilyData) {
        if (data.volumeData != null && data.volumeData!!.size >= 4) {
            binding.tvUnitOneName.text = data.volumeData!![0].name
            binding.tvUnitOneValue.text = data.volumeData!![0].value
            binding.tvUnitOneUnit.text = data.volumeData!![0].unit

            binding.tvUnitTwoName.text = data.volumeData!![1].name
            binding.tvUnitTwoValue.text = data.volumeData!![1].value
            binding.tvUnitTwoUnit.text = data.volumeData!![1].unit

            binding.tvUnitThirdName.text = data.volumeData!![2].name
            binding.tvUnitThirdValue.text = data.volumeData!![2].value
            binding.tvUnitThirdUnit.text = data.volumeData!![2].unit

            binding.tvUnitFourthName.text = data.volumeData!![3].name
            binding.tvUnitFourthValue.text = data.volumeData!![3].value
            binding.tvUnitFourthUnit.text = data.volumeData!![3].unit
        }

        // five entries are shown, so five are required
        if (data.cpRingData != null && data.cpRingData!!.size >= 5) {
            binding.tvCPUnitOneName.text = data.cpRingData!![0].name
            binding.tvCPUnitOneValue.text = data.cpRingData!![0].value

            binding.tvCPUnitTwoName.text = data.cpRingData!![1].name
            binding.tvCPUnitTwoValue.text = data.cpRingData!![1].value

            binding.tvCPUnitThirdName.text = data.cpRingData!![2].name
            binding.tvCPUnitThirdValue.text = data.cpRingData!![2].value

            binding.tvCPUnitFourthName.text = data.cpRingData!![3].name
            binding.tvCPUnitFourthValue.text = data.cpRingData!![3].value

            binding.tvCPUnitFivthName.text = data.cpRingData!![4].name
            binding.tvCPUnitFivthValue.text = data.cpRingData!![4].value
        }

        // Same rule as the CP ring group. With six entries, indexes 0 to 4 are shown and the sixth
        // is dropped.
        if (data.zhaomuRingData != null && data.zhaomuRingData!!.size >= 5) {
            binding.tvZmUnitOneName.text = data.zhaomuRingData!![0].name
            binding.tvZmUnitOneValue.text = data.zhaomuRingData!![0].value

            binding.tvZmUnitTwoName.text = data.zhaomuRingData!![1].name
            binding.tvZmUnitTwoValue.text = data.zhaomuRingData!![1].value

            binding.tvZmUnitThirdName.text = data.zhaomuRingData!![2].name
            binding.tvZmUnitThirdValue.text = data.zhaomuRingData!![2].value

            binding.tvZmUnitFourthName.text = data.zhaomuRingData!![3].name
            binding.tvZmUnitFourthValue.text = data.zhaomuRingData!![3].value

            binding.tvZmUnitFivthName.text = data.zhaomuRingData!![4].name
            binding.tvZmUnitFivthValue.text = data.zhaomuRingData!![4].value
        }
    }
}
