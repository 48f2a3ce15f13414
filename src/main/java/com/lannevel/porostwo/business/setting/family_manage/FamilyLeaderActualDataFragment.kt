/*
 * Shows one period's list of family leader rows, where the period comes from the "type" argument.
 * onViewCreated reads that type, binds a SimpleAdapter of ItemFamilyLeaderDataView rows to the
 * RecyclerView, and observes the page's own view model, replacing the whole list on each emission.
 * Loads start from onResume and from applyFilter, and currentFilter carries the latest filter
 * between them, so every later resume reloads with it. Each row shows avatar, nickname, duration,
 * coin flow, an HTML-styled cp count, a level badge and a tap-through to the user's profile.
 */
package com.lannevel.porostwo.business.setting.family_manage

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentFamilyLeaderActualDataBinding
import com.lannevel.poros.databinding.ItemFamilyLeaderDataBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyLeaderDataItem
import com.lannevel.porostwo.bean.ManageFamilyLeaderData
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.viewmodel.FamilyManageViewModel
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import com.lannevel.base.ext.lazyNone

class FamilyLeaderActualDataFragment : BaseFragment<FragmentFamilyLeaderActualDataBinding>() {
    override fun getPageName(): String {
        return "p_family_leader_actual_data"
    }

    companion object {
        /**
         * Stores the period under the "type" key, which onViewCreated reads back; the parent
         * passes "today", "yesterday" or "week".
         */
        fun newInstance(type: String): FamilyLeaderActualDataFragment {
            return FamilyLeaderActualDataFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    /**
     * Holds this default only until onViewCreated overwrites it; onResume comes after
     * onViewCreated, so loads use the argument value.
     */
    private var dataType = "today"
    /**
     * Scoped to this page, so each page has its own FamilyManageViewModel and leaderLiveData.
     */
    private val viewModel by lazyNone {
        getFragmentViewModel(FamilyManageViewModel::class.java)
    }
    /**
     * Built lazily on first use in onViewCreated, because requireContext needs the fragment to be
     * attached.
     */
    private val adapter by lazyNone {
        SimpleAdapter<FamilyLeaderDataItem>(requireContext())
    }

    fun applyFilter(filter: String){
        currentFilter = filter
        // A page that is not shown loads with the filter when it resumes.
        if (isResumed) viewModel.loadLeaders(dataType, filter);
    }

    /**
     * Null means no filter has been chosen yet, and onResume then calls the one-argument
     * loadLeaders.
     */
    private var currentFilter: String? = null

    override fun onResume() {
        super.onResume()
        // Copied to a local val so the null check can smart-cast the mutable property.
        val filter = currentFilter
        if (filter != null) viewModel.loadLeaders(dataType, filter) else viewModel.loadLeaders(dataType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument turns into the text "null"
        dataType = arguments?.getString("type").toString()

        binding.rvData.layoutManager = LinearLayoutManager(context)
        adapter.registerSingleView(ItemFamilyLeaderDataView::class.java)
        binding.rvData.adapter = adapter

        // A null dataList is shown as an empty list rather than keeping the previous rows.
        viewModel.getLeaderLiveData().observe(this) {
            adapter.submitList(it.dataList ?: emptyList())
        }
    }

    class ItemFamilyLeaderDataView : AbsItemView<FamilyLeaderDataItem> {
        private val binding =
            ItemFamilyLeaderDataBinding.inflate(getLayoutInflater(), this, true)
        constructor(context: Context) : super(context)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )


        /**
         * Every field is reassigned on each bind, because a recycled row would otherwise keep
         * another item's values.
         */
        override fun onBindData(position: Int, data: FamilyLeaderDataItem) {
            binding.ivHead.loadRoundedWithPlaceholder(data.user_avatar_url)
            binding.tvNick.text = data.user_nickname
            binding.tvTime.text = data.live_streaming_duration
            binding.tvCoinFlow.text = data.coin_flow_statement
            binding.tvCpNum.text = HtmlUtils.toSpanned(data.cp_num)

            binding.ivHead.setClickListener {
                // A null user_id is still routed, as an empty string.
                AppRouter.routeToUserProfile(data.user_id ?: "")
            }
            // Reset to visible on each bind, because the else branch may have hidden it for a
            // recycled row; for example, group_level "5" or null hides the badge.
            binding.ivLevel.isVisible = true;
            when(data.group_level){
                "1" -> binding.ivLevel.setImageResource(R.drawable.svg_icon_recommend_1)
                "2" -> binding.ivLevel.setImageResource(R.drawable.svg_icon_recommend_2)
                "3" -> binding.ivLevel.setImageResource(R.drawable.svg_icon_recommend_3)
                "4" -> binding.ivLevel.setImageResource(R.drawable.svg_icon_recommend_4)
                else -> binding.ivLevel.isVisible = false
            }
        }

    }
}
