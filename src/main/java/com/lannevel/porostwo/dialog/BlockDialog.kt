/*
 * Shows a centered dialog that outside taps can't close and that asks the user to confirm adding a
 * blacklist entry; in secondary mode it shows unban wording instead. The setters must run before
 * the dialog is shown, because onShowing and the click handlers read isSecondary, pendingRemove
 * and relatedId. Confirming sends viewModel.addBlock, and the result observer opens
 * BlockSecondSureDialog with that result, then closes this dialog. Showing, cancelling and
 * confirming each send a tracking event with the same fields.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.BlockDialogLayoutBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.BlackSetBean
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils
import app.recharge2.BlockViewModel

/**
 * 拉黑弹窗：点击确认后请求接口，返回结果后弹出二次确认弹窗。
 * 展示、取消、确认时分别上报埋点。
 */
class BlockDialog(context: Context) : BaseDialog(context) {

    /**
     * onShowing and the click handlers read this, so onViewCreated must run first or the lateinit
     * access throws.
     */
    private lateinit var binding: BlockDialogLayoutBinding

    private val viewModel by AppUtils.lazyNone { createViewModel(BlockViewModel::class.java) }
    private var isSecondary = false
    private var pendingRemove = false
    /**
     * Sent as the block reason and also, in tracking, as either roomId or familyId.
     */
    var reason = ""
    private var blockType = 1
    /**
     * When null, confirm sends no request but still tracks, with an empty blackUserId.
     */
    private var relatedId: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        useShortLifeCycle()
        setContentView(R.layout.block_dialog_layout)
    }

    fun setSecondary(flag: Boolean) { isSecondary = flag }
    fun setPendingRemove(flag: Boolean) { pendingRemove = flag }
    fun setRelatedId(id: String?) { relatedId = id }

    override fun onShowing() {
        super.onShowing()
        if (isSecondary) {
            binding.titleTv.text = context.resources.getString(R.string.unbanned)
            binding.messageTv.text = context.resources.getString(R.string.unban_hint)
        }
        // pendingRemove decides which field carries reason: roomId when true, familyId when
        // false; the other is sent empty. Cancel and confirm use the same mapping.
        UserMoreActionDialog.BlockEventTracker.trackBlacklistExposure(
            roomId = if (pendingRemove) reason else "",
            familyId = if (pendingRemove) "" else reason,
            blackUserId = relatedId.orEmpty()
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding from the first call is kept if this runs again.
        if (!this::binding.isInitialized) binding = BlockDialogLayoutBinding.bind(contentView)
        initClickListeners()
        initObservers()
    }

    fun initClickListeners() {
        binding.cancel.setClickListener {
            dismiss()
            UserMoreActionDialog.BlockEventTracker.trackBlacklistCancel(
                roomId = if (pendingRemove) reason else "",
                familyId = if (pendingRemove) "" else reason,
                blackUserId = relatedId.orEmpty()
            )
        }
        binding.sure.setClickListener {
            // Nothing is dismissed here; the dialog stays open until the observer receives a
            // result.
            relatedId?.let { viewModel.addBlock(reason, getActionType(), it) }
            UserMoreActionDialog.BlockEventTracker.trackBlacklistConfirm(
                roomId = if (pendingRemove) reason else "",
                familyId = if (pendingRemove) "" else reason,
                blackUserId = relatedId.orEmpty()
            )
        }
    }

    fun initObservers() {
        // The observer is bound to this dialog's lifecycle, and the cast throws ClassCastException
        // if the result isn't a BlackSetBean.
        viewModel.getBlackSetResult().observe(this, AppUtils.FunctionObserver {
            val blackSet = it as BlackSetBean
            val sureDialog = BlockSecondSureDialog(context)
            sureDialog.setBean(blackSet)
            sureDialog.reason = reason
            sureDialog.setActionType(getActionType())
            // The second dialog is shown before this one is dismissed.
            sureDialog.showPopupWindow()
            this@BlockDialog.dismiss()
        })
    }

    /**
     * For example, setSecondary(true) makes confirm call addBlock(reason, 2, id), and the default
     * gives 1.
     */
    private fun getActionType() = if (isSecondary) 2 else 1
}
