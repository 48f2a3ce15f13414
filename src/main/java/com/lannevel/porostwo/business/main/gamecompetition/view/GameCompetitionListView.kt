/*
 * Renders competition rows in a SimpleRecyclerView and runs a per-row countdown for display type
 * 2. Each bind first cancels any timer stored under the row's position, then sets visibility and
 * backgrounds for the row's status. For type 2 with a positive countdown, it starts a
 * java.util.Timer that ticks every second on the timer's own thread and posts the text change back
 * to the view. Timers live in a map keyed by adapter position. They are cancelled when that
 * position is bound again or when onItemDetached reads the position back from the row's tag. The
 * enter button repeats the fragment's routing by display type.
 */
package com.lannevel.porostwo.business.main.gamecompetition.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemGameCompetitionBinding
import com.lannevel.porostwo.bean.Competition
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.loadWithPlaceholder as setUrl
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import java.util.Timer
import java.util.TimerTask

class GameCompetitionListView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null
) : SimpleRecyclerView<Competition, ItemGameCompetitionBinding>(mContext, attrs) {

    /**
     * Keyed by adapter position, not by item. There is at most one timer per key, because every
     * new timer is preceded by cancelTimer for the same key.
     */
    private val timers = mutableMapOf<Int, Timer>()

    init {
        // Adds 8dp below each child that has an adapter position; views reporting NO_POSITION get
        // no offset.
        mBinding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
                    outRect.bottom = DimensionUtils.dpToPxInt(8)
                }
            }
        })
    }


    override fun onBindItem(
        itemViewBinding: ItemGameCompetitionBinding, data: Competition, pos: Int
    ) {

        // 缓存位置
        itemViewBinding.root.setTag(R.id.tag_position, pos)
        // 显示比赛图标
        itemViewBinding.ivGameIcon.setUrl(data.gameIcon)

        // 显示比赛标题
        itemViewBinding.tvGameTitle.text = data.competName

        // 显示比赛起始日期
        itemViewBinding.tvDate.text = "${data.startDate ?: ""}-${data.endDate ?: ""}"
        itemViewBinding.tvTime.text = "${data.startTime ?: ""}-${data.endTime ?: ""}"
        // 获取比赛状态,根据比赛状态设置比赛入口按钮显示，同时补全需要显示的数据
        cancelTimer(pos)
        when (data.displayType) {
            2 -> {
                // 比赛即将开始，显示倒计时和入口按钮
                setInvisible(itemViewBinding.groupParticipants)
                setVisible(itemViewBinding.btnEnterCompetition)
                setVisible(itemViewBinding.tvItemType)
                itemViewBinding.tvItemType.setBackgroundResource(2131232116)
                itemViewBinding.btnEnterCompetition.setBackgroundResource(2131232126)
                // countdown is used as an absolute end time in epoch seconds, because
                // CountdownTask subtracts currentTimeMillis()/1000 from it. The > 0 check below
                // only filters out zero and negative values.
                val futureTime = data.countdown
                if (futureTime != null) {
                    val futureTimeInSeconds = futureTime.toLong()
                    if (futureTimeInSeconds > 0) {
                        itemViewBinding.tvItemType.visibility = View.VISIBLE
                        cancelTimer(pos)
                        val timer = Timer()
                        timers[pos] = timer
                        // Delay 0 runs the first tick at once, so the text appears without waiting
                        // a second; later ticks come every 1000 ms.
                        timer.schedule(
                            CountdownTask(futureTimeInSeconds, this, pos, itemViewBinding),
                            0, 1000
                        )
                    } else {
                        itemViewBinding.tvItemType.visibility = View.GONE
                        cancelTimer(pos)
                    }
                }
            }

            3 -> {
                // 显示参赛用户头像和人数
                setVisible(itemViewBinding.groupParticipants)
                setInvisible(itemViewBinding.tvItemType)

                // 设置参赛用户头像
                setVisible(itemViewBinding.btnEnterCompetition)
                itemViewBinding.btnEnterCompetition.setBackgroundResource(2131232124)
                // A null user list is passed as an empty list, and a null participantUv is shown
                // as 0人.
                itemViewBinding.rvParticipants.setAvatars(
                    data.inRoomUsers ?: listOf(),
                    4
                )

                // 设置参赛人数
                itemViewBinding.tvParticipantsCount.text = "${data.participantUv ?: 0}人"
            }

            4 -> {
                // 隐藏参赛信息，设置入口按钮背景
                setInvisible(itemViewBinding.groupParticipants)
                setInvisible(itemViewBinding.tvItemType)
                setVisible(itemViewBinding.btnEnterCompetition)
                itemViewBinding.btnEnterCompetition.setBackgroundResource(2131232125)
            }

            else -> {
                // 未知状态，隐藏所有入口按钮
                setInvisible(itemViewBinding.groupParticipants)
                setInvisible(itemViewBinding.tvItemType)
                // The button is hidden, but the click listener below is still attached to it.
                setInvisible(itemViewBinding.btnEnterCompetition)
            }
        }

        // 设置点击事件
        itemViewBinding.btnEnterCompetition.setOnClickListener { v ->
            onEnterClick(data, v)
        }
    }

    /**
     * 当列表项解绑时，需要关闭对应的定时器
     */
    override fun onItemDetached(itemViewBinding: ItemGameCompetitionBinding) {
        // The tag is absent if the row was never bound; the Int check then skips cancelling.
        val pos = itemViewBinding.root.getTag(R.id.tag_position)
        if (pos is Int) {
            cancelTimer(pos)
        }
    }

    private fun onEnterClick(data: Competition, view: View) {
        when (data.displayType) {
            3 -> {
                // 跳转到比赛详情
                AppRouter.routeToGameCompetitionInfo(data)
            }

            4 -> {
                // 跳转到比赛详情
                AppRouter.routeToGameCompetitionInfo(data)
            }

            else -> {
                // 比赛未开始，提示用户
                ToastUtils.showShort("比赛未开始！")
            }
        }
    }

    /**
     * run() executes on the Timer's background thread, so every view change is posted to listView.
     * The task keeps references to the list view and the row binding until it is cancelled.
     */
    private class CountdownTask(
        private val endTime: Long,
        private val listView: GameCompetitionListView,
        private val key: Int,
        private val binding: ItemGameCompetitionBinding
    ) : TimerTask() {
        override fun run() {
            // Example: endTime − now = 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05 后开始". Hours
            // are not wrapped at 24, so 90000 s shows 25:00:00.
            val remainingTime = endTime - System.currentTimeMillis() / 1000
            if (remainingTime > 0) {
                val hours = remainingTime / 3600
                val minutes = (remainingTime % 3600) / 60
                val seconds = remainingTime % 60

                listView.post {
                    updateCountdownText(binding, hours, minutes, seconds)
                }
            } else {
                listView.post {
                    hideCountdownText(binding)
                }
                // Once the end time has passed, the task cancels itself; its timer is released
                // on the UI thread when the row is rebound or detached.
                cancel()
            }
        }

        /**
         * Static helpers that only touch the binding they are given, called from the posted
         * runnables.
         */
        companion object {
            private fun updateCountdownText(
                binding: ItemGameCompetitionBinding,
                hours: Long,
                minutes: Long,
                seconds: Long
            ) {
                binding.tvItemType.text =
                    String.format("%02d:%02d:%02d 后开始", hours, minutes, seconds)
            }

            private fun hideCountdownText(
                binding: ItemGameCompetitionBinding
            ) {
                binding.tvItemType.visibility = View.GONE
            }
        }
    }

    /**
     * Cancel and remove; a key with no timer is a no-op.
     */
    private fun cancelTimer(key: Int) {
        timers[key]?.cancel()
        timers.remove(key)
    }
}
