/*
 * Shows a centered reward popup at most until the current account dismisses it or a room dispatch
 * succeeds. The companion's show checks a config flag and a per-user stored boolean, fills the
 * dialog from the config's welfare data and hands it to the home dialog queue. Tapping the go-room
 * button hides the popup and asks the view model for a dispatch room. The observed result either
 * routes into the first room or posts values to the app-wide view model, then writes false under
 * the per-user key so later show calls return early.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogReturnUserCpRewardBinding
import com.lannevel.poros.entity.XingYunWelfare
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.DispatchRoom
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.HomeDialogManager
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.dismissDialog
import com.lannevel.porostwo.utils.hideDialogLoading
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import common.appViewModel
import com.lannevel.base.ext.lazyNone
import app.recharge2.DispatchRoomViewModel

class ReturnUserCPRewardDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogReturnUserCpRewardBinding
    /**
     * Created lazily on first access; onViewCreated touches it to register the observer, so it
     * exists before any click.
     */
    private val viewModel: DispatchRoomViewModel by lazyNone { createViewModel(DispatchRoomViewModel::class.java) }

    init {
        // Outside taps and the back key are disabled, so only the close icon or a successful
        // dispatch result ends the popup.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_return_user_cp_reward)
    }

    private fun initListeners() {
        binding.goRoomTv.setDebouncedClick { onGoRoomClick(it) }
        binding.closeIv.setDebouncedClick { onCloseClick(it) }
    }

    private fun onGoRoomClick(view: TextView) {
        // The stored key is not written here; that happens only when a successful result reaches
        // onDispatchRoomResult.
        dismissDialog()
        viewModel.fetchDispatchRoom()
    }

    private fun onCloseClick(view: ImageView) {
        KeyValueStore.encode(buildRewardKey(), false)
        dismiss()
    }

    /**
     * Reads binding, which is assigned in onViewCreated, so that must run before this call or the
     * lateinit access throws; null texts show as empty.
     */
    fun bindWelfare(info: XingYunWelfare) {
        binding.ringIv.loadImage(info.giftPicUrl)
        binding.descTv.text = info.tipMsg.orEmpty()
        binding.ringNameTv.text = info.giftName.orEmpty()
        binding.ringValueTv.text = info.priceMsg.orEmpty()
        binding.tipTv.text = info.conditionMsg.orEmpty()
        binding.goRoomTv.text = info.buttonMsg.orEmpty()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogReturnUserCpRewardBinding.bind(contentView)
        initListeners()
        // ViewModel 数据监听
        viewModel.getRoomInfo().observe(this, ::onDispatchRoomResult)
    }

    private fun onDispatchRoomResult(room: DispatchRoom) {
        hideDialogLoading()
        // An unsuccessful result only hides the loading view, leaving the key unset so show can
        // offer the popup again.
        if (room.successful()) {
            val anchorRoom = room.anchorRoom
            if (anchorRoom.isNullOrEmpty()) {
                // 空房间
                appViewModel.getAnchorRoomState().postValue(0XB)
                appViewModel.getAnchorRoomEvent().postValue(1)
            } else {
                // Only the first room is used; routing needs both ids non-empty, yet the key is
                // written below even when neither route happens.
                val anchor = anchorRoom.first()
                val roomId = anchor.roomId
                if (!roomId.isNullOrEmpty()) {
                    val imRoomId = anchor.imRoomId
                    if (!imRoomId.isNullOrEmpty()) {
                        AppRouter.routeToRoom(
                            imRoomId = imRoomId,
                            roomId = roomId,
                            from = "return_user_dialog"
                        )
                    }
                }
            }
            KeyValueStore.encode(buildRewardKey(), false)
            dismiss()
        }
    }

    companion object {
        fun show(context: Context) {
            if (!AppConfigManager.isShowXingYunWelfare()) {
                return
            }
            // 是否需要展示回归奖励
            val shouldShow = KeyValueStore.decodeBool(buildRewardKey(), true)
            if (shouldShow.not()) {
                return
            }
            val configBean = AppConfigManager.baseConfig ?: return
            val info = configBean.xingYunWelfare ?: return
            val dialog = ReturnUserCPRewardDialog(context)
            dialog.bindWelfare(info)
            HomeDialogManager.showDialog(dialog, 10)
        }

        private fun buildRewardKey(): String {
            // Builds one key per user id, for example user 42 gives "return_user_42".
            return "return_user_${AccountUtil.getUserIdOrEmpty()}"
        }
    }


}
