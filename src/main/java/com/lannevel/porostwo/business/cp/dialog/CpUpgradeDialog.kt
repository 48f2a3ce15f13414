/*
 * Shows a centered popup offering to raise a CP pairing, filled from an UpgradeInfo handed in
 * through setInfo. onViewCreated binds the layout and wires both buttons. Upgrade builds a CP
 * param from info and calls fetchCpLevelUpByFemale, while refuse builds a similar param and calls
 * rejectCp. Both buttons do nothing while info is null. Any emission on the model's
 * levelUpLiveData or rejectCpLiveData dismisses the dialog, and refreshViews runs on each
 * onShowing, so setInfo must come before show.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpUpgradeDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 可提升cp
 */
class CpUpgradeDialog(
    context: Context,
    private val entrance: String,
    private val sendScene: SendGiftScene? = null,
    private val roomId: String = "",
    private val cpViewModel: CPViewModel? = null
) : BaseDialog(context) {

    lateinit var mBinding: CpUpgradeDialogBinding
    private var info: UpgradeInfo? = null
    /**
     * Uses the caller's CPViewModel when one is passed, so the results observed below come from
     * that shared instance. Otherwise it makes one with createViewModel on first access.
     */
    val model by lazy {
        cpViewModel ?: createViewModel(CPViewModel::class.java)
    }

    // setContentView calls onViewCreated, which already needs the lazy model
    init {
        setContentView(R.layout.cp_upgrade_dialog)
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * Only stores the value. Views are filled on the next onShowing, so calling this while the
     * dialog is already visible changes nothing on screen.
     */
    fun setInfo(info: UpgradeInfo) {
        this.info = info
    }

    override fun onShowing() {
        super.onShowing()
        refreshViews()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = CpUpgradeDialogBinding.bind(contentView)
        mBinding.upgradeBtnView.setClickListener {
            // 申请提升
            info ?: return@setClickListener
            // Maps info to the request: param2 is the female user id, param4 the entry type, cpId
            // the group id, and the from-user avatar and name become the female head and name.
            val param = CPViewModel.createCpParamInfo(
                femaleUserId = info!!.param2, entryType = info!!.param4, roomId = roomId,
                groupId = info!!.cpId, sendScene = sendScene, femaleUserHead = info!!.fromUserAvatar,
                femaleUserName = info!!.fromUserNickName, familyId = info!!.familyId, familyTeamId = info!!.familyTeamId
            )
            model.fetchCpLevelUpByFemale(
                this@CpUpgradeDialog.context,
                param,
                null,
                entrance,
                null,
                null
            )
        }
        // Builds the same param as the upgrade button except that roomId is not passed.
        mBinding.refuseBtnView.setDebouncedClick {
            // 拒绝提升
            info ?: return@setDebouncedClick
            // 这里如果用了 CpUpgradeDialog 则关闭该popup
            val param = CPViewModel.createCpParamInfo(
                femaleUserId = info!!.param2, entryType = info!!.param4, groupId = info!!.cpId, sendScene = sendScene,
                femaleUserHead = info!!.fromUserAvatar, femaleUserName = info!!.fromUserNickName,
                familyId = info!!.familyId, familyTeamId = info!!.familyTeamId
            )
            model.rejectCp(param)
        }
        // 提升成功
        model.levelUpLiveData.observe(this, Observer {
            dismiss()
        })
        // 拒绝提升
        model.rejectCpLiveData.observe(this, Observer {
            dismiss()
        })
    }

    private fun refreshViews() {
        // With no info the layout keeps its default contents.
        info ?: return
        mBinding.iconView.loadImage(info!!.backgroundUrl)
        mBinding.cpNameView.text = info?.cpName
        mBinding.descView.text = info?.desc
        // A null showUpgrade hides the refuse button, the same as false.
        mBinding.refuseBtnView.isVisible = info?.showUpgrade == true
        mBinding.tvTips.text = info!!.tips
        // Tips are hidden when null or empty, e.g. "" leaves the text set but the view gone.
        mBinding.tvTips.isVisible = !info!!.tips.isNullOrEmpty()
        // Only level 1 restyles the background, both text colors and the upgrade button. No branch
        // sets these views back, so a later refresh with another level keeps the level 1 style.
        if (info?.level == 1) {
            mBinding.topBg.setImageResource(R.mipmap.icon_upgrade_cp_bg)
            mBinding.cpNameView.setTextColor(Color.parseColor("#FFD844EA"))
            mBinding.descView.setTextColor(Color.parseColor("#FFD844EA"))
            mBinding.upgradeBtnView.setBackgroundResource(R.drawable.bg_upgrade_level)
        }
    }

    companion object

    /**
     * Mutable holder filled field by field by the caller. Strings default to empty, source to "2"
     * and level to 0.
     */
    class UpgradeInfo {
        var cpId: String? = null
        var backgroundUrl: String = ""
        var cpName: String = ""
        var desc: String = ""
        var param1: String = ""
        var param2: String = ""
        var param3: String = ""
        var param4: String = ""
        var source: String = "2"
        var iconUrl: String = ""
        var param5: String = ""
        var level: Int = 0
        // 为 true 时显示拒绝按钮
        var showUpgrade: Boolean? = false
        var upgradeTitle: String? = null
        var refuseEnabled: String? = null
        var tips: String? = null
        // The other user's avatar and name, and the family room the upgrade came from
        var fromUserAvatar: String? = null
        var fromUserNickName: String? = null
        var familyId: String? = null
        var familyTeamId: String? = null
    }
}
