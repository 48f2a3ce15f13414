/*
 * Shows a centred, modal feedback dialog for a recognised game-result image: the screenshot, a
 * score and up to ten players from the result that the user can tick. showFeedback stores the
 * config, image URL, team id and result in fields that refreshView reads once the dialog is
 * showing. Ticking players recomputes the score and writes it back into the stored result. Confirm
 * sends the description and the ticked user ids through the view model, and the observed reply
 * closes the dialog and reports a click event, as the close button also does.
 */
package com.lannevel.porostwo.business.family.dialog

import com.lannevel.porostwo.getViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPlatformFamilyGameFeedbackBinding
import com.lannevel.poros.databinding.ItemOcrFeedBackPlayerBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.PlatformGameResult
import com.lannevel.porostwo.bean.User
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.utils.ConfigOptions
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

import analytics.EventReporter

import util.MathUtil

class PlatformGameImageOCRFeedbackDialog(context: Context) : BaseDialog(context) {
    /**
     * Resolved from the hosting context, so the observer registered in onViewCreated follows
     * whatever view model that context supplies.
     */
    private val viewModel = context.getViewModel(FamilyGameImageViewModel::class.java)

    /**
     * Assigned only in onViewCreated, so refreshView and the adapter's score update must not run
     * before the content view exists.
     */
    private lateinit var binding: DialogPlatformFamilyGameFeedbackBinding
    private var game: ConfigOptions? = null
    private var gameTeamId = ""
    private var imgUrl = ""
    /**
     * Shared with PlayerAdapter.updateScore, which overwrites its points, so the score later sent
     * in tracking events reflects the user's ticks.
     */
    private var result: PlatformGameResult? = null

    private val playerAdapter = PlayerAdapter()

    init {
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOutSideTouchable(false)
        setBackground(ColorDrawable(Color.parseColor("#66000000")))
        setContentView(R.layout.dialog_platform_family_game_feedback)
    }

    /**
     * Clears any earlier description and rebinds image, score and players from the fields set by
     * showFeedback.
     */
    fun refreshView() {
        binding.etInput.setText("")
        binding.schematic.loadWithPlaceholderAndRounded(imgUrl, 0, dpToPxInt(8))

        binding.playerRv.visibility = if (!result?.userList.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        result?.let { res ->
            binding.tvScore.text = "${res.points}分"
            val list = res.userList?.toList()
            list?.let { players ->
                val count = list.size
                // Only the first ten players are shown, filling two rows of the five-column grid;
                // with twelve players, indices 0 to 9 are kept.
                playerAdapter.setData(if (count > 10) list.subList(0, 10) else list)
            }
        }
    }

    fun showFeedback(wzry: ConfigOptions, imgUrl: String, gameTeamId: String, result: PlatformGameResult) {
        game = wzry
        this.gameTeamId = gameTeamId
        this.result = result
        this.imgUrl = imgUrl
        showPopupWindow()
    }

    override fun onBeforeShow(): Boolean {
        // Empties the grid before showing so players from an earlier result are not visible until
        // refreshView rebinds them.
        playerAdapter.setData(arrayListOf())
        return super.onBeforeShow()
    }

    override fun onShowing() {
        super.onShowing()

        refreshView()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPlatformFamilyGameFeedbackBinding.bind(contentView)
        // Keeps the character counter under the input in step with the text, showing 0 when the
        // text is null.
        binding.etInput.addTextChangedCallbacks(
            afterChange = {
                binding.tvInputDec.text = String.format(context.getString(R.string.string_input_count), "${it?.length ?: 0}")
            }
        )
        // Reports the click with the result's id and its points with the "分" suffix removed, using
        // empty strings when the result or a value is null.
        binding.close.setClickListener {
            dismiss()
            ClickTracker.trackClick(
                result?.recId ?: "",
                result?.points?.replace("分", "") ?: "",
                "close"
            )
        }
        binding.confirm.setClickListener {
            val txt = binding.etInput.text?.toString()
            // A null, empty or whitespace-only description stops here with a toast, and nothing is
            // sent.
            if (txt.isNullOrBlank()) {
                ToastUtils.showShort("请填写问题描述")
                return@setClickListener
            }

            viewModel.sendRecommendMessage(
                result?.recId,
                txt,
                playerAdapter.getPlayers().filter { it.valid }.map { it.userId }
            )
        }
        binding.playerRv.layoutManager = GridLayoutManager(context, 5)
        binding.playerRv.adapter = playerAdapter

        // Any emission from the view model is treated as success: the dialog closes and the
        // confirm click is reported with the possibly user-updated score.
        viewModel.getRecommendLiveData().observe(this) {
            dismiss()
            ToastUtils.showShort("反馈成功～")
            ClickTracker.trackClick(
                result?.recId ?: "",
                result?.points?.replace("分", "") ?: "",
                "confirm"
            )
        }
    }

    /**
     * Owns the player list and the ticked state held in each User's valid flag, which the confirm
     * handler reads back through getPlayers.
     */
    inner class PlayerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val players = arrayListOf<User>()

        fun getPlayers() = players

        override fun getItemCount(): Int {
            return players.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PlayerAdapter.PlayerViewHolder) {
                holder.bind(players[position])
                holder.itemView.setClickListener {
                    // Only ticking is limited: with five players already ticked a sixth is
                    // refused, while unticking is always allowed.
                    if (!players[position].valid) {
                        val selectedCount = players.filter { it.valid }.size
                        if (selectedCount == 5) {
                            ToastUtils.showShort("超过人数上限")
                            return@setClickListener
                        }
                    }
                    players[position].valid = !players[position].valid
                    notifyItemChanged(position)
                    updateScore()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PlayerViewHolder(parent.context)
        }

        /**
         * Adds 4 for each ticked bud user and 1 for each other ticked player, skipping the current
         * user, then keeps the sum only if the current user is ticked. Example: current user, one
         * bud user and two others ticked give 4+1+1 = 6; without the current user ticked the score
         * is 0.
         */
        private fun updateScore() {
            var bingo = false
            var score = players.fold(0) { acc, reporter ->
                if (reporter.valid && reporter.userId == AccountUtil.getUserIdOrEmpty()) {
                    bingo = true
                }
                acc + if (reporter.valid && reporter.userId != AccountUtil.getUserIdOrEmpty()) {
                    if (reporter.isBudUser) {
                        4
                    } else {
                        1
                    }
                } else {
                    0
                }
            }
            score = if (bingo) score else 0
            // The same capped value is shown and stored back into the result so later tracking
            // uses it.
            binding.tvScore.text = "${MathUtil.capAt(score, 4)}分"

            result?.points = "${MathUtil.capAt(score, 4)}分"
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(src: List<User>) {
            players.clear()
            players.addAll(src)
            notifyDataSetChanged()
        }

        inner class PlayerViewHolder(
            private val context: Context,
            view: View = ItemOcrFeedBackPlayerBinding.inflate(LayoutInflater.from(context)).root
        ) :
            RecyclerView.ViewHolder(view) {
            private val binding = ItemOcrFeedBackPlayerBinding.bind(view)

            init {
                // Fixes each cell to 44dp wide so five cells fit a row of the grid.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    dpToPxInt(44),
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }

            fun bind(user: User) {
                binding.selectIv.setImageResource(
                    if (user.valid) {
                        R.drawable.ic_reporter_selected
                    } else {
                        R.drawable.ic_reporter_unselected
                    }
                )

                // The gender icon is shown only for bud users; a gender of 1 picks one icon and
                // any other value the other.
                binding.tagIv.isVisible = user.isBudUser
                binding.tagIv.setImageResource(
                    if (user.gender == 1) {
                        R.drawable.ic_game_player_sex_1
                    } else {
                        R.drawable.ic_game_player_sex_2
                    }
                )

                // A ticked player gets the circle background; resource 0 removes it when unticked.
                binding.avatarIv.setBackgroundResource(
                    if (user.valid) {
                        R.drawable.ic_bud_circle
                    } else {
                        0
                    }
                )
                binding.avatarIv.loadAdaptive(
                    user.avatarUrl
                )
            }
        }
    }

    /**
     * Sends the feedback-popup click event with the result id, the score text and which button was
     * pressed.
     */
    object ClickTracker {
        fun trackClick(clickId: String, score: String, clickPosition: String) {
            EventReporter.reportEventWithParams(
                "b_union_leader_game_result_feedback_popup_click",
                hashMapOf(
                    "click_id" to clickId,
                    "score" to score,
                    "click_position" to clickPosition
                )
            )
        }
    }
}
