/*
 * Shows day gift items in a four-column grid. The adapter is created lazily and held by the
 * fragment, so setGifts can fill it before the view exists, and onViewCreated later attaches it to
 * the list.
 */
package com.lannevel.porostwo.business.cp.memoria.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.poros.databinding.FragmentCpDayGifListBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.CpDayGiftItem
import minelio.CpDayGiftAdapter

class CpDayGiftFragment : BaseFragment<FragmentCpDayGifListBinding>() {
    companion object {
        fun newInstance(): CpDayGiftFragment = CpDayGiftFragment()
    }

    override fun getPageName(): String = "CpDayGifFragment"

    private fun createAdapter(): CpDayGiftAdapter = CpDayGiftAdapter()
    /**
     * The same adapter instance survives view recreation and keeps its data.
     */
    val adapter: CpDayGiftAdapter by lazy { createAdapter() }

    private fun setupRecyclerView() {
        binding.recyclerList.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerList.adapter = adapter

    }

    fun setGifts(gifts: List<CpDayGiftItem>?) {
        adapter.setData(gifts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

}
