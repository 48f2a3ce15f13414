/*
 * Renders a list of freshman entries in a RecyclerView, one row per entry, showing the avatar, the
 * name with a gender icon, up to two optional description labels, a status button and a tag. The
 * adapter keeps its own copy of the entries, which submitData replaces wholesale; onBindViewHolder
 * then passes each entry and its index to FreshmenViewHolder.bind. The status button calls the
 * subclass's onJoinClick only when the entry is unconfirmed, the activity is not finished and the
 * entry's user_id equals AccountUtil.getUserIdOrEmpty(). The button's label and style follow from
 * those same conditions.
 */
package app.family

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemFamilyFreshmenListBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyRookieInfo
import com.lannevel.porostwo.business.family.activity.RookieInviteEnum
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 逻辑思路：
 * - 初始化时接收是否活动结束的标志。
 * - 支持动态加载列表数据。
 * - 提供抽象方法用于处理加入按钮的点击事件。
 * - 每个列表项由 FreshmenViewHolder 负责绑定和渲染。
 *
 * 方法说明：
 * - FreshmenListAdapter：构造函数，接收活动结束标志。
 * - submitData：提交列表数据并刷新视图。
 * - getItemCount：返回列表大小。
 * - onBindViewHolder：绑定 ViewHolder 到指定位置的数据。
 * - onCreateViewHolder：创建 ViewHolder 实例。
 * - onJoinClick：抽象方法，处理加入按钮的点击事件。
 */
abstract class FreshmenListAdapter(
    private val activityFinished: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list. submitData copies the elements into it, so later changes to the
     * caller's list do not show up here until submitData is called again.
     */
    private val dataList = mutableListOf<FamilyRookieInfo.FreshmenBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(data: MutableList<FamilyRookieInfo.FreshmenBean>) {
        this.dataList.clear()
        this.dataList.addAll(data)
        // Every row is redrawn, with no per-item change animations, because the whole list may
        // differ from the previous one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds FreshmenViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder is FreshmenViewHolder) {
            holder.bind(this.dataList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored because every row uses the same layout.
        return FreshmenViewHolder(parent.context)
    }

    abstract fun onJoinClick(bean: FamilyRookieInfo.FreshmenBean)

    /**
     * The default arguments inflate the row without a parent view and bind the binding to that
     * same view, so the row has no RecyclerView layout params until init sets them.
     */
    inner class FreshmenViewHolder(
        context: Context,
        view: View = ItemFamilyFreshmenListBinding.inflate(LayoutInflater.from(context)).root,
        private val binding: ItemFamilyFreshmenListBinding = ItemFamilyFreshmenListBinding.bind(view),
    ) : RecyclerView.ViewHolder(view) {

        init {
            // The row is inflated with no parent, so its root gets no layout params; this gives it
            // full width and content height inside the RecyclerView.
            this.binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(data: FamilyRookieInfo.FreshmenBean, position: Int) {
            // The top divider line shows only above the first row.
            this.binding.vLineTop.visibility = if (position == 0) View.VISIBLE else View.GONE
            this.binding.ivAvatar.loadAvatar(data.avatar_url)
            this.binding.tvName.text = data.nick_name
            // A gender of 2 gets game_ic_man. Any other value, including a missing or unknown one,
            // gets game_ic_woman. The icon is drawn at the start side of the name.
            this.binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (data.gender == 2) R.mipmap.game_ic_man else R.mipmap.game_ic_woman, 0, 0, 0
            )
            // 有描述信息时名字上移留出间距
            val layoutParams = this.binding.tvName.layoutParams as ViewGroup.MarginLayoutParams
            // Examples: with unique_desc "a", the margin is 10dp whatever group_desc holds; with
            // only group_desc set, it is 10dp; with both empty, it is 0.
            layoutParams.topMargin = if (data.unique_desc.isNullOrEmpty()) {
                if (data.group_desc.isNullOrEmpty()) 0 else 10.dp
            } else {
                10.dp
            }
            // The params are assigned back so that the changed margin is applied to the view.
            this.binding.tvName.layoutParams = layoutParams

            this.binding.tvOnlyCp.visibility = if (data.unique_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.binding.tvOnlyCp.text = data.unique_desc
            this.binding.tvGroup.visibility = if (data.group_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.binding.tvGroup.text = data.group_desc
            // The listener is set again on every bind and captures this row's data, so a recycled
            // holder never acts on the entry it showed before.
            this.binding.tvConfirmed.setClickListener {
                // 仅本人、未确认且活动未结束时可报名参加
                if (data.invite_status != RookieInviteEnum.CONFIRMED.value && !activityFinished && data.user_id == AccountUtil.getUserIdOrEmpty()) {
                    onJoinClick(data)
                }
            }
            when {
                // Branch order matters: a confirmed entry shows "已确认参加" even when it is the
                // current user's own entry or the activity has ended.
                data.invite_status == RookieInviteEnum.CONFIRMED.value -> {
                    this.binding.tvConfirmed.text = "已确认参加"
                    this.binding.tvConfirmed.setTextColor(ContextCompat.getColor(this.binding.root.context, R.color.text_color_BFBFBF))
                    this.binding.tvConfirmed.setBackgroundResource(android.R.color.transparent)
                }

                // This branch matches the click listener's conditions, so only rows styled as the
                // join button ever reach onJoinClick.
                data.user_id == AccountUtil.getUserIdOrEmpty() && !activityFinished -> {
                    this.binding.tvConfirmed.text = "报名参加"
                    this.binding.tvConfirmed.setTextColor(ContextCompat.getColor(this.binding.root.context, android.R.color.white))
                    this.binding.tvConfirmed.setBackgroundResource(R.drawable.game_bg_confirm_participation)
                }

                else -> {
                    // This label covers other users' unconfirmed entries, and the user's own
                    // unconfirmed entry once the activity has finished.
                    this.binding.tvConfirmed.text = "未确认参加"
                    this.binding.tvConfirmed.setTextColor(ContextCompat.getColor(this.binding.root.context, R.color.text_color_BFBFBF))
                    this.binding.tvConfirmed.setBackgroundResource(android.R.color.transparent)
                }
            }
            // Only a value of true shows the tag. Any other value hides it.
            this.binding.tvTag.visibility = when (data.is_mine_cp) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
