/*
 * Shows one gift wall page as a four-column grid filled by Paging 3 from GiftListPagingSource. The
 * host sets status and keyword before the view is created. onViewCreated first attaches the
 * adapter and its load listener, then starts loading, so the listener is in place before any page
 * arrives. Status both filters the source by lit state and picks the empty-state text.
 */
package com.lannevel.porostwo.business.giftwall.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.GiftWallGiftFragmentBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.base.paging.SimpleLoadListener
import com.lannevel.porostwo.business.giftwall.adapter.GiftWallGiftAdapter
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lannevel.base.ext.lazyNone
import gift.wall.paging.GiftListPagingSource
import gift.wall.viewmodel.GiftWallViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiftWallGiftFragment : BaseFragment<GiftWallGiftFragmentBinding>() {

    private val viewModel: GiftWallViewModel by lazyNone {
        getFragmentViewModel(GiftWallViewModel::class.java)
    }

    val adapter by lazyNone {
        GiftWallGiftAdapter(requireActivity())
    }

    /**
     * Passed to the source as light; 1 selects the lit empty message, and any other value selects
     * the unlit one.
     */
    var status = 0
    /**
     * Passed to the source as userId, not used as a search term.
     */
    var keyword: String = ""

    override fun getPageName(): String {
        return "GiftWallGiftFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadData()
    }

    private fun setupRecyclerView() {
        binding.giftRv.layoutManager = GridLayoutManager(requireActivity(), 4)
        // Keeps 6dp gaps between the four spans; the true flag adds the same spacing along the
        // outer edges.
        binding.giftRv.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                SizeUtils.dp2px(6f),
                true
            )
        )
        binding.giftRv.adapter = adapter

        adapter.setLoadListener(object : SimpleLoadListener() {
            override fun onEmpty() {
                binding.giftRv.visibility = View.GONE
                binding.emptyTv.visibility = View.VISIBLE
                binding.emptyTv.text = resources.getString(
                    if (status == 1) R.string.gift_wall_empty_lit
                    else R.string.gift_wall_empty_unlit
                )
            }

            // A failed load is shown the same way as an empty result: the grid is hidden and the
            // status-based message appears.
            override fun onError() {
                binding.giftRv.visibility = View.GONE
                binding.emptyTv.visibility = View.VISIBLE
                binding.emptyTv.text = resources.getString(
                    if (status == 1) R.string.gift_wall_empty_lit
                    else R.string.gift_wall_empty_unlit
                )
            }
        })
    }

    private fun loadData() {
        val source = GiftListPagingSource(userId = keyword, light = status)
        // Loads 20 items per page and asks for the next page when the list is within 10 items of
        // its end. Setting initialLoadSize makes the first load 20 items too, instead of the
        // library default of three pages (60).
        val config = PagingConfig(pageSize = 20, prefetchDistance = 10, initialLoadSize = 20)
        // Page through the source, cached in the launched coroutine's scope, and feed each page set to the adapter
        viewModel.viewModelScope.launch {
            Pager(config) { source }
                .flow
                .cachedIn(this)
                .collectLatest { adapter.submitData(it) }
        }
    }
}
