/*
 * Shows a vertical, paged list of gift sets and reports the set a user picks. Once the view
 * exists, the RecyclerView gets its adapter and then loadData builds a Pager over a
 * GiftSuitPagingSource filtered by the current keyword. Each PagingData emission goes to the
 * adapter. When the paging source reports a selection, notifySelected passes the bean to the
 * optional listener and posts it to the view model's suitLiveData.
 */
package com.lannevel.porostwo.business.giftwall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.databinding.GiftWallSetFragmentBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.GiftWallGiftSetBean
import com.lannevel.porostwo.business.giftwall.adapter.GiftSetAdapter
import com.lannevel.porostwo.utils.SafeLinearLayoutManager
import gift.wall.paging.GiftSuitPagingSource
import gift.wall.viewmodel.GiftWallViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.lannevel.base.ext.lazyNone

class GiftWallSetFragment : BaseFragment<GiftWallSetFragmentBinding>() {
    @get:JvmName("viewModelValue")
    private val viewModel by lazyNone { createViewModel() }
    /**
     * Created on first access, which needs the fragment attached because requireActivity throws
     * otherwise.
     */
    val adapter by lazyNone { createAdapter() }

    private var onGiftSelected:((GiftWallGiftSetBean)->Unit)? = null
    private fun createAdapter(): GiftSetAdapter {
        return GiftSetAdapter(requireActivity())
    }

    /**
     * Read only when loadData runs, so the keyword must be set before the view is created. A later
     * change does not refilter the list already shown.
     */
    private var keyword: String? = ""

    fun setKeyword(keywordN: String?) {
        keyword = keywordN
    }

    private fun createViewModel(): GiftWallViewModel {
        return getActivityViewModel(GiftWallViewModel::class.java)
    }

    private fun loadData() {

        // 同一个数据源实例会被每次 Pager 请求复用
        val pagingSource = GiftSuitPagingSource(
            20,
            keyword ?: "",
            callback = {
                notifySelected(it)
            }
        )

        val config = PagingConfig(
            pageSize = 20,
            // 预加载距离，表示当用户滑动到 RecyclerView 中最后一个数据的位置 之前 10 条数据时，就会开始加载下一页数据
            prefetchDistance = 10,
            // 初始加载大小，表示第一次加载的数据页面大小
            initialLoadSize = 20
        )

        adapter ?: throw IllegalArgumentException("param wrong , please set adapter or callback")

        getViewModel()?.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                // The Pager and its cache are bound to the coroutine launched in this fragment's
                // view lifecycle scope, so loading stops when the view is destroyed.
                val flow = Pager(config, pagingSourceFactory = { pagingSource }).flow.cachedIn(this)
                // collectLatest cancels a submitData still running when a newer PagingData
                // arrives, so the adapter only keeps loading the latest one.
                flow.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }

    private fun notifySelected(bean: GiftWallGiftSetBean) {
        this.onGiftSelected?.invoke(bean)
        // postValue lets this callback run off the main thread and delivers the bean to observers
        // later on the main thread.
        getViewModel().suitLiveData.postValue(bean)
    }

    private fun getViewModel(): GiftWallViewModel {
        return viewModel
    }

    private fun initRecyclerView() {
        // 初始化 RecyclerView

        binding.giftSetRv.layoutManager = SafeLinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL

        }
        binding.giftSetRv.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getPageName(): String {
        return "GiftWallSetFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView gets its layout manager and adapter before paging starts filling that
        // adapter.
        initRecyclerView()
        loadData()
    }

}
