/*
 * Shows a room notice, read-only, in a popup 200 dp below the top of the screen, scaling in on
 * show and out on dismiss. setContent fills in the text. The cancel view is the only control, and
 * it closes the popup.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRoomLiveNoticeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener

class RoomLiveNoticeDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogRoomLiveNoticeBinding

    init {
        setPopupGravity(Gravity.TOP)
        setOffsetY(DensityUtils.dpToPxInt(200))
        setContentView(R.layout.dialog_room_live_notice)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogRoomLiveNoticeBinding.bind(contentView)
        bindEvents()
    }

    private fun bindEvents() {
        mBinding.cancelView.setClickListener(this::onCancelClick)
    }

    override fun onCreateShowAnimation(): Animation? =
        scaleAnimation(true)

    override fun onCreateDismissAnimation(): Animation? =
        scaleAnimation(false)

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Works only after onViewCreated has bound mBinding; null content leaves the text view empty.
     */
    fun setContent(content: String?) {
        mBinding.tvContent.text = content
    }
}
