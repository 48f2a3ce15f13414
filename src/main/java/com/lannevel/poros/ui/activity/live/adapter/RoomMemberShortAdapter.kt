/*
 * Shows short member entries in a RecyclerView, each with a circular avatar, a nickname and an
 * optional tag for H5 or mini-program users. setData replaces the whole list and redraws every
 * row. Tapping an avatar passes that row's member to clickListener.
 */
package com.lannevel.poros.ui.activity.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import avatar.AvatarCache as AvatarUrlHelper
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemRoomMemberShortBinding
import com.lannevel.porostwo.bean.MemberShortInfo
import com.lannevel.porostwo.utils.loadCircleImage as loadImage
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class RoomMemberShortAdapter : RecyclerView.Adapter<RoomMemberShortAdapter.ViewHolder>() {
    /**
     * Stays null until setData is called, and getItemCount reports 0 until then.
     */
    private var items: List<MemberShortInfo>? = null
    var clickListener: ((MemberShortInfo?) -> Unit)? = null

    class ViewHolder(itemBinding: ItemRoomMemberShortBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val avatarView = itemBinding.ivHead
        val nameView = itemBinding.tvName
        val h5TagView = itemBinding.h5Tv
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val memberShortInfo = items?.get(position)
        // The avatar URL is worked out from the user id and the stored URL together. For a null
        // member, both are passed as null.
        holder.avatarView.loadImage(
            AvatarUrlHelper.getAvatarUrl(memberShortInfo?.user_id, memberShortInfo?.avatar_url),
            isCircle = true
        )
        // The listener is set again on every bind, so a recycled holder reports its current member
        // and not the one it showed before.
        holder.avatarView.setOnSafeClickListener  {
            clickListener?.invoke(memberShortInfo)
        }
        holder.nameView.text = memberShortInfo?.nick_name
        // The H5 tag wins over the mini-program tag, so a member flagged as both shows only H5.
        // The GONE branch resets visibility on recycled holders.
        if (memberShortInfo?.h5User == true) {
            holder.h5TagView.visibility = View.VISIBLE
            holder.h5TagView.text = PorosApplication.instance.getString(R.string.str_h5_user)
        } else if (memberShortInfo?.isMiniUser == true) {
            holder.h5TagView.visibility = View.VISIBLE
            holder.h5TagView.text = PorosApplication.instance.getString(R.string.str_miniprogram_user)
        } else {
            holder.h5TagView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRoomMemberShortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setData(items: List<MemberShortInfo>?) {
        this.items = items
        notifyDataSetChanged()
    }
}
