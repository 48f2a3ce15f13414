/*
 * Shows a centered dialog with two CP users' avatars and names, in one of three modes set by
 * setData. The modes are a notice with only an acknowledge button, a confirm step that submits a
 * reason through CPViewModel, and a continue step that hands the reason to a ReasonListener.
 * Listeners are bound once in onViewCreated, while refreshViews reapplies the stored data every
 * time the dialog shows. A successful submission arrives on the view model's live data and closes
 * the dialog.
 */
package com.lannevel.porostwo.business.cp.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogUniqueCpBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CpOnlyInfo
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel
import com.lannevel.porostwo.utils.addTextChangedCallbacks as addTextChangeCallback
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.base.ext.loadImageSized as loadSizedImage
import com.lannevel.porostwo.widgets.MaxLengthToastFilter
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel

class UniqueCpDialog(context: Context) : BaseDialog(context) {

    /**
     * These mode values are compared in bindListeners and refreshViews; any other value leaves the
     * buttons as the layout sets them and makes the sure button do nothing.
     */
    companion object {
        val stateCancelCp: Int = 1
        val stateReason: Int = 2
        const val stateDefault: Int = 0
    }

    private var dismissCallback: (() -> Unit)? = null
    private var cpInfo: CpOnlyInfo? = null
    private var description: String? = null
    private var state: Int? = stateDefault
    private var reasonListener: ReasonListener? = null
    private var viewModel: CPViewModel? = null

    init {
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_unique_cp)
        viewModel = createViewModel(CPViewModel::class.java)
        // This only fires after submitCpFeedback in the cancel mode, and null emissions are
        // ignored. On a result it resets the room live data to 0, then runs the dismiss callback,
        // the user info refresh and the toast before closing.
        viewModel?.baseBeanLiveData?.observe(this) {
            it ?: return@observe
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).roomLiveData.postValue(0);
            dismissCallback?.invoke()
            AccountUtil.refreshUserInfo(
                UserInfoSource.CancelCpSuccess
            )
            ToastUtils.showShort(it.msg)
            dismiss()
        }
    }

    private lateinit var mBinding: DialogUniqueCpBinding

    private fun bindListeners() {
        mBinding.tvIKnow.setClickListener { dismiss() }
        mBinding.tvCancel.setClickListener { dismiss() }
        mBinding.tvSure.setClickListener {
            // Both input modes reject a reason shorter than 5 characters with a toast and keep the
            // dialog open, so 4 characters fail and 5 pass. The reason mode closes right after
            // passing the text on, while the cancel mode stays open until the view model reports
            // back.
            if (state == stateReason) {
                // 即将拆CP的原因
                val inputString = mBinding.inputEdit.text.toString()
                if (inputString.length < 5) {
                    ToastUtils.showShort("解除原因不能少于5个字～")
                    return@setClickListener
                }
                reasonListener?.onReasonSubmit(mBinding.inputEdit.text.toString())
                dismiss()
            } else if (state == stateCancelCp) {
                // 主动解除原因
                val inputString = mBinding.inputEdit.text.toString()
                if (inputString.length < 5) {
                    ToastUtils.showShort("解除原因不能少于5个字～")
                    return@setClickListener
                }
                viewModel?.submitCpFeedback(mBinding.inputEdit.text.toString())
            }
        }
        // Input is capped at 30 characters with its own toast, and the counter shows the length
        // over 30, using 0 for null text, e.g. "12/30".
        mBinding.inputEdit.filters = arrayOf(MaxLengthToastFilter(30, "最多填写30字～"))
        mBinding.inputEdit.addTextChangeCallback {
            mBinding.tvInputCount.text = "${it?.length ?: 0}/30"
        }
    }

    fun setDismissCallback(function: () -> Unit) {
        this.dismissCallback = function
    }

    fun setData(cpInfo: CpOnlyInfo, description: String?, state: Int) {
        this.cpInfo = cpInfo
        this.description = description
        this.state = state
    }

    fun setReasonListener(listener: ReasonListener) {
        this.reasonListener = listener
    }

    fun interface ReasonListener {
        fun onReasonSubmit(reason: String)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogUniqueCpBinding.bind(contentView)
        bindListeners()
    }

    override fun onShowing() {
        super.onShowing()
        refreshViews()
    }

    private fun refreshViews() {
        // setData must be called before showing, since cpInfo is asserted non-null here.
        val cpInfo = this.cpInfo!!
        mBinding.ivAvatarLeft.loadAdaptivePlaceholder(cpInfo.user_avatar_url)
        mBinding.tvNickLeft.text = cpInfo.user_name

        mBinding.ivAvatarRight.loadAdaptivePlaceholder(cpInfo.cp_avatar_url)
        mBinding.tvNickRight.text = cpInfo.cp_nick_name

        mBinding.cpLvTagView.loadSizedImage(cpInfo.cp_tag)
        mBinding.tvDesc.text = description
        // A null or empty description hides the text but keeps its space.
        mBinding.tvDesc.visibility = if (description?.isEmpty() == false) View.VISIBLE else View.INVISIBLE

        // The two input modes show the cancel and sure pair and differ only in the sure button's
        // label.
        when (state) {
            stateDefault -> {
                mBinding.groupCancelSure.visibility = View.GONE
                mBinding.tvIKnow.visibility = View.VISIBLE
            }

            stateCancelCp -> {
                mBinding.groupCancelSure.visibility = View.VISIBLE
                mBinding.tvIKnow.visibility = View.INVISIBLE
                mBinding.tvSure.text = "确定"
            }

            stateReason -> {
                mBinding.groupCancelSure.visibility = View.VISIBLE
                mBinding.tvIKnow.visibility = View.INVISIBLE
                mBinding.tvSure.text = "继续"
            }
        }
    }
}
