/*
 * Shows a game card from a GameCardActionAttachment: avatar, icon, nickname, platform, zone and
 * rank. It has buttons to close, copy the nickname or open a help page. Callers pass the
 * attachment through setAttachment, which returns the dialog for chaining, and each onShowing
 * rebinds the views from it. onViewCreated binds the layout and the clicks, so it must run before
 * the first show; touches outside do not dismiss the dialog.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.GameCardActionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.GameCardInfoDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.user.PlayHelpActivity
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.setClickListener

class GameCardInfoDialog(context: Context) : BaseDialog(context) {

    private var attachment: GameCardActionAttachment? = null
    /**
     * Public and assigned in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: GameCardInfoDialogBinding

    init {
        setOutSideDismiss(false)
        setContentView(R.layout.game_card_info_dialog)
    }

    /** 关闭 */
    private fun onCloseClicked(dialog: GameCardInfoDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Sends add_friends_course as the "play_path" extra, which is null when no attachment is set;
     * bindData hides this button when that value is null or empty.
     */
    private fun onAddFriendHelpClicked(dialog: GameCardInfoDialog, v: View) {
        dialog.context.startActivity(Intent(dialog.context, PlayHelpActivity::class.java).apply {
            putExtra("play_path", attachment?.add_friends_course)
        })
    }

    /** 名字复制 */
    private fun onCopyNameClicked(dialog: GameCardInfoDialog, v: View) {
        // A null attachment or nickname copies an empty string; in both cases the toast shows and
        // the dialog closes afterwards.
        dialog.context.getSystemService(Context.CLIPBOARD_SERVICE).let { it as ClipboardManager }.setPrimaryClip(
            ClipData.newPlainText("text", attachment?.game_nick_name ?: "")
        )
        ToastUtils.showShort("已经复制到粘贴板")
        dialog.dismiss()
    }

    private fun bindClicks() {
        mBinding.run {
            ivClose.setClickListener { onCloseClicked(this@GameCardInfoDialog, it) }
            tvAddFriendHelp.setClickListener { onAddFriendHelpClicked(this@GameCardInfoDialog, it) }
            tvNameCopy.setClickListener { onCopyNameClicked(this@GameCardInfoDialog, it) }
        }
    }

    fun setAttachment(attachment: GameCardActionAttachment?): BaseDialog {
        this.attachment = attachment
        return this
    }

    private fun bindData() {
        // With no attachment the views are left unchanged, so they keep any values from an earlier
        // show.
        val data = attachment ?: return
        mBinding.ivHead.loadAdaptivePlaceholder(data.avatar_url)
        mBinding.ivIcon.loadWithPlaceholderAndRounded(data.icon_url)
        // The nickname goes through the game_name string resource rather than being set raw.
        mBinding.tvName.text = context.getString(R.string.game_name, data.game_nick_name)
        mBinding.tvPlatform.text = data.platform
        mBinding.tvZone.text = data.zone
        mBinding.tvRank.text = data.rank
        mBinding.tvAddFriendHelp.visibility =
            if (!data.add_friends_course.isNullOrEmpty()) View.VISIBLE else View.GONE

    }

    override fun onShowing() {
        super.onShowing()
        bindData()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = GameCardInfoDialogBinding.bind(contentView)
        bindClicks()
    }
}
