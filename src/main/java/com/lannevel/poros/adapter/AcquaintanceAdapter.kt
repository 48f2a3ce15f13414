/*
 * Shows a list of Acquaintance entries in a RecyclerView, one inflated AcquaintanceItemBinding row
 * per entry. setAcquaintances replaces the whole list and forces a full rebind. onBindViewHolder
 * then reads the entry at the bound position to fill the avatar, state icon, state text and
 * nickname, and hooks a click on the row layout to the listener given to setOnItemListener. The
 * list and the listener start as null: the item count is zero until data arrives, and clicks do
 * nothing until a listener is set.
 */
package com.lannevel.poros.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.lannevel.poros.databinding.AcquaintanceItemBinding
import com.lannevel.poros.entity.Acquaintance
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.base.ext.onClick

/**
 * 结识适配器
 */
class AcquaintanceAdapter : RecyclerView.Adapter<AcquaintanceAdapter.AcquaintanceViewHolder>() {
    private var acquaintances: List<Acquaintance>? = null
    private var itemListener: OnItemListener? = null

    interface OnItemListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcquaintanceViewHolder {
        val binding = AcquaintanceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AcquaintanceViewHolder(binding)
    }

    /**
     * Rows are recycled, so both branches set the icon and the Lottie view's visibility
     * explicitly. Without that, a reused row would keep the previous entry's state. A has_male of
     * false or null takes the else branch, which shows and starts the looping on-mic animation.
     */
    override fun onBindViewHolder(holder: AcquaintanceViewHolder, position: Int) {
        // 数据
        val acquaintance = acquaintances?.get(position)

        // 头像
        ImageLoader.loadImage(holder.getAvatarView(), acquaintance?.avatar_url)
        // 状态图标
        if (acquaintance?.has_male == true) {
            holder.getStateIcon().setImageResource(2131231181)
            holder.getVoiceAnimation().visibility = View.GONE
        } else {
            holder.getStateIcon().setImageResource(2131231180)
            holder.getVoiceAnimation().visibility = View.VISIBLE
            holder.getVoiceAnimation().setAnimation("acquaintance_on_mic/data.json")
            holder.getVoiceAnimation().repeatMode = LottieDrawable.RESTART
            holder.getVoiceAnimation().playAnimation()
        }
        // 状态文字
        holder.getStateText().text = acquaintance?.status_str
        // 昵称
        holder.getNicknameText().text = acquaintance?.nick_name

        // 点击事件
        holder.getItemLayout().onClick {
            // The position captured here is the one current at bind time. Because setAcquaintances
            // rebinds every row, it matches the list index after each full refresh.
            itemListener?.onItemClick(position)
        }
    }

    /**
     * 设置数据
     */
    fun setAcquaintances(acquaintances: List<Acquaintance>) {
        // The caller's list is kept by reference, and the adapter reads from it on every bind.
        this.acquaintances = acquaintances
        // Without this call, the item count would change while the visible rows stayed stale.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Before the first setAcquaintances call this returns 0, so no row is bound against a null
        // list.
        return acquaintances?.size ?: 0
    }

    /**
     * Looks up the six child views once in init, so each bind reuses them instead of searching the
     * row again.
     */
    class AcquaintanceViewHolder(itemBinding: AcquaintanceItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private val nicknameText: ConstraintLayout
        private val stateText: ImageView
        private val voiceAnimation: LottieAnimationView
        private val stateIcon: ImageView
        private val stateText2: TextView
        private val nicknameText2: TextView

        fun getStateIcon(): ImageView {
            return stateIcon
        }

        fun getStateText(): TextView {
            return stateText2
        }

        fun getNicknameText(): TextView {
            return nicknameText2
        }

        fun getItemLayout(): ConstraintLayout {
            return nicknameText
        }

        fun getAvatarView(): ImageView {
            return stateText
        }

        fun getVoiceAnimation(): LottieAnimationView {
            return voiceAnimation
        }

        /**
         * getAvatarView returns ivAcqAvatar, getItemLayout returns acqItem, getStateText returns
         * tvAcqState and getNicknameText returns tvAcqNickname.
         */
        init {
            nicknameText = itemBinding.acqItem
            stateText = itemBinding.ivAcqAvatar
            voiceAnimation = itemBinding.lavVoiceAvatar
            stateIcon = itemBinding.ivAcqState
            stateText2 = itemBinding.tvAcqState
            nicknameText2 = itemBinding.tvAcqNickname
        }
    }

    /**
     * 设置Item点击监听器
     */
    fun setOnItemListener(listener: OnItemListener) {
        itemListener = listener
    }
}
