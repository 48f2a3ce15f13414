/*
 * Shows a centred CP pairing invitation with both avatars, a styled gift line and a subtitle
 * fetched through CPViewModel. onViewCreated binds the layout, picks the sender or receiver
 * section from isSend, then requests the details, loads the avatars and wires the buttons. Each
 * showing starts a 60-second countdown on the confirm button that ends in a rejection. Dismissing
 * as the receiver without an answer also sends a rejection.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LanvaNoDialogBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Desc: CP 组队通用弹窗。
 *
 * isSend = true  → APP 作为发单人，展示「代发单」布局
 * isSend = false → APP 作为被邀请人，展示「收单组」布局，可操作同意/拒绝
 */
class LanvaNoDialog(
    context: Context,
    private val isSend: Boolean,
    private val cpViewModel: CPViewModel?,
    private val cpRelationId: String?,
    private val targetAvatar: String,
    private val targetId: String,
    private val targetNickName: String?,
    private var cpParamInfo: CPViewModel.CpParamInfo?
) : BaseDialog(context) {

    /**
     * Bound in onViewCreated; dismiss and the countdown read it, so the view must exist before
     * either runs.
     */
    lateinit var mBinding: LanvaNoDialogBinding

    private var countDownJob: Job? = null

    /**
     * Set true only once a reject or a confirmed relation has completed; dismiss uses it to decide
     * whether to auto-reject.
     */
    private var answered = false

    val themeColor = Color.parseColor("#F82B95")

    // 未传入 ViewModel 时由弹窗自行获取
    val viewModel: CPViewModel by lazy { cpViewModel ?: createViewModel(CPViewModel::class.java) }

    /**
     * The popup itself stays centred; only the section visibility differs by role.
     */
    init {
        setContentView(R.layout.cp_invite_dialog)
        setPopupGravity(Gravity.CENTER)
    }

    /**
     * Any previous timer is cancelled first so repeated showings never run two countdowns against
     * one button.
     */
    private fun startCountDown() {
        countDownJob?.cancel()
        countDownJob = lifecycleScope.launch {
            for (i in 60 downTo 1) {
                mBinding.btnConfirm.text = "我愿意 (${i}s)"
                delay(1000)
            }
            // After the last tick (60 seconds), an unanswered dialog that is still visible rejects
            // as if the user had tapped reject.
            if (isShowing) mBinding.btnReject.performClick()
        }
    }

    private fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    private fun loadAvatars() {
        mBinding.ivAvatarLeft.loadAdaptivePlaceholder(AccountUtil.getUserInfo()?.avatar_url)
        mBinding.ivAvatarRight.loadAdaptivePlaceholder(targetAvatar)
    }

    private fun requestOrderDetail() {
        // A null detail leaves the texts as laid out. Example: price "520" and gift "玫瑰" render as
        // "520金币的", the icon, "【玫瑰】", then the content.
        viewModel.loadCpOrderDetail(cpRelationId, targetId) { info -> info ?: return@loadCpOrderDetail
            val staticPart = info.giftPrice + "金币"
            val contentPart = info.content ?: ""
            val closePart = "【" + info.giftName + "】"

            // 异步加载图标 → Drawable
            lifecycleScope.launch {
                val drawable = viewModel.loadDrawableFromUrl(
                    context,
                    info.giftUrl ?: "",
                    20.dp,
                    20.dp
                )
                // The span is built back on the main thread because it writes straight into the
                // TextView.
                withContext(Dispatchers.Main) {
                    // ---- Desc --- -
                    val spanUtils = SpanUtils()
                    val spanBuilder = spanUtils
                        .append(staticPart)
                        .setForegroundColor(themeColor)
                        .setFontSize(12.dp)
                        .append("的")

                    // If the icon fails to load, the text is still shown, just without the image.
                    drawable?.let { spanBuilder.appendImage(it) }
                    spanBuilder.append(closePart).setForegroundColor(themeColor).setFontSize(12.dp)
                        .append(contentPart)

                    mBinding.tvDesc1.text = spanUtils.create()
                }
            }


            // 副标题
            mBinding.tvSubtitle.text = info.title
        }

    }

    /**
     * Reject and confirm both lazily build the parameter object from the target fields when none
     * was passed in, then stamp it with the relation id.
     */
    private fun initClickListeners() {
        setClickListener(mBinding.btnReject) {
            if (cpParamInfo == null) {
                cpParamInfo = CPViewModel.createCpParamInfo(targetId, targetAvatar, targetNickName)
            }
            cpParamInfo?.group_id = cpRelationId
            cpParamInfo?.let { viewModel.rejectCp(it, "") }
            // answered is set before dismiss so the nested dismiss does not trigger a second
            // rejection.
            answered = true
            dismiss()
        }

        // The dialog only closes after sendCpRelation reports back; until then a dismiss still
        // counts as unanswered.
        setClickListener(mBinding.btnConfirm) {
            if (cpParamInfo == null) {
                cpParamInfo = CPViewModel.createCpParamInfo(targetId, targetAvatar, targetNickName)
            }
            cpParamInfo?.group_id = cpRelationId
            cpParamInfo?.let { paramInfo ->
                viewModel.openCpWithThrottle(context, paramInfo, true, "", callback = {
                    viewModel.sendCpRelation(targetId, cpRelationId, it) { answered = true; dismiss() }
                })
            }
        }

        setClickListener(mBinding.closeView) {
            dismiss()
        }
    }

    /**
     * For the receiver, closing by any route other than an answer is treated as a rejection.
     */
    override fun dismiss() {
        if (!isSend && !answered) {
            mBinding.btnReject.performClick()
        }
        cancelCountDown()
        super.dismiss()
    }

    /**
     * Resetting answered means each new showing needs a fresh answer.
     */
    override fun onShowing() {
        super.onShowing()
        answered = false
        startCountDown()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = LanvaNoDialogBinding.bind(contentView)
        // false为被邀请显示，true为APP作为发单人
        mBinding.sendLayout.setVisibleOrGone(isSend)
        mBinding.receiveGroup.setVisibleOrGone(!isSend)
        mBinding.inviteHintTitle.setVisibleOrGone(!isSend)

        requestOrderDetail()
        loadAvatars()
        initClickListeners()
    }
}
