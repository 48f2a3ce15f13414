/*
 * Hosts a centered modal popup that lists a lucky bull row and a boss bull row with their rewards,
 * plus an optional contribution panel, all from one room panel. show stores the data and the
 * acknowledge callback, refreshes, and opens the popup only if it is not already showing;
 * updatePanel just replaces the data. Rendering waits until onViewCreated has assigned the
 * binding, so refreshPanel returns early before then and onViewCreated refreshes once itself. The
 * acknowledge callback runs only after the popup is dismissed through the acknowledge button or
 * back press.
 */
package com.lannevel.porostwo.business.zalvenia.contribution

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.toColorInt

import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNormalGameDailyBullBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityDailyBull
import com.lannevel.porostwo.business.zalvenia.contribution.bean.NormalGameActivityRoomPanel
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.visible

internal class NormalGameDailyBullDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogNormalGameDailyBullBinding
    private var roomPanel: NormalGameActivityRoomPanel? = null
    private var acknowledgeCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        // Outside taps do not dismiss, so dismissal goes through the button or back press.
        setOutSideDismiss(false)
        setBackgroundColor(Color.parseColor("#b3000000"))
        setContentView(R.layout.dialog_normal_game_daily_bull)
    }

    override fun onViewCreated(contentView: View) {
        binding = DialogNormalGameDailyBullBinding.bind(contentView)
        binding.tvLuckyBullName.applyGradient("#FFFFFF".toColorInt(), "#C5FAFB".toColorInt())
        binding.tvLuckyBullDesc.applyGradient("#FBF5ED".toColorInt(), "#4AD4FA".toColorInt())
        binding.tvBossBullName.applyGradient("#FFF27A".toColorInt(), "#FDDA44".toColorInt())
        binding.tvBossBullDesc.applyGradient("#FBF5ED".toColorInt(), "#FAD04A".toColorInt())
        binding.tvAcknowledge.setDebouncedClick {
            acknowledgeAndDismiss()
        }
        // Renders any panel that arrived through show before the view existed.
        refreshPanel()
        super.onViewCreated(contentView)
    }

    fun show(
        roomPanel: NormalGameActivityRoomPanel,
        onAcknowledge: () -> Unit,
    ) {
        this.roomPanel = roomPanel
        this.acknowledgeCallback = onAcknowledge
        refreshPanel()
        // A repeat call while visible only swaps the data and callback without reopening.
        if (!isShowing()) {
            showPopupWindow()
        }
    }

    fun updatePanel(roomPanel: NormalGameActivityRoomPanel) {
        this.roomPanel = roomPanel
        refreshPanel()
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed and treated as an acknowledgement.
        acknowledgeAndDismiss()
        return true
    }

    override fun onDismiss() {
        super.onDismiss()
        // The callback is cleared before it is invoked, so one dismissal fires it at most once. A
        // dismiss not routed through acknowledgeAndDismiss finds it null and runs nothing.
        val callback = dismissCallback
        dismissCallback = null
        callback?.invoke()
    }

    private fun acknowledgeAndDismiss() {
        // Hands the acknowledge callback to onDismiss so it fires after the popup closes, and
        // clears it so a second tap cannot queue it again.
        dismissCallback = acknowledgeCallback
        acknowledgeCallback = null
        dismiss()
    }

    private fun refreshPanel() {
        if (!::binding.isInitialized) {
            return
        }
        // Nothing is drawn until a panel has been supplied.
        val roomPanel = roomPanel ?: return
        bindBullRow(
            bull = roomPanel.luckyBull,
            bullIcon = binding.ivLuckyBullIcon,
            bullName = binding.tvLuckyBullName,
            rewardIcon = binding.ivLuckyRewardIcon,
            rewardName = binding.tvLuckyRewardName,
        )
        bindBullRow(
            bull = roomPanel.bossBull,
            bullIcon = binding.ivBossBullIcon,
            bullName = binding.tvBossBullName,
            rewardIcon = binding.ivBossRewardIcon,
            rewardName = binding.tvBossRewardName,
        )
        val personal = roomPanel.personal
        // The contribution panel is shown only when personal data is present.
        if (personal != null) {
            binding.contributionPanelView.bind(personal)
            binding.contributionPanelView.visible()
        } else {
            binding.contributionPanelView.gone()
        }
    }

    private fun bindBullRow(
        bull: NormalGameActivityDailyBull?,
        bullIcon: ImageView,
        bullName: TextView,
        rewardIcon: ImageView,
        rewardName: TextView,
    ) {
        bullIcon.loadRounded(bull?.unitIcon)
        // A null bull or reward sets the texts to empty strings, and the icon loaders receive
        // null.
        bullName.text = bull?.unitName.orEmpty()
        val reward = bull?.reward
        rewardIcon.loadRounded(reward?.iconUrl)
        rewardName.text = reward?.displayText().orEmpty()
    }
}
