/*
 * Lets the user create or edit a game card by picking a platform, zone and rank from option lists
 * and typing a nickname. onCreate wires listeners before asking the view model for settings. When
 * settings arrive, the observer picks the option set for the intent's game type and, when editing,
 * preselects the items that match the passed card. The select flags on the item lists are the
 * shared state: pickers write them, updateSaveButton reads them to refresh labels and the save
 * button's alpha, and saveCard sends the selected ids. A zero result code or the app-wide deletion
 * event closes the screen.
 */
package com.lannevel.porostwo.business.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.ActivityGameCardEditBinding
import com.lannevel.poros.entity.EditGameBean.Item
import com.lannevel.poros.entity.SettingEditGameBean.SettingGameBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.UserGameCard
import com.lannevel.porostwo.business.user.viewmodel.GameSettingViewModel
import com.lannevel.porostwo.dialog.SinglePickItemDialog
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.addTextRemovalFilters
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.getApplicationViewModel as getAppViewModel
import com.lannevel.base.ext.lazyNone

class UserGameCardEditActivity : BaseActivity<ActivityGameCardEditBinding>() {


    private val viewModel by lazyNone { getActivityViewModel(GameSettingViewModel::class.java) }

    /**
     * Empty when the extra is absent, which falls into the else branches of both the settings
     * choice and the title choice.
     */
    private val gameType by lazyNone { intent.getStringExtra("addGame") ?: "" }

    /**
     * Null means a new card: fillCardFields then skips preselection and leaves tvDelete as laid
     * out, saveCard passes a null id, and the success toast uses the new-card text.
     */
    private val gameCard by lazyNone { intent.getParcelableExtra<UserGameCard>("editGame") }

    private val playPath by lazyNone { intent.getStringExtra("help") ?: "" }

    /**
     * Null until settingData first delivers, so until then pickers do nothing and every label
     * shows its prompt.
     */
    private var settingBean: SettingGameBean? = null


    override fun getPageId(): String {
        return "b_game_card_edit"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
        initData()
    }

    private fun initData() {
        viewModel.fetchSettings()
        setTitle()
    }

    private fun showItemPicker(
        items: ArrayList<Item>?,
        selectedName: String,
        showImage: Boolean = false
    ) {
        // Returns quietly when settings have not arrived yet or the list is empty.
        if (items.isNullOrEmpty()) return
        KeyboardUtils.hideSoftInput(this)
        object : SinglePickItemDialog(this, items, selectedName, showImage) {
            override fun onItemPicked(selectedItem: Item) {
                selectItem(items, selectedItem)
            }
        }.showPopupWindow()
    }

    private fun selectItem(list: List<Item>, item: Item) {
        // Keeps a single selection per list: picking the item with id 3 sets select on that item
        // and clears it on all others.
        list.forEach { it.select = it.id == item.id }
        updateSaveButton()
    }

    private fun updateSaveButton() {
        // Each entry is true when its field is filled; bindResultText also rewrites the label as a
        // side effect, so this call keeps the three result texts in sync too.
        val bindings = listOf(
            bindResultText(mBinding.tvPlatformResult, settingBean?.platform?.items, "请选择你的设备类型"),
            bindResultText(mBinding.tvZoneResult, settingBean?.zone?.items, "请选择你的游戏大区"),
            bindResultText(mBinding.tvRankResult, settingBean?.rank?.items, "请选择你的游戏段位"),
            !mBinding.etNameInput.text.isBlank()
        )
        // Save is only fully opaque once every field is filled in
        mBinding.tvSave.alpha = if (bindings.any { !it }) 0.5f else 1f
    }

    private fun bindResultText(textView: TextView, items: List<Item>?, defaultText: String): Boolean {
        val result = items?.firstOrNull { it.select }?.name
        // Mirrors whether any item is selected, so the view can style filled and unfilled fields
        // differently.
        textView.isSelected = result != null
        textView.text = result ?: defaultText
        return textView.isSelected
    }

    private fun fillCardFields() {
        gameCard?.let { card ->
            settingBean?.platform?.items?.forEach { it.select = it.name == card.platform }
            settingBean?.zone?.items?.forEach { it.select = it.name == card.zone }
            settingBean?.rank?.items?.forEach { it.select = it.name == card.rank }
            mBinding.tvDelete.visibility = View.VISIBLE
            mBinding.etNameInput.setText(card.game_nick_name ?: "")
        }
        // Runs even without a card so labels show their prompts and save starts dimmed.
        updateSaveButton()
    }

    private fun bindListeners() {
        mBinding.ivBack.setDebouncedClick { showExitDialog() }

        mBinding.tvSave.setClickListener { saveCard() }
        mBinding.tvDelete.setClickListener { showDeleteDialog() }

        // Strips newlines so the nickname stays on one line.
        mBinding.etNameInput.addTextRemovalFilters("\n")
        mBinding.etNameInput.addTextChangedCallbacks { updateSaveButton() }

        mBinding.llPlatform.setClickListener {
            showItemPicker(settingBean?.platform?.items, mBinding.tvPlatform.text.toString(), true)
        }
        mBinding.llZone.setClickListener {
            showItemPicker(settingBean?.zone?.items, mBinding.tvZone.text.toString())
        }
        mBinding.llRank.setClickListener {
            showItemPicker(settingBean?.rank?.items, mBinding.tvRank.text.toString())
        }

        mBinding.ivHelp.visibility = if (gameType == "wzry") View.VISIBLE else View.GONE
        mBinding.ivHelp.setClickListener {
            Intent(this, PlayHelpActivity::class.java).apply {
                putExtra("play_path", playPath)
                startActivity(this)
            }
        }
        // Each delivery re-runs fillCardFields, which resets the selections and the nickname text
        // to the card's values.
        viewModel.settingData.observe(this, {
            it?.run {
                settingBean = when (gameType) {
                    "wzry" -> honor_of_kings
                    "lolm" -> lolm
                    else -> peace_elite
                }
                //填充名片
                fillCardFields()
            }
        })

        viewModel.resultCodeData.observe(
            this,
            {
                // Only result code 0 counts as success; any other code leaves the screen open.
                if (it == 0) {
                    ToastUtils.showShort("${if (gameCard == null) "新建名片" else "修改名片"}")
                    finish()
                }
            })
        getAppViewModel().gameCardDeleted.observe(this, {
            ToastUtils.showShort("删除成功")
            finish()
        })
    }

    private fun showExitDialog() {
        KeyboardUtils.hideSoftInput(this)
        CommonDialog.Builder(this).apply {
            setTitle("确定返回么？")
            setDesc("返回后信息不保存")
            setCancelText("取消")
            setConfirmText("确定")
            setConfirmCallback { finish() }
        }.create().showPopupWindow()
    }

    private fun saveCard() {
        // Alpha doubles as the completeness flag: it is exactly 1f only when updateSaveButton
        // found all four fields filled.
        if (mBinding.tvSave.alpha == 1f) {
            viewModel.saveGame(
                gameCard?.id,
                settingBean?.type ?: "",
                mBinding.etNameInput.text.toString(),
                settingBean?.platform?.items?.firstOrNull { it.select }?.id ?: "",
                settingBean?.zone?.items?.firstOrNull { it.select }?.id ?: "",
                settingBean?.rank?.items?.firstOrNull { it.select }?.id ?: ""
            )
        } else {
            ToastUtils.showShort("你尚有选项未填写哦")
        }
    }

    private fun showDeleteDialog() {
        CommonDialog.Builder(this).apply {
            setTitle("确定删除么？")
            setCancelText("取消")
            setConfirmText("确定")
            setConfirmCallback { deleteCard() }
        }.create().showPopupWindow()
    }

    private fun deleteCard() {
        // Called only from the delete dialog's confirm; completion arrives through
        // gameCardDeleted, observed in bindListeners.
        viewModel.deleteGame(gameCard?.id ?: 0)
    }

    /**
     * The system back action goes through the same confirmation as the back icon, so leaving
     * always shows the warning that input is not saved.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    private fun setTitle() {
        // Unknown types fall back to the same title as "wzry", while the settings choice falls
        // back to peace_elite.
        mBinding.tvTitle.text = when (gameType) {
            "wzry" -> "王者荣耀"
            "hpjy" -> "和平精英"
            "lolm" -> "英雄联盟手游"
            else -> "王者荣耀"
        }
    }

    companion object
}
