/*
 * Shows a marriage card lottery result in a centered dialog: a horizontal, page-snapping list of
 * winner avatars plus the name and prizes of the selected winner. showLottery gives the winners to
 * the adapter. After layout it scrolls to the current user's entry, or to the middle one. A scroll
 * settling on a snapped item selects that winner through selectWinner, which fills the name and
 * prize views via bindPrizes; tapping an avatar only centers it. Every scroll rescales the visible
 * avatars, and onViewCreated must run before showLottery because mBinding and winnerLayoutManager
 * are lateinit.
 */
package com.lannevel.porostwo.business.announce.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogMarriageCardResultBinding
import com.lannevel.poros.databinding.ItemMarriageCardWinnerBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.announce.bean.MarriageCardLottery
import com.lannevel.porostwo.utils.loadAdaptive as loadRoundedAvatar
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import kotlin.math.abs

class MarriageCardResultDialog(hostContext: Context) : BaseDialog(hostContext) {

    private lateinit var mBinding: DialogMarriageCardResultBinding
    /**
     * Kept so snap lookups and position queries use the same horizontal manager the list scrolls
     * with.
     */
    private lateinit var winnerLayoutManager: LinearLayoutManager
    private val snapHelper = PagerSnapHelper()

    /**
     * Last lottery given to showLottery; selectWinner reads its myReward when the user's own entry
     * has no reward content.
     */
    private var lottery: MarriageCardLottery? = null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogMarriageCardResultBinding.bind(contentView)

        mBinding.ivClose.setClickListener { dismiss() }

        mBinding.rvWinners.apply {
            layoutManager = LinearLayoutManager(
                this@MarriageCardResultDialog.context,
                LinearLayoutManager.HORIZONTAL,
                false
            ).also {
                winnerLayoutManager = it
            }
            adapter = winnerAdapter
            // The snap helper aligns one item after a fling; when scrolling goes idle, the snapped
            // view becomes the selected winner.
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                    selectSnappedWinner()
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Rescaling on every scroll step makes avatars grow and shrink smoothly.
                    updateCardScale()
                }
            })
        }
    }

    fun showLottery(lottery: MarriageCardLottery) {
        this.lottery = lottery
        val winners = lottery.winners.orEmpty()
        // Winners show only when status is neither 4 nor 5 and the list is non-empty. Otherwise
        // list, names and prizes are hidden and only the tip is set: status 5 chooses the canceled
        // text and any other case the empty text.
        val showWinners = lottery.status != 4
            && lottery.status != 5
            && winners.isNotEmpty()
        if (!showWinners) {
            mBinding.rvWinners.setGone()
            mBinding.tvWinnerNames.setGone()
            mBinding.llPrize.setGone()
            mBinding.tvResultTip.text = context.getString(
                if (lottery.status == 5) {
                    R.string.announce_lottery_canceled
                } else {
                    R.string.announce_lottery_empty
                }
            )
            return
        }

        mBinding.rvWinners.setVisible()
        winnerAdapter.setWinners(winners)
        val selfIndex = winners.indexOfFirst { it.userId == AccountUtil.getUserIdOrEmpty() }
        // Falls back to the middle index when the user isn't a winner, e.g. 5 winners give index
        // 2, and 4 winners also give 2.
        val targetIndex = selfIndex.takeIf { it >= 0 } ?: winners.size / 2
        // Posted so scrolling and scaling run after the new items are laid out; before that the
        // width may be 0 and updateCardScale would return early.
        mBinding.rvWinners.post { scrollAndSelect(targetIndex) }
    }

    private fun selectSnappedWinner() {
        // Null when no child is laid out, leaving the selection unchanged.
        val view = snapHelper.findSnapView(winnerLayoutManager) ?: return
        val position = winnerLayoutManager.getPosition(view)
        selectWinner(position)
        updateCardScale()
    }

    private fun scrollAndSelect(position: Int) {
        // Jumps without animation, putting the item at the list's start edge rather than its
        // center.
        winnerLayoutManager.scrollToPositionWithOffset(position, 0)
        updateCardScale()
        selectWinner(position)
    }

    private fun smoothCenterWinner(position: Int) {
        // Only laid-out items have a view; an off-screen position falls back to the list's own
        // smooth scroll, which just brings it into view.
        val targetView = winnerLayoutManager.findViewByPosition(position)
        if (targetView == null) {
            mBinding.rvWinners.smoothScrollToPosition(position)
            return
        }
        val rvCenterX = mBinding.rvWinners.width / 2
        val itemCenterX = (targetView.left + targetView.right) / 2
        // Scrolls by the gap between centers, e.g. width 1000 and an item spanning 700 to 900 give
        // 800 − 500 = 300 px.
        mBinding.rvWinners.smoothScrollBy(itemCenterX - rvCenterX, 0)
    }

    // Enlarges each avatar the closer it is to the horizontal center of the list.
    private fun updateCardScale() {
        val rv = mBinding.rvWinners
        if (rv.width <= 0) return
        val centerX = rv.width / 2f
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val childCenterX = (child.left + child.right) / 2f
            // Distance from center over 82 dp, clamped to 0..1, so scale runs from about 1.333 at
            // center to 1 at 82 dp or beyond; 41 dp off gives about 1.167.
            val ratio = abs(childCenterX - centerX) / dpToPxInt(82)
            val scale = 1f + 0.33333334f * (1f - ratio.coerceIn(0f, 1f))
            child.findViewById<View>(R.id.flAvatar)?.apply {
                scaleX = scale
                scaleY = scale
                // Elevation follows scale so the central, larger avatar draws over overlapping
                // neighbours.
                translationZ = scale
            }
        }
    }

    private fun selectWinner(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // var so the user's own entry can be swapped for myReward below; the name is set before
        // the swap and stays the original winner's.
        var winner = winnerAdapter.getWinner(position) ?: return
        mBinding.tvWinnerNames.text = winner.nickName
        mBinding.tvWinnerNames.setVisibleOrGone(winner.nickName.isNotEmpty())
        if (winner.userId == AccountUtil.getUserIdOrEmpty() && !winner.hasRewardContent) {
            lottery?.myReward?.takeIf { it.hasRewardContent }?.let { winner = it }
        }
        bindPrizes(winner)
    }

    private fun bindPrizes(winner: MarriageCardLottery.Winner) {
        val rewards = winner.rewards.orEmpty()
        val coinReward = rewards.firstOrNull { it.isCoin() }
        val propReward = rewards.firstOrNull { !it.isCoin() }
        // Coin row shows when the first coin reward has a positive amount or the winner's own coin
        // count is positive.
        val showCoin = (coinReward?.amount ?: 0) > 0 || winner.coin > 0
        // Used only when rewards hold no non-coin entry.
        val prop = winner.props?.firstOrNull()

        mBinding.viewPrizeCoin.setVisibleOrGone(showCoin)
        if (showCoin) {
            if (coinReward == null) {
                // With no coin reward entry, the bare coin count from the winner is shown.
                mBinding.viewPrizeCoin.setCoinPrize(winner.coin)
            } else {
                mBinding.viewPrizeCoin.showPrizeWithIcon(
                    icon = coinReward.rewardIcon,
                    name = if (coinReward.amount > 0) {
                        "${coinReward.amount}${coinReward.unit.ifEmpty { context.getString(R.string.unit_coin) }}"
                    } else {
                        coinReward.rewardName
                    },
                    fallbackIconRes = R.mipmap.ic_marriage_card_prize_coin,
                )
            }
        }

        mBinding.viewPrizeProp.setVisibleOrGone(propReward != null || prop != null)
        if (propReward != null) {
            val title = propReward.rewardName.ifEmpty {
                // Whole days from seconds, at least 1: 3600 s gives 0, raised to 1; 172800 s gives
                // 2.
                val days = (propReward.durationSeconds / 86400).toInt().coerceAtLeast(1)
                context.getString(R.string.announce_prop_duration_days, days)
            }
            mBinding.viewPrizeProp.showPrizeWithIcon(
                icon = propReward.rewardIcon,
                name = title,
                tag = if (propReward.advanced) context.getString(R.string.equity_card_advanced) else null,
                fallbackIconRes = R.mipmap.ic_marriage_card_prize_prop,
            )
        } else if (prop != null) {
            val title = prop.name.ifEmpty {
                val days = (prop.durationSeconds / 86400).toInt().coerceAtLeast(1)
                context.getString(R.string.announce_prop_duration_days, days)
            }
            mBinding.viewPrizeProp.showPrizeWithIcon(
                icon = prop.iconUrl,
                name = title,
                tag = if (prop.advanced) context.getString(R.string.equity_card_advanced) else null,
                fallbackIconRes = R.mipmap.ic_marriage_card_prize_prop,
            )
        }

        // The whole prize block hides when neither coin nor prop is shown.
        mBinding.llPrize.setVisibleOrGone(showCoin || propReward != null || prop != null)
    }

    /**
     * Declared above the init block, so it is assigned before setContentView runs there. A click
     * only centers the item, and selection then comes from the idle-scroll callback once the
     * scroll settles.
     */
    private val winnerAdapter = WinnerAdapter { position ->
        smoothCenterWinner(position)
    }

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_marriage_card_result)
    }

    companion object

    private class WinnerAdapter(
        private val onItemClick: (Int) -> Unit,
    ) : RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder>() {

        private val winners = mutableListOf<MarriageCardLottery.Winner>()

        /**
         * Replaces the whole list and redraws every item, so repeated showLottery calls don't pile
         * up entries.
         */
        fun setWinners(data: List<MarriageCardLottery.Winner>) {
            winners.clear()
            winners.addAll(data)
            notifyDataSetChanged()
        }

        fun getWinner(position: Int): MarriageCardLottery.Winner? {
            // getOrNull returns null for a stale position past the end instead of throwing.
            return winners.getOrNull(position)
        }

        override fun getItemCount(): Int = winners.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder {
            val binding = ItemMarriageCardWinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WinnerViewHolder(binding, onItemClick)
        }

        override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
            holder.bind(winners[position])
        }

        class WinnerViewHolder(
            private val binding: ItemMarriageCardWinnerBinding,
            private val onItemClick: (Int) -> Unit,
        ) : RecyclerView.ViewHolder(binding.root) {

            init {
                binding.root.setClickListener {
                    // Read at click time because the holder may have been rebound since creation;
                    // NO_POSITION, as during removal, is ignored.
                    val position = bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick(position)
                    }
                }
            }

            fun bind(winner: MarriageCardLottery.Winner) {
                // Recycled views keep the scale and elevation set by updateCardScale, so they are
                // reset here until the next scroll rescales them.
                binding.flAvatar.scaleX = 1f
                binding.flAvatar.scaleY = 1f
                binding.flAvatar.translationZ = 0f
                binding.ivWinnerAvatar.loadRoundedAvatar(winner.avatarUrl)
            }
        }
    }
}
