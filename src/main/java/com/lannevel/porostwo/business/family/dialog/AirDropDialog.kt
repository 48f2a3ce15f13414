/*
 * Shows an anchored popup for choosing and sending an airdrop gift paid with coins. Each time it
 * shows, it reloads the airdrop list through FamilyViewModel, and the list LiveData fills the
 * adapter and the coin text. Tapping an item stores it as adapter.selectedType, and the send
 * button passes it with airdropType to sendAirDrop. The base result closes the dialog on code 0;
 * otherwise it toasts the message and, on 17006, also opens recharge. A completed recharge reloads
 * the list, and the about icon swaps this dialog for AirDropTipsDialog.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.base.ext.lazyNone
import app.family.adapter.AirDropAdapter
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogAirDropGiftBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.dialog.CommonRechargeCoinDialog
import com.lannevel.porostwo.dialog.RechargeCoinDialog
import com.lannevel.porostwo.widgets.setClickListener
import razerdp.basepopup.BasePopupWindow

class AirDropDialog(context:Context):BaseDialog(context) {

    lateinit var binding: DialogAirDropGiftBinding

    /**
     * Created on first access, which happens in onViewCreated via observeData or in onShowing.
     */
    private val viewModel: FamilyViewModel by lazyNone { createViewModel(
        FamilyViewModel::class.java) }
    /**
     * Built once and reused by both recharge entry points. A completed recharge reloads the
     * airdrop list so the gifts and coin balance refresh.
     */
    private val rechargeDialog: RechargeCoinDialog by lazyNone { RechargeCoinDialog(context).apply {
        setOptionEnabled(true)
        setSuccessListener(object :
            CommonRechargeCoinDialog.RechargeCompletedListener {
            override fun onRechargeCompleted(orderNo: String?) {
                viewModel.loadAirDropList()
            }
        })
    } }

    private val adapter: AirDropAdapter by lazyNone {
        AirDropAdapter()
    }

    /**
     * Passed through to sendAirDrop and to AirDropTipsDialog, which gives it back when it reopens
     * a new AirDropDialog.
     */
    private var airdropType:String?=null


    init {
        // Positions the popup at the bottom-end relative to its anchor, shifted 5dp horizontally.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        setOffsetX(SizeUtils.dp2px(5f))
        setContentView(R.layout.dialog_air_drop_gift)
    }


    /**
     * Returns this so it can be chained before showPopupWindow.
     */
    fun setAirdropType(type:String?):AirDropDialog{
        airdropType = type
        return this
    }

    override fun onShowing() {
        super.onShowing()
        // Reloads on every showing, so reopening refreshes the gifts and coin text.
        viewModel.loadAirDropList()
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogAirDropGiftBinding.bind(contentView)
        binding.rvAirdrop.layoutManager = LinearLayoutManager(context)
        binding.rvAirdrop.adapter = adapter
        // The full refresh redraws every row so the previously selected item loses its highlight.
        adapter.setOnItemClickListener {type->
            adapter.selectedType = type
            adapter.notifyDataSetChanged()
        }
        binding.ivAbout .setClickListener {
            // AirDropTipsDialog opens a fresh AirDropDialog when it is dismissed, so this acts as
            // a swap rather than a stack.
            AirDropTipsDialog(context).setAirdropType(airdropType).showPopupWindow()
            dismiss()
        }
        observeData()
        initClicks()
    }


    private fun observeData() {
        viewModel.getAirDropListLive().observe(this) {
            adapter.updateData(it.gifts)
            binding.tvCoin.text = it.coin
        }

        // Any nonzero code keeps the dialog open and toasts msg. Only 17006 additionally opens the
        // recharge dialog with the same tags as the add-coin button.
        viewModel.getBaseResultLive2().observe(this) {
            if (it.code == 0) {
                dismiss()
            } else {
                if (it.code == 17006) {
                    rechargeDialog.setRechargeSourceTag("gift_alert")
                    rechargeDialog.setRechargeFrom("gift_jump_to_recharge")
                    rechargeDialog.showPopupWindow()
                }
                ToastUtils.showShort(it.msg)
            }
        }
        // Both this app-wide coin LiveData and the airdrop list write tvCoin, so whichever emits
        // last is shown.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getCoinLiveData().observe(this){
            binding.tvCoin.text = it
        }
    }

    private fun initClicks() {
        binding.ivAddCoin.setClickListener {
            rechargeDialog.setRechargeSourceTag("gift_alert")
            rechargeDialog.setRechargeFrom("gift_jump_to_recharge")
            rechargeDialog.showPopupWindow()
        }
        binding.tvSendAirdrop.setClickListener {
            // Nothing is sent until an item has been tapped.
            if (adapter.selectedType == null){
                ToastUtils.showShort("请先选择空投")
                return@setClickListener
            }
            viewModel.sendAirDrop(adapter.selectedType, airdropType)
        }
    }
}
