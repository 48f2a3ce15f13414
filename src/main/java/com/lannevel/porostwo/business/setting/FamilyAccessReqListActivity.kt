/*
 * Collects a short list of family permission change requests on one screen, shows each one as a
 * card of label and value rows, and submits them all in one request. New or edited requests arrive
 * through the AccessReqLocalInfo LiveData of the application's RoomViewModel; each is appended, or
 * replaces the entry at its dataIndex when flagged as an edit. After that, buildReqItems
 * regenerates the display rows of every card. Submitting maps reqList into an AccessReqNetworkInfo
 * tagged with the current user's family and user ids, and the AccessViewModel result clears the
 * list on success. Every change to reqList is followed by updateViewState so the empty view and
 * commit button match the list.
 */
package com.lannevel.porostwo.business.setting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityFamilyAccessReqListBinding
import com.lannevel.poros.databinding.ItemFamilyAccessReqTextBinding
import com.lannevel.poros.databinding.ItemFamilyAccessReqViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AccessReqLocalInfo
import com.lannevel.porostwo.bean.AccessReqLocalItemInfo
import com.lannevel.porostwo.bean.AccessReqNetItemInfo
import com.lannevel.porostwo.bean.AccessReqNetworkInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.dialog.PermissionTipDialog
import com.lannevel.porostwo.business.setting.viewmodel.AccessViewModel
import com.lannevel.porostwo.utils.StatisticsUtils
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.extras.extraDelegateWithDefault
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/family_access_req_list")
class FamilyAccessReqListActivity : BaseActivity<ActivityFamilyAccessReqListBinding>() {

    companion object

    /**
     * Read from the launching intent extra "entranceStr" with "" as default, and only reported in
     * the exposure event.
     */
    var entranceStr by extraDelegateWithDefault<String>("entranceStr", "")
    private val viewModel by lazyNone { getActivityViewModel(AccessViewModel::class.java) }
    /**
     * Single store of pending requests; ReqViewAdapter wraps this same list, so changes appear
     * only after a notify call.
     */
    private val reqList = arrayListOf<AccessReqLocalInfo>()
    private val reqAdapter by lazyNone {
        ReqViewAdapter(reqList)
    }

    override fun getPageId() = "family_access_req_list"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupRecyclerView()
        bindClickListeners()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the edit or record screens reports another
        // exposure; a missing user gives an empty family id.
        EventTracker.trackExposure(AccountUtil.getUserInfo()?.family_id ?: "", entranceStr)
    }

    override fun onBackPressed() {
        // With no pending requests back leaves at once; otherwise a confirm dialog is shown and
        // the screen finishes only when it is confirmed.
        if (reqList.isEmpty()) {
            super.onBackPressed()
            return
        }
        val dialog = CommonDialog.Builder(this).apply {
            setTitle("确定退出吗？")
            setConfirmText("确定")
            setConfirmCallback {
                finish()
            }
        }.create()
        dialog.showPopupWindow()
    }

    private fun setupRecyclerView() {
        mBinding.rvAccessReq.adapter = reqAdapter
        // At this point reqList is empty, so the empty text is shown and the commit button gets
        // the grey style.
        updateViewState()
    }

    private fun bindClickListeners() {
        mBinding.ivLeft.setClickListener { onBackPressed() }
        mBinding.tvRight.setClickListener {
            AppRouter.routeToFamilyAccessReqRecord()
        }
        mBinding.btnAdd.setClickListener {
            EventTracker.trackApplyClick(AccountUtil.getUserInfo()?.family_id ?: "")
            // The edit screen opens only while fewer than three requests are held; at three a
            // toast is shown instead.
            if (reqList.size < 3) {
                AppRouter.routeToFamilyAccessReqEdit()
            } else {
                ToastUtils.showLong("一次提交最多添加3个请求")
            }
        }
        mBinding.btnCommit.setClickListener {
            // An empty list is ignored here; the grey styling from updateViewState does not
            // disable the button.
            if (reqList.isEmpty()) return@setClickListener
            if (reqList.size > 3) {
                ToastUtils.showLong("一次提交最多添加3个请求")
                return@setClickListener
            }
            EventTracker.trackSubmit(AccountUtil.getUserInfo()?.family_id ?: "", reqList.size)
            val accessReq = AccessReqNetworkInfo()
            // Cleared so the payload holds exactly one item per reqList entry, in the same order
            // as the cards.
            accessReq.list.clear()
            val fid = AccountUtil.getUserInfo()?.family_id ?: ""
            val leader = AccountUtil.getUserInfo()?.user_id ?: ""
            reqList.forEach {
                val info = AccessReqNetItemInfo().apply {
                    family_id = fid
                    family_leader_id = leader
                    // A request without a role is sent with target_role -1; other missing fields
                    // are sent as empty strings.
                    target_role = it.roleInfo?.signRoleId ?: -1
                    target_user_id = it.userInfo?.userId ?: ""
                    change_type = it.changeType ?: ""
                    group_id = it.groupInfo?.groupId ?: ""
                }
                accessReq.list.add(info)
            }
            // The loading indicator stays up until the submit result observer calls hideLoading.
            showLoading()
            viewModel.submitPermission(accessReq)
        }
    }

    private fun observeViewModel() {
        // On failure the server message is toasted and reqList is kept, so the same requests can
        // be submitted again. On success a PermissionTipDialog is shown when the result carries a
        // popup, otherwise a toast, and then the list is emptied.
        viewModel.getSubmitSuccess().observe(this, Observer {
            hideLoading()
            if (!it.successful()) {
                ToastUtils.showLong(it.msg ?: "")
            } else {
                if (it.popup != null) {
                    val dialog = PermissionTipDialog(this)
                    dialog.setTitle(it.popup?.title ?: "")
                    dialog.setDescription(it.popup?.desc ?: "")
                    dialog.setShowCancel(false)
                    dialog.setEmphasizeDesc(true)
                    dialog.setConfirmText(resources.getString(R.string.poros_ok))
                    dialog.showPopupWindow()
                } else {
                    ToastUtils.showLong("申请成功，请耐心等待")
                }
                reqList.clear()
                reqAdapter.notifyDataSetChanged()
                updateViewState()
            }
        })
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getAccessReqLocalInfo().observe(
            this, Observer {
                // The emitted value is cast directly, so any other type would throw
                // ClassCastException here.
                val info = it as AccessReqLocalInfo
                // dataIndex was set by the edit button in ReqViewAdapter; e.g. editing the second
                // card gives dataIndex 1, so removeAt(1) then add(1, info) replaces it without
                // changing the order.
                if (info.isEdit) {
                    reqList.removeAt(info.dataIndex)
                    reqList.add(info.dataIndex, info)
                    // Rebuilds rows for the whole list, not only the changed entry, and notifies
                    // the adapter.
                    buildReqItems()
                } else {
                    reqList.add(info)
                    buildReqItems()
                }
                updateViewState()
            }
        )
    }

    private fun buildReqItems() {
        // Each entry's rows are cleared first, so repeated calls do not duplicate them; row order
        // is role, user, type, group.
        reqList.forEach {
            it.reqDataList.clear()
            // Stays 0 when there is no role, so the type label then uses the permission wording
            // rather than the group wording.
            var roleId = 0
            if (it.roleInfo != null) {
                roleId = it.roleInfo?.signRoleId ?: 0
                val roleName = it.roleInfo?.signRoleName ?: ""
                val itemInfo = AccessReqLocalItemInfo("身份变更：", roleName)
                it.reqDataList.add(itemInfo)
            }
            if (it.userInfo != null) {
                val name = it.userInfo?.nickname ?: ""
                val uid = it.userInfo?.getDisplayUid() ?: ""
                // For example, nickname "Ann" and display uid "123" give "Ann(123)".
                val actualName = "$name($uid)"
                val itemInfo = AccessReqLocalItemInfo("用户选择：", actualName)
                it.reqDataList.add(itemInfo)
            }
            if (it.changeType != null) {
                // A change type other than "New" or "Replace" still adds a type row, with an empty
                // value.
                var typeName = ""
                // Role 9 requests are labelled as group changes instead of permission changes
                when (it.changeType) {
                    "New" -> {
                        typeName = if (roleId == 9) "新建小组" else "新增权限"
                    }
                    "Replace" -> {
                        typeName = if (roleId == 9) "替换小组" else "移除权限"
                    }
                }
                val itemInfo = AccessReqLocalItemInfo("类       型：", typeName)
                it.reqDataList.add(itemInfo)
            }
            if (it.groupInfo != null) {
                val groupName = it.groupInfo?.groupName ?: ""
                val itemInfo = AccessReqLocalItemInfo("选择小组：", groupName)
                it.reqDataList.add(itemInfo)
            }
        }
        reqAdapter.notifyDataSetChanged()
    }

    private fun updateViewState() {
        // The empty text and the list are shown alternately, and the commit button switches
        // between grey and blue styling with matching text color.
        mBinding.emptyTv.setVisibleOrGone(reqList.isEmpty())
        mBinding.rvAccessReq.setVisibleOrGone(!reqList.isEmpty())
        mBinding.btnCommit.setBackgroundResource(if (reqList.isEmpty()) R.drawable.dr_bg_gray_oval else R.drawable.dr_shape_btn_blue_bg)
        mBinding.btnCommit.setTextColor(Color.parseColor(if (reqList.isEmpty()) "#FF999999" else "#FFFFFFFF"))
    }

    inner class ReqViewAdapter(private val list: List<AccessReqLocalInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The binding is taken from the existing item view on every bind, and a new
            // TextItemAdapter is attached for the card's rows.
            val viewBinding = ItemFamilyAccessReqViewBinding.bind(holder.itemView)
            val info = list[position]
            viewBinding.rvAccessReqText.adapter = TextItemAdapter(info.reqDataList)
            viewBinding.btnDel.setClickListener {
                EventTracker.trackDeleteClick(AccountUtil.getUserInfo()?.family_id ?: "")
                // position is captured at bind time; each change to reqList calls
                // notifyDataSetChanged, which rebinds the cards with current positions.
                showDeleteDialog(position)
            }
            viewBinding.btnEdit.setClickListener {
                EventTracker.trackEditClick(AccountUtil.getUserInfo()?.family_id ?: "")
                // Marks the entry as an edit and stores its index, which the RoomViewModel
                // observer uses to replace it in place.
                info.isEdit = true
                info.dataIndex = position
                AppRouter.routeToFamilyAccessReqEdit(info)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = ItemFamilyAccessReqViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            // A plain anonymous holder is enough because onBindViewHolder rebinds the views from
            // itemView.
            return object : RecyclerView.ViewHolder(view) {}
        }
    }

    private fun showDeleteDialog(position: Int) {
        val dialog = CommonDialog.Builder(this).apply {
                setTitle("您确定删除这条申请吗？")
                setConfirmText("确定")
                setConfirmCallback {
                    val fid = AccountUtil.getUserInfo()?.family_id ?: ""
                    EventTracker.trackDeleteConfirm(fid)
                    // Removal happens only on confirm; cancelling leaves the list unchanged.
                    if (position != -1) {
                        reqList.removeAt(position)
                        reqAdapter.notifyDataSetChanged()
                        updateViewState()
                    }
                }
            }.create()
        dialog.showPopupWindow()
    }

    /**
     * Renders a card's label and value pairs, showing null fields as empty text.
     */
    inner class TextItemAdapter(private val list: List<AccessReqLocalItemInfo>):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewBinding = ItemFamilyAccessReqTextBinding.bind(holder.itemView)
            val info = list[position]
            viewBinding.tvKey.text = info.reqKey ?: ""
            viewBinding.tvValue.text = info.reqValue ?: ""
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = ItemFamilyAccessReqTextBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            return object : RecyclerView.ViewHolder(view) {}
        }
    }

    object EventTracker {

        /**
         * Each call builds a new map, so the extra keys added by one event do not leak into
         * another; event_time is taken when the event is built.
         */
        private fun baseParams(): MutableMap<String, String> {
            return mutableMapOf(
                "biz" to "jinquan",
                "event_time" to System.currentTimeMillis().toString()
            )
        }

        /**
         * The only event that carries the entrance string passed to the screen.
         */
        fun trackExposure(familyId: String, entrance: String) {
            val params = baseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "B")
                put("family_id", familyId)
                put("entrance", entrance)
            }
            StatisticsUtils.trackEvent("all_mine_family_add_permission_apply_exposure", params)
        }

        fun trackApplyClick(familyId: String) {
            val params = baseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "B")
                put("family_id", familyId)
            }
            StatisticsUtils.trackEvent("all_mine_family_add_permission_apply_click", params)
        }

        fun trackEditClick(familyId: String) {
            val params = baseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "B")
                put("family_id", familyId)
            }
            StatisticsUtils.trackEvent("all_min_family_add_permission_apply_edit_click", params)
        }

        fun trackDeleteClick(familyId: String) {
            val params = baseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "B")
                put("family_id", familyId)
            }
            StatisticsUtils.trackEvent("all_min_family_add_permission_apply_delete_click", params)
        }
        fun trackDeleteConfirm(familyId: String) {
            val params = baseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "B")
                put("family_id", familyId)
                put("click_button", "yes")
            }
            StatisticsUtils.trackEvent("all_min_family_add_permission_apply_delete_confirm_click", params)
        }

        /**
         * The number of requests being submitted is sent as a string in submit_num.
         */
        fun trackSubmit(familyId: String, num: Int) {
            val params = baseParams().apply {
                put("user_id", AccountUtil.getUserIdOrEmpty())
                put("client_type", "B")
                put("family_id", familyId)
                put("submit_num", num.toString())
            }
            StatisticsUtils.trackEvent("all_min_family_add_permission_apply_submit_click", params)
        }
    }
}
