/*
 * Shows a two-sided signup panel for a family match, filling a red and a blue team slot and a
 * start button from the latest match info. A host calls bindState with the info and callbacks; it
 * stores them, seeds the countdown from the summon's remaining seconds, shows the view and redraws
 * everything through refreshAll. While a summon is matching with time left, a Runnable posted on
 * this view lowers the countdown each second and redraws the button, then redraws the panels once
 * it hits zero. reset hides the view, cancels the pending tick and drops the info.
 */
package com.lannevel.porostwo.business.zalvenia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.zalvenia.PelvoTroBackgrounds
import app.zalvenia.PelvoTroSignup
import app.zalvenia.PelvoTroTeam
import app.zalvenia.ZalveNiaPelvoTroInfo
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.DialogZalveNiaPelvoTroSignupBinding
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class ZalveNiaPelvoTroSignupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root is added as a child of this
     * FrameLayout.
     */
    private val binding: DialogZalveNiaPelvoTroSignupBinding =
        DialogZalveNiaPelvoTroSignupBinding.inflate(LayoutInflater.from(context), this, true)

    private var pkInfo: ZalveNiaPelvoTroInfo? = null
    private var canSignup: Boolean = false
    private var onTeamClick: ((PelvoTroTeam) -> Unit)? = null
    private var onTeamChosen: ((PelvoTroSignup) -> Unit)? = null
    private var onMatchStart: ((String) -> Unit)? = null
    /**
     * Seconds left in the summon, set by bindState and lowered only by countdownTask; isRecruiting
     * treats zero as not recruiting.
     */
    private var countdown = 0

    init {
        // Stays hidden until bindState; the frame and layout root don't take clicks while content
        // does, so only the content area consumes taps.
        visibility = GONE
        isClickable = false
        isFocusable = false
        binding.root.isClickable = false
        binding.content.isClickable = true
        binding.ivClose.setGone()
    }

    fun bindState(
        pkInfo: ZalveNiaPelvoTroInfo?,
        backgrounds: PelvoTroBackgrounds?,
        canSignup: Boolean,
        onTeamClick: ((PelvoTroTeam) -> Unit)?,
        onTeamChosen: ((PelvoTroSignup) -> Unit)?,
        onMatchStart: ((String) -> Unit)?,
        onSignupRequest: (() -> Unit)?
    ) {
        this.pkInfo = pkInfo
        this.canSignup = canSignup
        this.onTeamClick = onTeamClick
        this.onTeamChosen = onTeamChosen
        this.onMatchStart = onMatchStart
        this.onSignupRequest = onSignupRequest
        // With no summon, countdown starts at 0, so isRecruiting is false and the button never
        // enters its countdown branch.
        countdown = pkInfo?.matchSummon?.remainingSeconds ?: 0
        visibility = VISIBLE
        refreshAll()
    }

    fun reset() {
        visibility = GONE
        // Without this a tick already posted would run after the view is hidden and redraw it from
        // cleared info.
        removeCallbacks(countdownTask)
        pkInfo = null
    }

    private fun refreshAll() {
        val info = pkInfo
        // The red slot comes from firstNextTeam and the blue slot from firstJoinableTeam, each
        // with its own default label for when it has no name.
        updateTeamPanel(info?.firstNextTeam, "红方待报名", isRed = true)
        updateTeamPanel(info?.firstJoinableTeam, "蓝方待报名", isRed = false)
        updateStartButton(info)
        binding.btnStart.setDebouncedClick { onStartClicked(it) }
    }

    private fun updateTeamPanel(team: PelvoTroTeam?, placeholder: String, isRed: Boolean) {
        val nameView = if (isRed) binding.tvRedFamilyName else binding.tvBlueFamilyName
        val statusView = if (isRed) binding.tvRedStatus else binding.tvBlueStatus
        val iconView = if (isRed) binding.ivRedFamilyIcon else binding.ivBlueFamilyIcon
        val plusView = if (isRed) binding.ivRedPlus else binding.ivBluePlus
        val container = if (isRed) binding.redTeamContainer else binding.blueTeamContainer
        // When the slot has no team, the panel's own color is used as the side, so the user's
        // signup for that side is still found.
        val side = team?.side ?: if (isRed) "red" else "blue"
        val mySignup = pkInfo?.getMySignupForSide(side)
        // Only a pending signup supplies the name and icon; any signup, pending or not, still
        // supplies the status label.
        val pendingSignup = mySignup?.takeIf { it.isPending }
        val signed = team?.isSigned == true

        // Name priority: the signed team's family name, then the pending signup's, then the team's
        // placeholder, then the default; a blank value falls through at each step.
        nameView.text = when {
            signed -> team?.familyName?.takeIf { it.isNotBlank() } ?: "已报名"
            pendingSignup != null -> pendingSignup.familyName?.takeIf { it.isNotBlank() } ?: "待确认"
            team != null -> team.placeholderText?.takeIf { it.isNotBlank() } ?: placeholder
            else -> placeholder
        }
        statusView.text = when {
            mySignup != null -> mySignup.statusLabel
            // For example, a signed team with winStreak 3 shows the count 3 before the streak
            // suffix; a streak of 0 shows the plain signed label.
            signed && (team?.winStreak ?: 0) > 0 -> "${team?.winStreak}连胜"
            signed -> "已报名"
            isRecruiting(pkInfo) -> "召集中"
            pkInfo?.isSignupAllowed() == true -> "等待匹配"
            else -> "等待报名"
        }
        if (signed || pendingSignup != null) {
            plusView.setGone()
            iconView.setVisible()
            val imageUrl = if (signed) team?.familyIcon else pendingSignup?.familyIcon
            iconView.loadAdaptive(imageUrl)
        } else {
            plusView.setVisible()
            iconView.setGone()
        }
        container.isEnabled = true
        container.alpha = if (!container.isEnabled && !signed && pendingSignup == null) 0.62f else 1f
        // Tapping either slot only shows a hint toast; it never signs up.
        container.setDebouncedClick {
            showJoinHint(it)
        }
    }

    private fun updateStartButton(info: ZalveNiaPelvoTroInfo?) {
        removeCallbacks(countdownTask)
        // Without canSignup the button is hidden and no label or tick is set.
        binding.btnStart.visibility = if (canSignup) VISIBLE else GONE
        if (!canSignup) return
        val matching = isRecruiting(info)
        // Start readiness is checked before matching, so a match that can start shows the start
        // label even while the countdown runs.
        if (info?.isStartAllowed() == true) {
            binding.btnStart.isEnabled = true
            binding.btnStart.alpha = 1f
            // Active start button background
            binding.btnStart.setBackgroundResource(2131233965)
            binding.tvStartText.text = "开始对局"
        } else if (matching) {
            binding.btnStart.isEnabled = true
            binding.btnStart.alpha = 0.88f
            // Background shown while the summon countdown runs
            binding.btnStart.setBackgroundResource(2131233966)
            binding.tvStartText.text = "召集中(${countdown}s)"
            postDelayed(countdownTask, 1000L)
        } else {
            binding.btnStart.isEnabled = true
            binding.btnStart.alpha = 1f
            binding.btnStart.setBackgroundResource(2131233965)
            binding.tvStartText.text = "召集家族"
        }
    }

    /**
     * Both conditions are needed: a summon that reports matching with countdown 0 counts as not
     * recruiting.
     */
    private fun isRecruiting(info: ZalveNiaPelvoTroInfo?): Boolean =
        info?.matchSummon?.isMatching() == true && countdown > 0

    /** Counts the summon timer down once per second and refreshes the panels when it runs out. */
    private val countdownTask = object : Runnable {
        // With countdown 2, one tick lowers it to 1, redraws the button and reposts; the next
        // lowers it to 0 and redraws everything, now outside the recruiting state.
        override fun run() {
            if (countdown <= 0) {
                refreshAll()
                return
            }
            countdown--
            if (countdown > 0) {
                updateStartButton(pkInfo)
                postDelayed(this, 1000L)
            } else {
                refreshAll()
            }
        }
    }

    private var onSignupRequest: (() -> Unit)? = null

    private fun showJoinHint(view: View) {
        ToastUtils.showShort("请通过家族页冲锋入口报名匹配")
    }

    private fun onStartClicked(view: View) {
        val info = pkInfo
        when {
            // Start readiness takes priority and passes the room id, or an empty string when it is
            // null; otherwise a signup is requested only when signup is allowed and no summon is
            // running, and every other case shows a toast.
            info?.isStartAllowed() == true -> onMatchStart?.invoke(info.gameRoomId.orEmpty())
            canSignup && !isRecruiting(info) -> onSignupRequest?.invoke()
            else -> ToastUtils.showShort(if (isRecruiting(info)) "正在召集家族，请稍候" else "等待匹配双方家族")
        }
    }
}
