/*
 * Shows a centred dialog whose confirm button starts room creation. Before anything is created,
 * FentaTiaManager is checked for a running "ROOM_FAMILY" and then a running "ROOM_LIVE_VOICE", and
 * either one blocks the action with a short toast. Otherwise, when the dialog's context is
 * MainActivity, it posts true to the app view model's family-create-room event, routes to the
 * create-live-room page and closes.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyCreateLantaRenBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils

class FamilyCreateLantaRenDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogFamilyCreateLantaRenBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_create_voice_room)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding must be set here before the click listener below can use it, since it is
        // lateinit.
        binding = DialogFamilyCreateLantaRenBinding.bind(contentView)
        binding.tvCreateRoomConfirm.setClickListener { onCreateClick(it) }
    }

    private fun onCreateClick(view: View) {
        createLantaRen()
    }

    /**
     * 正在语音开黑或语音房上麦时不允许创建
     */
    private fun createLantaRen() {
        val fentaTiaManager = FentaTiaManager
        // The family check comes first, so when both kinds of room are running the user sees only
        // the family message.
        if (fentaTiaManager.isRoomRunning("ROOM_FAMILY")) {
            ToastUtils.showShort("正在语音开黑,请稍后再试")
            return
        }
        if (fentaTiaManager.isRoomRunning("ROOM_LIVE_VOICE")) {
            ToastUtils.showShort("正在语音房上麦,请稍后再试")
            return
        }
        // With any context other than MainActivity, nothing is posted or routed and the dialog
        // stays open.
        if (context is MainActivity) {
            AppUtils.getAppViewModel().getFamilyCreateRoomEvent().postValue(true)
            AppRouter.routeToCreateLiveRoom()
            dismiss()
        }
    }
}
