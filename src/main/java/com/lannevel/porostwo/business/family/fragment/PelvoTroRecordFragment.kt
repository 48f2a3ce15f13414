/*
 * Shows a paged list of PK records in a RecyclerView, or an empty view in its place. Rows come
 * from PelvoTroRecordPagingSource through a Pager into PKRecordAdapter. The adapter uses the
 * fragment's diff callback to match rows by pk_id. A load listener swaps visibility between the
 * list and the empty view.
 */
package com.lannevel.porostwo.business.family.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.databinding.PelvoTroRecordDialogBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.base.paging.BasePagingAdapter
import com.lannevel.porostwo.base.paging.SimpleLoadListener
import com.lannevel.porostwo.bean.PelvoTroRecordBean
import com.lannevel.porostwo.business.family.pk.record.PelvoTroRecordItemView
import com.lannevel.porostwo.business.family.viewmodel.FamilyRankViewModel
import pelvotro.records.PelvoTroRecordPagingSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PelvoTroRecordFragment : BaseFragment<PelvoTroRecordDialogBinding>() {

    private val viewModel by lazy { getFragmentViewModel(FamilyRankViewModel::class.java) }

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first touched in
     * onViewCreated.
     */
    private val adapter by lazy { PKRecordAdapter(requireContext()) }

    /**
     * Passed to the adapter's constructor; the adapter is lazy, so this field is already set when
     * the adapter is built.
     */
    private val recordDiffCallback = object : DiffUtil.ItemCallback<PelvoTroRecordBean.RecordInfo>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: PelvoTroRecordBean.RecordInfo,
            newItem: PelvoTroRecordBean.RecordInfo
        ): Boolean {
            // Only pk_id and pk_time are compared, so a row whose other fields change is not
            // rebound; the same pk_id with a new pk_time is kept in place and rebound.
            return newItem.pk_id == oldItem.pk_id && newItem.pk_time == oldItem.pk_time
        }

        override fun areItemsTheSame(
            oldItem: PelvoTroRecordBean.RecordInfo,
            newItem: PelvoTroRecordBean.RecordInfo
        ): Boolean {
            return oldItem.pk_id == newItem.pk_id
        }

        override fun getChangePayload(
            oldItem: PelvoTroRecordBean.RecordInfo,
            newItem: PelvoTroRecordBean.RecordInfo
        ): Any? {
            // The default returns null, so a content change rebinds the whole row rather than a
            // partial update.
            return super.getChangePayload(oldItem, newItem)
        }

    }

    /**
     * Inner so it can reach the fragment's recordDiffCallback.
     */
    inner class PKRecordAdapter(context: Context) :
        BasePagingAdapter<PelvoTroRecordBean.RecordInfo>(context, recordDiffCallback) {

        override fun registerItemViews() {
            // Binds every RecordInfo row to a PelvoTroRecordItemView built by that class's
            // companion factory.
            registerItemView(
                PelvoTroRecordBean.RecordInfo::class.java,
                PelvoTroRecordItemView.Companion::create
            )
        }
    }

    override fun getPageName(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pkRecordRv.layoutManager = LinearLayoutManager(context)
        binding.pkRecordRv.adapter = adapter
        adapter.setOnLoadListener(object : SimpleLoadListener() {
            override fun onEmpty() {
                binding.pkRecordRv.isVisible = false
                binding.empty.isVisible = true
            }

            override fun onSuccess() {
                binding.pkRecordRv.isVisible = true
                binding.empty.isVisible = false
            }
        })
        // Loads 20 items at a time, and fetches the next page once the visible position is within
        // 10 items of the loaded end.
        val pageConfig = PagingConfig(pageSize = 20, prefetchDistance = 10, initialLoadSize = 20)
        // Pages are cached in the view lifecycle scope and every emission is handed to the adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // The factory lambda makes a fresh paging source whenever the pager needs one, and
            // collectLatest drops an unfinished submit when newer data arrives.
            Pager(pageConfig) { PelvoTroRecordPagingSource() }.flow.cachedIn(this).collectLatest { data ->
                adapter.submitData(data)
            }
        }
    }

}
