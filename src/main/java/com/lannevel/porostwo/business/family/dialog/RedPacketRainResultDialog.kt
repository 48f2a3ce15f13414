/*
 * Shows one user's red packet rain result. Callers pass the name, avatar, message and score
 * through setResultData before showing. onShowing fills the header from those fields and asks the
 * view model to report the gain. The view model's resultLiveData then drives the observer that
 * switches between the success and failure layouts. Outside taps and back presses are turned off,
 * so the close icon is the only way to dismiss it here.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRedPacketRainResultBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RedPacketRainResult
import com.lannevel.porostwo.business.family.viewmodel.RedPacketRainResultViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick

class RedPacketRainResultDialog(context:Context):BaseDialog(context) {
    private lateinit var binding:DialogRedPacketRainResultBinding
    private lateinit var viewModel:RedPacketRainResultViewModel
    private var userName:String? = null
    private var avatarUrl:String? = null
    private var message:String? = null
    private var score:Int = 0
    init{
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setBackgroundColor(Color.parseColor("#B3000000"))
        setContentView(R.layout.dialog_red_packet_rain_result)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogRedPacketRainResultBinding.bind(contentView)
        viewModel = createViewModel(RedPacketRainResultViewModel::class.java)
        binding.ivClose.setDebouncedClick {
            onCloseClick(it)
        }

        // The result of reportGain comes back through this observer rather than as a return value.
        // It is registered with the dialog itself as the lifecycle owner.
        viewModel.resultLiveData.observe(this, Observer<RedPacketRainResult> {

            // On success the gift amount and name show in place of the secondary title, and on
            // failure the reverse.
            if(it.is_success) {
                binding.tvTitle1.visibility = View.GONE
                binding.tvGiftMoney.visibility = View.VISIBLE
                binding.tvGiftName.visibility = View.VISIBLE
                binding.tvTitle.text = "恭喜获得"
                binding.tvGiftMoney.setText(it.gift_coins)
                // Only the success branch refreshes the stored user info, tagged with the
                // grab-finish source.
                AccountUtil.refreshUserInfo(UserInfoSource.GrabRedPacketFinish)
            }else{
                binding.tvTitle1.visibility = View.VISIBLE
                binding.tvGiftMoney.visibility = View.GONE
                binding.tvGiftName.visibility = View.GONE
                binding.tvTitle.text = "很遗憾！"
            }
        })
    }

    private fun onCloseClick(v:ImageView) {
        dismiss()
    }

    /**
     * Only stores the values, which take effect at the next onShowing, so call this before show.
     */
    fun setResultData(name:String?, avatar:String?, message:String?, score:Int) {
        userName = name
        avatarUrl = avatar
        this.message = message
        this.score = score
    }

    override fun onShowing() {
        super.onShowing()
        binding.tvName.text = "${userName}的红包雨"
        binding.ivAvatar.loadImage(avatarUrl)
        // A null message is sent as an empty string. Every showing starts a fresh report.
        viewModel.reportGain(message?:"", score)
    }
}
