/*
 * Shows a two-column grid of wall letters with pull-to-refresh and load-more, requesting pages
 * through the fragment-scoped view model and rendering what arrives on its wallNewLiveData. The
 * page counter is shared by refresh, load-more and the observer: refresh sets it to 1, load-more
 * raises it before requesting, and the observer lowers it when a normal response returns no items.
 * After the first resume, each return to the fragment requests page 1 as a status-only update.
 * That update leaves the list alone, but for the hot list it passes letter status and wall info to
 * the activity-scoped view model.
 */
package com.lannevel.porostwo.business.cp.memoria.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import analytics.EventReporter
import app.alrinor.AlriNorViewModel2
import app.utils.LogUtils2
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentMineLioListBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.WallLetterInfo
import com.lannevel.porostwo.business.router.AppRouter
import minelio.MineLioAdapter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MineLioFragment :
    BaseFragment<FragmentMineLioListBinding>(), OnLoadMoreListener, OnRefreshListener {

    private lateinit var listType: String
    private var page = 1
    /**
     * Lets onResume skip its first call, because onViewCreated has already requested the first
     * page.
     */
    private var firstLoad = true
    val adapter = MineLioAdapter()
    val activityViewModel by lazy {
        getActivityViewModel2(AlriNorViewModel2::class.java)
    }
    val fragmentViewModel by lazy {
        getFragmentViewModel(AlriNorViewModel2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
        loadPage()
    }

    private fun initViews() {
        // Without an argument the hot list is used; only the hot list passes status to the
        // activity, and only the new list sets the last routing flag.
        listType = arguments?.getString("list_type") ?: "hot_wall_list"

        binding.smartRefreshLayout.setOnRefreshListener(this)
        binding.smartRefreshLayout.setOnLoadMoreListener(this)
        binding.recyclerList.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerList.adapter = adapter
        adapter.setListener {
            openLetter(it)
        }
    }

    private fun trackLetterBrowse(letterId: String?) {
        EventReporter.reportEventWithParams(
            "all_memorial_day_love_wall_letter_browse", mutableMapOf(
                "letter_id" to (letterId ?: "")
            )
        )
    }

    private fun stopRefreshing() {
        with(binding.smartRefreshLayout) {
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun observeData() {
        fragmentViewModel.wallNewLiveData.observe(viewLifecycleOwner) {
            if (it.successful()) {
                if (it.fromUpdateStatus.not()) {
                    // Page 1 replaces the adapter's data for the first load or a refresh; any
                    // later page is appended.
                    if (it.page == 1) {
                        adapter.setData(it.list)
                    } else {
                        adapter.appendData(it.list)
                    }
                }
                // Status updates and first pages of the hot list post the letter status, with the
                // wall's H5 url copied into it, paired with the wall info; a null letterStatus
                // posts null as the first element.
                if ((it.fromUpdateStatus || it.page == 1) && listType == "hot_wall_list") {
                    activityViewModel.letterStatusLiveData.postValue(
                        Pair(
                            it.letterStatus?.apply {
                                localWallH5Url = it.wallH5Url
                            },
                            it.wallInfo
                        )
                    )
                }
            } else {
                ToastUtils.showShort(it.msg)
            }
            // 当前请求已没有数据
            if (it.fromUpdateStatus.not()
                && it.list.isNullOrEmpty()
            ) {
                // 页数恢复到上一页
                page -= 1
            }
            // Runs after success and failure alike, so both the refresh and load-more spinners
            // stop after every response.
            stopRefreshing()
        }
    }

    private fun openLetter(info: WallLetterInfo?) {
        // Letters without an id are ignored, so they are neither routed nor reported.
        if (info?.letterId.isNullOrEmpty()) return
        AppRouter.routeToAlriNorDetail(
            info?.letterId ?: "",
            "ove_wall",
            info?.loveWallId ?: "",
            info?.letterTpls,
            listType == "new_wall_list"
        )
        trackLetterBrowse(info?.letterId)
    }

    private fun loadPage(
        currentPage: Int = page,
        isUpdateStatusOnly: Boolean = false,
    ) {
        fragmentViewModel.loadWallList(listType, currentPage, isUpdate = isUpdateStatusOnly)
    }

    override fun getPageName(): String {
        return "MineLioFragment"
    }

    /** Event: on RefreshLayout refresh. */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadPage(isUpdateStatusOnly = false)
    }

    /** Event: on RefreshLayout load more. */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, for example from 2 to 3; if page 3 comes back empty, the
        // observer lowers it to 2, so the next load-more asks for page 3 again.
        page++
        fragmentViewModel.loadWallList(listType, page)
        LogUtils2.log("onLoadMore  $page")
    }

    override fun onResume() {
        super.onResume()
        // 如进来时不是第一次，会触发一次分页数据请求，刷新
        // 服务端状态和列表数据
        if (firstLoad) {
            firstLoad = false
        } else {
            // Requests page 1 without changing page; because fromUpdateStatus is set, the observer
            // skips both the adapter and the empty-list rollback.
            loadPage(1, isUpdateStatusOnly = true)
        }
    }

    companion object Factory {
        /**
         * The list type travels in the arguments and is read back in initViews.
         */
        fun newInstance(listType: String) = MineLioFragment().apply {
            arguments = Bundle().apply {
                putString("list_type", listType)
            }
        }
    }


}
