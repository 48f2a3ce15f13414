/*
 * Shows a pull-to-refresh list of sessions from SessionCommViewModel and acts on them through a
 * long-press menu. A long press on a row stores that row's id and position in mClickDataId and
 * mClickPostion and opens FriendMessageDialog. The label the user picks comes back to
 * onItemSelected, which pins, unpins, reports, deletes or asks to block using the stored values.
 * The list reloads on every resume, on pull-down, and when RoomViewModel's payload has item_type
 * "normal". Each load arrives through closeUsersLiveData together with a RequestEvent that is used
 * for render timing.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityIntimateBinding
import com.lannevel.poros.databinding.ItemFriendMessageBinding
import com.lannevel.poros.entity.PlayloadInfo
import com.lannevel.poros.entity.RequestEvent
import com.lannevel.poros.ui.popupwindow.FriendMessageDialog
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.main.session.SessionCommViewModel
import com.lannevel.porostwo.business.main.session.viewholder.FriendMessageViewHolder
import com.lannevel.poros.ui.fragment.viewmodel.UserInfoViewModel as UserBlockViewModel
import com.lannevel.porostwo.utils.ServiceEnterReporter
import com.lannevel.porostwo.widgets.CommonDialog
import app.media.utils.RoomViewModel
import com.lannevel.base.ext.lazyNone
import app.norrelor.NorreLorViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Router(path = "/poros/intimate_s")
class SessionIntimateActivity : BaseActivity<ActivityIntimateBinding>(), OnRefreshListener, FriendMessageDialog.OnItemClickListener {
    private lateinit var viewModel: NorreLorViewModel
    private lateinit var adapter: MessageAdapter
    /**
     * Set by the most recent long press and read by the menu actions. It is null before any long
     * press, in which case pin, unpin and report use "" instead.
     */
    private var mClickDataId: String? = null
    private var mClickPostion: Int = 0


    override fun getPageId(): String {
        return "intimate_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            getActivityViewModel(NorreLorViewModel::class.java)
        initView()
        observeViewModels()
        // Touching dialog here creates it lazily; the same listener is cleared again in onDestroy.
        dialog.setItemClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog.setItemClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * Dispatches on the exact menu label that the dialog returns, and ignores any unknown label.
     * Blocking goes through a confirmation dialog first, while every other action runs at once.
     */
    override fun onItemSelected(action: String) {
        when (action) {
            "置顶消息" -> {
                sessionViewModel.pinSession(mClickDataId ?: "", "normal")
            }

            "举报" -> {
                (mClickDataId ?: "").let {
                    ServiceEnterReporter.report("message", it)
                }
            }

            "删除消息" -> {
                // Passes both the stored position and the possibly null id, unlike pin and unpin,
                // which take only the id plus the "normal" type.
                sessionViewModel.loadExpireSessions(mClickPostion, mClickDataId, false)
            }

            "取消置顶" -> {
                sessionViewModel.unpinSession(mClickDataId ?: "", "normal")
            }

            "拉黑TA" -> {
                showBlacklistDialog()
            }

            else -> {

            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private val dialog by lazyNone {
        FriendMessageDialog(this)
    }

    private val blacklistViewModel by lazyNone { createBlacklistViewModel() }

    private val sessionViewModel by lazyNone { createSessionViewModel() }

    private fun createBlacklistViewModel(): UserBlockViewModel {
        return getActivityViewModel(UserBlockViewModel::class.java)
    }

    private fun createSessionViewModel(): SessionCommViewModel {
        return getActivityViewModel(SessionCommViewModel::class.java)
    }

    private fun initView() {
        mBinding.pageLoadingView.setContentView(mBinding.rvMessageList)
        mBinding.pageLoadingView.showLoading()
        mBinding.rvMessageList.layoutManager = LinearLayoutManager(this)
        adapter = MessageAdapter()
        mBinding.rvMessageList.adapter = adapter
        mBinding.containerIntimate.setEnableLoadMore(false)
        mBinding.containerIntimate.setOnRefreshListener(this)

    }

    private fun observeViewModels() {
        // Marks the render start before swapping the adapter data, then posts the end task to the
        // list. That way endRender and the timing report run on a later main-thread pass, after
        // this update has been handed to the view.
        sessionViewModel.closeUsersLiveData.observe(this, { result ->
            val event = result.second
            event.startRender()
            mBinding.containerIntimate.finishRefresh()
            mBinding.pageLoadingView.toggleContent()
            adapter.setItems(result.first)
            mBinding.rvMessageList.post(RenderEndTask(event))
        })
        // With rows on screen, the result is shown as a toast: the view model's message, or a
        // fallback string when that message is null or empty. With no rows, the page shows its
        // error state instead.
        sessionViewModel.deleteResultLiveData.observe(this, {
            mBinding.containerIntimate.finishRefresh()
            if (adapter.itemCount > 0) {
                ToastUtils.showShort(if (it.isNullOrEmpty()) getString(R.string.service_delete_failed) else it)
            } else {
                mBinding.pageLoadingView.showError()
            }
        })
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getPayloadInfo()
            .observe(this, { this.handlePayload(it) })

    }

    /**
     * A nested, not inner, class that holds only the event, so the posted runnable keeps no
     * reference to the activity.
     */
    private class RenderEndTask(private val event: RequestEvent) : Runnable {
        override fun run() {
            event.endRender()
            event.reportRequestSessionTime()
        }

    }

    private fun refreshData() {
        sessionViewModel.getCloseUsers()
    }

    private fun handlePayload(payLoad: PlayloadInfo) {
        if (payLoad.item_type == "normal") {
            refreshData()
        }
    }

    private fun showBlacklistDialog() {
        val builder = CommonDialog.Builder(this)
        builder.setTitle("确定要拉黑TA么？")
        builder.setDesc("拉黑后你将不再收到对方消息和呼叫")
        builder.setConfirmCallback {
            confirmBlacklist()
        }
        builder.create().showPopupWindow()
    }

    private fun confirmBlacklist() {
        // Passes mClickDataId as is, possibly null, unlike the pin actions, which substitute "".
        blacklistViewModel.blockUser(mClickDataId)
    }

    private inner class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = ArrayList<SessionCommBean>()

        /**
         * A null list is ignored and leaves the current rows in place; any other list, including
         * an empty one, replaces all rows and redraws the whole list.
         */
        fun setItems(data: List<SessionCommBean>?) {
            if (data == null) {
                return
            }
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val dat = items[position]
            if (holder is FriendMessageViewHolder) {
                holder.bind(dat)
                holder.itemView.setOnLongClickListener {
                    // layoutPosition is read when the press happens, so the stored position is the
                    // row's place in the latest layout.
                    mClickPostion = holder.layoutPosition
                    mClickDataId = dat.id
                    dialog.showMenu((holder.binding as ItemFriendMessageBinding).tvFriendContent, !dat.pin(), dat.userRole)
                    true
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Only one view type exists, so every holder is a FriendMessageViewHolder and the type
            // check in onBindViewHolder always passes.
            return FriendMessageViewHolder(parent.context)
        }
    }

    companion object


}
