/*
 * Shows a list of users who can be invited, filled either from family member beans or from
 * relation category info. Each fill replaces the whole list and sets relationMode, which decides
 * whether rows show an online dot. A row's invite button state comes from the entry's isJoin flag
 * and from the view model's recent id collection; addInvitedUser adds to that collection and
 * redraws the matching rows. Taps on the invite button reach onItemClick after a one-second guard
 * per user, kept in lastClickTimes. setViewModel must be called first, or no ids are recorded and
 * no row shows the waiting state.
 */
package com.lannevel.porostwo.business.family.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCanInviteUserBinding
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.setDebouncedClickListener
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.BackgroundImageSpan as TextBadgeDrawable
import app.family.adapter.InviteUserData as InviteUser
import logging.ZmLog
import app.ui.appendGenderAge as appendKinIcon
import app.ui.appendUserLevel as appendLevelIcon
import app.ui.appendLevelBadge as appendOnlineStatus

class InviteListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for getItemCount and onBindViewHolder; only setData replaces its contents.
     */
    val userList = arrayListOf<InviteUser>()

    private var viewModel: FamilyViewModel? = null

    var onItemClick: ((InviteUser) -> Unit)? = null
        private set

    /**
     * True after setRelations and false after setMembers; it is passed to every bind, so all rows
     * share one mode.
     */
    private var relationMode = false

    /**
     * Last accepted tap time in milliseconds, keyed by user id; entries are never removed, so they
     * outlast later setData calls.
     */
    private val lastClickTimes = HashMap<String, Long>()

    @SuppressLint("NotifyDataSetChanged")
    private fun setData(users: ArrayList<InviteUser>) {
        // Clears and then copies the given entries, so the caller's list is not kept, and redraws
        // every row.
        userList.clear()
        userList.addAll(users)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((InviteUser) -> Unit)?) {
        this.onItemClick = listener
    }

    fun setMembers(members: List<FamilyMemberBean>) {
        // Member rows get a null online value and an empty kinDesc, and show no online dot because
        // relationMode is false.
        relationMode = false
        setData(members.map {
            InviteUser(
                userId = it.user_id,
                avatarUrl = it.avatar_url,
                nickName = it.nick_name,
                isJoin = it.is_join,
                age = it.age,
                gender = it.gender,
                userLevel = it.user_level,
                userCharm = it.user_charm,
                mutualFriendTag = it.mutual_friend_tag,
                online = null,
                kinDesc = "",
            )
        } as ArrayList<InviteUser>)
    }

    fun addInvitedUser(userId: String) {
        // Recording the id makes later binds compute isInvited as true; with no view model nothing
        // is recorded and the rows redraw unchanged.
        viewModel?.getRecentIds()?.add(userId)
        userList.forEachIndexed { index, data ->
            if (userId == data.userId) {
                notifyItemChanged(index)
            }
        }
    }

    fun setRelations(data: RelationCateInfo) {
        relationMode = true
        // A null config list becomes empty, so getOrNull returns null and kinDesc falls back to
        // "". For example, kin_type 2 with a two-entry list also gives "".
        val kinConfigList = data.kin_config_list ?: emptyList()
        // Nullable fields get defaults here: isJoin false, gender 0, and level and charm 0.
        setData(data.kin_list.map {
            InviteUser(
                userId = it.user_id,
                avatarUrl = it.kin_avatar_url,
                nickName = it.nick_name,
                isJoin = it.is_join ?: false,
                age = it.age?.toString(),
                gender = it.gender ?: 0,
                userLevel = it.user_level?.toInt() ?: 0,
                userCharm = it.user_charm?.toInt() ?: 0,
                mutualFriendTag = false,
                online = it.online,
                kinDesc = kinConfigList.getOrNull(it.kin_type) ?: "",
                kinType = it.kin_type
            )
        } as ArrayList<InviteUser>)
    }

    fun setViewModel(viewModel: FamilyViewModel?) {
        this.viewModel = viewModel
    }

    override fun getItemCount(): Int {
        return if (userList.isEmpty()) 0 else userList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InviteViewHolder) {
            val data = userList[position]
            // True only when a view model is set and its recent ids contain this user; with no
            // view model it is false.
            val isInvited = viewModel?.getRecentIds()?.contains(userList[position].userId) == true
            holder.bind3(data, isInvited, relationMode)
            holder.binding.tvInvite.setDebouncedClickListener {
                val user = userList[position]
                // Example: taps at 1000 ms and 1600 ms on one user differ by 600, which is under
                // 1000, so the second is logged and dropped; a tap at 2100 passes. The first tap
                // compares against 0, so it passes.
                val lastClickTime = lastClickTimes[user.userId] ?: 0L
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    ZmLog.log("InviteListAdapter: click same user too fast")
                    return@setDebouncedClickListener
                }
                // Only non-null ids are stored, so a user without an id is never held back by this
                // check.
                user.userId?.let { lastClickTimes[it] = System.currentTimeMillis() }
                onItemClick?.invoke(user)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated without a parent; the holder's init supplies its layout params.
        return InviteViewHolder(context = parent.context)
    }

    class InviteViewHolder(
        private val context: Context,
        view: View = ItemCanInviteUserBinding.inflate(LayoutInflater.from(context)).root,
    ) : RecyclerView.ViewHolder(view) {

        val binding = ItemCanInviteUserBinding.bind(view)

        // 徽章资源ID数组
        private val badgeResIds = intArrayOf(
            R.drawable.lv0_badge,
            R.drawable.lv1_badge,
            R.drawable.lv2_badge,
            R.drawable.lv3_badge,
            R.drawable.lv4_badge,
            R.drawable.lv5_badge
        )

        init {
            // A view inflated without a parent has no layout params, so the row is given full
            // width and wrapped height here.
            binding.root.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Adds 4dp of space, then small white label text drawn over label_bg through the span, and
         * returns the builder for chaining.
         */
        private fun appendAcquaintanceTag(builder: SpanUtils): SpanUtils {
            val acquaintanceBadgeResId = R.drawable.label_bg
            return builder.appendSpace(SizeUtils.dp2px(4f))
                .append("   熟人  ")
                .setFontSize(9, true)
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setSpans(TextBadgeDrawable(acquaintanceBadgeResId, ContextCompat.getDrawable(context,acquaintanceBadgeResId)))
        }

        /**
         * 绑定用户数据
         *
         * - relationMode 为 true 时显示在线状态点
         * - gender 为 1 时追加等级标签
         */
        fun bind3(data: InviteUser, isInvited: Boolean = false, relationMode: Boolean = false) {
            ImageLoader.loadImage(binding.ivAvatar, data.avatarUrl)
            binding.tvNickName.text = data.nickName

            if (relationMode) {
                binding.stateDot.visible()
                if (data.online == true) {
                    binding.stateDot.setBackgroundResource(R.drawable.state_online)
                } else {
                    binding.stateDot.setBackgroundResource(R.drawable.state_outline)
                }
            } else {
                binding.stateDot.gone()
            }

            // isJoin is checked first, so a joined user shows the inviting text even if their id
            // is in the recent ids. Only the last branch enables the button.
            if (data.isJoin) {
                binding.tvInvite.isEnabled = false
                binding.tvInvite.text = context.getString(R.string.inviting)
            } else if (isInvited) {
                binding.tvInvite.text = context.getString(R.string.wait_confirm)
                binding.tvInvite.isEnabled = false
            } else {
                binding.tvInvite.text = context.getString(R.string.invite)
                binding.tvInvite.isEnabled = true
            }

            val builder: SpanUtils = SpanUtils.with(null)

            // A null age is passed as an empty string.
            builder.appendKinIcon(data.gender.toString(), data.age ?: "", context)
            // The level icon needs gender 1 and a non-negative level; for example, gender 2 with
            // level 5 gets none.
            if (data.userLevel >= 0 && data.gender == 1) {
                builder.appendLevelIcon(data.userLevel.toString(), context)
            }
            builder.appendOnlineStatus(data.userCharm, context)

            // Never true in relation mode, because setRelations always sets mutualFriendTag to
            // false.
            if (data.mutualFriendTag) {
                appendAcquaintanceTag(builder)
            }

            binding.tagTv.setText(builder.create())
        }
    }
}
