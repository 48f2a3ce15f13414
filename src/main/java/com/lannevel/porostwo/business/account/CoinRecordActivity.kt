/*
 * Shows the current user's gift and coin records as a paged list, loaded through
 * GiftRefundViewModel by page index and the type extra. onCreate sets up the views, subscribes to
 * the view model, then requests page 0. Pull-to-refresh, load-more, error retry and refund events
 * each set the shared page counter and call loadData. Results come back on LiveData into
 * renderCoinRecords or showLoadFailure, which pick between empty, error and content states and
 * decide whether to replace or append adapter rows. GiftCenterTracker packs string parameters for
 * analytics events reported through EventReporter.
 */
package com.lannevel.porostwo.business.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCoinRecordBinding
import com.lannevel.poros.databinding.ItemCenterGiftRecordDetailsBinding
import com.lannevel.poros.databinding.PopuCoinSettingMoreBinding
import com.lannevel.poros.databinding.PopuOrderSettingMoreBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CoinRecordBean
import com.lannevel.porostwo.bean.CoinRecordInfo
import com.lannevel.porostwo.business.account.enum_.GiftRefundOrderType
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAvatarImage
import com.lannevel.porostwo.widgets.PageLoadingView
import com.lannevel.porostwo.widgets.setClickListener

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

import analytics.EventReporter

import app.media.utils.AppUtils

import app.gift.refund.GiftRefundViewModel

import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault

import razerdp.basepopup.BasePopupWindow

/**
 * The router opens this screen by this path; title and type are read through the extra delegates
 * below.
 */
@Router(path = "/poros/coin_record")
class CoinRecordActivity : BaseActivity<ActivityCoinRecordBinding>(), OnLoadMoreListener,
  OnRefreshListener, PageLoadingView.ErrorRefreshListener {

  /**
   * Heading text; when it is null or blank, initView shows a fixed default title instead.
   */
  var title: String? by extraDelegate("title")

  /**
   * Record category passed unchanged to every loadCoinRecords call; 0 is the delegate's default.
   */
  var type: Int by extraDelegateWithDefault("type", 0)
  /**
   * Zero-based page index shared by every load path. Refresh, error retry and refund events reset
   * it to 0, and load-more raises it before the request. A failure lowers it again, and
   * renderCoinRecords reads it to choose between replacing and appending.
   */
  private var page = 0
  /**
   * Its two LiveData streams drive renderCoinRecords and showLoadFailure, which observeData wires
   * up.
   */
  private val viewModel by AppUtils.lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }
  /**
   * Keeps its own row list; renderCoinRecords and showLoadFailure read itemCount to decide
   * load-more and error states.
   */
  private val giftAdapter by AppUtils.lazyNone { GiftRecordAdapter() }

  /**
   * Must run before observeData and loadData, because their callbacks use the page loading view,
   * adapter and refresh layout configured here.
   */
  private fun initView() {
    mBinding.headTitle.titleView.text =
      if (title.isNullOrBlank()) "礼物中心" else title
    mBinding.headTitle.iconView?.setImageResource(R.drawable.gift_center_details_back)
    mBinding.rvGroup.run {
      layoutManager = LinearLayoutManager(this@CoinRecordActivity)
      adapter = giftAdapter
    }
    // The recycler view becomes the loading view's content, which stays in the loading state until
    // the first response toggles it.
    mBinding.pageLoadingView.run {
      setContentView(mBinding.rvGroup)
      showLoading()
      setOnErrorRefreshClickListener(this@CoinRecordActivity)
    }
    // Pulling down calls onRefresh and reaching the end calls onLoadMore; load-more is re-enabled
    // or disabled after each response.
    mBinding.container.run {
      setOnRefreshListener(this@CoinRecordActivity)
      setEnableLoadMore(true)
      setOnLoadMoreListener(this@CoinRecordActivity)
    }
    // Each popup is built lazily on the first tap and shown anchored to the tapped label.
    mBinding.tvMyGift.setClickListener { giftMorePopup.showPopupWindow(it) }
    mBinding.tvMyOrder.setClickListener { orderMorePopup.showPopupWindow(it) }
  }

  /**
   * Uses page as it stands at call time, so callers must set page first.
   */
  private fun loadData() {
    viewModel.loadCoinRecords(page, type)
  }

  private fun observeData() {
    viewModel.coinRecordData().observe(this) { renderCoinRecords(it) }
    viewModel.coinRecordFailData().observe(this) { showLoadFailure(it) }
    // Any emission on the app-wide refund stream, whatever its Boolean value, clears the stream
    // and reloads from the first page.
    AppUtils.getAppViewModel().refundLiveData.observe(this) { reload: Boolean ->
      AppUtils.getAppViewModel().refundLiveData.clear()
      page = 0
      loadData()
    }
  }

  /**
   * Both finish calls run first so the spinner stops whichever gesture started the request.
   */
  private fun renderCoinRecords(info: CoinRecordInfo) {
    mBinding.container.finishRefresh()
    mBinding.container.finishLoadMore()
    // A first page with no records switches to the empty view and returns before the adapter is
    // touched.
    if (page == 0 && info.recordList.isNullOrEmpty()) {
      mBinding.pageLoadingView.showEmpty()
      mBinding.container.setEnableLoadMore(giftAdapter.itemCount > 10)
      return
    }
    // An empty later page marks the list as having no more data; a non-empty page resets that
    // flag.
    mBinding.container.setNoMoreData(info.recordList.isNullOrEmpty())
    mBinding.pageLoadingView.toggleContent()
    // Page 0 replaces the rows and later pages append. For example, page 1 with 20 records after a
    // first page of 20 leaves 40 rows.
    if (page == 0) {
      info.recordList?.let { giftAdapter.setData(it) }
    } else {
      info.recordList?.let { giftAdapter.addData(it) }
    }
    // Load-more stays enabled only above 10 rows. A first page of 8 turns it off, and a first page
    // of 15 keeps it on.
    mBinding.container.setEnableLoadMore(giftAdapter.itemCount > 10)
  }

  /**
   * Rolls back the page raised by onLoadMore, so the next load-more asks for the same page again.
   * For example, a failed page 2 sets page back to 1, and the next scroll requests 2 once more.
   */
  private fun showLoadFailure(info: CoinRecordInfo) {
    if (page > 0) page--
    mBinding.container.finishLoadMore()
    mBinding.container.finishRefresh()
    // With no rows, the full-page error view is shown and its retry leads to onErrorRefresh. With
    // rows already shown, a toast appears using the server message or the default retry string.
    if (giftAdapter.itemCount <= 0) {
      mBinding.pageLoadingView.showError()
      mBinding.container.setEnableLoadMore(false)
    } else {
      ToastUtils.showShort(if (info.msg.isNullOrEmpty()) getString(R.string.request_error_retry) else info.msg)
    }
  }

  /**
   * Raises page before loading; showLoadFailure undoes the raise if the request fails.
   */
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    page++
    loadData()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    page = 0
    loadData()
  }

  override fun onErrorRefresh() {
    page = 0
    loadData()
  }

  override fun getPageId(): String = ""

  /**
   * Views are set up before observers are attached, and observers before the first request, so the
   * first result always finds its targets ready.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initView()
    observeData()
    loadData()
    // List exposure is reported once for each creation of this activity.
    GiftCenterTracker.trackListExposure()
  }

  private val orderMorePopup by AppUtils.lazyNone { OrderMorePopup(this) }
  private val giftMorePopup by AppUtils.lazyNone { GiftMorePopup(this) }

  /**
   * Opens at top centre against the anchor with a transparent background. Each option calls
   * routeToCoinRecord with its GiftRefundOrderType value and its own label text as the title, then
   * dismisses.
   */
  private inner class GiftMorePopup(context: Context) : BasePopupWindow(context) {
    init {
      setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
      setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR)
      setContentView(R.layout.popu_coin_setting_more)
      setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(contentView: View) {
      super.onViewCreated(contentView)
      // Binds the view created from the layout set in init.
      PopuCoinSettingMoreBinding.bind(contentView).apply {
        tvSend.setClickListener {
          AppRouter.routeToCoinRecord(GiftRefundOrderType.SendGift.value, tvSend.text.toString())
          dismiss()
        }
        tvReceive.setClickListener {
          AppRouter.routeToCoinRecord(GiftRefundOrderType.ReceiveGift.value, tvReceive.text.toString())
          dismiss()
        }
      }
    }
  }

  /**
   * Same layout and behaviour as GiftMorePopup, but its two options pass the order types OrderSend
   * and OrderWait.
   */
  private inner class OrderMorePopup(context: Context) : BasePopupWindow(context) {
    init {
      setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
      setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR)
      setContentView(R.layout.popu_order_setting_more)
      setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewCreated(contentView: View) {
      super.onViewCreated(contentView)
      PopuOrderSettingMoreBinding.bind(contentView).apply {
        tvMyApply.setClickListener {
          AppRouter.routeToCoinRecord(GiftRefundOrderType.OrderSend.value, tvMyApply.text.toString())
          dismiss()
        }
        tvWithDeal.setClickListener {
          AppRouter.routeToCoinRecord(GiftRefundOrderType.OrderWait.value, tvWithDeal.text.toString())
          dismiss()
        }
      }
    }
  }

  /**
   * Rows live only in records. Both setData and addData call notifyDataSetChanged, so every
   * visible row is bound again after each page.
   */
  inner class GiftRecordAdapter :
    RecyclerView.Adapter<GiftRecordAdapter.RecordViewHolder>() {
    private val records = mutableListOf<CoinRecordBean>()

    inner class RecordViewHolder(val binding: ItemCenterGiftRecordDetailsBinding) :
      RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
      return RecordViewHolder(
        ItemCenterGiftRecordDetailsBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    }

    /**
     * Direction comes from comparing toUserId with the current user id. When they match, the row
     * counts as received: it shows the sender's avatar and name, plus recvCoin and point with a
     * plus sign. Otherwise it shows the recipient and coin with a minus sign, and the point views
     * are hidden.
     */
    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
      val bean = records[position]
      holder.binding.apply {
        tvSendOrReceive.text =
          if (bean.toUserId == AccountUtil.getUserIdOrEmpty()) "收到" else "送给"
        ivAvatar.loadAvatarImage(
          if (bean.toUserId == AccountUtil.getUserIdOrEmpty()) bean.fromAvatarUrl else bean.toUserAvatarUrl
        )
        tvToName.text =
          (if (bean.toUserId == AccountUtil.getUserIdOrEmpty()) bean.fromNickName else bean.toUserNickName) + bean.recordTypeDesc
        if (bean.toUserId == AccountUtil.getUserIdOrEmpty()) {
          tvPoint.visibility = View.VISIBLE
          tvPointU.visibility = View.VISIBLE
          tvCoin.text = "+" + bean.recvCoin
          tvPoint.text = "+" + bean.point
          // Amounts are compared as strings with "0". For example, recvCoin "0" with point "5"
          // hides the coin pair and shows the point pair.
          tvCoin.visibility = if (bean.recvCoin != "0") View.VISIBLE else View.GONE
          tvCoinU.visibility = if (bean.recvCoin != "0") View.VISIBLE else View.GONE
          tvPoint.visibility = if (bean.point != "0") View.VISIBLE else View.GONE
          tvPointU.visibility = if (bean.point != "0") View.VISIBLE else View.GONE
        } else {
          tvCoin.text = "-" + bean.coin
          tvCoin.visibility = if (bean.coin != "0") View.VISIBLE else View.GONE
          tvCoinU.visibility = if (bean.coin != "0") View.VISIBLE else View.GONE
          tvPoint.visibility = View.GONE
          tvPointU.visibility = View.GONE
        }
        tvTimeName.text =
          if (bean.toUserId == AccountUtil.getUserIdOrEmpty()) "收礼时间" else "送礼时间"
        // Sit above the time label while an amount is shown, otherwise align to the card bottom
        val param = tvToDetails.layoutParams as ConstraintLayout.LayoutParams
        // Reads the visibility just set in the amount block, so it must stay after that block.
        // Setting the unused side to -1 removes that constraint.
        if (tvCoin.visibility == View.VISIBLE || tvPoint.visibility == View.VISIBLE) {
          param.bottomToTop = tvTimeName.id
          param.bottomToBottom = -1
        } else {
          param.bottomToTop = -1
          param.bottomToBottom = vBg.id
        }
        tvToDetails.layoutParams = param
        tvTime.text = bean.createDatetime
        // Maps refundStatus to a label. Statuses "2" and "4" use different wording for received
        // and sent rows, and any status not listed gives empty text.
        tvApplyState.text = when (bean.refundStatus) {
          "1" -> "礼物撤回处理中"
          "2", "4" -> {
            if (bean.toUserId == AccountUtil.getUserIdOrEmpty()) "礼物被撤回" else "礼物已撤回"
          }

          "3", "5" -> "撤回申请失败"
          "6" -> "礼物撤回失败"
          else -> {
            ""
          }
        }
        // Status "1" has its own color, and "2" or "4" pick a color by direction. Every other
        // status, including one that gives an empty label, uses the shared default color.
        tvApplyState.setTextColor(
          Color.parseColor(
            when (bean.refundStatus) {
              "1" -> "#00C2B2"
              "2", "4" -> {
                if (bean.toUserId == AccountUtil.getUserIdOrEmpty()) "#FB5555" else "#A4A9B3"
              }

              else -> {
                "#A4A9B3"
              }
            }
          )
        )
        // Opens the details screen for this bean and reports whether the row was a received one.
        root.setClickListener {
          AppRouter.routeToCoinRecordDetails(bean, "details")
          GiftCenterTracker.trackListDetailClick(bean.toUserId == AccountUtil.getUserIdOrEmpty())
        }
      }
    }

    override fun getItemCount(): Int {
      return records.size
    }

    /**
     * Appends in arrival order; duplicates are not filtered.
     */
    fun addData(dataList: List<CoinRecordBean>) {
      records.addAll(dataList)
      notifyDataSetChanged()
    }

    /**
     * Clears before adding, so an empty dataList leaves no rows.
     */
    fun setData(dataList: List<CoinRecordBean>) {
      records.run {
        clear()
        addAll(dataList)
      }
      notifyDataSetChanged()
    }

  }

  /**
   * Each function fills a String map and reports it under a fixed event name, some through
   * reportEventWithParams and others through reportEventWithUser. Boolean arguments become fixed
   * string pairs such as "receive"/"give" or "yes"/"no".
   */
  object GiftCenterTracker {

    /**
     * type true is sent as "cp_unbind", false as "unbound".
     */
    fun trackRevocationPopExposure(type: Boolean, targetUserId: String, orderId: String) {
      val params = hashMapOf<String, String>()
      params["pop_type"] = if (type) "cp_unbind" else "unbound"
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocation_pop_exposure",
        params
      )
    }

    /**
     * buttonType sets button_type to "yes" or "no", and type sets pop_type in the same way as the
     * exposure event.
     */
    fun trackRevocationPopClick(
      buttonType: Boolean,
      type: Boolean,
      targetUserId: String,
      orderId: String
    ) {
      val params = hashMapOf<String, String>()
      params["button_type"] = if (buttonType) "yes" else "no"
      params["pop_type"] = if (type) "cp_unbind" else "unbound"
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocation_pop_click",
        params
      )
    }

    /**
     * Reports with an empty parameter map.
     */
    fun trackRevocationButtonClick() {
      val params = hashMapOf<String, String>()
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocation_button_click",
        params
      )
    }

    fun trackRevocationLimitExposure(targetUserId: String, orderId: String) {
      val params = hashMapOf<String, String>()
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocation_limit_exposure",
        params
      )
    }

    fun trackRevocationPageExposure() {
      val params = hashMapOf<String, String>()
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocation_page_exposure",
        params
      )
    }

    /**
     * isSuccess chooses between the two close_type strings.
     */
    fun trackRevocationPageClose(isSuccess: Boolean) {
      val params = hashMapOf<String, String>()
      params["close_type"] = if (isSuccess) "submit " else "return"
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocation_page_close",
        params
      )
    }

    fun trackRevocationSubmitClick(
      targetUserId: String,
      orderId: String,
      isSuccess: Boolean,
      failReason: String?
    ) {
      val params = hashMapOf<String, String>()
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      params["submit_result"] = if (isSuccess) "success" else "fail"
      // A null failReason is sent as an empty string, so the key is always present.
      params["fail_reason"] = failReason ?: ""
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocation_submit_click",
        params
      )
    }

    /**
     * isFriendRelation is sent as "true" or "false" through toString.
     */
    fun trackComplaintEnter(isFriendRelation: Boolean, orderNum: String, targetUserId: String) {
      val params = hashMapOf<String, String>()
      params["is_friend_relation"] = isFriendRelation.toString()
      params["order_id"] = orderNum
      params["target_user_id"] = targetUserId
      EventReporter.reportEventWithParams("all_gift_center_list_detail_complaint_page_exposure", params)
    }

    /**
     * Sends the complaint content and phone exactly as passed, under reason_type, content and
     * phone.
     */
    fun trackComplaintClick(isFriendRelation: Boolean, orderNum: String, targetUserId: String, reasonType: String, content: String, phone: String) {
      val params = hashMapOf<String, String>()
      params["is_friend_relation"] = isFriendRelation.toString()
      params["order_id"] = orderNum
      params["target_user_id"] = targetUserId
      params["reason_type"] = reasonType
      params["content"] = content
      params["phone"] = phone
      EventReporter.reportEventWithUser("all_gift_center_list_detail_complaint_submit_click", params)
    }

    /**
     * type true is sent as "receive", false as "give".
     */
    fun trackRevocationComplaintExposure(type: Boolean, orderId: String, sevicerId: String) {
      val params = hashMapOf<String, String>()
      params["type"] = if (type) "receive" else "give"
      params["order_id"] = orderId
      params["sevicer_id"] = sevicerId
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocation_complaint_exposure",
        params
      )
    }

    fun trackRevocationComplaintClick(
      type: Boolean,
      orderId: String,
      sevicerId: String,
      complaintType: String,
      complaintReason: String,
      phone: String
    ) {
      val params = hashMapOf<String, String>()
      params["type"] = if (type) "receive" else "give"
      params["order_id"] = orderId
      params["sevicer_id"] = sevicerId
      params["complaint_type"] = complaintType
      params["complaint_reason"] = complaintReason
      params["phone"] = phone
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocation_complaint_click",
        params
      )
    }

    fun trackRevocationingExposure(
      type: Boolean,
      targetUserId: String,
      orderId: String,
      entryPath: String
    ) {
      val params = hashMapOf<String, String>()
      params["type"] = if (type) "receive" else "give"
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      params["entry_path"] = entryPath
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocationing_exposure",
        params
      )
    }

    fun trackRevocationingToChatClick(targetUserId: String, orderId: String, entryPath: String) {
      val params = hashMapOf<String, String>()
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      params["entry_path"] = entryPath
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocationing_to_chat_click",
        params
      )
    }

    fun trackRevocationingPopExposure(
      type: Boolean,
      result: String,
      orderId: String,
      entryPath: String
    ) {
      val params = hashMapOf<String, String>()
      params["pop_type"] = if (type) "cp_unbind" else "unbound"
      params["result"] = result
      params["order_id"] = orderId
      params["entry_path"] = entryPath
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocationing_pop_exposure",
        params
      )
    }

    /**
     * result is sent under the key button_type, not result.
     */
    fun trackRevocationingPopClick(
      type: Boolean,
      result: String,
      orderId: String,
      entryPath: String
    ) {
      val params = hashMapOf<String, String>()
      params["pop_type"] = if (type) "cp_unbind" else "unbound"
      params["button_type"] = result
      params["order_id"] = orderId
      params["entry_path"] = entryPath
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocationing_pop_click",
        params
      )
    }

    /**
     * The String type argument goes to button_type, and the isReceive flag goes to type.
     */
    fun trackRevocationingResultClick(
      isReceive: Boolean,
      type: String,
      orderId: String,
      entryPath: String
    ) {
      val params = hashMapOf<String, String>()
      params["type"] = if (isReceive) "receive" else "give"
      params["button_type"] = type
      params["order_id"] = orderId
      params["entry_path"] = entryPath
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocation_result_click",
        params
      )
    }

    /**
     * Sends all six values; type is the only one converted, the rest pass through unchanged.
     */
    fun trackRevocationingResult(
      buttonType: String,
      type: Boolean,
      result: String,
      targetUserId: String,
      orderId: String,
      entryPath: String
    ) {
      val params = hashMapOf<String, String>()
      params["button_type"] = buttonType
      params["type"] = if (type) "receive" else "give"
      params["result"] = result
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      params["entry_path"] = entryPath
      EventReporter.reportEventWithParams(
        "all_gift_center_list_detail_revocationing_result",
        params
      )
    }

    fun trackRevocationResult(result: String, orderId: String, entryPath: String) {
      val params = hashMapOf<String, String>()
      params["result"] = result
      params["order_id"] = orderId
      params["entry_path"] = entryPath
      EventReporter.reportEventWithParams("all_gift_center_list_detail_revocation_result", params)
    }

    fun trackRevocationCancelClick(targetUserId: String, orderId: String) {
      val params = hashMapOf<String, String>()
      params["target_user_id"] = targetUserId
      params["order_id"] = orderId
      EventReporter.reportEventWithUser(
        "all_gift_center_list_detail_revocation_cancel_click",
        params
      )
    }

    /**
     * These three events send an empty map.
     */
    fun trackListExposure() {
      EventReporter.reportEventWithParams("all_gift_center_list_exposure", HashMap())
    }

    fun trackEntranceExposure() {
      EventReporter.reportEventWithParams("all_gift_center_entrance_exposure", HashMap())
    }

    fun trackEntranceClick() {
      EventReporter.reportEventWithUser("all_gift_center_entrance_click", HashMap<String, String>())
    }

    fun trackListDetailClick(isReceive: Boolean) {
      val params = hashMapOf<String, String>()
      params["type"] = if (isReceive) "receive" else "give"
      EventReporter.reportEventWithUser("all_gift_center_list_detail_click", params)
    }

    /**
     * isRevocation sets revocation_button to "yes" or "no".
     */
    fun trackListDetailPageExposure(isReceive: Boolean, isRevocation: Boolean) {
      val params = hashMapOf<String, String>()
      params["type"] = if (isReceive) "receive" else "give"
      params["revocation_button"] = if (isRevocation) "yes" else "no"
      EventReporter.reportEventWithParams("all_gift_center_list_detail_page_exposure", params)
    }
  }
}
