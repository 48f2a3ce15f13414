/*
 * Shows the family treasure hunt ticket history as a paged list in a popup that sits at the bottom
 * of the screen and closes on an outside tap. Once its view is created, the dialog binds the
 * layout, builds the list adapter, attaches the page loader to the refresh layout and the list,
 * and paints a gradient on the title. Each time the dialog shows, it reloads the first page. The
 * page callback waits up to 30 seconds for one tokened request. On a timeout or a failure it
 * toasts and returns an empty page. Only the first page turns the empty-state view on or off.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntTicketRecordBinding
import com.lannevel.poros.databinding.ItemFamilyTreasureHuntTicketRecordBinding
import com.lannevel.poros.entity.RequestResult
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyEveningTicketHistory
import com.lannevel.porostwo.bean.FamilyEveningTicketHistoryItem
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.BindingRecyclerView
import com.lannevel.porostwo.widgets.QuickPageLoadWrapper
import app.http.Api
import app.net.request.getWithToken as withToken
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.logLazy as lazyLog
import urls.Family

class FamilyTreasureHuntTicketRecordDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogFamilyTreasureHuntTicketRecordBinding
    private lateinit var recordRv: BindingRecyclerView<FamilyEveningTicketHistoryItem, ItemFamilyTreasureHuntTicketRecordBinding>
    /**
     * Built in initPageLoadWrapper from recordRv, and used by onShowing, so onShowing relies on
     * onViewCreated having already assigned it.
     */
    private lateinit var pageLoadWrapper: QuickPageLoadWrapper<FamilyEveningTicketHistoryItem>

    init {
        setPopupGravity(Gravity.BOTTOM)
        setOutSideDismiss(true)
        useShortLifeCycle()
        setContentView(R.layout.dialog_family_treasure_hunt_ticket_record)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyTreasureHuntTicketRecordBinding.bind(contentView)
        // Must run before initPageLoadWrapper, which passes recordRv to the wrapper's constructor;
        // swapping them would read an uninitialized lateinit property and throw.
        initRecyclerView()
        initPageLoadWrapper()
        mBinding.ivClose.setDebouncedClick { dismiss() }
        postTitleGradient()
    }

    override fun onShowing() {
        super.onShowing()
        pageLoadWrapper.loadFirstPageData()
    }

    private fun getChangeColor(changeType: Int): Int {
        // Only change type 1 (the type formatAmount prefixes with "+") gets the highlight color;
        // type 2 and any other value get the semi-transparent white.
        return if (changeType == 1) Color.parseColor("#FFD45D") else Color.parseColor("#CCFFFFFF")
    }

    private fun postTitleGradient() {
        // Deferred with post so the shader is applied after the view is laid out. The gradient
        // runs vertically from y=0 to one textSize, and the last color is clamped beyond that
        // height.
        mBinding.tvTitle.post {
            mBinding.tvTitle.paint.shader = LinearGradient(
                0f, 0f, 0f, mBinding.tvTitle.textSize,
                intArrayOf(Color.parseColor("#FFFFFF"), Color.parseColor("#DFBBFF")),
                null, Shader.TileMode.CLAMP
            )
            mBinding.tvTitle.invalidate()
        }
    }

    /**
     * For amount 5: change_type 1 gives "+5", 2 gives "-5", and any other type gives "5".
     */
    private fun formatAmount(item: FamilyEveningTicketHistoryItem): String {
        return when (item.change_type) {
            1 -> "+${item.amount}"
            2 -> "-${item.amount}"
            else -> item.amount.toString()
        }
    }

    private fun initPageLoadWrapper() {
        pageLoadWrapper = QuickPageLoadWrapper(mBinding.refreshLayout, recordRv, pageSize = 20) { pageIndex, pageSize, _ ->
            val request = Api.get(Family.ticketHistory())
                .addParam("page", pageIndex)
                .addParam("page_size", pageSize)
                .withToken()

            // Request failures are not toasted here
            val showToast = false
            // Yields null if neither observer callback resumes within 30000 ms, which cancels the
            // suspended request coroutine.
            val timedResponse = withTimeoutOrNull(30000L) {
                suspendCancellableCoroutine<RequestResult<FamilyEveningTicketHistory>> { continuation ->
                    request.subscribe(object : ObjectObserver<FamilyEveningTicketHistory>() {
                        override fun failed(result: FamilyEveningTicketHistory) {
                            lazyLog("Observable.request") { "request fail code=${result.code},msg=${result.msg}" }
                            // A failure is still resumed with a value, not thrown, so the code
                            // below handles it the same way as a timeout.
                            continuation.resume(RequestResult(false, result))
                        }

                        override fun success(result: FamilyEveningTicketHistory) {
                            continuation.resume(RequestResult(true, result))
                        }
                    })
                    continuation.invokeOnCancellation { }
                }
            }

            // A timed-out request becomes a failed result with code -1
            val response = if (timedResponse != null) {
                // showToast is false, so this toast and the timeout toast never fire; the toast
                // for these cases comes from the successful() check below.
                if (!timedResponse.isSuccess && showToast) {
                    ToastUtils.showShort(timedResponse.data.msg)
                }
                timedResponse
            } else {
                if (showToast) {
                    ToastUtils.showShort("请求超时")
                }
                // An empty JSON object produces a bean whose fields are then set to code -1 with a
                // timeout message, so successful() can treat it like a server failure.
                val bean = GsonUtils.fromJson("{}", FamilyEveningTicketHistory::class.java).apply {
                    code = -1
                    msg = "请求超时"
                }
                RequestResult(false, bean)
            }

            val historyResponse = response.data
            // Any unsuccessful response, whether a server error or a timeout, toasts its msg on
            // the main thread and yields an empty page.
            val list: List<FamilyEveningTicketHistoryItem> = if (historyResponse.successful()) {
                historyResponse.list
            } else {
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(historyResponse.msg)
                }
                emptyList()
            }
            
            // Only the first page decides the empty state, so an empty later page never hides rows
            // that are already loaded.
            if (pageIndex == 1) {
                withContext(Dispatchers.Main) {
                    showEmptyState(list.isEmpty())
                }
            }
            list
        }
        // Hands the dialog to the wrapper as its lifecycle owner.
        pageLoadWrapper.setLifecycleOwner(this)
    }

    private fun showEmptyState(isEmpty: Boolean) {
        // Passes the empty layout, the list and the flag, together with a two-line hint message.
        EmptyStateHelper.showEmptyState(
            mBinding.layoutEmpty,
            mBinding.rvRecordList,
            isEmpty,
            "当前还没有记录\n完成任务可获得寻宝券"
        )
    }

    private fun initRecyclerView() {
        // Item bindings are inflated through the generated static inflate method
        val inflateMethod = ItemFamilyTreasureHuntTicketRecordBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // The static inflate method is looked up once, and each row invokes it with a null
        // receiver; the row binder then fills description, time, signed amount and color.
        recordRv = BindingRecyclerView<FamilyEveningTicketHistoryItem, ItemFamilyTreasureHuntTicketRecordBinding>(
            mBinding.rvRecordList
        ) { inflater, parent, attachToParent ->
            inflateMethod.invoke(null, inflater, parent, attachToParent) as ItemFamilyTreasureHuntTicketRecordBinding
        }
            .bindWithoutPosition { currentBinding, item ->
                currentBinding.tvTitle.text = item.desc
                currentBinding.tvTime.text = item.create_time
                currentBinding.tvChange.text = formatAmount(item)
                currentBinding.tvChange.setTextColor(getChangeColor(item.change_type))
            }.apply()
    }

    companion object {
        fun show(context: Context) {
            // Creates a new dialog instance on every call.
            FamilyTreasureHuntTicketRecordDialog(context).showPopupWindow()
        }
    }
}
