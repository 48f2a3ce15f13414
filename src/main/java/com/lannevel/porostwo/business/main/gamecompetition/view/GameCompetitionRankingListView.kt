/*
 * Renders ranking rows in a SimpleRecyclerView with 8dp of spacing below each item. Each bind
 * resets the row to a fixed white background, shows a medal image for ranks 1–3 and a numeric rank
 * otherwise, then fills in avatar, nickname, result and finish time from the RankingInfo.
 */
package com.lannevel.porostwo.business.main.gamecompetition.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemGameCompetitionRankBinding
import com.lannevel.porostwo.bean.RankingInfo
import com.lannevel.porostwo.utils.loadUserAvatar as setPortraitAvatarUrl
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class GameCompetitionRankingListView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null
) : SimpleRecyclerView<RankingInfo, ItemGameCompetitionRankBinding>(mContext, attrs) {

    /**
     * Indexed by rank − 1, so the order here must match ranks 1, 2, 3.
     */
    private val medalIcons = arrayOf(
        R.drawable.ic_game_competition_top_1,        // 排名1
        R.drawable.ic_game_competition_top_2,         // 排名2
        R.drawable.ic_game_competition_top_3      // 排名3
    )

    init {
        // 设置列表项间距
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
        itemViewBinding: ItemGameCompetitionRankBinding, data: RankingInfo, pos: Int
    ) {
        itemViewBinding.root.setBackgroundResource(R.drawable.bg_ffffff_12)
        // 设置排名
        val rank = data.rank ?: pos + 1
        // Ranks of 0 or below also take the numeric branch and print as they are.
        if (rank in 1..3) {
            // 显示奖牌
            itemViewBinding.ivRankMedal.visibility = View.VISIBLE
            itemViewBinding.tvRank.visibility = View.GONE
            // rank is within 1..3 here, so the index is always 0–2 of the three-element array and
            // the 0 fallback is not reached.
            itemViewBinding.ivRankMedal.setImageResource(medalIcons.getOrElse(rank - 1) { 0 })
        } else {
            // 显示数字排名
            itemViewBinding.ivRankMedal.visibility = View.GONE
            itemViewBinding.tvRank.visibility = View.VISIBLE
            // Both branches set both views' visibility, so a reused row never keeps the other
            // state's medal or number.
            itemViewBinding.tvRank.text = "$rank"
        }

        // 设置头像
        itemViewBinding.ivAvatar.setPortraitAvatarUrl(data.avatarUrl)

        // 设置用户名称
        itemViewBinding.tvNickname.text = data.nickname

        // 设置参赛结果
        itemViewBinding.tvResult.text = data.tableResultValue

        // 设置完赛时间
        itemViewBinding.tvEndTime.text = data.finishTime
    }
}
