/*
 * A centered popup for grabbing a family red envelope described by an IM attachment. It shows the
 * sender's avatar, a "<name>的红包" title and the envelope's message. A grab tap sends the
 * attachment's packet id to the view model. The answer comes back on one of two LiveData streams
 * observed in onViewCreated. Success always opens the result panel. Failure opens the panel only
 * for codes 8012, 8013 and 8014; any other failure shows a toast and closes the dialog. Every
 * outcome is passed to the optional callback once.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyRedEnvelopeAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGradRedEnvelopeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GrabRedEnvelopeResult
import com.lannevel.porostwo.business.family.viewmodel.GrabRedEnvelopeViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class GrabRedEnvelopeDialog(
    context: Context,
    private val familyRedEnvelopeAttachment: FamilyRedEnvelopeAttachment,
    private val avatar: String,
    private val name: String,
    private val callback: ResultCallback?
) :
    BaseDialog(context) {
    /**
     * Created in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var redEnvelopeViewModel: GrabRedEnvelopeViewModel
    /**
     * Bound in onViewCreated to the layout set in init; every view update goes through it.
     */
    private lateinit var mBinding: DialogGradRedEnvelopeBinding

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_grad_red_envelope)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogGradRedEnvelopeBinding.bind(contentView)
        redEnvelopeViewModel = createViewModel(GrabRedEnvelopeViewModel::class.java)
        ImageLoader.loadImage(
            mBinding.ivReAvatar,
            url = avatar
        )
        mBinding.tvReNickname.text = "${name}的红包"
        // Falls back to the default greeting when the attachment has no packetDetail or no desc.
        mBinding.tvReMessage.text = familyRedEnvelopeAttachment.packetDetail?.desc ?: "恭喜发财，大吉大利"
        // 点击抢红包
        mBinding.clReGrab.setClickListener() {
            onRegrabClick()
        }
        // 关闭按钮
        mBinding.ivReClose.setDebouncedClick() {
            onCloseClick()
        }
        // Observers are registered after the binding exists, because both handlers write to
        // mBinding.
        observeViewModel()

    }

    private fun observeViewModel() {
        // The dialog itself is the lifecycle owner for both observers.
        redEnvelopeViewModel.grabSuccessLiveData.observe(this) {
            onGrabbedResult(it)
        }
        redEnvelopeViewModel.grabFailLiveData.observe(this) {
            onGrabResult(it)
        }

    }

    private fun onGrabResult(result: GrabRedEnvelopeResult) {
        // Example: code 8013 goes to the result panel like a success, while code 500 sends the
        // result to the callback, shows msg in a toast and closes the dialog.
        if (result.code != 8013 && result.code != 8014 && result.code != 8012) {
            callback?.onResult(result)
            ToastUtils.showLong(result.msg)
            dismiss()
        } else {
            showResult(result)
        }

    }

    private fun onGrabbedResult(result: GrabRedEnvelopeResult) {
        showResult(result)
    }

    private fun showResult(result: GrabRedEnvelopeResult) {
        mBinding.ivReGrab.visibility = View.GONE
        mBinding.groupCoin.visibility = View.VISIBLE
        mBinding.tvReadDetail.visibility = View.VISIBLE
        // A zero amount swaps the coin group for tvEmpty showing the server msg. An amount of 25
        // shows "25" instead.
        if (result.rcv_coin == 0) {
            mBinding.groupCoin.visibility = View.GONE
            mBinding.tvEmpty.visibility = View.VISIBLE
            mBinding.tvEmpty.text = result.msg
        } else {
            mBinding.tvEmpty.visibility = View.GONE
            mBinding.groupCoin.visibility = View.VISIBLE
            mBinding.tvReCoin.text = result.rcv_coin.toString()
        }
        // Called here for successes and for the three listed failure codes. Other failures report
        // from onGrabResult instead.
        callback?.onResult(result)

        // Registered again on every showResult, replacing the earlier listener, so the detail link
        // always uses the latest result's packet id (null becomes "").
        mBinding.tvReadDetail.setDebouncedClick() {
            // 跳转到红包详情页面
            AppRouter.routeToRedEnvelopeDetails(result.packet_id ?: "")
            dismiss()

        }
    }

    private fun onRegrabClick() {
        // When packetDetail is null, a null id is passed on to the view model.
        redEnvelopeViewModel.grabRedEnvelope(familyRedEnvelopeAttachment.packetDetail?.packet_id)
    }

    private fun onCloseClick() {
        dismiss()
    }


    /**
     * Receives each grab outcome that reaches the callback, success or failure, exactly once per
     * result.
     */
    interface ResultCallback {
        fun onResult(result: GrabRedEnvelopeResult)
    }
}
