/*
 * Shows the relation categories of one profile, each with a nested list of related users, and lets
 * the viewer end a relation on their own profile page. At start-up, initView fills the outer
 * adapter from the cached category list. After each result from the kick view model, onCreate
 * fetches the categories again and refills the adapter. Every category row owns an inner
 * RelationshipItemAdapter. Tapping an item's dissolve view stores that user's id in selectedUserId
 * and opens one shared popup, whose confirm button passes the id to kickUser, which closes the
 * loop.
 */
package com.lannevel.porostwo.business.family

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityRelationshipListBinding
import com.lannevel.poros.databinding.ItemRelationshipListItemChildViewBinding
import com.lannevel.poros.databinding.ItemRelationshipListItemViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.viewmodel.KickUserViewModel
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder as loadCroppedRounded
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener as onClick
import app.extras.extraDelegateWithDefault as intentExtra
import com.lannevel.base.ext.lazyNone
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import app.ui.appendLevelBadge
import app.ui.appendUserLevel

@Router(path = "/poros/relationship")
class RelationshipListActivity : BaseActivity<ActivityRelationshipListBinding>() {
    override fun getPageId(): String = "b_family_relationship_list"

    /**
     * Created on first use; onCreate observes its results and the popup's confirm button calls
     * kickUser on it.
     */
    private val viewModel by lazyNone { getActivityViewModel(KickUserViewModel::class.java) }
    private val adapter by lazyNone { RelationshipCateAdapter() }
    /**
     * One popup is built on first use and shared by every item, so the user it acts on is carried
     * only by selectedUserId.
     */
    private val popup by lazyNone { createPopup() }

    override fun needTransparent(): Boolean = true

    /**
     * Id of the user whose dissolve view was tapped last; it is written before the popup opens,
     * read when its confirm button is clicked, and null until the first tap.
     */
    private var selectedUserId: String? = null

    /**
     * Profile whose relations are listed, read from the "userId" intent extra with an empty
     * default; comparing it with the logged-in id picks the title, the texts and whether dissolve
     * views show.
     */
    var userId: String by intentExtra("userId", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The top margin equal to the status bar height keeps the header content below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.header)
        initView()
        // Any kick result, whatever its value, triggers a fresh category fetch; the result itself
        // is never inspected, and a null info leaves the current list in place.
        viewModel.getResultLiveData().observe(this) {
            AccountUtil.fetchRelationCateInfo { info ->
                info?.let {
                    if (info.getCateList().isEmpty()) {
                        mBinding.emptyTv.visibility = View.VISIBLE
                        mBinding.rv.visibility = View.GONE
                    } else {
                        adapter.setData(info.getCateList())
                        mBinding.rv.visibility = View.VISIBLE
                        mBinding.emptyTv.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initView() {
        // Color 0 is fully transparent ARGB, so the header shows what lies behind it.
        mBinding.header.background = ColorDrawable(0)
        mBinding.header.setTitile(
            when (userId) {
                AccountUtil.getUserIdOrEmpty() -> getString(R.string.mine_relationship)
                else -> getString(R.string.relationship)
            }
        )
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = adapter
        // The first fill comes from the cached category info and falls back to an empty list when
        // the cache is null, so data can show before any kick result arrives.
        val relationCateList =
            RelationCateInfo.getRelationCateInfo()?.getCateList() ?: emptyList<RelationCateInfo>()
        if (relationCateList.isEmpty()) {
            mBinding.emptyTv.visibility = View.VISIBLE
            mBinding.rv.visibility = View.GONE
        } else {
            adapter.setData(relationCateList)
            mBinding.rv.visibility = View.VISIBLE
            mBinding.emptyTv.visibility = View.GONE
        }
    }

    /**
     * The trailing true in each withClick closes the popup after the click; cancel only closes it,
     * while dissolve also sends selectedUserId to kickUser.
     */
    private fun createPopup(): QuickPopup = QuickPopupBuilder.with(this)
        .contentView(2131558816)
        .config(
            QuickPopupConfig()
                .gravity(Gravity.CENTER)
                .backpressEnable(true)
                .withClick(R.id.tv_cancel, { v -> }, true)
                .withClick(R.id.tv_dissolve, { v ->
                    viewModel.kickUser(selectedUserId)
                }, true)
        )
        .build()


    /**
     * Adds a 24 dp gap below every row of a nested user list; each category row gets its own
     * instance.
     */
    inner class CateItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // dp2px scales by screen density, e.g. 24 dp at density 3.0 gives 72 px.
            outRect.bottom = SizeUtils.dp2px(24f)
        }
    }

    /**
     * Outer list with one row per category; it keeps its own list and copies incoming references
     * into it.
     */
    inner class RelationshipCateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<RelationCateInfo>()

        override fun getItemCount(): Int = items.size


        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return CateViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CateViewHolder) {
                val item = items[position]
                holder.bind(item)
            }
        }

        /**
         * The list is cleared before addAll, so repeated calls replace rows instead of appending,
         * and notifyDataSetChanged redraws every row.
         */
        fun setData(data: List<RelationCateInfo>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * The default itemView is inflated with no parent, and bind on that root gives the binding
         * used below.
         */
        inner class CateViewHolder(
            private val context: Context,
            itemView: View = ItemRelationshipListItemViewBinding.inflate(
                LayoutInflater.from(context)
            ).root
        ) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemRelationshipListItemViewBinding.bind(itemView)

            init {
                // A view inflated without a parent has no layout params, so full width and wrapped
                // height are set here.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // The nested list and its adapter are created once per holder; a recycled holder
                // keeps them and only swaps the data in bind.
                binding.rv.apply {
                    layoutManager =
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    adapter = RelationshipItemAdapter()
                    addItemDecoration(CateItemDecoration())
                }
            }

            /**
             * Sets the title from desc and passes kin_list to the nested adapter; the as? cast
             * skips the update if the adapter is of another type.
             */
            fun bind(info: RelationCateInfo) {
                binding.titleTv.text = info.desc
                (binding.rv.adapter as? RelationshipItemAdapter)?.setData(info.kin_list)
            }
        }

        /**
         * Inner list of users in one category; being nested inner classes, its holders reach the
         * activity's userId, selectedUserId and popup.
         */
        inner class RelationshipItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private val items = ArrayList<RelationCateInfo.RelationInfo>()
            override fun getItemCount(): Int = items.size

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                return RelationshipItemViewHolder(parent.context)
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is RelationshipItemViewHolder) {
                    val item = items[position]
                    holder.bind(item)
                }
            }

            fun setData(data: List<RelationCateInfo.RelationInfo>) {
                items.clear()
                items.addAll(data)
                notifyDataSetChanged()
            }


            inner class RelationshipItemViewHolder(
                private val context: Context,
                itemView: View = ItemRelationshipListItemChildViewBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                ).root
            ) : RecyclerView.ViewHolder(itemView) {
                private val binding = ItemRelationshipListItemChildViewBinding.bind(itemView)
                /**
                 * Holds the item bound last, so the click listener set once in init reads the
                 * current user after recycling.
                 */
                private var info: RelationCateInfo.RelationInfo? = null

                init {
                    binding.root.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                    // On tap, records this row's user_id and then opens the shared popup, so the
                    // popup's confirm button acts on this user.
                    binding.dissolutionTv.onClick {
                        selectedUserId = info?.user_id
                        popup.showPopupWindow()
                    }
                }

                fun bind(info: RelationCateInfo.RelationInfo) {
                    this.info = info
                    // Dissolve is offered only when the page belongs to the logged-in account.
                    binding.dissolutionTv.visibility = if (AccountUtil.getUserIdOrEmpty() == userId) View.VISIBLE else View.GONE
                    binding.avatarIv.loadCroppedRounded(info.kin_avatar_url)
                    // Start time (empty when null), a 2 dp gap, then desc placed into a format
                    // string chosen by whether the page is the viewer's own.
                    SpanUtils
                        .with(binding.timeTv)
                        .append(info.start_time ?: "")
                        .appendSpace(dpToPxInt(2))
                        .append(
                            String.format(
                                context.getString(
                                    if (AccountUtil.getUserIdOrEmpty() == userId) R.string.to_my_relationship else R.string.to_relationship
                                ), info.desc
                            )
                        )
                        .create()
                    // SpanUtils styles the text appended just before, so only the day count is
                    // coloured; e.g. valid_day 7 gives label + "7" + per-day text.
                    SpanUtils
                        .with(binding.durationTv)
                        .append(context.getString(R.string.relationship_remain))
                        .append(info.valid_day.toString())
                        .setForegroundColor(Color.parseColor("#F56102"))
                        .append(
                            context.getString(R.string.per_day)
                        )
                        .create()
                    // The size (14, with true meaning dp), colour and bold apply to the nickname
                    // only.
                    SpanUtils
                        .with(binding.nameTv)
                        .append(info.nick_name ?: "")
                        .setFontSize(14, true)
                        .setForegroundColor(Color.parseColor("#1E2029"))
                        .setBold()
                        .run {
                            // A level of "-1" means no level tag is added.
                            if (info.user_level != "-1") {
                                appendUserLevel(info.user_level.toString(), context)
                            }
                            // The charm badge is always appended; a null charm gives 0.
                            appendLevelBadge(info.user_charm?.toInt() ?: 0, context)
                            // create() writes the assembled spans into nameTv.
                            create()
                        }
                }

            }

        }

    }
}
