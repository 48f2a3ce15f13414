/*
 * Binds a task row that pairs a task's title, level icon, reward and action button with a nested
 * list of lit entries. bindData fills the header views and calls bindButton. It then feeds the
 * nested RecyclerView through one lazily created LitAdapter, which each bind refills with setData
 * followed by notifyDataSetChanged. Lists longer than six entries are cut to their first six
 * unless isExpand is set, and the expand icon flips that flag and swaps the list in place. Button
 * clicks leave the holder through onUpgradeClick, onDressClick and onLevelClick.
 */
package app.romantic.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import app.livedata.orDefault as intOrDefault
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.RomanticTaskWithLitItemBinding
import com.lannevel.porostwo.business.romantic.bean.RomanticBean
import com.lannevel.porostwo.business.romantic.bean.RomanticBean.RomanticTaskItemBean
import com.lannevel.porostwo.utils.SafeLinearLayoutManager
import com.lannevel.porostwo.utils.loadWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import romantic.adapter.LitAdapter

class TaskWithLitHolder(private val holderContext: Context, private val holderView: View) :
    BindingViewHolder<RomanticTaskWithLitItemBinding, RomanticTaskItemBean>(holderContext, holderView) {
    override fun bindData(data: RomanticTaskItemBean) {
        data.run {
            binding.taskTitle.text = taskName
            binding.taskLv.loadWithPlaceholder(levelIcon ,  R.mipmap.romantic_placeholder)
            // The reward view is hidden for a null or empty reward but still receives the value.
            binding.taskReward.visibility = if (reward.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.taskReward.text = reward
            binding.rewardIcon.loadWithPlaceholder(dressIcon, R.mipmap.romantic_arrow_right_grey)
            binding.rewardTv.text = dressDesc
            bindButton(this)
            with(binding.litRv) {
                // A new layout manager is set on every bind, while the adapter stays this holder's
                // single litAdapter.
                layoutManager = SafeLinearLayoutManager(holderContext)
                adapter = litAdapter
            }
            val expandIv = binding.expandIv
            // When taskLitDesc is null, the lit list is emptied and the expand icon hidden, so a
            // recycled row keeps nothing from the last bind.
            taskLitDesc?.let { list ->
                expandIv.visibility = if (list.size <= 6) View.GONE else View.VISIBLE
                // With nine entries the icon shows, the collapsed list holds entries 0 to 5 and
                // the expanded list holds all nine. With six or fewer entries everything shows and
                // the icon is hidden.
                if (list.size > 6) {
                    expandIv.setImageResource(if (isExpand) R.mipmap.romantic_show_less else R.mipmap.romantic_expend_all)
                    if(isExpand) {
                        litAdapter.setData(list)
                        litAdapter.notifyDataSetChanged()
                    }else {
                        // Indexing 0..5 stays in range because this branch runs only when the list
                        // has more than six entries.
                        val limit = arrayListOf<RomanticBean.RomanticLitBean>()
                        for (i in 0..5) {
                            limit.add(list[i])
                        }
                        litAdapter.setData(limit)
                        litAdapter.notifyDataSetChanged()
                    }
                    // The handler captures this list, so it switches between the full list and a
                    // fresh six-entry copy without another bindData.
                    expandIv.setClickListener {
                        if (!isExpand) {
                            litAdapter.setData(list)
                        } else {
                            val limit = arrayListOf<RomanticBean.RomanticLitBean>()
                            for (i in 0..5) {
                                limit.add(list[i])
                            }
                            litAdapter.setData(limit)
                        }
                        // The flag flips after the data swap, so the check above reads the state
                        // being left and the icon then matches the new state.
                        isExpand = !isExpand
                        expandIv.setImageResource(if (isExpand) R.mipmap.romantic_show_less else R.mipmap.romantic_expend_all)
                        litAdapter.notifyDataSetChanged()
                    }
                }else {
                    litAdapter.setData(list)
                    litAdapter.notifyDataSetChanged()
                }
            } ?: run {
                expandIv.visibility = View.GONE
                litAdapter.setData(null)
                litAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows the task button for the current completion state and button type, and wires its click action.
     */
    private fun bindButton(data: RomanticTaskItemBean) {
        // onClick acts only for complete 1 or 2. For complete 1 it goes by buttonType: 3 shows
        // buttonTipText as a toast, 2 calls onUpgradeClick, and 4 or 5 passes buttonType through
        // intOrDefault to onDressClick. For complete 2 it calls onLevelClick with level, or 0 when
        // level is null.
        val onClick = { it: View? ->
            when(data.complete) {
                1 -> {
                    when(data.buttonType) {
                        3 -> {
                            ToastUtils.showShort(data.buttonTipText)
                        }

                        2 -> {
                            onUpgradeClick?.invoke()
                        }

                        4, 5 -> {
                            onDressClick?.invoke(data.buttonType.intOrDefault())
                        }

                        else -> {}
                    }
                }
                2 -> {
                    onLevelClick?.invoke(data.level ?: 0)
                }
                else -> {}
            }
        }
        // In read-only mode bindDoneState sets the label and the method returns before any click
        // listener is installed.
        if(readOnly) {
            bindDoneState(data)
            return
        }else {
            when(data.complete) {
                3 -> {
                    binding.taskBtn.visibility = View.VISIBLE
                    binding.taskBtn.text = "已领取"
                    binding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                    binding.taskBtn.setBackgroundResource(R.drawable.shape_romantic_task_btn_done_bg)
                }
                2 -> {
                    binding.taskBtn.visibility = View.VISIBLE
                    binding.taskBtn.text = "领取奖励"
                    binding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                    binding.taskBtn.setBackgroundResource(R.drawable.shape_romantic_task_released_bg)

                }
                else -> {
                    // For any complete other than 2 or 3 the label follows buttonType, unknown
                    // types fall back to a default label, and buttonType 1 hides the button.
                    binding.taskBtn.text = when (data.buttonType) {
                        1 -> "邀请加入"
                        2 -> "去晋级"
                        4 -> "去赠送"
                        5 -> "砸金虎"
                        else -> "待完成"
                    }
                    binding.taskBtn.visibility = if (data.buttonType == 1) View.GONE else View.VISIBLE
                    binding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
                    binding.taskBtn.setBackgroundResource(R.drawable.shape_romantic_task_completed_bg)
                }
            }
        }
        binding.taskBtn.setClickListener {
            onClick.invoke(it)
        }
    }

    /**
     * Restyles the button for read-only rows, giving complete 1 one label and every other value
     * the other, and leaves visibility unchanged.
     */
    private fun bindDoneState(data: RomanticTaskItemBean) {
        binding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
        binding.taskBtn.setBackgroundResource(R.drawable.shape_romantic_task_completed_bg)
        binding.taskBtn.text = if (data.complete == 1) "未完成" else "已完成"
    }

    override fun initBinding(view: View) {
        binding = RomanticTaskWithLitItemBinding.bind(view)
    }

    /**
     * Created on first use in bindData and kept across rebinds of a recycled row.
     */
    private val litAdapter by lazy { LitAdapter() }
}
