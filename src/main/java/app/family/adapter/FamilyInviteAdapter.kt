/*
 * Shows candidates to invite into a family. The data comes either from relation data (kin mode,
 * with online dots and relation labels) or from a member list; both are mapped to InviteUserData
 * and replace the whole list. Whether a row reads as already invited is decided at bind time from
 * the view model's recent-id collection, which addInvitedUser extends before redrawing the
 * matching rows. Taps on a row's invite button pass a per-user one-second guard and then reach the
 * listener set by setOnItemClickListener. The caller must set the view model; without it no row is
 * marked invited.
 */
package app.family.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cloud.log.Reporter
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemCanInviteUserBinding
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.BackgroundImageSpan

class FamilyInviteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: ArrayList<InviteUserData> = arrayListOf()
    // userId -> 上次点击时间，用于判断是否在 1s 内重复点击同一用户
    private val lastClickTimes = hashMapOf<String, Long>()

    private var viewModel: FamilyViewModel? = null
    /**
     * True after setRelationData and false after setMemberData; passed to every bind to show or
     * hide the online dot.
     */
    private var kinMode = false

    /**
     * Adds the id to the view model's recent set first, so the redrawn rows see it as invited.
     * Every row with that id is redrawn. If no view model is set, nothing is recorded.
     */
    fun addInvitedUser(userId: String) {
        viewModel?.getRecentIds()?.add(userId)
        items.forEachIndexed { index, user ->
            if (userId == user.userId) notifyItemChanged(index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setData(data: ArrayList<InviteUserData>) {
        this.items.clear()
        this.items.addAll(data)
        notifyDataSetChanged()
    }

    fun setRelationData(data: RelationCateInfo) {
        kinMode = true
        val configList = data.kin_config_list ?: emptyList()
        val relations = ArrayList<InviteUserData>().apply {
            data.kin_list.forEach {
                add(
                    InviteUserData(
                        userId = it.user_id,    //用户id
                        avatarUrl = it.kin_avatar_url, //头像url
                        nickName = it.nick_name,    //昵称
                        isJoin = it.is_join ?: false, //是否已加入家族
                        age = it.age?.toString(),   //年龄
                        gender = it.gender ?: 0,  //性别
                        userLevel = it.user_level?.toInt() ?: 0,    //用户等级
                        userCharm = it.user_charm?.toInt() ?: 0,    //用户魅力值
                        mutualFriendTag = false,  //是否展示“共同好友”tag
                        online = it.online, //是否在线
                        kinDesc = configList.getOrElse(it.kin_type) { "" },
                        kinType = it.kin_type
                    )
                )
            }
        }
        setData(relations)
    }

    fun setMemberData(data: List<FamilyMemberBean>) {
        kinMode = false
        val members = ArrayList<InviteUserData>().also {
            data.forEach { user ->
                it.add(
                    InviteUserData(
                        userId = user.user_id,    //用户id
                        avatarUrl = user.avatar_url, //头像url
                        nickName = user.nick_name,    //昵称
                        isJoin = user.is_join, //是否已加入家族
                        age = user.age,   //年龄
                        gender = user.gender,  //性别
                        userLevel = user.user_level,    //用户等级
                        userCharm = user.user_charm,    //用户魅力值
                        mutualFriendTag = user.mutual_friend_tag,  //是否展示“共同好友”tag
                        online = null,
                        kinDesc = ""
                    )
                )
            }
        }
        setData(members)
    }

    fun setViewModel(viewModel: FamilyViewModel?) {
        this.viewModel = viewModel
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InviteUserViewHolder) {
            val viewModel = this.viewModel
            // The short-circuit order keeps contains from running when there is no view model or
            // the recent set is null.
            val invited = viewModel != null
                    && viewModel.getRecentIds() != null
                    && viewModel.getRecentIds().contains(items[position].userId)
            holder.bind(items[position], invited, kinMode)
            holder.binding.tvInvite.setDebouncedClick {
                handleItemClick(position, it)
            }
        }

    }
    /**
     * Looks the item up by the position captured at bind. A user with no stored click time counts
     * as 0, so that user's first tap always passes. Example: an accepted tap at 10000 ms and a
     * second tap at 10600 ms differ by 600, which is below 1000, so the second is logged and
     * dropped. A dropped tap does not update the stored time, so the window counts from the last
     * accepted tap.
     */
    private fun handleItemClick(position: Int, textView: TextView) {
        val userData = items[position]
        // 同一用户 1s 内重复点击则忽略
        if (System.currentTimeMillis() - (lastClickTimes[userData.userId]?: 0L)< 1000) {
            Reporter.log("InviteListAdapter: click same user too fast")
            return
        }
        userData.userId?.let { lastClickTimes[it] = System.currentTimeMillis() }
        onItemClick?.invoke(userData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InviteUserViewHolder(parent.context)
    }

    class InviteUserViewHolder(
        private val context: Context,
        view: View = ItemCanInviteUserBinding.inflate(
            LayoutInflater.from(
                context
            )
        ).root
    ) : RecyclerView.ViewHolder(view) {
        val binding = ItemCanInviteUserBinding.bind(view)
        private val levelIcons = intArrayOf(
            R.drawable.ic_level_1,
            R.drawable.ic_level_2,
            R.drawable.ic_level_3,
            R.drawable.ic_level_4,
            R.drawable.ic_level_5,
            R.drawable.ic_anchor_by_level,
        )

        init {
            // Inflated without a parent, the root has no layout params; these make each row fill
            // the list's width and wrap its content height.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * Adds a 4dp gap, then a small white label drawn over the recommend-tag drawable through
         * BackgroundImageSpan; the spaces around the text widen the label.
         */
        private fun appendTag(spanUtils: SpanUtils): SpanUtils {
            return spanUtils.appendSpace(SizeUtils.dp2px(4.0f))
                .append("   熟人  ")
                .setFontSize(9, true)
                .setForegroundColor(Color.parseColor("#FFFFFF"))
                .setSpans(
                    BackgroundImageSpan(
                        R.drawable.icon_family_recommend_tag,
                        ContextCompat.getDrawable(
                            context, R.drawable.icon_family_recommend_tag
                        )
                    )
                )
        }

        fun bind(data: InviteUserData, invite: Boolean, kinMode: Boolean) {
            binding.ivAvatar.loadAvatar(data.avatarUrl)
            binding.tvNickName.text = data.nickName
            // In kin mode the dot is shown, green only when online is true; null and false both
            // show grey.
            if (kinMode) {
                binding.stateDot.setVisible()
                if (data.online == true) {
                    binding.stateDot.setBackgroundResource(R.drawable.online_green)
                } else {
                    binding.stateDot.setBackgroundResource(R.drawable.offline_grey)
                }
            } else {
                binding.stateDot.setGone()
            }
            // Already-joined takes precedence over invited: a joined user who is also in the
            // recent set still shows the in-family text. The button is disabled in both cases.
            if (data.isJoin) {
                binding.tvInvite.isEnabled = false
                binding.tvInvite.text = context.getString(R.string.invite_already_in_family)
            } else if (invite) {
                binding.tvInvite.text = context.getString(R.string.invite_already)
                binding.tvInvite.isEnabled = false
            } else {
                binding.tvInvite.text = context.getString(R.string.invite)
                binding.tvInvite.isEnabled = true
            }

            val spanUtils = SpanUtils.with(null)
            spanUtils.appendGenderAge(data.gender.toString(), data.age ?: "", context)
            // The level chip appears only for gender 1 with a non-negative level; e.g. gender 2
            // with level 3 gets no chip.
            if (data.userLevel >= 0 && data.gender == 1) {
                spanUtils.appendUserLevel(data.userLevel.toString(), context)
            }
            spanUtils.appendLevelBadge(data.userCharm, context)
            if (data.mutualFriendTag) {
                appendTag(spanUtils)
            }
            binding.tagTv.text = spanUtils.create()
        }
    }

    /**
     * Called with the tapped row's data once the tap passes the one-second guard in
     * handleItemClick.
     */
    private var onItemClick: ((InviteUserData) -> Unit)? = null

    fun setOnItemClickListener(listener: ((InviteUserData) -> Unit)?) {
        onItemClick = listener
    }

}
