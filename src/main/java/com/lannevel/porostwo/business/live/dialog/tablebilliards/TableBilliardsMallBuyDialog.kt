/*
 * Shows a dialog for buying or gifting a billiards cue or cue set for a chosen number of days.
 * onViewCreated binds the layout, lists the three day labels in order and wires the clicks.
 * onShowing fills those labels from item.purchaseOptions and picks the first option. The buy click
 * takes a room id from the hosting activity and passes the chosen option to
 * viewModel.tableTennisBuy, and any buy result posted afterwards closes the dialog.
 */
package com.lannevel.porostwo.business.live.dialog.tablebilliards

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGameDressUpMallBuyBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.WelveLorItem
import com.lannevel.porostwo.bean.PurchaseOption
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.TableBilliardsViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholder as frescoImgAuto
import com.lannevel.porostwo.widgets.setClickListener

import com.lannevel.porostwo.getTopActivity
import com.lannevel.base.ext.lazyNone

import app.room2.RoomInfoProvider

/**桌球球杆商店购买弹窗*/
class TableBilliardsMallBuyDialog(
        context: Context,
        //true 赠送 false 购买
        private val isSend: Boolean,
        private val targetId:String,
        private val item: WelveLorItem,
        // true 套系 false 球杆
        private val isSet:Boolean
) : BaseDialog(context) {

    private lateinit var binding: DialogGameDressUpMallBuyBinding
    private var selectedOption: PurchaseOption?=null
    private val selectedColor = Color.parseColor("#462506")
    private val unselectedColor =  Color.parseColor("#A56529")
    /**
     * The list position matches the index into item.purchaseOptions: 0 is day1, 1 is day7 and 2 is
     * day15.
     */
    private val dayViews = mutableListOf<TextView>()
    private val viewModel by lazyNone{
        createViewModel(TableBilliardsViewModel::class.java)
    }

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_game_dress_up_mall_buy)
    }

    @SuppressLint("SetTextI18n")
    override fun onShowing() {
        super.onShowing()
        // 遍历三个天数选项，更新文本并默认选中第一项
        dayViews.forEachIndexed { index, tv ->
            try {
                // If there are fewer than three options, get throws for the missing index. The
                // catch below keeps that label unchanged, so one option leaves day7 and day15 with
                // their layout text.
                val option= item.purchaseOptions?.get(index)
                tv.text = "${option?.days}天"
                if (index == 0) {
                    selectedOption = option
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
        // When no option was picked, the price is left blank and the label reads "金币 购买".
        binding.btnBuy.text="${selectedOption?.price?:""}金币 购买"
        binding.selIcon.frescoImgAuto(item.icon)
        binding.tvDesc.text=item.name
        binding.tvTitle.text=if (isSet) "购买套系" else "购买球杆"
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGameDressUpMallBuyBinding.bind(contentView)
        dayViews.add(0, binding.day1)
        dayViews.add(1, binding.day7)
        dayViews.add(2, binding.day15)
        // This highlights the first label, which matches the default selectedOption that onShowing
        // sets from index 0.
        selectDay(0)
        bindListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        // 日期切换
        dayViews.forEachIndexed { index, tv ->
            tv.setClickListener {
                selectDay(index)
                try {
                    // Clicking a label with no matching option throws here. The catch then clears
                    // selectedOption, so the buy button shows the toast instead of sending a
                    // request.
                    val option= item.purchaseOptions?.get(index)
                    selectedOption=option
                    binding.btnBuy.text="${selectedOption?.price}金币 购买"
                }catch (ex:Exception){
                    ex.printStackTrace()
                    selectedOption=null
                }
            }
        }
        // 关闭
        binding.btnClose.setClickListener { dismiss() }
        binding.btnBuy.setClickListener {
            // The local copy lets the null check smart-cast, because the mutable field cannot be
            // narrowed directly.
            val selectedOption= selectedOption
            if (selectedOption==null){
                ToastUtils.showShort("请选择对应的有效期！")
                return@setClickListener
            }
            val room=this.context
            // A context that is not an Activity falls back to the top activity to find the room.
            val activity=if (room is Activity) room else getTopActivity()
            val roomId:String=when(activity){
                // 语音直播间
                is LiveVoiceActivity->{
                    activity.roomId6
                }
                is RoomInfoProvider->{
                    activity.getRoomId()
                }
                else -> {
                    ""
                }
            }
            // Without a room id, the click does nothing and shows no message.
            if (roomId.isEmpty()){
                return@setClickListener
            }
            this.selectedOption?.let {
                viewModel.tableTennisBuy(isSend,targetId, item.propId,roomId, it)
            }
        }

        // The dialog itself is the lifecycle owner, and every value posted closes the dialog.
        viewModel.buyResultLive.observe(this){
            dismiss()
        }
    }

    private fun selectDay(index: Int) {
        // Only the label at index is marked selected and shown in the darker color.
        dayViews.forEachIndexed { i, tv ->
            tv.isSelected = (i == index)
            tv.setTextColor(if (i == index) selectedColor else unselectedColor)
        }
    }
}
