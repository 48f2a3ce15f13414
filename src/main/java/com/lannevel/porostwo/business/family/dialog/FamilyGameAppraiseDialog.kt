/*
 * Shows a bottom-anchored questionnaire that walks the user through evaluation questions one at a
 * time and then submits the picked answers for the current team. Each time the dialog starts
 * showing, it asks FamilyGameImageViewModel for the options, and the live data it observes
 * delivers them. Each tap on a grid cell records one answer, advances currentIndex and redraws the
 * title and grid. After the last question the dialog switches to the result panel, which triggers
 * the submit call. Callers set the team id, sessionId and gameType before showing, and EvalTracker
 * copies them into the analytics events.
 */
package com.lannevel.porostwo.business.family.dialog

import com.lannevel.porostwo.getViewModel
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyGameAppraiseBinding
import com.lannevel.poros.databinding.FamilyGameAppraiseItemViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyEvaluateOption
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener
import analytics.EventReporter
import java.util.UUID

class FamilyGameAppraiseDialog(context: Context) : BaseDialog(context) {

    /**
     * Bound in onViewCreated; because it is lateinit, any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: DialogFamilyGameAppraiseBinding

    /**
     * Position in options of the question on screen; only _selectAnswer changes it, and only by
     * incrementing.
     */
    private var currentIndex: Int = 0
    /**
     * Stays null until the view model delivers its first non-empty list.
     */
    private var options: List<FamilyEvaluateOption>? = null
    /**
     * Sent to analytics only, converted through EvalTracker.typeName.
     */
    var gameType = 0

    private val viewModel: FamilyGameImageViewModel by lazy {
        context.getViewModel(FamilyGameImageViewModel::class.java)
    }

    private val optionAdapter = OptionAdapter()

    /**
     * Empty until setFamilyTeamId runs; events send an empty string in place of null.
     */
    private var teamId: String? = ""
    /**
     * Answered questions in answer order; its size also counts the answers so far, which the tap
     * guard in onBindViewHolder relies on.
     */
    private val selectedOptions = arrayListOf<FamilyEvaluateOption>()

    var sessionId = ""
    /**
     * Regenerated on every showing so the expose and click events of one showing share an id.
     */
    var activeId = ""
        private set

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_family_game_appraise)

        // Uses the dialog as lifecycle owner; empty emissions are dropped in _handleOptions, so
        // the question already on screen stays.
        viewModel.getEvaluateOptionsLiveData().observe(this) { _handleOptions(it) }
    }

    private fun _handleOptions(options: List<FamilyEvaluateOption>) {
        if (options.isNotEmpty())
            setOptions(options)
    }

    /**
     * true hides the answer area, shows the result panel and submits; false only restores the
     * answer area.
     */
    private fun _showResult(result: Boolean) {
        mBinding.appraiseHandle.isVisible = !result
        mBinding.appraiseResult.isVisible = result

        if (result) {
            val id = teamId
            if (id != null)
                viewModel.submitEvaluate(id, selectedOptions)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyGameAppraiseBinding.bind(contentView)
        _initView()
    }

    private fun _initView() {
        // Options are laid out three per row.
        mBinding.appraiseChosen.layoutManager = GridLayoutManager(context, 3)
        mBinding.appraiseChosen.adapter = optionAdapter

        mBinding.ignore.setClickListener {
            _onIgnoreClick(it)
        }
        mBinding.appraiseResultLogout.setClickListener {
            _onLogoutClick(it)
        }
    }

    /**
     * Returns the view to the answer panel before the new id is stored.
     */
    fun setFamilyTeamId(family_team_id: String) {
        _showResult(false)
        teamId = family_team_id
    }

    private fun setOptions(options: List<FamilyEvaluateOption>) {
        this.options = options
        _refreshQuestion()
    }

    /**
     * Does nothing until options arrive; otherwise it shows the question at currentIndex and
     * replaces the grid with that question's option strings.
     */
    private fun _refreshQuestion() {
        if (options.isNullOrEmpty()) return
        val question = options?.get(currentIndex)
        mBinding.title.text = question?.question
        if (question != null)
            optionAdapter.setData(question.option)
    }

    /**
     * Ignore.
     */
    private fun _onIgnoreClick(v: View) {
        //忽略
        dismiss()
    }

    /**
     * A fresh activeId is made before the expose event so that event carries this showing's id.
     */
    override fun onShowing() {
        viewModel.loadEvaluateOptions()
        activeId = UUID.randomUUID().toString()
        EvalTracker.trackGameEvalExpose(
            room_id = teamId ?: "",
            sessionId = sessionId,
            isAgora = false,
            type = gameType,
            activeId = activeId
        )
        super.onShowing()
    }

    private fun _onLogoutClick(v: View) {
        dismiss()
    }

    /**
     * With 3 questions, answers at index 0 and 1 advance and fire the next-question expose event;
     * the answer at index 2 meets 2 >= 3 - 1 and shows the result, which submits.
     */
    private fun _selectAnswer(value: String) {
        options?:return
        _recordAnswer(value)
        // All questions answered.
        if (currentIndex >= options?.size!!-1) {//答完了
            _showResult(true)
        } else {
            _showResult(false)
            currentIndex++
            _refreshQuestion()

            EvalTracker.trackChatEvalExpose(
                room_id = teamId ?: "",
                sessionId = sessionId,
                isAgora = false
        )
        }
    }

    /**
     * Cuts the question's own option list down to the chosen value, so each submitted question
     * carries only its pick; this changes the objects held in options too.
     */
    private fun _recordAnswer(value: String) {
        val question = options!![currentIndex]
        question.option.clear()
        question.option.add(value)
        selectedOptions.add(question)
    }

    inner class OptionAdapter :
        androidx.recyclerview.widget.RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

        inner class OptionViewHolder(itemBinding: FamilyGameAppraiseItemViewBinding) :
            androidx.recyclerview.widget.RecyclerView.ViewHolder(
                itemBinding.root
            ) {
            val contentView = itemBinding.contentView
        }

        private val items = arrayListOf<String>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OptionViewHolder {
            val binding = FamilyGameAppraiseItemViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return OptionViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Holders are reused, so the selected state is cleared on every bind.
         */
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val data = items[position]
            holder.contentView.isSelected = false
            holder.itemView.setDebouncedClick {
                // The click event is sent for the first question only.
                if (currentIndex == 0) {
                    EvalTracker.trackGameEvalClick(
                        room_id = teamId ?: "",
                        sessionId = sessionId,
                        type = gameType,
                        result = data,
                        activeId = activeId
                    )
                }
                holder.contentView.isSelected = true
                // If two cells are tapped within the 200 ms delay, both callbacks see answered =
                // 1; the first raises the size to 2, so the second finds 2 != 1 and records
                // nothing.
                val answered = selectedOptions.size
                // brief delay so the selected state is visible before moving on
                holder.contentView.postDelayed({
                    if (selectedOptions.size == answered)
                        _selectAnswer(data)
                },200)
            }
            holder.contentView.text = data
        }

        /**
         * Replaces the whole list and redraws every cell.
         */
        fun setData(dataList: List<String>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

    }

    /**
     * Each event is built as a string map that includes the current user id; rtc_type is "2" when
     * isAgora is true and "1" otherwise, and every call in this dialog passes false.
     */
    object EvalTracker {

        fun trackGameEvalExpose(
            room_id: String,
            sessionId: String,
            isAgora: Boolean,
            type: Int,
            activeId: String
        ) {
            val params = hashMapOf<String, String>()
            params["room_id"] = room_id
            params["session_id"] = sessionId
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["rtc_type"] = if (isAgora) "2" else "1"
            params["type"] = typeName(type)
            params["active_id"] = activeId

            EventReporter.reportEventWithParams(
                "b_game_channal_end_eval1_expose",
                params
            )

        }

        fun trackGameEvalClick(
            room_id: String,
            sessionId: String,
            type: Int,
            result: String,
            activeId: String
        ) {
            val params = hashMapOf<String, String>()
            params["room_id"] = room_id
            params["session_id"] = sessionId
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["type"] = typeName(type)
            params["result"] = result
            params["active_id"] = activeId

            // Unlike the two expose events, the click event goes through reportEventWithUser.
            EventReporter.reportEventWithUser(
                "b_game_channal_end_eval1_click",
                params
            )
        }

        fun trackChatEvalExpose(
            room_id: String,
            sessionId: String,
            isAgora: Boolean
        ) {
            val params = hashMapOf<String, String>()
            params["room_id"] = room_id
            params["session_id"] = sessionId
            params["user_id"] = AccountUtil.getUserIdOrEmpty()
            params["rtc_type"] = if (isAgora) "2" else "1"

            EventReporter.reportEventWithParams(
                "b_game_channal_end_eval2_expose",
                params
            )
        }

        /**
         * A null type, VOICE_TYPE and any unlisted value all map to "normal".
         */
        fun typeName(type: Int?): String {
            if (type == null) return "normal"
            return when (type) {
                FamilyLantaRenInfo.GAME_TYPE -> "game"
                FamilyLantaRenInfo.CHAT_TYPE -> "talk"
                FamilyLantaRenInfo.VOICE_TYPE -> "normal"
                FamilyLantaRenInfo.KARAOKE_TYPE -> "ktv"
                FamilyLantaRenInfo.SPY_TYPE -> "spy"
                FamilyLantaRenInfo.PUB_TYPE -> "honstly"
                else -> "normal"
            }
        }
    }

}
