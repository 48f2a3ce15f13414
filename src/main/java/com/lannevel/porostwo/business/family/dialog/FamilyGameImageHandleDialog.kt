/*
 * Centered dialog that shows a game result screenshot and lets the user mark the game as a win or
 * a loss before uploading. showImage stores the image URL and team id, loads the picture and opens
 * the dialog. Confirm packs those values with the chosen result into UploadGameResultParamsInfo
 * and passes it to the view model. When the view model's result id live data emits, the dialog
 * closes and hands the id to the listener.
 */
package com.lannevel.porostwo.business.family.dialog

import com.lannevel.porostwo.getViewModel
import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyGameImageHandleBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.UploadGameResultParamsInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyGameImageViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.base.ext.dpToPx
import com.lannevel.porostwo.widgets.setClickListener

class FamilyGameImageHandleDialog(
    context: Context
) : BaseDialog(context) {

    private lateinit var mBinding: DialogFamilyGameImageHandleBinding
    /**
     * Invoked with the emitted result id after the dialog has been dismissed.
     */
    private var resultListener : ((String)->Unit)? = null
    private val viewModel: FamilyGameImageViewModel = context.getViewModel(FamilyGameImageViewModel::class.java)
    private var gameTeamId = ""
    private var imgUrl = ""
    /**
     * Defaults to true, so confirming without touching the radio group uploads a win.
     */
    private var isWin = true

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_game_image_handle)

        SpanUtils.with(mBinding.win)
            .appendImage(ImageUtils.getBitmap(R.drawable.icon_family_game_handle_win))
            .append(" 胜利").setVerticalAlign(2)
            .create()
        SpanUtils.with(mBinding.lose)
            .appendImage(ImageUtils.getBitmap(R.drawable.icon_family_game_handle_lose))
            .append(" 失败").setVerticalAlign(2)
            .create()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyGameImageHandleBinding.bind(contentView)
        mBinding.close.setClickListener {
            _onCloseClick(it)
        }
        mBinding.confirm.setClickListener {
            _onConfirmClick(it)
        }

        mBinding.resultGroup.setOnCheckedChangeListener { group, checkedId ->
            isWin = checkedId == R.id.win
        }

        viewModel.getResultIdLiveData().observe(this) { _handleResult(it) }
    }

    private fun _onConfirmClick(it: View?) {
        // 1 = win, 2 = lose
        val gameResult = if (isWin) 1 else 2
        val params = UploadGameResultParamsInfo(gameTeamId, imgUrl, gameResult)
        viewModel.uploadGameResult(params)
    }

    private fun _onCloseClick(v: View) {
        dismiss()
    }

    fun setResultListener(callback: ((String) -> Unit)?) {
        resultListener = callback
    }

    private fun _handleResult(result: String) {
        // The dialog closes before the listener runs.
        dismiss()
        resultListener?.invoke(result)
    }

    /**
     * This method reads mBinding, so it must be called after onViewCreated.
     */
    fun showImage(imgUrl: String, gameTeamId: String) {
        this.gameTeamId = gameTeamId
        this.imgUrl = imgUrl
        mBinding.schematic.loadWithPlaceholderAndRounded(imgUrl, 0, 8.dpToPx())
        showPopupWindow()
    }
}
