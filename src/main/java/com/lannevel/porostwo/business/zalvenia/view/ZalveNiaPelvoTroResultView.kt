/*
 * Renders a battle result page. show stores its arguments, makes the view visible and calls
 * refreshViews. refreshViews fills in the winner name, the streak line, the rank line, the winner
 * avatar, up to ten contributor rows and the next button. The winner team comes from info's team
 * list, matched first by team id and then by family id. The root stays transparent and not
 * clickable, so touches pass through everywhere except the content area. hide clears dialog, info
 * and callback but leaves showNext and the click handler in place.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemZalveNiaPelvoTroRewardBinding
import com.lannevel.poros.databinding.ViewZalveNiaPelvoTroResultPageBinding
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import app.zalvenia.PelvoTroBackgrounds
import app.zalvenia.PelvoTroTeam
import app.zalvenia.PelvoTroTopContributor

class ZalveNiaPelvoTroResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewZalveNiaPelvoTroResultPageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // 结算页：隐藏关闭按钮，根布局不拦截点击，只有内容区域可点击。
        visibility = GONE
        isClickable = false
        isFocusable = false

        binding.resultPageRoot.isClickable = false
        binding.content.isClickable = true
        binding.btnClose.setGone()

        setupTouchListener()

        // The click passes the current dialog's battleId, which is null before show or after hide.
        // Nothing runs while no handler has been set.
        binding.btnNext.setDebouncedClick() {
            onBattleClick?.invoke(dialog?.battleId)
        }
    }

    /**
     * These fields are written only by show (and partly cleared by hide). refreshViews reads
     * dialog and showNext directly, and it reads info through findWinnerTeam.
     */
    private var dialog: ZalveNiaPelvoTroResultDialog? = null
    private var info: ZalveNiaInfo? = null
    private var callback: PelvoTroBackgrounds? = null
    private var showNext: Boolean = false

    private var onBattleClick: ((String?) -> Unit)? = null

    private fun refreshViews() {
        val currentDialog = dialog
        val winner = findWinnerTeam(currentDialog)

        setBackgroundColor(0x00000000)

        // The name is chosen in this order: the dialog's non-blank winnerFamilyName, then the
        // matched team's non-blank familyName, then a fixed placeholder.
        binding.tvWinner.text = currentDialog
            ?.winnerFamilyName
            ?.takeIf { it.isNotBlank() }
            ?: winner?.familyName?.takeIf { it.isNotBlank() }
            ?: "暂未公布"

        // A missing streak counts as 0. Any value of 1 or more is inserted into the streak text,
        // for example 3 gives a three-win streak line; 0 or below shows the plain win text.
        val streak = currentDialog?.winStreak ?: 0

        binding.tvDetail.text = if (streak >= 1) {
            "第${streak}连胜"
        } else {
            "本局胜利"
        }

        val weekRank = currentDialog?.weekRank

        // Only a positive weekRank shows the server-wide rank. A null, zero or negative rank falls
        // back to the size of the whole top10 list, even though bindRankList draws at most ten
        // rows.
        binding.tvTop10.text = if (weekRank != null && weekRank > 0) {
            "当前全服排名 第${weekRank}"
        } else {
            val allCount = currentDialog?.top10?.size ?: 0
            "上榜贡献者 ${allCount} 人"
        }

        ImageLoader.loadCircleAvatar(binding.ivWinnerAvatar, winner?.familyIcon)

        bindRankList(currentDialog?.top10 ?: emptyList())

        // The button needs both the showNext flag from show and canNext set to true on the dialog.
        // A null dialog hides it.
        binding.btnNext.visibility =
            if (showNext && currentDialog?.canNext == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun shortenName(name: String?): String {
        val display = name?.takeIf { it.isNotBlank() } ?: "用户"
        // Blank names become "用户". At most five UTF-16 chars are kept, one fewer when the fifth
        // would start a surrogate pair.
        val end = if (display.length > 5 && Character.isHighSurrogate(display[4])) 4 else 5
        return display.take(end)
    }

    private fun setupTouchListener() {
        binding.btnNext.setOnTouchListener { view, event ->
            animatePress(view, event)
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the debounced click still fires after the
     * press animation. ACTION_CANCEL restores scale and alpha the same way ACTION_UP does.
     */
    private fun animatePress(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.animate()
                    .scaleX(0.95f)
                    .scaleY(0.95f)
                    .alpha(0.82f)
                    .setDuration(70L)
                    .start()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(110L)
                    .start()
            }
        }

        return false
    }

    private fun bindRankList(list: List<PelvoTroTopContributor>) {
        // The rows are rebuilt from scratch on every refresh, so repeated show calls do not stack
        // old rows.
        binding.rankListContainer.removeAllViews()

        if (list.isEmpty()) {
            val empty = TextView(context).apply {
                text = "暂无贡献数据"
                gravity = Gravity.CENTER
                setTextColor(0xFF4D2D1C.toInt())
                textSize = 13f
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // 24dp converted to px; at density 2.75 this gives 66 px.
                    topMargin = (resources.displayMetrics.density * 24).toInt()
                }
            }

            binding.rankListContainer.addView(empty)
            return
        }

        val inflater = LayoutInflater.from(context)

        // Only the first ten entries are drawn. A null rank falls back to the row's position, so a
        // third entry with no rank shows 3.
        list.take(10).forEachIndexed { index, item ->
            val itemBinding = ItemZalveNiaPelvoTroRewardBinding.inflate(
                inflater,
                binding.rankListContainer,
                false
            )

            val rank = item.rank ?: index + 1
            itemBinding.tvRank.text = rank.toString()

            when (rank) {
                1 -> itemBinding.ivRank.setImageResource(R.drawable.ic_ngr_family_pk_result_rank_1)
                2 -> itemBinding.ivRank.setImageResource(R.drawable.ic_ngr_family_pk_result_rank_2)
                3 -> itemBinding.ivRank.setImageResource(R.drawable.ic_ngr_family_pk_result_rank_3)
                else -> itemBinding.ivRank.setImageDrawable(null)
            }

            // Ranks 1 to 3 show a medal image in place of the number. Any other rank, including 0
            // or a negative value from the data, shows the text with an empty image.
            if (rank in 1..3) {
                itemBinding.ivRank.setVisible()
                itemBinding.tvRank.setGone()
            } else {
                itemBinding.ivRank.setGone()
                itemBinding.tvRank.setVisible()
            }

            ImageLoader.loadCircleAvatar(itemBinding.ivAvatar, item.avatarUrl)

            itemBinding.tvName.text = shortenName(item.nickName)
            itemBinding.tvContribution.text = "${item.contribution ?: 0L}"

            // The reward prefers a positive rewardIntimacyHeat with a plus sign, so 50 shows +50.
            // Next comes a non-blank rewardText with a fixed substring removed, and last a dash
            // placeholder.
            itemBinding.tvReward.text = when {
                (item.rewardIntimacyHeat ?: 0L) > 0L -> {
                    "+${item.rewardIntimacyHeat}"
                }

                !item.rewardText.isNullOrBlank() -> {
                    item.rewardText.orEmpty().replace("亲密热度", "")
                }

                else -> {
                    "--"
                }
            }

            binding.rankListContainer.addView(itemBinding.root)
        }
    }

    /**
     * Both ids are trimmed before comparing, and a team id match wins over a family id match. If
     * no id is set or none matches, null is returned, the avatar is loaded with a null URL and the
     * name falls back.
     */
    private fun findWinnerTeam(dialog: ZalveNiaPelvoTroResultDialog?): PelvoTroTeam? {
        val teams = info?.pelvoTro?.teams.orEmpty()

        val winnerTeamId = dialog?.winnerTeamId?.trim()

        if (!winnerTeamId.isNullOrBlank()) {
            teams.firstOrNull { it.teamId?.trim() == winnerTeamId }
                ?.let {
                    return it
                }
        }

        val winnerFamilyId = dialog?.winnerFamilyId?.trim()

        if (!winnerFamilyId.isNullOrBlank()) {
            teams.firstOrNull { it.familyId?.trim() == winnerFamilyId }
                ?.let {
                    return it
                }
        }

        return null
    }

    fun show(
        dialog: ZalveNiaPelvoTroResultDialog?,
        info: ZalveNiaInfo?,
        callback: PelvoTroBackgrounds?,
        showNext: Boolean,
        onBattleClick: ((String?) -> Unit)?
    ) {
        // All fields are assigned before refreshViews runs, because it reads them rather than
        // taking parameters.
        this.dialog = dialog
        this.info = info
        this.callback = callback
        this.showNext = showNext
        this.onBattleClick = onBattleClick

        visibility = View.VISIBLE
        refreshViews()
    }

    fun hide() {
        // showNext and onBattleClick are not cleared here; the next call to show overwrites them.
        visibility = View.GONE
        dialog = null
        info = null
        callback = null
    }
}
