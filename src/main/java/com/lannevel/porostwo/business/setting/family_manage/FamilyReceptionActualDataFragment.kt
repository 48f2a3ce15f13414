/*
 * Shows one period's reception figures for the family leader in two lists, one for cp ring data
 * and one for zhaomu ring data. newInstance stores the period in the arguments, and onViewCreated
 * reads it back into type. onViewCreated also sets up both RecyclerViews and observes the view
 * model's cpReception LiveData. Each onResume asks the view model to load data for type. Each
 * result reaches updateAdapters, which fills both adapters from the same
 * ManageFamilyCpReceptionData. The two row views share one item layout and differ only in which
 * field fills the fourth cell.
 */
package com.lannevel.porostwo.business.setting.family_manage

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.FragmentFamilyReceptionActualDataBinding
import com.lannevel.poros.databinding.ItemFamilyReceptionDataBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpReceptionRingData
import com.lannevel.porostwo.bean.CpReceptionZhaomuRingData
import com.lannevel.porostwo.bean.ManageFamilyCpReceptionData
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.FamilyManageViewModel
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

/** 家族长-接待数据单页，按 type 展示 cp 环与招募环数据 */
class FamilyReceptionActualDataFragment : BaseFragment<FragmentFamilyReceptionActualDataBinding>() {

    /**
     * Holds "today" until onViewCreated overwrites it from the arguments; onViewCreated runs
     * before onResume, so the load in onResume uses the value read from the arguments.
     */
    private var type: String = "today"
    /**
     * Scoped to this page, so each tab page has its own FamilyManageViewModel and
     * cpReceptionLiveData.
     */
    private val viewModel by AppUtils.lazyNone { getFragmentViewModel(FamilyManageViewModel::class.java) }
    /**
     * Created on first use in onViewCreated, when the fragment is attached and requireContext can
     * return a context.
     */
    private val ringAdapter by AppUtils.lazyNone { SimpleAdapter<CpReceptionRingData>(requireContext()) }
    private val zhamoAdapter by AppUtils.lazyNone { SimpleAdapter<CpReceptionZhaomuRingData>(requireContext()) }

    override fun getPageName(): String = "p_family_leader_actual_data"

    /**
     * Reloads on every resume. Inside a ViewPager2 FragmentStateAdapter, only the current page is
     * resumed, so each tab loads its data when it becomes the current page and loads again when it
     * becomes current once more.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadCpReception(type)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key "type" must match the one newInstance writes into the arguments.
        type = arguments?.getString("type").toString()

        binding.rvData.layoutManager = LinearLayoutManager(context)
        ringAdapter.registerSingleView(ItemFamilyReceptionDataView::class.java)
        binding.rvData.adapter = ringAdapter
        // A single observer fills both lists, so rvData and rvData1 always show the same response
        // together.
        viewModel.getCpReceptionLiveData().observe(this, AppUtils.FunctionObserver { data ->
            updateAdapters(data)
        })

        binding.rvData1.layoutManager = LinearLayoutManager(context)
        zhamoAdapter.registerSingleView(ItemFamilyZhamoDataView::class.java)
        binding.rvData1.adapter = zhamoAdapter
    }

    /**
     * Row for a cp ring entry: cells 1 to 5 show dispatched, received, on-mic, became-cp and
     * joined-group counts.
     */
    class ItemFamilyReceptionDataView : AbsItemView<CpReceptionRingData> {
        private val binding = ItemFamilyReceptionDataBinding.inflate(layoutInflater, this, true)

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

        override fun onBindData(position: Int, data: CpReceptionRingData) {
            binding.ivHead.loadRoundedAvatar(data.anchor_avatar_url)
            binding.tvCell1.text = data.dispatch_num
            binding.tvCell2.text = data.received_num
            binding.tvCell3.text = data.on_mic_num
            binding.tvCell4.text = data.be_cp_num
            binding.tvCell5.text = data.join_group_num
            // A tap on the avatar opens the anchor's profile; a null anchor_id is passed on as an
            // empty string.
            binding.ivHead.setClickListener {
                AppRouter.routeToUserProfile(data.anchor_id ?: "")
            }
        }
    }

    /**
     * Uses the same item layout as ItemFamilyReceptionDataView, but tvCell4 shows on_mic_5min_num
     * instead of be_cp_num.
     */
    class ItemFamilyZhamoDataView : AbsItemView<CpReceptionZhaomuRingData> {
        private val binding = ItemFamilyReceptionDataBinding.inflate(layoutInflater, this, true)

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

        override fun onBindData(position: Int, data: CpReceptionZhaomuRingData) {
            binding.ivHead.loadRoundedAvatar(data.anchor_avatar_url)
            binding.tvCell1.text = data.dispatch_num
            binding.tvCell2.text = data.received_num
            binding.tvCell3.text = data.on_mic_num
            binding.tvCell4.text = data.on_mic_5min_num
            binding.tvCell5.text = data.join_group_num
            binding.ivHead.setClickListener {
                AppRouter.routeToUserProfile(data.anchor_id ?: "")
            }
        }
    }

    companion object {
        /**
         * The period travels in the arguments Bundle, which the framework keeps when the fragment
         * is recreated, so the page reopens with the same period.
         */
        fun newInstance(type: String): FamilyReceptionActualDataFragment {
            val f = FamilyReceptionActualDataFragment()
            f.arguments = Bundle().apply { putString("type", type) }
            return f
        }
    }

    /**
     * A null section is submitted as an empty list, so each adapter gets a non-null list on every
     * update.
     */
    private fun updateAdapters(data: ManageFamilyCpReceptionData) {
        ringAdapter.submitList(data.cpRingData ?: emptyList())
        zhamoAdapter.submitList(data.zhaomuRingData ?: emptyList())
    }
}
