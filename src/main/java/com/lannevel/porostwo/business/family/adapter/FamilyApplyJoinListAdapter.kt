/*
 * Lists join applications with avatar, nickname and a styled line of gender, age, optional user
 * level and charm badge. Reject and Agree report the row position to OnItemListener and restyle
 * their own button at once. The holder keeps the inflated defaults so each bind can undo those
 * changes on recycled views.
 */
package com.lannevel.porostwo.business.family.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyApplyJoinItemBinding
import com.lannevel.porostwo.bean.ApplyJoinInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClickListener
import app.ui.appendGenderAge
import app.ui.appendLevelBadge
import app.ui.appendUserLevel

/**
 * A null list yields zero rows.
 */
class FamilyApplyJoinListAdapter(private val applyJoinList: List<ApplyJoinInfo>?, val onItemListener:OnItemListener) :
    RecyclerView.Adapter<FamilyApplyJoinListAdapter.ApplyJoinViewHolder>() {

    /**
     * Set in onCreateViewHolder and read during binding and clicks, which always follow a create.
     */
    private lateinit var mContext: Context

    class ApplyJoinViewHolder(itemBinding: FamilyApplyJoinItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val avatarIv: ImageView = itemBinding.ivAvatar
        val nicknameTv: TextView = itemBinding.tvUserNickname
        val ageAndTagTv: TextView = itemBinding.userAgeAndTagTv
        val rejectTv: TextView = itemBinding.tvReject
        val agreeTv: TextView = itemBinding.tvAgree
        /**
         * Captured before any click can change them and restored on every bind.
         */
        val rejectDefaultText: CharSequence = rejectTv.text
        val agreeDefaultText: CharSequence = agreeTv.text
        val agreeDefaultBackground = agreeTv.background

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyJoinViewHolder {
        mContext = parent.context
        val itemView =
            FamilyApplyJoinItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ApplyJoinViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ApplyJoinViewHolder, position: Int) {
        val item = applyJoinList?.get(position)
        ImageLoader.loadImage(holder.avatarIv, item?.avatar_url)
        holder.nicknameTv.text = item?.nick_name

        item?.run {
            val spannable = SpanUtils.with(holder.ageAndTagTv)
            val spanBuilder = spannable.appendGenderAge(this.gender.toString(), this.now_age.toString(), mContext)
            // A level of -1 leaves the level segment out.
            if (this.user_level != -1) {
                spanBuilder.appendUserLevel(this.user_level.toString(), mContext)
            }
            // create() puts the built span into ageAndTagTv.
            spanBuilder.appendLevelBadge(this.user_charm, mContext).create()
        }

        // Without this reset, a recycled holder would keep a label or background changed by a
        // click on another row.
        holder.rejectTv.text = holder.rejectDefaultText
        holder.agreeTv.text = holder.agreeDefaultText
        holder.agreeTv.background = holder.agreeDefaultBackground
        holder.rejectTv.setDebouncedClickListener { 
            // Changes the label locally without notifying the adapter, so it lasts until the
            // holder is bound again.
            onItemListener.onReject(position)
            holder.rejectTv.text = "已拒绝"
        }

        holder.agreeTv.setDebouncedClickListener {
            onItemListener.onAgree(position)
            // Undone by the background reset in the next bind.
            holder.agreeTv.background = mContext.resources?.getDrawable(R.drawable.button_grey_dialog_gradient_bg, null)
            holder.agreeTv.text = "已申请"
        }


    }

    /**
     * Zero when the list is null.
     */
    override fun getItemCount(): Int = applyJoinList?.size ?: 0

    /**
     * Both callbacks receive the position captured when the row was bound.
     */
    interface OnItemListener {
        fun onReject(position:Int)
        fun onAgree(position: Int)

    }
}
