/*
 * Shows one type of blind-box records as a list that supports pull-to-refresh and retry after an
 * error. onViewCreated reads the type from the arguments, sets up the loading view, list and
 * refresh layout, starts observing the view model's success and failure LiveData, and requests
 * records. Each result stops the refresh animation. A result then shows either the empty state or
 * the rows. A failure shows the error page when the list has no rows, and otherwise keeps the old
 * rows and shows a toast. Both pull-to-refresh and the error page's retry send the same request
 * again.
 */
package com.lannevel.porostwo.business.pelnovel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentPelnoVelRecordBinding
import com.lannevel.poros.databinding.ItemPelnoVelRecordBinding
import com.lannevel.poros.entity.PelnoVelRecordInfo
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.PageLoadingView
import com.lannevel.base.ext.lazyNone
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as OnLoadMoreListener
import app.pelnovel.PelnoVelViewModel

/**
 * The refresh listener is imported under the OnLoadMoreListener alias; its onRefresh reloads.
 * ErrorRefreshListener is the error page's retry.
 */
class PelnoVelRecordFragment : BaseFragment<FragmentPelnoVelRecordBinding>(), OnLoadMoreListener,
    PageLoadingView.ErrorRefreshListener {
    override fun getPageName(): String {
        return ""
    }

    /**
     * Holds 0 until onViewCreated reads the argument.
     */
    private var recordType = 0

    /**
     * Obtained through the base fragment's getFragmentViewModel the first time it is used.
     */
    private val viewModel by lazyNone { createViewModel(this) }

    private var adapter = RecordAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be created through newInstance; if the argument is missing, the cast
        // fails and throws.
        recordType = arguments?.get("blind_box_record_type") as Int
        initViews()
        observeData()
        loadRecords()
    }

    private fun observeData() {
        viewModel.requestPelnoVelRecord(recordType)
        // Observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.successLiveData.observe(viewLifecycleOwner) {
            onRecordsLoaded(it)
        }
        viewModel.failedLiveData.observe(viewLifecycleOwner) {
            onLoadFailed(it)
        }
    }

    private fun initViews() {
        // Registers the list as the content that PageLoadingView swaps with its loading, empty and
        // error states, and starts in the loading state.
        binding.pageLoadingView.setContentView(binding.rvPelnoVelRecord)
        binding.pageLoadingView.showLoading()
        binding.pageLoadingView.setOnErrorRefreshClickListener(this)
        binding.rvPelnoVelRecord.layoutManager = LinearLayoutManager(activity)
        binding.rvPelnoVelRecord.adapter = adapter
        binding.container.setOnRefreshListener(this)
        // Load-more is turned off, so pull-to-refresh is the only gesture that reloads.
        binding.container.setEnableLoadMore(false)
    }

    private fun loadRecords() {
        viewModel.requestPelnoVelRecord(recordType)
    }

    private fun onRecordsLoaded(info: PelnoVelRecordInfo?) {
        // Both animations are finished whichever one is running.
        binding.container.finishRefresh()
        binding.container.finishLoadMore()
        // A null info or a null or empty list shows the empty state and leaves any earlier rows in
        // the adapter.
        if (info?.record_list.isNullOrEmpty()) {
            binding.pageLoadingView.showEmpty()
            return
        }
        binding.pageLoadingView.toggleContent()
        info?.record_list?.let {
            adapter.setRecords(it)
        }
    }

    private fun onLoadFailed(info: PelnoVelRecordInfo?) {
        binding.container.finishRefresh()
        binding.container.finishLoadMore()
        // With no rows yet, the full error page (and its retry) is shown; otherwise the old rows
        // stay and only a toast appears.
        if (adapter.itemCount <= 0) {
            binding.pageLoadingView.showError()
            return
        }
        ToastUtils.showShort(R.string.poros_load_error)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords()
    }

    override fun onErrorRefresh() {
        loadRecords()
    }

    /**
     * Holds the rows for this fragment's list; each setRecords call replaces them all.
     */
    inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var records = ArrayList<PelnoVelRecordInfo.PelnoVelBean>()

        /**
         * Clears and copies the list, then redraws the whole list.
         */
        fun setRecords(list: List<PelnoVelRecordInfo.PelnoVelBean>) {
            records.clear()
            records.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return records.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RecordViewHolder) {
                val itemData = records[position]
                holder.bind(itemData)
            }
        }

        /**
         * There is a single view type, so every row is a RecordViewHolder.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return RecordViewHolder(parent.context)
        }

        inner class RecordViewHolder(
            private val context: Context,
            view: View = ItemPelnoVelRecordBinding.inflate(LayoutInflater.from(context)).root
        ) : RecyclerView.ViewHolder(view) {
            /**
             * Binds to itemView, which is the root inflated by the default constructor argument.
             */
            private val binding: ItemPelnoVelRecordBinding = ItemPelnoVelRecordBinding.bind(itemView)

            fun bind(pelnoVelBean: PelnoVelRecordInfo.PelnoVelBean) {
                binding.itemIvPelnoVelRecord.loadWithPlaceholder(pelnoVelBean.icon)
                // The nickname is wrapped in asterisks and the item name in square brackets.
                binding.itemTvPelnoVelRecordName.text = "送给*${pelnoVelBean.nick_name}*"
                binding.itemTvPelnoVelContent.text = "[${pelnoVelBean.name}]"
                binding.itemTvPelnoVelRecordTime.text = pelnoVelBean.create_time
            }
        }

    }

    companion object {

        private fun createViewModel(fragment: PelnoVelRecordFragment): PelnoVelViewModel {
            return fragment.getFragmentViewModel(PelnoVelViewModel::class.java)
        }

        /**
         * Stores the type under the key that onViewCreated reads.
         */
        fun newInstance(type: Int): PelnoVelRecordFragment {
            val fragment = PelnoVelRecordFragment()
            fragment.arguments = Bundle().also {
                it.putInt("blind_box_record_type", type)
            }
            return fragment
        }
    }
}
