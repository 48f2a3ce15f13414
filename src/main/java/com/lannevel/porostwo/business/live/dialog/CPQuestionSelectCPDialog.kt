/*
 * Shows a centered dialog, not closed by an outside tap, that lists candidate couples for a
 * flipped round. The user can submit one couple with either the boy or the girl as target, or send
 * a general invite. showInvite stores the round's ids, and showing the dialog triggers a question
 * fetch through the view model and an exposure event. The view model's three LiveData streams
 * drive the view: the question list refills userList and the adapter, while an invite result or
 * any message closes the dialog. Every row's boy and girl buttons share one 10-second throttle
 * kept on the dialog.
 */
package com.lannevel.porostwo.business.live.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import analytics.EventReporter
import app.ui.addPaddingDecoration
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpQuestionSelectCpBinding
import com.lannevel.poros.databinding.ItemCpQuestionSelectCpBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.CPQuestionUserInfo
import com.lannevel.porostwo.bean.SelectCpTrackBean
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.live.viewmodel.CpQuestionViewModel as CPQuestionViewModel
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import java.util.UUID

class CPQuestionSelectCPDialog(context: Context) : BaseDialog(context) {
    /**
     * Current round id, sent as process_id in every tracking bean and compared in showInvite to
     * decide whether the throttle resets.
     */
    var flippedId = ""
        private set
    private var imRoomId = ""
    var roomId = ""
        private set
    var roomType = ""
        private set
    /**
     * Backing list for CPUserAdapter. It is replaced wholesale in onQuestionsLoaded and read by
     * position in the invite handlers, so it must stay in step with the adapter's last notify.
     */
    private val userList = ArrayList<CPQuestionUserInfo>()
    private lateinit var mBinding: DialogCpQuestionSelectCpBinding
    /**
     * Time in milliseconds of the last accepted invite, shared by every row's boy and girl button.
     * Because it starts at 0, the first click passes: the current epoch time far exceeds the
     * interval.
     */
    var lastClickTime: Long = 0
    /**
     * Throttle window in milliseconds. Example: a click accepted at t=1,000 blocks a click at
     * t=9,000 (gap 8,000) and allows one at t=11,001 (gap 10,001). A gap of exactly 10,000 is
     * still blocked because the check is strictly greater.
     */
    val minClickInterval: Long = 10000

    private val viewModel by lazy {
        createViewModel(CPQuestionViewModel::class.java)
    }

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_question_select_cp)
    }

    fun showInvite(flippedId: String, imRoomId: String, roomId:String, roomType: String) {
        // A new flipped round resets the invite throttle
        if (flippedId != this.flippedId) {
            lastClickTime = 0
        }
        // The fields are assigned before showPopupWindow so that the show callbacks fetch and
        // report with this round's room and round ids.
        this.flippedId = flippedId
        this.imRoomId = imRoomId
        this.roomId = roomId
        this.roomType = roomType
        showPopupWindow()
    }

    override fun onBeforeShow(): Boolean {
        // Runs on every show, so the list is refetched for the current roomId rather than reused
        // from an earlier round.
        viewModel.fetchQuestions(roomId)
        return super.onBeforeShow()
    }

    override fun onShowing() {
        super.onShowing()
        // Reports one exposure each time the dialog is shown, including re-shows for the same
        // round.
        ExposureTracker.track(flippedId, roomId, roomType, context is LiveVoiceActivity)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // mBinding is valid only from this point on, and the click handlers, observers and adapter
        // all read it.
        mBinding = DialogCpQuestionSelectCpBinding.bind(contentView)

        mBinding.cpList.addPaddingDecoration(0, 0, 0, 16.dpToPxInt())
        mBinding.cpList.adapter = CPUserAdapter()
        mBinding.cpList.layoutManager = LinearLayoutManager(context)

        mBinding.close.setClickListener(::onCloseClick)
        mBinding.confirm.setClickListener(::onConfirmClick)

        // The observers use the dialog as lifecycle owner. An invite result and any message both
        // end in dismiss.
        viewModel.inviteLiveData.observe(this, ::onInviteResult)
        viewModel.questionsLiveData.observe(this, ::onQuestionsLoaded)
        viewModel.messageLiveData.observe(this, ::onMessage)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The general invite carries an empty target and a fresh random result_id on each click.
        // Unlike the row buttons, it is not throttled.
        val trackBean = SelectCpTrackBean()
        trackBean.apply {
            process_id = flippedId
            result_id = UUID.randomUUID().toString()
            room_id = roomId
            room_type = roomType
            invite_result = REBOOT
            target_id = ""
        }
        viewModel.sendFlippedInvite(flippedId, imRoomId, trackBean, context is LiveVoiceActivity)
    }

    private fun onInviteResult(bean: BaseBean) {
        dismiss()
    }

    private fun onQuestionsLoaded(list: List<CPQuestionUserInfo>) {
        userList.clear()
        userList.addAll(list)
        // Exactly one of the list and the tip is visible: an empty result hides the list and shows
        // the tip.
        mBinding.cpList.isVisible = userList.isNotEmpty()
        mBinding.tipTv.isVisible = userList.isEmpty()
        // A full refresh rebinds every row, which also re-registers the invite clicks with their
        // positions.
        mBinding.cpList.adapter?.notifyDataSetChanged()
    }

    private fun onMessage(msg: String) {
        dismiss()
    }

    private inner class CPUserViewHolder(context: Context) :
        BindingViewHolder<ItemCpQuestionSelectCpBinding, CPQuestionUserInfo>(
            context,
            ItemCpQuestionSelectCpBinding::class.java
        ) {

        /**
         * Fills the avatars and nicknames for one couple; the adapter wires the invite clicks
         * separately.
         */
        override fun bindData(data: CPQuestionUserInfo) {
            binding.boy.let {
                it.loadAdaptive(data.boy_avatar_url)
            }
            binding.girl.let {
                it.loadAdaptive(data.girl_avatar_url)
            }
            binding.boyNickName.text = data.boy_nick_name
            binding.girlNickName.text = data.girl_nick_name
        }
    }

    private inner class CPUserAdapter : RecyclerView.Adapter<CPUserViewHolder>() {

        override fun onBindViewHolder(holder: CPUserViewHolder, position: Int) {
            holder.bindData(userList[position])
            bindInvite(holder, position)
        }

        private fun bindInvite(holder: CPUserViewHolder, position: Int) {
            // Each row captures its bound position, and the click reads userList at that position
            // when it fires.
            holder.binding.inviteBoy.setDebouncedClick {
                inviteByBoy(this@CPQuestionSelectCPDialog, position, it)
            }
            holder.binding.inviteGirl.setDebouncedClick {
                inviteByGirl(this@CPQuestionSelectCPDialog, position, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CPUserViewHolder {
            return CPUserViewHolder(context)
        }

        override fun getItemCount(): Int {
            return userList.size
        }

        /**
         * Submits the couple with the boy as first user and as target. The throttle check runs
         * first, and a rejected click only shows a short toast without making a request.
         */
        private fun inviteByBoy(dialog: CPQuestionSelectCPDialog, position: Int, it: TextView) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - dialog.lastClickTime > dialog.minClickInterval) {
                dialog.lastClickTime = currentTime
                val user1 = dialog.userList[position].boy_user_id
                val user2 = dialog.userList[position].girl_user_id
                val flipped = dialog.flippedId
                val trackBean = SelectCpTrackBean()
                trackBean.apply {
                    process_id = dialog.flippedId
                    result_id = UUID.randomUUID().toString()
                    room_id = dialog.roomId
                    room_type = dialog.roomType
                    invite_result = MALE
                    target_id = dialog.userList[position].boy_user_id
                }
                dialog.viewModel.submitCpResult(user1, user2, flipped, trackBean, context is LiveVoiceActivity)
            } else {
                ToastUtils.showShort("请勿频繁邀请")
            }
        }

        private fun inviteByGirl(dialog: CPQuestionSelectCPDialog, position: Int, it: TextView) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - dialog.lastClickTime > dialog.minClickInterval) {
                dialog.lastClickTime = currentTime
                // The order is reversed from inviteByBoy: the girl is user1 and the target, and
                // the boy is user2.
                val user1 = dialog.userList[position].girl_user_id
                val user2 = dialog.userList[position].boy_user_id
                val flipped = dialog.flippedId
                val trackBean = SelectCpTrackBean()
                trackBean.apply {
                    process_id = dialog.flippedId
                    result_id = UUID.randomUUID().toString()
                    room_id = dialog.roomId
                    room_type = dialog.roomType
                    invite_result = FEMALE
                    target_id = dialog.userList[position].girl_user_id
                }
                dialog.viewModel.submitCpResult(user1, user2, flipped, trackBean, context is LiveVoiceActivity)
            } else {
                ToastUtils.showShort("请勿频繁邀请")
            }
        }
    }

    object ExposureTracker {
        private const val FAIL_TAG = "fail"
        private const val SUCCESS_TAG = "success"

        fun track(
            flippedId: String,
            roomId: String,
            roomType: String,
            isRtc: Boolean,
        ) {
            val map = HashMap<String, String>()
            map["process_id"] = flippedId
            map["room_id"] = roomId
            map["room_type"] = roomType
            // For example, isRtc true (the host is a LiveVoiceActivity) reports rtc_type 2, and
            // false reports 1.
            map["rtc_type"] = if (isRtc) "2" else "1"
            EventReporter.reportEventWithParams(
                "pro_b_voice_room_question_cp_anchor_exposure",
                map
            )
        }
    }
}
