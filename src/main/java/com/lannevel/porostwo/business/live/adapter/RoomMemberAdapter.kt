/*
 * Binds room members to rows showing an avatar, name, role tag, mic position, an age, level and
 * charm line, and an invite button. updateMembers replaces the list and the text and invite flags
 * together, then redraws. onBindViewHolder reads those fields plus host and showContribution to
 * decide each row's look. Taps on the invite button and the avatar go out through
 * memberClickListener and avatarClickListener.
 */
package com.lannevel.porostwo.business.live.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemRoomMemberBinding
import com.lannevel.porostwo.bean.RoomMemberInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClickListener
import app.ui.appendGenderAge
import app.ui.appendLevelBadge as appendUserCharm
import app.ui.appendUserLevel

/**
 * When host is true, every member without a mic position gets the invite button, whatever
 * inviteEnabled says.
 */
class RoomMemberAdapter(private val host: Boolean = false) :
    RecyclerView.Adapter<RoomMemberAdapter.RoomMemberViewHolder>() {

    /**
     * When the invite button is tapped, it is called with the row's member and the position
     * captured at bind time.
     */
    var memberClickListener: ((RoomMemberInfo?, Int) -> Unit)? = null

    var avatarClickListener: ((RoomMemberInfo?) -> Unit)? = null


    /**
     * 显示贡献值
     */
    private var showContribution = false

    /**
     * Does not call notify, so the change only shows on rows bound afterwards.
     */
    fun setShowContribution(showContribution: Boolean) {
        this.showContribution = showContribution
    }

    /**
     * h5User takes precedence over isMiniUser; a null item, or one with neither flag, hides the
     * tag.
     */
    private fun bindUserTag(holder: RoomMemberViewHolder, item: RoomMemberInfo?) {
        if (item?.h5User == true) {
            holder.h5TagText.visibility = View.VISIBLE
            holder.h5TagText.text = PorosApplication.instance.getString(R.string.join_h5)
        } else if (item?.isMiniUser == true) {
            holder.h5TagText.visibility = View.VISIBLE
            holder.h5TagText.text = PorosApplication.instance.getString(R.string.join_mini_app)
        } else {
            holder.h5TagText.visibility = View.GONE
        }
    }

    class RoomMemberViewHolder(val itemBinding: ItemRoomMemberBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val avatar: ImageView = itemBinding.ivHead
        val nameText: TextView = itemBinding.tvName
        val micPosText: TextView = itemBinding.tvMicPos
        val userAgeText: TextView = itemBinding.userAgeAndTagTv
        val anchorTagText = itemBinding.tvAnchorTag
        val inviteText = itemBinding.tvInvite
        val h5TagText = itemBinding.h5Tag
    }

    private var darkText = false

    private var inviteEnabled = false

    private var members: List<RoomMemberInfo>? = null

    /**
     * darkText and inviteEnabled default to false, so each call resets them unless they are passed
     * again; a null list gives zero rows.
     */
    fun updateMembers(
        members: List<RoomMemberInfo>?,
        darkText: Boolean = false,
        inviteEnabled: Boolean = false
    ) {
        this.members = members
        this.darkText = darkText
        this.inviteEnabled = inviteEnabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomMemberViewHolder =
        RoomMemberViewHolder(
            ItemRoomMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = members?.size ?: 0

    override fun onBindViewHolder(holder: RoomMemberViewHolder, position: Int) {
        val item = members?.get(position)
        ImageLoader.display(holder.avatar, item?.avatar_url)
        holder.nameText.text = item?.nick_name
        if (darkText) {
            holder.nameText.setTextColor(Color.parseColor("#181E25"))
        } else {
            holder.nameText.setTextColor(Color.parseColor("#ffffffff"))
        }
        val anchorTag = item?.announceRole
        // The tag is shown for an anchor or for any non-empty announceRole; its text and
        // background are set only from the role below.
        if (item?.is_anchor() == true || !anchorTag.isNullOrEmpty()) {
            holder.anchorTagText.visibility = View.VISIBLE
        } else {
            holder.anchorTagText.visibility = View.GONE
        }
        if (!anchorTag.isNullOrEmpty()) {
            // Only the listed role strings change the background; any other role only sets the
            // text.
            when (anchorTag) {
                "女主", "男主" ->
                    holder.anchorTagText.setBackgroundResource(R.drawable.bg_icon_member_tag_green)
                "兄弟团", "姐妹团" ->
                    holder.anchorTagText.setBackgroundResource(R.drawable.bg_icon_member_tag_yellow)
                "见证人" ->
                    holder.anchorTagText.setBackgroundResource(R.drawable.bg_icon_member_tag_blue)
                "主持" ->
                    holder.anchorTagText.setBackgroundResource(R.drawable.bg_icon_member_tag_pink)
            }
            holder.anchorTagText.text = anchorTag
        }
        val micPos = item?.mic_pos
        // An empty position leaves the old text in place; visibility is settled further down.
        if (!micPos.isNullOrEmpty()) {
            holder.micPosText.text = micPos
        }
        item?.apply {
            // nowAge is preferred over age, and an empty string is used when both are null.
            val spanUtils = SpanUtils.with(holder.userAgeText)
                .appendGenderAge(gender.toString(), nowAge ?: age ?: "", holder.userAgeText.context)
            // An empty level or a level of "-1" is left out of the line.
            if (!this.user_level.isNullOrEmpty() && this.user_level != "-1") {
                spanUtils.appendUserLevel(this.user_level ?: "", holder.userAgeText.context)
            }
            // The charm part is always appended, and create() puts the built text on userAgeText.
            spanUtils.appendUserCharm(user_charm, holder.userAgeText.context).create()
        }
        holder.micPosText.visibility = if (!micPos.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Example: host true with an empty micPos shows the button even when inviteEnabled is
        // false; when host is false, inviteEnabled is needed.
        if (host && micPos.isNullOrEmpty()) {
            holder.inviteText.visibility = View.VISIBLE
            // An invite whose end time has passed, say inviteEndTs one second before now, gives
            // the enabled invite label; a future end time gives the disabled label. Both item and
            // inviteEndTs must be non-null here, or the !! throws.
            if (item?.inviteEndTs!! < System.currentTimeMillis()) {
                holder.inviteText.text = "邀请上麦"
                holder.inviteText.isEnabled = true
            } else {
                holder.inviteText.text = "已邀请"
                holder.inviteText.isEnabled = false
            }
        } else {
            if (inviteEnabled) {
                holder.inviteText.visibility = View.VISIBLE
                if (item?.inviteEndTs!! < System.currentTimeMillis()) {
                    holder.inviteText.text = "邀请上麦"
                    holder.inviteText.isEnabled = true
                } else {
                    holder.inviteText.text = "已邀请"
                    holder.inviteText.isEnabled = false
                }
            } else {
                holder.inviteText.visibility = View.GONE
            }
        }
        holder.inviteText.setDebouncedClickListener {
            memberClickListener?.invoke(item, position)
        }
        holder.avatar.setDebouncedClickListener {
            avatarClickListener?.invoke(
                item
            )
        }
        //h5user tag
        bindUserTag(holder, item)
        // With contribution on, micPosText is reused for the score: it is shown even without a mic
        // position and its text is replaced, and a null score prints 0.
        if (showContribution) {
            holder.micPosText.visibility = View.VISIBLE
            holder.micPosText.textSize = 14f
            holder.micPosText.text = "${item?.contributionScore ?: 0}"
            holder.itemBinding.tvContribution.visibility = View.VISIBLE
        }
    }
}
