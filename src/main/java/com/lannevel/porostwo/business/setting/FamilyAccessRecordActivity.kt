/*
 * Shows a paged list of family access request records, each group holding several role-change
 * requests, and lets the user agree to a pending one. Records load through AccessViewModel by page
 * number; the refresh layout's refresh and load-more callbacks reset or advance the page, and the
 * record-list observer replaces or appends the shared recordLists before redrawing. A tap on agree
 * stores the group and row indices in netPosition and itemPosition, then submits a request. The
 * success or failure observer writes the new status into that row and redraws its group, and the
 * indices return to -1 afterwards.
 */
package com.lannevel.porostwo.business.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.lannevel.base.ext.setSafeClickListener
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityFamilyAccessRecordBinding
import com.lannevel.poros.databinding.ItemFamilyAccessRecordBinding
import com.lannevel.poros.databinding.ItemFamilyAccessRecordTextBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AccessRecordListInfo
import com.lannevel.porostwo.bean.AccessReqNetItemInfo
import com.lannevel.porostwo.bean.AccessReqNetworkInfo
import com.lannevel.porostwo.business.setting.viewmodel.AccessViewModel
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Router(path = "/poros/family_access_req_record")
class FamilyAccessRecordActivity : BaseActivity<ActivityFamilyAccessRecordBinding>(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Created on first use without locking; it is first read in initViews from onCreate.
     */
    private val accessViewModel by lazy(LazyThreadSafetyMode.NONE) { getActivityViewModel(AccessViewModel::class.java) }
    /**
     * Zero-based page sent to loadRecordList; 0 also tells the list observer to drop old rows
     * before adding the new page.
     */
    private var pageNum = 0
    /**
     * Backing list shared with recordAdapter. It is changed only by the list observer and by
     * updateStatus.
     */
    private val recordLists = ArrayList<AccessRecordListInfo.RecordListInfo>()
    private val recordAdapter by lazy(LazyThreadSafetyMode.NONE) { RecordListAdapter(recordLists) }
    override fun getPageId(): String {
        return "family_access_req_record"
    }

    /**
     * Row index inside the group of the agree request still awaiting a result, or -1 when none is
     * pending.
     */
    private var itemPosition = -1
    /**
     * Index in recordLists of the group holding the pending row, or -1 when none is pending.
     */
    private var netPosition = -1

    /**
     * Outer adapter: one item per date group, each with a nested list of requests.
     */
    inner class RecordListAdapter(private val recordLists: ArrayList<AccessRecordListInfo.RecordListInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class RecordListViewHolder(layout: ConstraintLayout) :
            RecyclerView.ViewHolder(layout)

        fun getRecordLists() = recordLists
        override fun getItemCount() = recordLists.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binds to the existing item view rather than keeping the binding in the holder, so
            // each bind re-wraps the view.
            val itemFamilyAccessRecord = ItemFamilyAccessRecordBinding.bind(holder.itemView)
            val recordListInfo = recordLists[position]
            itemFamilyAccessRecord.tvReqDate.text = recordListInfo.dataTimeStr ?: ""
            // A new inner adapter on every bind picks up any status that updateStatus wrote into
            // the group's records. Passing position lets a tap know its group.
            itemFamilyAccessRecord.rvAccessReqText.adapter =
                RecordInfoAdapter(recordListInfo.recordList ?: ArrayList(), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemFamilyAccessRecord = ItemFamilyAccessRecordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecordListViewHolder(itemFamilyAccessRecord.root)
        }
    }

    /**
     * Inner adapter for one group's requests; parentPosition is that group's index in recordLists.
     */
    inner class RecordInfoAdapter(
        private val recordInfos: List<AccessRecordListInfo.RecordInfo>,
        private val parentPosition: Int
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = recordInfos.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemFamilyAccessRecordText = ItemFamilyAccessRecordTextBinding.bind(holder.itemView)
            val recordListInfo = recordInfos[position]
            val userName = recordListInfo.userName ?: ""
            val role = recordListInfo.roleName ?: ""
            itemFamilyAccessRecordText.tvContent.text = "[${userName}] 身份变更为${role}"
            // The listener is set on every bind, so it always uses the current position and
            // parentPosition.
            itemFamilyAccessRecordText.btnAgree.setSafeClickListener {
                // The request carries only the tapped record of this group.
                val subData = buildRequest()
                // buildRequest creates one item per record in the same order, so list[position]
                // matches the tapped row.
                val tappedItem = subData.list[position]
                subData.list.clear()
                subData.list.add(tappedItem)
                // Both indices are stored before submitting so the result observers can find which
                // row to update.
                itemPosition = position
                netPosition = parentPosition
                accessViewModel.submitPermission(subData)
            }
            // The content text's end constraint is moved to whichever view is shown, the button or
            // the status text, and the params are set back so the change takes effect.
            val layoutParams = itemFamilyAccessRecordText.tvContent.layoutParams as ConstraintLayout.LayoutParams
            when (recordListInfo.status) {
                // Status 5 shows the agree button instead of the status text
                5 -> {
                    itemFamilyAccessRecordText.btnAgree.setVisible()
                    itemFamilyAccessRecordText.tvStatus.setInvisible()
                    layoutParams.endToStart = R.id.btn_agree
                    itemFamilyAccessRecordText.tvContent.layoutParams = layoutParams
                }

                else -> {
                    // Text set by the server or by updateStatus wins over the built-in labels for
                    // statuses 1 to 3.
                    if (!recordListInfo.statusText.isNullOrEmpty()) {
                        itemFamilyAccessRecordText.tvStatus.setTextColor(
                            Color.parseColor(
                                recordListInfo.statusTextColor ?: "#FF181E25"
                            )
                        )
                        itemFamilyAccessRecordText.tvStatus.text = recordListInfo.statusText
                        itemFamilyAccessRecordText.btnAgree.setGone()
                        itemFamilyAccessRecordText.tvStatus.setVisible()
                        layoutParams.endToStart = R.id.tv_status
                        itemFamilyAccessRecordText.tvContent.layoutParams = layoutParams

                    } else {
                        itemFamilyAccessRecordText.btnAgree.setGone()
                        itemFamilyAccessRecordText.tvStatus.setVisible()
                        layoutParams.endToStart = R.id.tv_status
                        itemFamilyAccessRecordText.tvContent.layoutParams = layoutParams
                        // Used only when no status text is present. 1, 2 and 3 each get their own
                        // label and colour; any other value shows an empty label.
                        when (recordListInfo.status) {
                            1 -> {
                                itemFamilyAccessRecordText.tvStatus.setTextColor(Color.parseColor("#FF181E25"))
                                itemFamilyAccessRecordText.tvStatus.text = "进行中"

                            }

                            2 -> {
                                itemFamilyAccessRecordText.tvStatus.setTextColor(Color.parseColor("#FF00C2B2"))
                                itemFamilyAccessRecordText.tvStatus.text = "已成功"
                            }

                            3 -> {
                                itemFamilyAccessRecordText.tvStatus.setTextColor(Color.parseColor("#FFFB5555"))
                                itemFamilyAccessRecordText.tvStatus.text = "失败"
                            }

                            else -> {
                                itemFamilyAccessRecordText.tvStatus.setTextColor(Color.parseColor("#FF181E25"))
                                itemFamilyAccessRecordText.tvStatus.text = ""
                            }
                        }
                    }
                }
            }
        }

        /**
         * Builds one request item per record in this group, all with the signed-in user's family
         * id and user id as leader. A missing role becomes -1, and a missing user id becomes an
         * empty string.
         */
        private fun buildRequest(): AccessReqNetworkInfo {
            val subData = AccessReqNetworkInfo()
            subData.list.clear()
            val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
            val leaderId = AccountUtil.getUserInfo()?.user_id ?: ""
            for (i in recordInfos.indices) {
                val item = AccessReqNetItemInfo()
                item.family_id = familyId
                item.family_leader_id = leaderId
                item.target_role = recordInfos[i].role?.toInt() ?: -1
                item.target_user_id = recordInfos[i].userId ?: ""
                item.change_type = ""
                item.group_id = ""
                subData.list.add(item)
            }
            return subData
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemFamilyAccessRecordText = ItemFamilyAccessRecordTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecordInfoViewHolder(itemFamilyAccessRecordText.root)
        }

        inner class RecordInfoViewHolder(layout: ConstraintLayout) :
            RecyclerView.ViewHolder(layout)
    }

    private fun setBackClickListener() {
        mBinding.ivLeft.setSafeClickListener {
            finish()
        }
    }

    private fun initViews() {
        // loadRecord is called at the end, once the adapter and listeners are attached.
        mBinding.rvAccessReq.adapter = recordAdapter
        mBinding.container.setOnRefreshListener(this)
        mBinding.container.setOnLoadMoreListener(this)
        loadRecord()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        accessViewModel.getRecordList().observe(this) {
            // Both spinners are stopped whichever action started the load.
            mBinding.container.finishRefresh()
            mBinding.container.finishLoadMore()
            val currentList = it.list ?: ArrayList()
            // A full page of 20 means more records may follow
            mBinding.container.setEnableLoadMore(currentList.size >= 20)
            // Page 0 comes from the first load or a refresh, so it replaces the list; later pages
            // are appended.
            if (pageNum == 0) {
                recordLists.clear()
            }
            recordLists.addAll(currentList)
            recordAdapter.notifyDataSetChanged()
        }
        // For example, a tap on row 1 of group 3 sets netPosition 3 and itemPosition 1. On
        // success, that record gets status 2 with its text and colour, and group 3 is redrawn.
        accessViewModel.getSubmitSuccess().observe(this) {
            updateStatus(2, "成功", "#FF00C2B2")
        }
        accessViewModel.getSubmitFailure().observe(this) {
            updateStatus(3, "失败", "#FFFB5555")
        }
        // Clears the pending indices once the submit result arrives.
        accessViewModel.getSubmitResult().observe(this) {
            itemPosition = -1
            netPosition = -1
        }
    }

    private fun loadRecord() {
        val familyId = AccountUtil.getUserInfo()?.family_id ?: ""
        val userId = AccountUtil.getUserInfo()?.user_id ?: ""
        accessViewModel.loadRecordList(familyId, userId, pageNum)
    }

    private fun updateStatus(status: Int, text: String, color: String) {
        // Does nothing unless the group index was set and still falls inside the list. After a
        // reset to -1, a late result is ignored.
        if (netPosition <= recordAdapter.getRecordLists().lastIndex && netPosition >= 0) {
            val recordInfos = recordAdapter.getRecordLists()[netPosition].recordList
            // A null group list gives -1, which makes the range below empty, so no record is
            // touched.
            val indexS = recordInfos?.lastIndex ?: -1
            if (itemPosition in 0..indexS) {
                recordInfos?.get(itemPosition)?.status = status
                recordInfos?.get(itemPosition)?.statusText = text
                recordInfos?.get(itemPosition)?.statusTextColor = color
            }
            // Redraws the whole group even if the row index was out of range, then clears the
            // pending indices.
            recordAdapter.notifyItemChanged(netPosition)
            netPosition = -1
            itemPosition = -1
        }
    }

    /**
     * The page is advanced before the request. Load more is only enabled after a full page of 20.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        loadRecord()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 0
        // The pending indices are cleared so a result arriving after the list is replaced cannot
        // change the wrong row.
        itemPosition = -1
        netPosition = -1
        loadRecord()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews starts the first load before observeViewModel registers the observers that
        // receive its result.
        initViews()
        setBackClickListener()
        observeViewModel()
    }
}
