/*
 * Renders a signup summary panel for a two-team match from a `ZalveNiaPelvoTroInfo`. `bind` stores
 * the info, an enable flag and three optional callbacks, then fills the title, status, two team
 * slots, result hint and action buttons. The click listeners set up in `init` read those stored
 * fields at tap time, so they always act on whatever `bind` last stored. The red slot shows
 * `firstNextTeam` and the blue slot `firstJoinableTeam`. `clear` hides the panel but keeps the
 * callbacks.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.zalvenia.PelvoTroTeam
import app.zalvenia.ZalveNiaPelvoTroInfo
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewZalveNiaPelvoTroSummaryBinding
import com.lannevel.porostwo.utils.loadImageWithDefaults

class ZalveNiaPelvoTroSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewZalveNiaPelvoTroSummaryBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last info passed to bind; after clear it is null and every button tap does nothing.
     */
    private var pkInfo: ZalveNiaPelvoTroInfo? = null
    private var signupEnabled = true
    private var onTeamSignupClick: ((PelvoTroTeam) -> Unit)? = null
    private var onStartClick: ((String?) -> Unit)? = null
    private var onNextClick: ((String?) -> Unit)? = null

    init {
        orientation = VERTICAL
        visibility = View.GONE
        // With no team for the slot, the tap is ignored.
        binding.btnRedSignup.setOnClickListener {
            pkInfo?.firstNextTeam?.let { team -> onTeamSignupClick?.invoke(team) }
        }
        binding.btnBlueSignup.setOnClickListener {
            pkInfo?.firstJoinableTeam?.let { team -> onTeamSignupClick?.invoke(team) }
        }
        // Passes the room id, which may be null.
        binding.btnStart.setOnClickListener { onStartClick?.invoke(pkInfo?.gameRoomId) }
        binding.btnNext.setOnClickListener { onNextClick?.invoke(pkInfo?.gameRoomId) }
    }

    fun bind(
        info: ZalveNiaPelvoTroInfo?,
        signupEnabled : Boolean = true,
        onTeamSignupClick: ((PelvoTroTeam) -> Unit)? = null,
        onStartClick: ((String?) -> Unit)? = null,
        onNextClick: ((String?) -> Unit)? = null
    ) {
        // Fields are assigned before the null check, so binding null still replaces older
        // callbacks and flags.
        pkInfo = info
        this.signupEnabled = signupEnabled
        this.onTeamSignupClick = onTeamSignupClick
        this.onStartClick = onStartClick
        this.onNextClick = onNextClick
        if (info == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.tvPkTitle.text = "家族报名"
        // isFull is nullable; only an explicit true counts as full.
        binding.tvPkStatus.text = if (info.isFull == true) "双方家族已完成报名，主持人可立即开启本局牛牛冲锋对局。" else "等待双方家族完成报名后，由主持人开启对局。"

        // bindTeamSlot reads pkInfo, signupEnabled and onTeamSignupClick, so they must already be
        // assigned above.
        bindTeamSlot(binding.ivRedTeamIcon, binding.tvRedTeamName, binding.tvRedTeamStatus, binding.btnRedSignup, info.firstNextTeam, "红队")
        bindTeamSlot(binding.ivBlueTeamIcon, binding.tvBlueTeamName, binding.tvBlueTeamStatus, binding.btnBlueSignup, info.firstJoinableTeam, "蓝队")

        binding.tvResultHint.visibility = View.VISIBLE
        // Builds e.g. winner "A", streak 3, rank 5 into "结果已出：A · 连胜3 · 周榜5"; a blank winner and a
        // null streak or rank are each left out.
        binding.tvResultHint.text = if (info.isResultDialogVisible) {
            val dialog = info.resultDialog
            buildString {
                append("结果已出")
                dialog?.winnerFamilyName?.takeIf { it.isNotBlank() }?.let { append("：$it") }
                dialog?.winStreak?.let { append(" · 连胜$it") }
                dialog?.weekRank?.let { append(" · 周榜$it") }
            }
        } else {
            if (info.isFull == true) "双方家族已报名完成" else "提示：围观用户可进入房间观战，但仅参赛家族成员可以送牛盒。"
        }

        // Each action button needs all three: signup enabled, the info's own predicate, and a
        // callback passed to bind.
        binding.btnStart.visibility = if (signupEnabled && info.isStartAllowed() && onStartClick != null) View.VISIBLE else View.GONE
        binding.btnNext.visibility = if (signupEnabled && info.canGoNext() && onNextClick != null) View.VISIBLE else View.GONE
        // The row is hidden when both buttons are gone, so it takes no space.
        binding.actionRow.visibility = if (binding.btnStart.visibility == View.VISIBLE || binding.btnNext.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Callbacks and signupEnabled stay as last bound; only the info is dropped.
     */
    fun clear() {
        pkInfo = null
        visibility = View.GONE
    }
    private fun bindTeamSlot(
        icon: ImageView,
        nameView: TextView,
        statusView: TextView,
        signupView: TextView,
        team: PelvoTroTeam?,
        teamLabel: String,
    ) {
        // A missing team shows the placeholder avatar and texts and hides its signup button.
        if (team == null) {
            icon.setImageResource(R.mipmap.img_default_avatar)
            nameView.text = "待报名"
            statusView.text = "等待报名"
            signupView.visibility = View.GONE
            return
        }
        // The family icon loads only for signed teams; unsigned ones keep the default avatar.
        if (team.isSigned) icon.loadImageWithDefaults(team.familyIcon, errorId = R.mipmap.img_default_avatar)
        else icon.setImageResource(R.mipmap.img_default_avatar)
        nameView.text = team.displayName
        // Status priority: signed with a streak above 0 shows the streak; signed otherwise shows
        // the signed label; unsigned shows the team's own statusText.
        statusView.text = if (team.isSigned && team.winStreak?.let { it > 0 } == true) "连胜 ${team.winStreak}" else if (team.isSigned) "已报名" else team.statusText
        // A null pkInfo counts as signup not allowed.
        val visible = signupEnabled && pkInfo?.isSignupAllowed() == true && !team.isSigned && onTeamSignupClick != null
        signupView.visibility = if (visible) View.VISIBLE else View.GONE
        // The button text is picked by comparing the label literal; any label other than the blue
        // one gets the red text.
        signupView.text = if (teamLabel == "蓝队") "报名蓝方" else "报名红方"
    }
}
