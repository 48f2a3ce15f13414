/*
 * Binds one task row: title, level icon, optional reward text, reward icon and description, an
 * action button, and a nested list of description entries that folds down to its first six.
 * bindData fills the simple views, calls bindTaskButton, and then fills the nested list. Whether
 * the list is expanded is kept in the item's isExpand field, so a recycled holder shows the same
 * state when it is bound to that item again. One litAdapter belongs to each holder, and every bind
 * replaces its list.
 */
package com.lannevel.porostwo.business.romantic.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.RomanticTaskWithLitItemBinding
import com.lannevel.porostwo.business.romantic.bean.RomanticBean
import com.lannevel.porostwo.utils.SafeLinearLayoutManager
import com.lannevel.porostwo.utils.ext.orDefault
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setOnSafeClickListener

import romantic.adapter.LitAdapter

class RomanticTaskWithLitViewHolder(
    private val context: Context,
    private val view: View
) : BaseViewHolder<RomanticTaskWithLitItemBinding, RomanticBean.RomanticTaskItemBean>(
    context, view
) {

    /**
     * Created once per holder and reused across binds; bindData always sets a fresh list on it, so
     * no rows from an earlier item remain.
     */
    val litAdapter = LitAdapter()

    /**
     * Fold threshold: a list of seven or more entries gets the toggle and shows six when folded,
     * while exactly six shows in full with no toggle.
     */
    val maxShowCount = 6

    override fun bindView(view: View) {
        // Must run before bindData, which reads mBinding throughout.
        mBinding = RomanticTaskWithLitItemBinding.bind(view)
    }

    override fun bindData(data: RomanticBean.RomanticTaskItemBean) {
        // 设置标题图标
        mBinding.taskTitle.text = data.taskName
        mBinding.taskLv.loadImage(data.levelIcon, R.drawable.hyt_default_game_icon)

        // 设置任务奖励
        mBinding.taskReward.visibility = if (data.reward.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        mBinding.taskReward.text = data.reward

        // 设置奖励图标和描述
        mBinding.rewardIcon.loadImage(data.dressIcon, R.drawable.icon_no_reward)
        mBinding.rewardTv.text = data.dressDesc

        // 设置任务按钮
        bindTaskButton(data)

        // 获取视图
        val taskLitRv: RecyclerView = mBinding.litRv
        val expandIv = mBinding.expandIv

        // 设置 LayoutManager 和 Adapter
        taskLitRv.layoutManager = SafeLinearLayoutManager(context)
        taskLitRv.adapter = litAdapter

        // 处理任务描述列表，超过 maxShowCount 条时可展开/收起
        val taskLitDesc = data.taskLitDesc
        if (taskLitDesc != null) {
            // For example, 8 entries show the toggle and 6 hide it; the same size check selects
            // the branch below.
            expandIv.visibility = if (taskLitDesc.size > maxShowCount) View.VISIBLE else View.GONE
            // 显示数据
            if (taskLitDesc.size > maxShowCount) {
                expandIv.setImageResource(if (data.isExpand) R.drawable.icon_expand else R.drawable.icon_normal)
                // The state is read from the bean, so scrolling away and back restores the fold
                // the user chose.
                if (data.isExpand) {
                    litAdapter.setData(taskLitDesc)
                    litAdapter.notifyDataSetChanged()
                } else {
                    val tempList = mutableListOf<RomanticBean.RomanticLitBean>()
                    // Indices 0 to 5 are always valid here because this branch requires more than
                    // six entries.
                    for (i in 0 until maxShowCount) {
                        tempList.add(taskLitDesc[i])
                    }
                    litAdapter.setData(tempList)
                    litAdapter.notifyDataSetChanged()
                }
                // Set again on every bind, replacing the earlier listener, so a click always acts
                // on the currently bound item and list.
                expandIv.setOnSafeClickListener {
                    // Tests the state before it is flipped: an expanded list folds back to six
                    // entries, and a folded one shows all of them.
                    if (data.isExpand) {
                        val tempList = mutableListOf<RomanticBean.RomanticLitBean>()
                        for (i in 0 until maxShowCount) {
                            tempList.add(taskLitDesc[i])
                        }
                        litAdapter.setData(tempList)
                    } else {
                        litAdapter.setData(taskLitDesc)
                    }
                    // Flipped only after the list is chosen, so the icon set next matches the new
                    // state.
                    data.isExpand = !data.isExpand
                    expandIv.setImageResource(if (data.isExpand) R.drawable.icon_expand else R.drawable.icon_normal)
                    litAdapter.notifyDataSetChanged()
                }
            } else {
                litAdapter.setData(taskLitDesc)
                litAdapter.notifyDataSetChanged()
            }
        } else {
            expandIv.visibility = View.GONE
            // An empty list clears entries left over from the previous item bound to this holder.
            litAdapter.setData(mutableListOf<RomanticBean.RomanticLitBean>())
            litAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 绑定任务按钮
     */
    private fun bindTaskButton(data: RomanticBean.RomanticTaskItemBean) {
        // 判断任务是否解锁
        if (isTaskLocked()) {
            // The locked path returns early, so none of the states below is styled and no click
            // listener is set during this bind.
            updateButtonStyle(data)
            return
        }

        // 根据已有的 complete 状态决定按钮显示
        when {
            // 已领取：complete == 3
            data.complete != null && data.complete == 3 -> {
                mBinding.taskBtn.visibility = View.VISIBLE
                mBinding.taskBtn.text = "已领取"
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.gradient_button_disabled)
            }
            // 可领取：complete == 2
            data.complete != null && data.complete == 2 -> {
                mBinding.taskBtn.visibility = View.VISIBLE
                mBinding.taskBtn.text = "领取奖励"
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.gradient_button)
            }
            // 其他状态：按 buttonType 显示
            else -> {
                // Maps the button type to a label, and any unknown type reads as pending; type 1
                // is hidden.
                mBinding.taskBtn.text = when (data.buttonType) {
                    1 -> "邀请加入"
                    2 -> "去晋级"
                    4 -> "去赠送"
                    5 -> "砸金虎"
                    else -> "待完成"
                }
                // buttonType == 1 时隐藏按钮
                mBinding.taskBtn.visibility = if (data.buttonType == 1) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.bg_4313_5963)
            }
        }
        // An unfinished task (complete 1) routes by type: 4 or 5 to onRewardClick with that type,
        // 3 to a toast, 2 to onBuyClick, and any other type does nothing. complete 2 sends the
        // level, or 0 when it is null. Unset callbacks are skipped through ?.invoke.
        mBinding.taskBtn.setOnSafeClickListener {
            when {
                data.complete == 1 -> when (data.buttonType) {
                    4,
                    5 ->
                        onRewardClick?.invoke(data.buttonType.orDefault())
                    3 -> {
                        ToastUtils.showShort(data.buttonTipText)
                    }
                    2 ->
                        onBuyClick?.invoke()
                }
                // 可领取
                data.complete == 2 -> onLevelClick?.invoke(data.level ?: 0)
            }
        }
    }

    /**
     * 更新按钮样式
     */
    private fun updateButtonStyle(data: RomanticBean.RomanticTaskItemBean) {
        mBinding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
        mBinding.taskBtn.setBackgroundResource(R.drawable.bg_4313_5963)
        // Only the text, colour and background change here; the button's visibility is left as it
        // was.
        mBinding.taskBtn.text = if (data.complete == 1) "未完成" else "已完成"
    }
}
