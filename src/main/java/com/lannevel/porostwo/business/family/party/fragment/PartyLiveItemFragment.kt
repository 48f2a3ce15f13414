/*
 * Shows one tab of the family party live page as a vertical list, and the "key_item_type" argument
 * decides which view-model list it mirrors: "1" ranks, "2" kins, "3" journals. Observers go on all
 * three LiveData in onCreate, but each one ignores emissions unless itemType matches. itemType is
 * read in onViewCreated, before the fragment starts and LiveData begins delivering. Each delivered
 * list replaces the adapter's contents and toggles the empty-state text, whose wording initView
 * picks for each type.
 */
package com.lannevel.porostwo.business.family.party.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.FragmentSimpleListBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.PelreMexLiveJournalBean
import com.lannevel.poros.entity.PelreMexLiveKinBean
import com.lannevel.poros.entity.PelreMexLiveRankBean
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.family.party.holder.PelreMexLiveJournalViewHolder
import com.lannevel.porostwo.business.family.party.holder.PelreMexLiveKinViewHolder
import com.lannevel.porostwo.business.family.party.holder.PelreMexLiveRankViewHolder
import pelremex.PelreMexViewModel

class PartyLiveItemFragment : BaseFragment<FragmentSimpleListBinding>() {

    /**
     * One adapter per fragment; every matching emission replaces its rows outright and never
     * appends to them.
     */
    private val adapter = PartyLiveAdapter()

    /**
     * Empty until onViewCreated reads the argument; a value other than "1", "2" or "3" turns every
     * observer into a no-op and leaves the list empty.
     */
    private var itemType: String = ""

    /**
     * Created on first access, which is the first observe call in initData during onCreate.
     */
    private val viewModel: PelreMexViewModel by lazy {
        getViewModel(PelreMexViewModel::class.java)
    }

    override fun getPageName(): String {
        return "b_family_party_live"
    }

    private fun initData() {
        viewModel.ranks.observe(this) { list ->
            if (itemType == "1") {
                // The empty text shows for a null or zero-length list, so a "1" tab with no ranks
                // displays the rank wording set in initView.
                binding.tvEmpty.isVisible = list == null || list.isEmpty()
                adapter.setItems(list!!)
            }
        }
        viewModel.kins.observe(this) { list ->
            if (itemType == "2") {
                binding.tvEmpty.isVisible = list == null || list.isEmpty()
                adapter.setItems(list!!)
            }
        }
        viewModel.journals.observe(this) { list ->
            if (itemType == "3") {
                binding.tvEmpty.isVisible = list == null || list.isEmpty()
                adapter.setItems(list!!)
            }
        }
    }

    private fun initView() {
        binding.rvSimpleList.adapter = adapter
        binding.rvSimpleList.layoutManager = LinearLayoutManager(context)
        // Clears any compound drawable the shared layout puts on the empty text, so only the
        // message remains.
        binding.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // An unknown type matches no branch, so the layout's own text stays.
        when (itemType) {
            "1" -> binding.tvEmpty.text = "祝福不分先后\n先送后送都得送"
            "2" -> binding.tvEmpty.text = "还没有改口\n想不想喝家宴的第一杯改口茶？"
            "3" -> binding.tvEmpty.text = "暂无流水账\n稍等亲人们就会陆续来参加家宴"
        }
    }

    /**
     * Observers are attached here with the fragment as lifecycle owner, so they receive values
     * only while it is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initView so the empty-state wording matches the tab.
        itemType = arguments?.getString("key_item_type") ?: ""
        initView()
    }

    /**
     * Maps each bean's runtime class to a view type and holder: rank 10001, journal 10002, kin
     * 10003, anything else 0.
     */
    inner class PartyLiveAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<BaseBean>()
        fun getItem(i: Int): BaseBean {
            return if (i > items.size) {
                BaseBean()
            } else items[i]
        }

        /**
         * Copies into the adapter's own list, so later changes to the caller's list stay unseen
         * until the next call; notifyDataSetChanged redraws every row.
         */
        fun setItems(list: List<BaseBean>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (items.isEmpty()) 0 else items.size
        }

        /**
         * The three bean classes are tested one by one, so a plain BaseBean falls through to 0.
         */
        override fun getItemViewType(position: Int): Int {
            val bean = getItem(position)
            if (bean is PelreMexLiveRankBean) return 10001
            if (bean is PelreMexLiveKinBean) return 10003
            return if (bean is PelreMexLiveJournalBean) 10002 else 0
        }

        /**
         * Binds only when holder and bean agree, so a mismatched pair keeps whatever the holder
         * showed last.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = getItem(position)
            if (holder is PelreMexLiveRankViewHolder) {
                if (bean is PelreMexLiveRankBean) holder.bind(bean)
            } else if (holder is PelreMexLiveKinViewHolder) {
                if (bean is PelreMexLiveKinBean) holder.bind(bean)
            } else if (holder is PelreMexLiveJournalViewHolder) {
                if (bean is PelreMexLiveJournalBean) holder.bind(bean)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                10001 -> PelreMexLiveRankViewHolder(parent.context)
                10002 -> PelreMexLiveJournalViewHolder(parent.context)
                10003 -> PelreMexLiveKinViewHolder(parent.context)
                // 未知类型用空白 TextView 占位
                else -> object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            }
        }
    }

    companion object {
        /**
         * The type travels in the arguments bundle under the same key that onViewCreated reads, so
         * it comes back when the system recreates the fragment.
         */
        fun newInstance(itemType: String) = PartyLiveItemFragment()
            .apply {
                val bundle = Bundle()
                bundle.putString("key_item_type", itemType)
                arguments = bundle
            }
    }
}
