/*
 * The view inflates its layout into itself and keeps a private list of online users, which an
 * inner adapter shows as a horizontal row of avatars. setOnlineData replaces that list wholesale
 * and updateOnlineUser edits it in place, so the last of these calls decides what is shown.
 * setGiftData fills three fixed place views apart from that list, and setOnlineCount only sets a
 * text.
 */
package com.lannevel.porostwo.business.family.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.loadImageWithDefault
import com.lannevel.poros.databinding.FamilyActivityHallPkGiftListViewBinding
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.FamilyActiveUsersInfo
import com.lannevel.porostwo.bean.PKFamilyInfo
import com.lannevel.porostwo.bean.PKFamilyRankInfo
import com.lannevel.porostwo.bean.PelvoTroInfo

/**
 * One side of the family PK: its three top givers (avatar and score), its online members and
 * their count. A gift to a member of this side moves that member to the front of the list.
 */
class ActivityHallPKGiftListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val mBinding = FamilyActivityHallPkGiftListViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Backing list of the adapter. Every change to it is followed by notifyDataSetChanged, so the
     * list and the drawn rows stay in step.
     */
    private val onlineUsers = ArrayList<FamilyActiveUsersInfo>()
    private val adapter = OnlineAdapter()
    private var familyId: String? = null

    init {
        mBinding.onlineListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.onlineListView.adapter = adapter
    }

    /** The top three givers; missing places show empty. */
    fun setGiftData(rankList: List<PKFamilyRankInfo>?) {
        val places = listOf(
            mBinding.pkGiftOneIconView to mBinding.pkGiftOneView,
            mBinding.pkGiftTwoIconView to mBinding.pkGiftTwoView,
            mBinding.pkGiftThreeIconView to mBinding.pkGiftThreeView
        )
        // Places go by index. With two givers, place three asks for index 2, getOrNull returns
        // null, and that place gets the default image and an empty score.
        places.forEachIndexed { index, (icon, score) ->
            val info = rankList?.getOrNull(index)
            icon.loadImageWithDefault(info?.avatar_url)
            // A missing giver or null score shows an empty text, not "0".
            score.text = info?.score?.toString().orEmpty()
        }
    }

    fun setOnlineData(users: List<FamilyActiveUsersInfo>?) {
        onlineUsers.clear()
        // A null list leaves the online list empty.
        users?.let { onlineUsers.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    fun setPkData(families: List<PKFamilyInfo?>, familyId: String?, pkSource: String?, activeId: String?, pkInfo: PelvoTroInfo?, isBlueTeam: Boolean) {
        this.familyId = familyId
    }

    fun setOnlineCount(count: Int?) {
        // A null count shows as 0.
        mBinding.tvOnlineCount.text = "${count ?: 0}人在线"
    }

    /** The receiver of a gift goes to the front of the online list (added if not there). */
    fun updateOnlineUser(userId: String, nickname: String?, familyId: String?, isRightMic: Boolean, showAnimLevel: Int, frameInfo: AvatarFrameInfo?) {
        // Matches by user_id only. If the same user appears twice, only the first match is moved.
        val index = onlineUsers.indexOfFirst { it.user_id == userId }
        // An existing entry is taken out first, so adding it at the front does not duplicate it. A
        // new entry gets only its id, nickname and family here; no avatar_url is set.
        val user = if (index >= 0) onlineUsers.removeAt(index) else FamilyActiveUsersInfo().apply {
            user_id = userId
            nick_name = nickname
            family_id = familyId
        }
        // A null frame keeps whatever frame the entry already had.
        frameInfo?.let { user.avatarFrameInfo = it }
        onlineUsers.add(0, user)
        adapter.notifyDataSetChanged()
    }

    private inner class OnlineAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 28dp converted to pixels: at density 3.0 each avatar is 84 px square.
            val size = (28 * parent.resources.displayMetrics.density).toInt()
            val view = ImageView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as ImageView).loadImageWithDefault(onlineUsers[position].avatar_url)
        }

        override fun getItemCount(): Int = onlineUsers.size
    }
}
