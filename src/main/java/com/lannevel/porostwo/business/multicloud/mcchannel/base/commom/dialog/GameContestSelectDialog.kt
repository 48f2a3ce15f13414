/*
 * Shows a centered dialog that lists punishment options in a three-column grid and, in punish
 * mode, sends the chosen option for the team in teamInfo. The view setup binds the views,
 * registers an observer on the view model's punishInfo and then starts the fetch. Each result
 * preselects an option, fills the adapter and sets the title. Callers set punishMode, teamInfo and
 * the callbacks before showing, because onBeforeShow and the observer read them at that time.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameContestDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GamePunish
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.setDebouncedClick
import ui.punish.GamePunishAdapter

class GameContestSelectDialog(context: Context) : BaseDialog(context) {

    companion object {

    }

    /**
     * Created on first use through createViewModel, so no instance exists until the view setup
     * first reads it.
     */
    private val viewModel: FamilyVoiceGameChannelViewModel by lazy { createViewModel(FamilyVoiceGameChannelViewModel::class.java) }
    /**
     * Each selection the adapter reports is passed to savePunishChoice, which ignores it outside
     * punish mode.
     */
    private val adapter: GamePunishAdapter by lazy { GamePunishAdapter().apply {
        setSelectionListener {
            savePunishChoice(it)
        }
    } }
    private lateinit var binding: DialogGameContestDialogBinding
    var teamInfo : FamilyLantaRenInfo? = null
    /**
     * When true, the dialog cannot be dismissed by an outside touch or the back key and shows no
     * cancel button.
     */
    var punishMode = false
    /**
     * Id sent to punishPlayer on confirm; it stays empty when no option is preselected or chosen.
     */
    private var lastPunishChoice = ""
    var cancelCallback: (() -> Unit)? = null
    var confirmCallback: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_contest_dialog)
    }

    private fun savePunishChoice(id: String) {
        if (!punishMode) return
        lastPunishChoice = id
        // Persisted so that selectDefaultPunish can restore this option the next time punish data
        // arrives.
        KeyValueStore.encode("LAST_GAME_RESULT_PUNISH_CHOOSE_RECORD", id)
    }

    // Preselects the last stored punishment, or the first one when none was stored
    private fun selectDefaultPunish(punishConfig: List<GamePunish>?) {
        if (!punishMode) return
        val lastChoice = KeyValueStore.decodeString("LAST_GAME_RESULT_PUNISH_CHOOSE_RECORD", "")
        val selectId = if (lastChoice.isNullOrEmpty()) {
            val defaultPunish = punishConfig?.firstOrNull()
            defaultPunish?.currSelected = true
            defaultPunish?.id
        } else {
            val lastChoosePunish = punishConfig?.find { it.id == lastChoice }
            lastChoosePunish?.currSelected = true
            lastChoosePunish?.id
        }
        // Example: a stored id "X" that is not in the list marks nothing and leaves the choice
        // empty; an empty or null list also gives an empty choice.
        lastPunishChoice = selectId.orEmpty()
    }

    override fun onBeforeShow(): Boolean {
        // These settings and the cancel button's visibility are recomputed on every show, so a
        // change to punishMode takes effect on the next show.
        setOutSideDismiss(!punishMode)
        setOutSideTouchable(!punishMode)
        setBackPressEnable(!punishMode)
        binding.tvCancel.visibility = if (punishMode) View.GONE else View.VISIBLE
        binding.tvConfirm.text = if (punishMode) "愿赌服输，选择TA" else "继续，谁怕谁"
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameContestDialogBinding.bind(contentView)
        binding.rvListView.adapter = adapter
        binding.rvListView.layoutManager = GridLayoutManager(context, 3)

        binding.tvConfirm.setDebouncedClick {
            if (punishMode) {
                // A missing teamInfo sends an empty team id and passes game type 0 to getGameId.
                viewModel.punishPlayer(teamInfo?.family_team_id.orEmpty(), FamilyGameTypeList.getGameId((teamInfo?.game_type ?: 0)), lastPunishChoice)
                // Only the "PUNISH_GIVING_GIFTS" id triggers confirmCallback; any other id just
                // sends the request and closes.
                when(lastPunishChoice) {
                    "PUNISH_GIVING_GIFTS" -> {
                        confirmCallback?.invoke()
                    }
                }
            } else {
                // Outside punish mode, the confirm button reports to cancelCallback, not
                // confirmCallback.
                cancelCallback?.invoke()
            }
            dismiss()
        }

        binding.tvCancel.setDebouncedClick {
            dismiss()
        }

        viewModel.punishInfo.observe(this) { punish ->
            selectDefaultPunish(punish.punishConfig)
            adapter.setPunishments(punish.punishConfig, punishMode)
            binding.tvTitle.text = if (punishMode) punish.punishPromptFinish else punish.punishPrompt
            // A failed response still fills the list and the title from the same object, and then
            // shows its msg in a toast.
            if (!punish.successful()) ToastUtils.showShort(punish.msg)
        }

        // The fetch starts after the observer is registered, so the result reaches that observer.
        viewModel.fetchPunishInfo()
    }

}
