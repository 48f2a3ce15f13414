/*
 * Dialog in which a player picks a punishment from a three-column grid fed by
 * FamilyVoiceGameChannelViewModel. Mandatory mode and room info must be set before showing, since
 * onBeforeShow and onShowing read them. onViewCreated binds the layout, wires the buttons,
 * observes punishInfo and starts the fetch; each result restores the remembered choice and refills
 * the adapter. In mandatory mode confirming sends the choice to the view model, runs
 * giveGiftAction for the gift punishment and reports the result; otherwise confirming only closes
 * the dialog.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import analytics.EventReporter
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameContestDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyGameTypeList
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.GamePunish
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.setDebouncedClick
import ui.punish.GamePunishAdapter

class GameContestSelectDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogGameContestDialogBinding
    private val viewModel: FamilyVoiceGameChannelViewModel by lazy { createViewModel(FamilyVoiceGameChannelViewModel::class.java) }
    private val adapter: GamePunishAdapter by lazy {
        GamePunishAdapter().apply {
            // Choices are recorded only in mandatory mode; the id is saved to MMKV so
            // setPunishList can preselect it in a later dialog.
            setSelectionListener { key ->
                if (mandatory) {
                    selectedPunishId = key
                    MmkvUtil.encode(GAME_PUNISH_CHOOSE_RECORD_KEY, key)
                }
            }
        }
    }

    private var roomInfo: FamilyLantaRenInfo? = null
    private var mandatory: Boolean = false
    /**
     * Stays empty until a list arrives or the user picks; the confirm handler sends whatever it
     * holds.
     */
    private var selectedPunishId: String = ""
    private var cancelAction: (() -> Unit)? = null
    private var giveGiftAction: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_contest_dialog)
    }

    fun setRoomInfo(roomInfo: FamilyLantaRenInfo?) {
        this.roomInfo = roomInfo
    }

    fun setMandatory(mandatory: Boolean) {
        this.mandatory = mandatory
    }

    fun setGiveGiftAction(value: (() -> Unit)?) {
        this.giveGiftAction = value
    }

    fun isMandatory(): Boolean = mandatory

    /**
     * Marks one item currSelected and stores its id: the first item when nothing is cached (a list
     * [A, B] gives A), or else the item whose id matches the cached one. A null or empty list
     * yields an empty id.
     */
    private fun setPunishList(value: List<GamePunish>?) {
        if (!mandatory) {
            return
        }
        val cachedPunishId = MmkvUtil.decodeString(GAME_PUNISH_CHOOSE_RECORD_KEY, "")
        selectedPunishId = if (cachedPunishId.isNullOrEmpty()) {
            value?.firstOrNull()?.apply { currSelected = true }
                ?.id
        } else {
            // restore the cached choice; nothing is selected when it is no longer in the list
            value?.firstOrNull { it.id == cachedPunishId }
                ?.apply { currSelected = true }
                ?.id
        } ?: ""
    }

    override fun onBeforeShow(): Boolean {
        // A mandatory dialog hides cancel and blocks outside and back dismissal, so confirm is the
        // only exit. This reads binding, so it relies on onViewCreated having run first.
        setOutSideDismiss(!mandatory)
        setOutSideTouchable(!mandatory)
        setBackPressEnable(!mandatory)
        binding.tvCancel.isVisible = !mandatory
        binding.tvConfirm.text = if (mandatory) "愿赌服输，选择TA" else "继续，谁怕谁"
        return super.onBeforeShow()
    }

    override fun onShowing() {
        super.onShowing()
        if (mandatory) {
            Tracker.reportExpose(roomInfo?.family_team_id, roomInfo?.getTrackGameType())
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameContestDialogBinding.bind(contentView)
        binding.rvListView.adapter = adapter
        binding.rvListView.layoutManager = GridLayoutManager(context, 3)

        binding.tvConfirm.setDebouncedClick {
            if (mandatory) {
                // A null game_type falls back to 0 before it is mapped to a game id.
                viewModel.punishPlayer(roomInfo?.family_team_id.orEmpty(), FamilyGameTypeList.getGameId(roomInfo?.game_type ?: 0), selectedPunishId)
                if (PUNISH_GIVING_GIFTS == selectedPunishId) {
                    giveGiftAction?.invoke()
                }
                Tracker.reportResult(roomInfo?.family_team_id, roomInfo?.getTrackGameType().orEmpty(), roomInfo?.getTrackGameMode(roomInfo?.gameMode).orEmpty(), selectedPunishId)
            } else {
                cancelAction?.invoke()
            }
            dismiss()
        }
        binding.tvCancel.setDebouncedClick { dismiss() }
        viewModel.punishInfo.observe(this) { info ->
            setPunishList(info.punishConfig)
            // setPunishList runs first so the currSelected flags are already on the items the
            // adapter receives.
            adapter.setPunishments(info.punishConfig, isMandatory())
            binding.tvTitle.text = if (isMandatory()) info.punishPromptFinish else info.punishPrompt
            if (!info.successful()) {
                ToastUtils.showShort(info.msg)
            }
        }
        viewModel.fetchPunishInfo()
    }

    /**
     * Sends analytics events; null room fields go into the parameter map as null values.
     */
    object Tracker {

        fun reportExpose(roomId: String?, gameType: String?) {
            EventReporter.reportEventWithParams("all_family_room_game_punish_pop_expose", hashMapOf(
                "family_room_id" to roomId, "room_type" to gameType
            ))
        }

        fun reportResult(roomId: String?, roomType: String, roomMode: String, chooseResult: String) {
            EventReporter.reportEventWithParams("all_family_room_game_punish_result", hashMapOf(
                "family_room_id" to roomId, "room_type" to roomType, "room_mode" to roomMode, "choose_result" to chooseResult
            ))
        }

    }

    companion object {
        /**
         * Compared with selectedPunishId on confirm to decide whether giveGiftAction runs.
         */
        internal const val PUNISH_GIVING_GIFTS = "PUNISH_GIVING_GIFTS"
        private const val GAME_PUNISH_CHOOSE_RECORD_KEY = "LAST_GAME_RESULT_PUNISH_CHOOSE_RECORD"
    }

}
