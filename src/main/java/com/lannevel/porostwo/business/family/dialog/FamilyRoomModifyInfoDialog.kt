/*
 * Top-anchored popup, offset 200dp down, that either renames a family team room or toggles its
 * status, depending on the isStatusMode flag passed to showRoomInfo. showRoomInfo writes into
 * mBinding, so it must run after onViewCreated. setRoomType should be called before it, because
 * type affects both the status label and the status sent. Confirm calls renameTeam or
 * updateRoomStatus on the view model. When getFamilyRoomInfo emits, the confirm listener fires and
 * the popup closes. The popup also closes whenever the shared RoomViewModel's seat count emits.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogModifyFamilyInfoBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 设置房间信息
 */
class FamilyRoomModifyInfoDialog(context: Context) : BaseDialog(context) {

    init {
        setPopupGravity(Gravity.TOP)
        setOffsetY(dpToPxInt(200))
        setContentView(R.layout.dialog_modify_family_info)
    }

    private lateinit var mBinding: DialogModifyFamilyInfoBinding
    private lateinit var mViewModel: FamilyVoiceGameChannelViewModel
    private var listener: OnConfirmListener? = null

    /**
     * Stays null until showRoomInfo runs. While it is null, confirm sends nothing in either mode.
     */
    private var teamId: String? = null

    private var status: Int = 0
    private var isStatusMode: Boolean = false

    private var roomInfo: FamilyLantaRenInfo? = null

    private var type = DEFAULT_TYPE

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogModifyFamilyInfoBinding.bind(contentView)
        mViewModel = createViewModel(FamilyVoiceGameChannelViewModel::class.java)
        // The length filter caps input at 10 characters, and the counter below starts at zero to
        // match.
        mBinding.editView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        mBinding.editNumView.text = "0/10"
        initListeners()

        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getSeatCount().observe(this, {
            dismiss()
        })

        // Posts whatever teamId holds at view creation to the shared room view model.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getTeamIdRequest().postValue(teamId)
    }

    private fun initListeners() {
        mViewModel.getFamilyRoomInfo().observe(this, {
            listener?.onConfirm()
            dismiss()
        })
        mBinding.cancelView.setClickListener {
            dismiss()
        }
        mBinding.sureView.setClickListener {
            // Target status in status mode: a CP room toggles between 1 and 3, and an activity
            // room toggles between 3 and 4. Any other room at status 1 goes to 2 when type is 0,
            // else to 3. Any other room at any other status goes to 1. For example, a plain room
            // at status 1 with type 1 is sent 3.
            if (isStatusMode) {
                //修改房间状态
                val setStatus = if (roomInfo?.isCpHomeRoom() == true) {
                    //cp房
                    if (status == 1) 3 else 1
                } else if (roomInfo?.isPlatformActivityRoom() == true) {
                    //活动房
                    if (status == 3) 4 else 3
                } else if (status == 1) {
                    if (type == DEFAULT_TYPE) 2 else 3
                } else 1
                teamId?.let {
                    mViewModel.updateRoomStatus(it, setStatus)
                }
            } else {
                //修改房间标题模式
                commitName()
            }
        }
        mBinding.editView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mBinding.editNumView.text = "${mBinding.editView.text.length}/ 10"
            }
        })
    }

    override fun dismiss() {
        // Hides the soft keyboard before the dismiss animation starts, so it does not outlive the
        // popup.
        KeyboardUtils.hideSoftInput(mBinding.editView)
        super.dismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return scaleAnimation(true)
    }

    override fun onCreateDismissAnimation(): Animation {
        return scaleAnimation(false)
    }

    private fun getRoomName() = mBinding.editView.text.toString().trim().let {
        // \s* matches every whitespace run, so replaceAll strips all inner spaces as well as the
        // ends. For example, " my room " becomes "myroom".
        val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        val m: Matcher = p.matcher(it)
        m.replaceAll("").trim()
    }

    private fun commitName() {
        // A name that is empty after whitespace removal is rejected with a toast, and no request
        // is sent.
        if (getRoomName().isEmpty()) {
            ToastUtils.showShort("房间名称不能为空~~")
            return
        }
        teamId?.run {
            mViewModel.renameTeam(this, getRoomName())
        }
    }

    fun showRoomInfo(roomInfo: FamilyLantaRenInfo, isStatusMode: Boolean) {
        this.teamId = roomInfo.family_team_id
        this.isStatusMode = isStatusMode
        this.status = roomInfo.status
        this.roomInfo = roomInfo
        if (this.isStatusMode) {
            mBinding.editContainer.visibility = View.GONE
            mBinding.statusContainer.visibility = View.VISIBLE
            // The label previews the status that confirm will send. The lock label is the default
            // for cases that send 3 from status 1.
            var statusText = "<锁房>"
            if (this.roomInfo?.isCpHomeRoom() == true) {
                //cp家园房
                if (roomInfo.status != 1) {
                    statusText = "<欢迎加入>"
                }
            } else if (this.roomInfo?.isPlatformActivityRoom() == true) {
                //活动房
                statusText = context.getString(
                    FamilyLantaRenInfo.getRoomStatusInfo(roomInfo.version, if (roomInfo.status == 3) 4 else 3, roomInfo.game_type).first
                )
            } else if (roomInfo.status == 1) {
                // With type 0 the target is 2, shown as "<请勿打扰>". Types 1 and 2 keep the lock
                // label, matching their target of 3.
                if (type !in arrayOf(TYPE_ONE, TYPE_TWO)) {
                    statusText = "<请勿打扰>"
                }
            } else {
                statusText = "<欢迎加入>"
            }
            mBinding.statusView.text = statusText
        } else {
            //房间标题
            mBinding.editView.setText(roomInfo.team_name)
            mBinding.editContainer.visibility = View.VISIBLE
            mBinding.statusContainer.visibility = View.GONE
        }
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    /**
     * Must be set before showRoomInfo and confirm, because both branch on it.
     */
    fun setRoomType(type: Int) {
        this.type = type
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    companion object {
        private const val DEFAULT_TYPE = 0
        private const val TYPE_ONE = 1
        private const val TYPE_TWO = 2
    }
}
