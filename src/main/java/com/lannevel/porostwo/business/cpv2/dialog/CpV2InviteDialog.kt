/*
 * Shows a centered CP pairing invite between the current user and a target user. The same dialog
 * serves the sending side, which has a close button, and the receiving side, which has accept and
 * reject buttons. Once the view is created it binds the layout, shows the sections that match
 * isSend, fills in the invite text and avatars, and wires the buttons. Showing the dialog starts a
 * 60-second countdown that clicks reject if the dialog is still open. Reject, a completed relation
 * request and rejectLiveData each set isAnswered, and dismiss checks it so an unanswered receiver
 * rejects on close.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2InviteBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.zalrevan.viewmodel.CpRelationViewModel

class CpV2InviteDialog(
    context: Context,
    private val isSend: Boolean = false,
    private val cpRelationId: String? = "", // CP 配对关系ID
    private val targetAvatar: String,  // 用来展示用户的头像
    private val targetId: String,  // 对方用户ID
    private val targetNickName: String? = "",
    private val ctxParams: String? = "",
    private var cpParamInfo: CPViewModel.CpParamInfo? = null
) : BaseDialog(context) {

    /**
     * Bound in onViewCreated; every method below that touches the views assumes that binding has
     * already happened.
     */
    lateinit var mBinding: DialogCpV2InviteBinding

    private var countDownJob: Job? = null

    /**
     * Keeps dismiss from sending a second reject once the receiver has already rejected or
     * accepted.
     */
    private var isAnswered = false

    val lanvaNoViewModel by lazyNone {
        createViewModel(CpRelationViewModel::class.java)
    }

    val cpViewModel by lazyNone {
        createViewModel(CPViewModel::class.java)
    }

    val accentColor: Int = Color.parseColor("#F82B95")

    init {
        setContentView(R.layout.dialog_cp_v2_invite)
        setPopupGravity(Gravity.CENTER)
    }

    private fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * Builds the param info from the target fields only when none was passed in, but overwrites
     * group_id with cpRelationId on every call, including on a supplied instance.
     */
    private fun getCpParamInfo(): CPViewModel.CpParamInfo {
        if (cpParamInfo == null)
            cpParamInfo = CPViewModel.factory.createCpParamInfo(
                targetId,
                targetAvatar,
                targetNickName
            )
        cpParamInfo?.group_id = cpRelationId
        return cpParamInfo!!
    }

    private fun loadInviteInfo() {
        // The subtitle is set as soon as the detail arrives, while the description waits for the
        // gift icon. With giftPrice 520 and giftName X, the text reads "520金币的", then the icon,
        // then "【X】" and the content; the price and the bracketed name use the accent color at
        // 12dp.
        lanvaNoViewModel.requestCpOrderDetail(cpRelationId, targetId) {
            val goldPrice = "${it.giftPrice}金币"
            val content = it.content ?: ""
            val giftName = "【${it.giftName}】"
            lifecycleScope.launch {
                val drawable = cpViewModel.loadDrawableFromUrl(
                    context,
                    it.giftUrl ?: "",
                    DensityUtils.dpToPxInt(20),
                    DensityUtils.dpToPxInt(20)
                )

                withContext(Dispatchers.Main) {
                    val spannable = SpanUtils()
                        .append(goldPrice)
                        .setForegroundColor(accentColor)
                        .setFontSize(DensityUtils.dpToPxInt(12))
                        .append("的")
                    // If the icon cannot be loaded, the text is built without the image.
                    if (null != drawable) {
                        spannable.appendImage(drawable)
                    }
                    spannable
                        .append(giftName)
                        .setForegroundColor(accentColor)
                        .setFontSize(DensityUtils.dpToPxInt(12))
                        .append(content)
                    mBinding.tvDesc1.text = spannable.create()
                }
            }
            mBinding.tvSubtitle.text = it.title
        }
    }

    private fun bindClickListeners() {
        mBinding.btnReject.setClickListener {
            // Set before the request, so the dismiss that rejectLiveData triggers does not click
            // reject again.
            isAnswered = true
            lanvaNoViewModel.rejectCp(getCpParamInfo(), ctxParams)
        }
        mBinding.btnConfirm.setClickListener {
            // 同意
            cpViewModel.openCpWithThrottle(context, getCpParamInfo(), true, "") {

                lanvaNoViewModel.requestRelation(
                    targetId,
                    cpRelationId,
                    it,
                    ctxParams
                ) {
                    isAnswered = true
                    dismiss()
                }
            }
        }
        lanvaNoViewModel.rejectLiveData.observe(this) {
            isAnswered = true
            dismiss()
        }
        // initAvatars makes this view visible only on the sending side, where dismiss skips the
        // automatic reject.
        mBinding.closeView.setClickListener {
            dismiss()
        }
    }

    private fun initAvatars() {
        val userAvatar = AccountUtil.getUserInfo()?.avatar_url
        mBinding.ivAvatarLeft.loadAvatar(userAvatar)
        mBinding.ivAvatarRight.loadAvatar(targetAvatar)

        mBinding.closeView.setVisibleOrGone(isSend)
    }

    private fun startCountDown() {
        // Cancels any earlier job so that showing the dialog again does not run two countdowns.
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            // The label counts from 60s down to 1s, one second per step, so reject fires about 60
            // seconds after showing.
            for (i in 60 downTo 1) {
                mBinding.btnConfirm.text = "我愿意 (${i}s)"
                delay(1000L)  // 等待1秒
            }
            // 倒计时结束，如果弹框还在，自动拒绝
            if (isShowing) {
                mBinding.btnReject.performClick()
            }
        }
    }

    /**
     * On the receiving side, a dismiss before the invite was accepted or rejected first runs the
     * reject button's handler, then stops the countdown.
     */
    override fun dismiss() {
        if (!isSend && !isAnswered) {
            mBinding.btnReject.performClick()
        }
        // Runs after the possible reject click, so the countdown also stops when dismiss is
        // triggered from the reject path.
        cancelCountDown()
        super.dismiss()
    }

    override fun onShowing() {
        super.onShowing()
        startCountDown()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogCpV2InviteBinding.bind(contentView)
        // 根据身份决定控件的隐藏和显示
        mBinding.sendLayout.setVisibleOrGone(isSend)
        // 接收方时的控件显隐
        mBinding.receiveGroup.setVisibleOrGone(!isSend)
        mBinding.inviteHintTitle.setVisibleOrGone(!isSend)

        // Must come after the binding above, since all three methods write to mBinding.
        loadInviteInfo()
        initAvatars()
        bindClickListeners()
    }

}
