/*
 * Shows a list of freshmen rows, each with avatar, name and gender icon, optional descriptions and
 * a confirm button. setData replaces the whole list and redraws it, and every row is built and
 * bound by FreshmenViewHolder. Three values drive the button: the row's invite status, whether the
 * row belongs to the logged-in user, and the activityFinished flag. Subclasses supply onConfirm,
 * which runs only when the user taps their own unconfirmed row while the activity is still open.
 */
package com.lannevel.porostwo.business.family.activity.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemFamilyFreshmenListBinding
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.bean.FamilyRookieInfo
import com.lannevel.porostwo.business.family.activity.RookieInviteEnum
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setOnSafeClickListener

/**
 * activityFinished is fixed for the adapter's lifetime, so a change in activity state needs a new
 * adapter for the buttons to update.
 */
abstract class FamilyRookieAdapter(
    private val activityFinished: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter, so later changes to the list passed to setData do not affect it.
     */
    private val items = mutableListOf<FamilyRookieInfo.FreshmenBean>()

    /**
     * Replaces everything and redraws all rows, so no per-item animations run; an empty list
     * clears the view.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<FamilyRookieInfo.FreshmenBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Holders of any other type are left unbound, but onCreateViewHolder only ever creates
     * FreshmenViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FreshmenViewHolder -> {
                holder.bindData(items[position], position)
            }
        }
    }

    /**
     * viewType is ignored because the list has a single row layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return FreshmenViewHolder(parent.context)
    }

    /**
     * The binding is created from the inflated view by default, so binding.root and itemView are
     * the same view.
     */
    inner class FreshmenViewHolder(
        context: Context,
        view: View = ItemFamilyFreshmenListBinding.inflate(LayoutInflater.from(context)).root,
        private val binding: ItemFamilyFreshmenListBinding = ItemFamilyFreshmenListBinding.bind(
            view
        )
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The row is inflated without a parent and so has no layout params. Setting them here
         * makes each row match the RecyclerView's width.
         */
        init {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bindData(data: FamilyRookieInfo.FreshmenBean, position: Int) {
            // Only the first row shows the top connector line.
            binding.vLineTop.isVisible = position == 0
            binding.ivAvatar.loadImage(data.avatar_url)
            binding.tvName.text = data.nick_name
            // A gender of 2 selects the female icon; any other value, null included, selects the
            // male icon.
            binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (data.gender == 2) R.drawable.icon_female_24 else R.drawable.icon_male_24,
                0,
                0,
                0,
            )
            // The name moves down 10dp when either description line is shown, and sits flush when
            // both are empty.
            binding.tvName.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = when {
                    !data.unique_desc.isNullOrEmpty() -> 10.dp
                    !data.group_desc.isNullOrEmpty() -> 10.dp
                    else -> 0
                }
            }
            binding.tvOnlyCp.isVisible = data.unique_desc.isNullOrEmpty().not()
            binding.tvOnlyCp.text = data.unique_desc
            binding.tvGroup.isVisible = data.group_desc.isNullOrEmpty().not()
            binding.tvGroup.text = data.group_desc
            // The listener is set again on every bind so that it uses this row's data. It returns
            // early if the row is confirmed, the activity is finished, or the row is not the
            // current user's.
            binding.tvConfirmed.setOnSafeClickListener {
                if (RookieInviteEnum.CONFIRMED.value == data.invite_status) {
                    return@setOnSafeClickListener
                }
                if (activityFinished) {
                    return@setOnSafeClickListener
                }
                if (data.user_id != UserUtils.getUserIdOrEmpty()) {
                    return@setOnSafeClickListener
                }
                onConfirm(data)
            }
            // The same order of checks is used for the text, colour and background. For example, a
            // confirmed row of the current user still shows the grey confirmed label, with no gold
            // button.
            binding.tvConfirmed.text = when {
                RookieInviteEnum.CONFIRMED.value == data.invite_status
                -> "已确认参加"

                data.user_id == UserUtils.getUserIdOrEmpty() && activityFinished.not()
                -> "报名参加"

                else -> "未确认参加"
            }
            binding.tvConfirmed.setTextColor(
                when {
                    RookieInviteEnum.CONFIRMED.value == data.invite_status
                    -> ContextCompat.getColor(binding.root.context, R.color.color_989BA4)

                    data.user_id == UserUtils.getUserIdOrEmpty() && activityFinished.not()
                    -> ContextCompat.getColor(binding.root.context, android.R.color.white)

                    else -> ContextCompat.getColor(binding.root.context, R.color.color_989BA4)
                }
            )
            binding.tvConfirmed.setBackgroundResource(
                when {
                    RookieInviteEnum.CONFIRMED.value == data.invite_status
                    -> android.R.color.transparent

                    data.user_id == UserUtils.getUserIdOrEmpty() && activityFinished.not()
                    -> R.drawable.button_gold

                    else -> android.R.color.transparent
                }
            )
            binding.tvTag.isVisible = data.is_mine_cp
        }
    }

    abstract fun onConfirm(bean: FamilyRookieInfo.FreshmenBean)
}
