/*
 * Lets the user edit a live room's notice in a popup near the top of the screen. setInfo fills in
 * the room id and the current notice, and a counter tracks the text length against 100. Confirming
 * sends the text through RoomLiveViewModel.updateRoomNotice. Any value on roomOpResultLive closes
 * the dialog.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogModifyRoomLiveNoticeBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

class RoomLiveModifyNoticeDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogModifyRoomLiveNoticeBinding
    private lateinit var mViewModel: RoomLiveViewModel

    private var roomId: String? = null

    init {
        setPopupGravity(Gravity.TOP)
        setOffsetY(DensityUtils.dpToPxInt(200))
        setContentView(R.layout.dialog_modify_room_live_notice)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogModifyRoomLiveNoticeBinding.bind(contentView)
        mViewModel = createViewModel(RoomLiveViewModel::class.java)
        // This is only the starting counter text; the watcher replaces it on the first change,
        // including the setText call in setInfo.
        mBinding.editNumView.text = "0/100"
        bindEvents()
    }

    private fun bindEvents() {
        // Listens on roomOpResultLive, not the roomSubmitLive used by the rename dialog; any
        // emission, null included, dismisses.
        mViewModel.roomOpResultLive.observe(this, this::dismissOnResult)
        mBinding.cancelView.setClickListener(this::onCancelClick)
        mBinding.sureView.setClickListener(this::onSureClick)
        mBinding.editView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the raw length, whitespace included, because nothing here trims the text.
                mBinding.editNumView.text = "${mBinding.editView.text.length}/ 100"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onCreateShowAnimation(): Animation? =
        scaleAnimation(true)

    override fun onCreateDismissAnimation(): Animation? =
        scaleAnimation(false)

    override fun dismiss() {
        // Hides the keyboard before the popup closes, whether the close comes from cancel or from
        // a result.
        KeyboardUtils.hideSoftInput(mBinding.editView)
        super.dismiss()
    }

    /**
     * Needs mBinding bound by onViewCreated first; calling it earlier throws on the lateinit
     * field.
     */
    fun setInfo(roomId: String?, notice: String?) {
        this.roomId = roomId
        mBinding.editView.setText(notice)
        mBinding.editContainer.visibility = View.VISIBLE
    }

    private fun onSureClick(view: View) {
        submit()
    }

    private fun submit() {
        // Only an exactly empty field is rejected. Text made only of spaces passes and, unlike in
        // the rename dialog, is sent untrimmed.
        if (mBinding.editView.text.toString().isEmpty()) {
            ToastUtils.showShort("请输入通知~~")
            return
        }
        // A null roomId sends nothing and leaves the dialog open.
        roomId?.also {
            mViewModel.updateRoomNotice(it, mBinding.editView.text.toString())
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun dismissOnResult(bean: BaseBean?) {
        dismiss()
    }
}
