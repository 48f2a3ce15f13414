/*
 * Shows the end-of-match result of a two-team contest in a centred popup: a background picked by
 * the winning side, the winner's name and avatar, a streak line, a rank or contributor-count line,
 * and up to ten contributor rows. Inputs are stored by bindData, and refreshUi turns them into
 * views. Because refreshUi needs the view binding, data bound before the view exists is rendered
 * by onViewCreated. Data bound afterwards is rendered at once. showWithData binds first and then
 * shows, so both paths end with the same UI.
 */
package com.lannevel.porostwo.business.zalvenia.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import callback.Callback2
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogZalveNiaPelvoTroResultBinding
import com.lannevel.poros.databinding.ItemZalveNiaPelvoTroRewardBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaInfo
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setBackgroundUrl
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import kotlin.Unit
import app.zalvenia.PelvoTroBackgrounds
import app.zalvenia.PelvoTroTeam
import app.zalvenia.PelvoTroTopContributor

/**
 * The dialog has no exit of its own: the close button is hidden, outside taps and back are
 * disabled, and the next button only invokes the onDismiss callback.
 */
class ZalveNiaPelvoTroResultSheetDialog(context: Context) : BaseDialog(context) {

    /**
     * Set only in onViewCreated; bindData checks isInitialized so it never touches views before
     * they exist.
     */
    private lateinit var viewBinding: DialogZalveNiaPelvoTroResultBinding
    private var resultData: ZalveNiaPelvoTroResultDialog? = null
    private var roomInfo: ZalveNiaInfo? = null
    private var style: PelvoTroBackgrounds? = null
    private var onDismiss: Callback2<Unit>? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_normal_game_room_family_pk_result)
    }

    /**
     * refreshUi runs here to render any data stored by bindData before the view was created.
     */
    override fun onViewCreated(contentView: View) {
        viewBinding = DialogZalveNiaPelvoTroResultBinding.bind(contentView)
        viewBinding.btnClose.setGone()
        setupTouchListeners()
        viewBinding.btnNext.setDebouncedClick {
            onDismiss?.invoke()
        }
        refreshUi()
        super.onViewCreated(contentView)
    }

    /**
     * Returns true for every back press, in line with setBackPressEnable(false) in init.
     */
    override fun onBackPressed(): Boolean = true

    fun showWithData(
        resultData: ZalveNiaPelvoTroResultDialog?,
        roomInfo: ZalveNiaInfo?,
        style: PelvoTroBackgrounds?,
        onDismiss: Callback2<Unit>?
    ) {
        bindData(resultData, roomInfo, style, onDismiss)
        showPopupWindow()
    }

    /**
     * Safe to call repeatedly: each call replaces all four stored values, and the rank list is
     * rebuilt from scratch.
     */
    fun bindData(
        resultData: ZalveNiaPelvoTroResultDialog?,
        roomInfo: ZalveNiaInfo?,
        style: PelvoTroBackgrounds?,
        onDismiss: Callback2<Unit>?
    ) {
        this.resultData = resultData
        this.roomInfo = roomInfo
        this.style = style
        this.onDismiss = onDismiss
        if (::viewBinding.isInitialized) {
            refreshUi()
        }
    }

    private fun refreshUi() {
        val data = resultData

        val winnerTeam = findWinnerInfo(data)
        // When no team matches, this falls back to the room's firstNextTeam: if isSigned is true,
        // the red background is used.
        val isRedWin = winnerTeam?.isRed ?: (roomInfo?.pelvoTro?.firstNextTeam?.isSigned == true)
        // Blue is chosen only for a matched team flagged isBlue; an unmatched loss for red falls
        // to the else branch, which prefers the red URL and uses blue only when red is null.
        val bgUrl = when {
            isRedWin -> style?.settleRedWinBgUrl
            winnerTeam?.isBlue == true -> style?.settleBlueWinBgUrl
            else -> style?.settleRedWinBgUrl ?: style?.settleBlueWinBgUrl
        }
        // The fallback colour string goes through parseColorOrDefault, so a malformed style colour
        // still yields the same dark default.
        viewBinding.content.setBackgroundUrl(
            bgUrl,
            parseColorOrDefault(style?.fallbackColor ?: "#10131D")
        )

        // Result name first, then the matched team's family name; blank values count as missing.
        viewBinding.tvWinner.text = data?.winnerFamilyName?.takeIf { it.isNotBlank() }
            ?: winnerTeam?.familyName?.takeIf { it.isNotBlank() }
            ?: "暂未公布"
        // A streak of 3 shows "第3连胜"; null, 0 or negative shows "本局胜利".
        val winStreak = data?.winStreak ?: 0
        viewBinding.tvDetail.text = if (winStreak > 0) "第${winStreak}连胜" else "本局胜利"

        // Counts the whole list, although populateRankList draws at most ten rows.
        val top10Count = data?.top10?.size ?: 0

        // A rank of 0 or below is treated as absent, so the contributor count is shown instead.
        val weekRank = data?.weekRank?.takeIf { it > 0 }
        viewBinding.tvTop10.text = if (weekRank != null) {
            "当前全服排名 第$weekRank"
        } else {
            "上榜贡献者 ${top10Count} 人"
        }
        ImageLoader.loadBitmapRounded(viewBinding.ivWinnerAvatar, winnerTeam?.familyIcon)

        populateRankList(data?.top10.orEmpty())
        // Only an explicit true shows the button; null hides it.
        viewBinding.btnNext.visibility = if (data?.canNext == true) View.VISIBLE else View.GONE
    }

    private fun populateRankList(rewards: List<PelvoTroTopContributor>) {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        viewBinding.rankListContainer.removeAllViews()
        if (rewards.isEmpty()) {
            val empty = TextView(context)
            empty.text = "暂无贡献数据"
            empty.gravity = Gravity.CENTER
            empty.setTextColor(0xFF4D2D1C.toInt())
            empty.textSize = 13f
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 24dp converted to px; at density 2.75 this gives 66 px.
            params.topMargin = (empty.context.resources.displayMetrics.density * 24).toInt()
            empty.layoutParams = params
            viewBinding.rankListContainer.addView(empty)
            return
        }
        val inflater = LayoutInflater.from(context)
        // Rows beyond the tenth are dropped; the list is drawn in the order given, not re-sorted.
        rewards.take(10).forEachIndexed { index, reward ->
            val item = ItemZalveNiaPelvoTroRewardBinding.inflate(
                inflater,
                viewBinding.rankListContainer,
                false
            )
            // A missing server rank falls back to position, so the third row with a null rank
            // shows 3.
            val rank = reward.rank ?: (index + 1)
            item.tvRank.text = rank.toString()
            when (rank) {
                1 -> item.ivRank.setImageResource(R.drawable.ic_normal_game_room_pk_rank_1)
                2 -> item.ivRank.setImageResource(R.drawable.ic_normal_game_room_pk_rank_2)
                3 -> item.ivRank.setImageResource(R.drawable.ic_normal_game_room_pk_rank_3)
                else -> item.ivRank.setImageDrawable(null)
            }
            // Ranks 1 to 3 show a medal image in place of the number; every other rank shows the
            // text.
            if (rank in 1..3) {
                item.ivRank.setVisible()
                item.tvRank.setGone()
            } else {
                item.ivRank.setGone()
                item.tvRank.setVisible()
            }
            ImageLoader.loadBitmapRounded(item.ivAvatar, reward.avatarUrl)
            item.tvName.text = truncateName(reward.nickName)
            // A missing contribution shows as "0".
            item.tvContribution.text = (reward.contribution ?: 0L).toString()
            val rewardValue = reward.rewardIntimacyHeat?.takeIf { it > 0L }
            // A positive heat of 50 shows "+50"; otherwise a rewardText of "20亲密热度" shows "20";
            // with neither, "--".
            item.tvReward.text = when {
                rewardValue != null -> "+${rewardValue}"
                !reward.rewardText.isNullOrBlank() -> reward.rewardText.replace("亲密热度", "")
                else -> "--"
            }
            viewBinding.rankListContainer.addView(item.root)
        }
    }

    /**
     * Tries the trimmed winnerTeamId first, then the trimmed winnerFamilyId, taking the first team
     * whose trimmed id matches. Blank ids are skipped. Returns null if nothing matches or roomInfo
     * has no teams.
     */
    private fun findWinnerInfo(resultData: ZalveNiaPelvoTroResultDialog?): PelvoTroTeam? {
        val teams = roomInfo?.pelvoTro?.teams.orEmpty()
        val winnerTeamId = resultData?.winnerTeamId?.trim().orEmpty()
        if (winnerTeamId.isNotBlank()) {
            teams.firstOrNull { it.teamId.orEmpty().trim() == winnerTeamId }?.let {
                return it
            }
        }
        val winnerFamilyId = resultData?.winnerFamilyId?.trim().orEmpty()
        if (winnerFamilyId.isNotBlank()) {
            teams.firstOrNull { it.familyId.orEmpty().trim() == winnerFamilyId }?.let {
                return it
            }
        }
        return null
    }

    private fun parseColorOrDefault(value: String): Int {
        // Any parse failure, such as "#12" or "red!", returns the same dark colour as the literal
        // default.
        return runCatching { Color.parseColor(value) }.getOrDefault(0xFF10131D.toInt())
    }

    private fun truncateName(name: String?): String {
        val normalized = name?.takeIf { it.isNotBlank() } ?: "用户"
        // Null or blank names become "用户". Longer names are cut to 5 chars, so "abcdefg" shows as
        // "abcde"; one fewer is kept when the fifth would start a surrogate pair.
        val end = if (normalized.length > 5 && Character.isHighSurrogate(normalized[4])) 4 else 5
        return normalized.take(end)
    }

    private fun setupTouchListeners() {
        viewBinding.btnNext.setOnTouchListener { view, motionEvent -> animatePress(view, motionEvent) }
    }

    /**
     * Returning false leaves the touch unconsumed, so the debounced click still fires. Press
     * shrinks the button to 95% and 82% alpha in 70 ms; release or cancel restores it in 110 ms.
     */
    private fun animatePress(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(0.95f).scaleY(0.95f).alpha(0.82f)
                .setDuration(70).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f)
                .alpha(1f).setDuration(110).start()
        }
        return false
    }

    private companion object
}
