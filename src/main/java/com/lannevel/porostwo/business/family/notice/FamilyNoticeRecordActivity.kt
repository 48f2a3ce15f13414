/*
 * Pages through a family's notice records with a cursor. The first load sends no cursor, and each
 * load-more gesture goes through onRefresh, which requests the page after lastId. The record
 * observer uses whether lastId was empty to choose between replacing and appending rows, then
 * stores the response's last_id as the next cursor. Pull-to-refresh is off, load-more turns itself
 * off after a short page, and tapping a row's detail text opens the detail screen.
 */
package com.lannevel.porostwo.business.family.notice

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityFamilyNoticeRecordBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyNotice
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import family.notice.adapter.FamilyNoticeViewHolder
import family.viewmodel.FamilyNoticeViewModel
import app.extras.extraDelegateWithDefault
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshableLayout

@Router(path = "/poros/family_notice_record")
class FamilyNoticeRecordActivity : BaseActivity<ActivityFamilyNoticeRecordBinding>(),
    RefreshListener {

    var familyId: String by extraDelegateWithDefault("familyId", "")
    /**
     * Paging cursor. When it is null or empty, the next response is treated as the first page.
     */
    var lastId: String? = null
    /**
     * Used only as a local threshold for detecting the last page. It is not passed with the load
     * requests.
     */
    val pageSize = 20

    private val viewModel by lazy {
        createViewModel()
    }

    private fun createViewModel() = getActivityViewModel(FamilyNoticeViewModel::class.java)

    private val adapter by lazy {
        createAdapter()
    }

    override fun getPageId(): String {
        return "prb_family_notice_record"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeRecords()
        viewModel.loadNoticeRecords(familyId)
    }

    private fun initView() {
        mBinding.recordRv.adapter = adapter
        mBinding.recordRv.layoutManager = LinearLayoutManager(this)
        mBinding.container.setOnRefreshListener(this)
        // Load-more reuses onRefresh so that both listeners share one cursor-based request.
        // Refresh itself is disabled two lines below.
        mBinding.container.setOnLoadMoreListener { onRefresh(it) }
        mBinding.container.setEnableLoadMore(true)
        mBinding.container.setEnableRefresh(false)
    }

    private fun observeRecords() {
        viewModel.getNoticeRecordLiveData().observe(this) { data ->
            if (data.record_list.isEmpty() || data.record_list.size < pageSize) {
                // For example, a page of 20 records keeps load-more on and a page of 7 turns it
                // off. A final page of exactly 20 needs one more, empty response before load-more
                // stops.
                mBinding.container.setEnableLoadMore(false)
            }
            mBinding.container.finishLoadMore()
            // This check must run before lastId is reassigned below. Otherwise the first page
            // would be appended instead of replacing the list.
            if (lastId.isNullOrEmpty()) {
                adapter.setItems(data.record_list)
            } else {
                adapter.addData(data.record_list)
            }
            // If the response's last_id is empty, the next load is treated as a first page and
            // replaces the list.
            lastId = data.last_id
        }
    }

    private fun createAdapter() = RecordAdapter()

    override fun onRefresh(refreshLayout: RefreshableLayout) {
        // Sends the cursor from the most recent response, or null if no page has arrived yet.
        viewModel.loadNoticeRecords(familyId, lastId)
    }

    /**
     * Declared inner so that row clicks can read the activity's familyId.
     */
    inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items: MutableList<FamilyNotice> = mutableListOf()

        fun setItems(data: List<FamilyNotice>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        fun addData(data: List<FamilyNotice>) {
            items.addAll(data)
            // Appended rows trigger a full rebind of every row rather than a range insert.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return FamilyNoticeViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is FamilyNoticeViewHolder) {
                holder.bind(items[position])
                holder.binding.detailTv.setClickListener {
                    // A null notice_id is routed as an empty string.
                    AppRouter.routeToFamilyNoticeDetail(familyId, items[position].notice_id ?: "")
                }
            }
        }

    }

}
