/*
 * Shows a list of paired entries, each with two avatars and nicknames, a level icon, a day count
 * and two scores, taken from FamilyManageViewModel. The list reloads on every resume, and picking
 * an option in FamilyCpFilterDialog reloads it for that type and shows the option's title on
 * tvRank. Each ManageFamilyCpData the LiveData emits replaces the whole adapter list, drawn with
 * one ItemFamilyCpDataView per item.
 */
package com.lannevel.porostwo.business.setting.family_manage

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.databinding.FragmentFamilyCpDataBinding
import com.lannevel.poros.databinding.ItemFamilyCpDataBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.ManageFamilyCpData
import com.lannevel.porostwo.bean.ManageFamilyCpDataItem
import com.lannevel.porostwo.business.setting.dialog.FamilyCpFilterDialog
import com.lannevel.porostwo.business.setting.viewmodel.FamilyManageViewModel
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadPlaceholder
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import app.media.utils.AppUtils.FunctionObserver
import com.lannevel.base.ext.lazyNone

class FamilyCpDataFragment : BaseFragment<FragmentFamilyCpDataBinding>() {

    /**
     * Built lazily on the first tvRank click, so requireContext and binding are valid when the
     * dialog and its callback are created.
     */
    private val filterDialog by lazy {
        FamilyCpFilterDialog(requireContext()) { type, title ->
            viewModel.loadCpList(type)
            binding.tvRank.setText(title)
        }
    }
    private val viewModel by lazyNone { getActivityViewModel(FamilyManageViewModel::class.java) }

    override fun getPageName(): String {
        return "p_family_cp_data"
    }

    override fun onResume() {
        super.onResume()
        // Called with no type argument on every resume, so a type picked in the filter is not
        // passed on this reload.
        viewModel.loadCpList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvRank.setClickListener {
            filterDialog.showPopupWindow(binding.tvRank)
        }

        binding.rvData.layoutManager = LinearLayoutManager(context)

        // Registers ItemFamilyCpDataView as the only row type before the adapter is attached and
        // before any list arrives from the observer below.
        adapter.registerSingleView(ItemFamilyCpDataView::class.java)
        binding.rvData.adapter = adapter
        viewModel.getCpLiveData().observe(
            this,
            FunctionObserver<ManageFamilyCpData>(::bindData)
        )
    }

    private fun bindData(data: ManageFamilyCpData){
        // A null dataList clears the rows instead of leaving the previous list on screen.
        adapter.submitList(data.dataList?: emptyList())
    }

    private val adapter by lazyNone {
        SimpleAdapter<ManageFamilyCpDataItem>(requireContext())
    }


    class ItemFamilyCpDataView : AbsItemView<ManageFamilyCpDataItem> {
        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

        /**
         * Inflated into this view whichever constructor ran, because field initializers run after
         * the chosen super constructor.
         */
        private val binding = ItemFamilyCpDataBinding.inflate(getLayoutInflater(), this, true)

        override fun onBindData(position: Int, data: ManageFamilyCpDataItem) {
            binding.ivLeftHead.loadRoundedWithPlaceholder(data.male_avatar_url)
            binding.tvNickLeft.text = data.male_nickname

            binding.vvHead.loadPlaceholder(data.cp_level_icon)

            binding.ivRightHead.loadRoundedWithPlaceholder(data.female_avatar_url)
            binding.tvNickRight.text = data.female_nickname

            binding.tvCPDays.text = data.days
            binding.tvCPLastScore.text = data.last_7day_cp_score
            binding.tvCPTotalScore.text = data.total_cp_score
        }
    }
}
