/*
 * Shows a security-center screen for one account: a message list of articles and a bottom bar of
 * tabs, each of which opens a popup of sub-tabs. onCreate wires the views, registers observers on
 * the ViewModel's LiveData, then asks for articles and config using the intent extras. Article
 * results arrive as a (list, history flag) pair and go into the shared adapter. Config results
 * fill the bottom bar and supply the H5 URL template that every article tap needs. Scrolling to
 * the top requests more articles, and entries already shown are dropped before they are prepended.
 */
package com.lannevel.porostwo.business.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventReporter as Analytics
import app.extras.extraDelegateWithDefault
import app.gift.refund.SecurityViewModel
import app.media.utils.AppUtils
import app.security.SecurityMessageAdapter
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivitySecurityCenterBinding
import com.lannevel.poros.databinding.PopuSecurityCenterSubItemMoreBinding
import com.lannevel.poros.databinding.PopuSecurityCenterSubItemViewBinding
import com.lannevel.poros.widgets.MessageLinearLayoutManager
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.SecurityArticleItem
import com.lannevel.porostwo.bean.SecurityCenter
import com.lannevel.porostwo.bean.SecurityConfigInfo
import com.lannevel.porostwo.bean.SecurityItem
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow
import java.util.Collections

@Router(path = "/poros/security_center")
class SecurityCenterActivity : BaseActivity<ActivitySecurityCenterBinding>() {

    /**
     * Read from the intent extras with an empty default, and passed to every article and config
     * load.
     */
    var accountId by extraDelegateWithDefault("accountId", "")

    var title by extraDelegateWithDefault("title", "")

    /**
     * Handed to the ViewModel by setCacheTime before the first load starts; it defaults to 0.
     */
    var cashTimeTag by extraDelegateWithDefault("cashTimeTag", 0L)

    private val viewModel by AppUtils.lazyNone {
        getActivityViewModel(SecurityViewModel::class.java)
    }

    private val subMorePopup by AppUtils.lazyNone {
        SecuritySubMorePopup(this)
    }

    /**
     * Stays null until the first config result arrives; while it is null, toPageRead does nothing.
     */
    private var securityConfig: SecurityConfigInfo? = null

    private val messageAdapter = SecurityMessageAdapter().apply {
        callback = ::toPageRead
    }

    /**
     * Kept as a field so updateMessages can set stackFromEnd and scroll on the same instance the
     * RecyclerView uses.
     */
    private var layoutManager = MessageLinearLayoutManager(this)

    override fun getPageId() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter and layout manager are attached first, then the observers are registered,
        // and only then are the loads started.
        initView()
        observeData()
        initData()
        SecurityAnalytics.trackExposure()
    }

    /**
     * Keeps, in their original order, the incoming items that the adapter does not already contain
     * by equality; with [a, b] shown and [b, c] received, only [c] is returned.
     */
    private fun filterNewMessages(messages: List<SecurityArticleItem>): List<SecurityArticleItem> {
        val newMessages = mutableListOf<SecurityArticleItem>()
        messages.forEach { securityArticleItem ->
            if (!messageAdapter.itemsView.contains(securityArticleItem)) {
                newMessages.add(securityArticleItem)
            }
        }
        return newMessages
    }

    private fun updateMessages(result: List<SecurityArticleItem>, isHistory: Boolean) {
        // A reversed copy of the list is used throughout, so a received [c, b, a] is shown as
        // [a, b, c].
        val result = result.reversed()
        if (isHistory) {
            // History pages can overlap what is already shown, so duplicates are removed, and an
            // all-duplicate page changes nothing.
            val filteredResult = filterNewMessages(result)
            if (filteredResult.isEmpty()) {
                return
            }
            // With nothing shown yet there is nothing to put the page in front of, so it is
            // appended instead.
            if (messageAdapter.itemsView.isNotEmpty()) {
                messageAdapter.prependItems(filteredResult)
            } else {
                messageAdapter.appendItems(filteredResult)
            }
        } else {
            // For example, 6 items turn on stackFromEnd so the list anchors at the bottom, while 5
            // or fewer leave the setting as it was.
            if (result.size > 5) {
                layoutManager.stackFromEnd = true
            }
            // A non-history result replaces the whole list and scrolls to the last row, which is
            // the first item as received; 3 items scroll to position 2.
            messageAdapter.clearItems()
            messageAdapter.appendItems(result)
            layoutManager.scrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    private fun observeData() {
        viewModel.getArticlesData().observe(this, Observer { pair ->
            updateMessages(pair.first, pair.second)
        })
        viewModel.getConfigData().observe(this, Observer { centerInfo ->
            setBottomData(centerInfo)
        })
    }

    private fun setBottomData(result: SecurityConfigInfo?) {
        securityConfig = result
        // The config may be null here, and the click handler is assigned again on every config
        // update.
        mBinding.llBottom.setData(securityConfig?.config)
        mBinding.llBottom.itemClick = ::toOpenItem
    }

    private fun initData() {
        viewModel.setCacheTime(cashTimeTag)
        viewModel.loadArticles(accountId, false)
        viewModel.loadConfig(accountId)
    }

    private fun initView() {
        mBinding.headTitle.titleView.text = title
        mBinding.rcvMessage.layoutManager = layoutManager
        mBinding.rcvMessage.adapter = messageAdapter
        //监听recyclerview滚动到顶部
        mBinding.rcvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check runs only once scrolling stops. A load is requested only when row 0 is
                // fully visible, so the -1 returned when no row is fully visible never matches.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val scrollItem = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (scrollItem == 0) {//滑到顶了,开始加载
                        // Each time the list settles at the top, another request is made with the
                        // adapter's latest timestamp; any repeated items are removed later by
                        // filterNewMessages.
                        viewModel.loadArticles(
                            accountId = accountId, hasMore = true,
                            updateTimestamp = messageAdapter.getLatestTimestamp()
                        )
                    }
                }
            }
        })
    }

    /**
     * Replaces every "{article_id}" in the config's h5Url with the id, or with "" if the id is
     * null, then routes there. Nothing happens if the config or its h5Url is null.
     */
    private fun toPageRead(id: String?, name: String?, entrance: String?) {
        securityConfig?.h5Url?.replace("{article_id}", id ?: "")?.let {
            AppRouter.routeToArticleDetail(it, name ?: "", id ?: "", entrance ?: "")
        }
    }

    private fun toOpenItem(itemView: View, item: SecurityCenter) {
        // The sub-tabs are stored before showing because the popup loads them into its adapter in
        // onShowing.
        subMorePopup.setItems(item.subtabs)
        subMorePopup.showPopupWindow(itemView)
        // The tab's position is sent as a string, so position 2 is reported as "2".
        SecurityAnalytics.trackTabClick(item.tabName ?: "", item.position.toString())
    }

    /**
     * Anchored to the tapped tab view with top, horizontally centred gravity over a transparent
     * background. It is created lazily and reused for every tab.
     */
    private inner class SecuritySubMorePopup(context: Context) : BasePopupWindow(context) {
        private var items: List<SecurityItem>? = null
        private val adapter = SubItemAdapter()

        init {
            setPopupGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
            setPopupGravityMode(
                GravityMode.ALIGN_TO_ANCHOR_SIDE,
                GravityMode.RELATIVE_TO_ANCHOR
            )
            setContentView(R.layout.popu_security_center_sub_item_more)
            setBackgroundColor(Color.TRANSPARENT)
        }

        /**
         * Only stores the list; it is shown at the next onShowing, so a call made while the popup
         * is open does not change the rows on screen.
         */
        fun setItems(items: List<SecurityItem>?) {
            this.items = items
        }

        override fun onShowing() {
            super.onShowing()
            adapter.setData(items)
        }

        override fun onViewCreated(contentView: View) {
            super.onViewCreated(contentView)
            val binding = PopuSecurityCenterSubItemMoreBinding.bind(contentView)
            // Bound once when the content view is created; later tabs reuse this adapter with new
            // data.
            binding.rccSubItem.adapter = adapter
        }

        inner class SubItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            /**
             * A private copy, filled only by setData, so the adapter never holds the list passed
             * to setItems.
             */
            private val items = mutableListOf<SecurityItem>()
            override fun getItemCount(): Int = items.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val binding = PopuSecurityCenterSubItemViewBinding.bind(holder.itemView)
                val item = items[position]
                binding.tvTitle.text = item.subtabName
                // Hides the divider under the last row; with 3 items, rows 0 and 1 show it and row
                // 2 does not.
                binding.vDiv.visibility =
                    if (position == items.size - 1) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                // The popup is dismissed before routing, and the article opens with the entrance
                // "sub_tab"; the position used for tracking is the one from bind time.
                binding.root.setClickListener() {
                    dismiss()
                    toPageRead(item.articleId, item.subtabName, "sub_tab")
                    SecurityAnalytics.trackSubTabClick(item.subtabName ?: "", "$position")
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                // SubItemViewHolder takes a LinearLayout, so the inflated root must be one.
                return SubItemViewHolder(
                    PopuSecurityCenterSubItemViewBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ).root
                )
            }

            fun setData(it: List<SecurityItem>?) {
                items.clear()
                // A null list clears the rows.
                items.addAll(it ?: listOf())
                // Every row is rebound after any change, because no finer-grained notification is
                // used.
                notifyDataSetChanged()
            }

            inner class SubItemViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {}
        }
    }

    /**
     * Each method builds a string map of its parameters and reports it under a fixed event name;
     * trackEntranceClick alone uses reportEventWithUser.
     */
    object SecurityAnalytics {
        fun trackExposure() {
            Analytics.reportEventWithParams("all_security_center_details_exposure", hashMapOf())
        }

        fun trackTabClick(tabName: String, tabPosition: String) {
            val hashMap = hashMapOf<String, String>()
            hashMap["tab_name"] = tabName
            hashMap["tab_position"] = tabPosition
            Analytics.reportEventWithParams("all_security_center_details_tab_click", hashMap)
        }

        fun trackSubTabClick(subTabName: String, subTabPosition: String) {
            val hashMap = hashMapOf<String, String>()
            hashMap["sub_tab_name"] = subTabName
            hashMap["sub_tab_position"] = subTabPosition
            Analytics.reportEventWithParams("all_security_center_details_sub_tab_click", hashMap)
        }

        fun trackArticleListClick(articleName: String, articleId: String) {
            val hashMap = hashMapOf<String, String>()
            hashMap["article_name"] = articleName
            hashMap["article_id"] = articleId
            Analytics.reportEventWithParams(
                "all_security_center_details_article_list_click",
                hashMap
            )
        }

        fun trackArticleExposure(
            articleName: String,
            articleId: String,
            articleEntrance: String
        ) {
            val hashMap = hashMapOf<String, String>()
            hashMap["article_name"] = articleName
            hashMap["article_id"] = articleId
            hashMap["article_entrance"] = articleEntrance
            Analytics.reportEventWithParams(
                "all_security_center_details_article_exposure",
                hashMap
            )
        }

        fun trackArticleExit(
            articleName: String, articleId: String,
            articleEntrance: String, duration: Long
        ) {
            val hashMap = hashMapOf<String, String>()
            hashMap["article_name"] = articleName
            hashMap["article_id"] = articleId
            hashMap["article_entrance"] = articleEntrance
            // The duration is sent as its decimal string; its unit is set by the caller.
            hashMap["read_time"] = "${duration}"
            Analytics.reportEventWithParams("all_security_center_details_article_exit", hashMap)
        }

        fun trackEntranceClick() {
            Analytics.reportEventWithUser("all_security_center_entrance_click", hashMapOf<String, String>())
        }

        fun trackEntranceExposure() {
            Analytics.reportEventWithParams("all_security_center_entrance_exposure", hashMapOf())
        }
    }
}
