/*
 * Shows a dialog after a speaking-box opening fails. It offers to open another box for coins and
 * lets the player pick one member from a list of avatars. Beans arrive through the view model's
 * speakingBox LiveData, and each one goes through bindBean, which stores it, restarts the expiry
 * countdown, fills the texts, preselects the first member and reports an exposure event. The
 * countdown, renderBoxState and the confirm button all read openBoxBean. When the timer ends,
 * failure_time is zeroed and the box is re-rendered. The member adapter reads its rows from
 * openBoxBean and writes the chosen id into selectedUserId.
 */
package com.lannevel.porostwo.business.family.dialog

import com.lannevel.porostwo.getViewModel
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import analytics.EventReporter
import app.ui.addPaddingDecoration
import app.viewholder.BindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilySpeakingBoxFailedBinding
import com.lannevel.poros.databinding.ItemFamilySpeakingMemberBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilySpeakingOpenBoxBean
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.base.ext.dp
import com.lannevel.porostwo.widgets.setClickListener

class FamilySpeakingBoxFailedDialog(context: Context)  : BaseDialog(context)  {
    /**
     * Sent as box_id in both tracking events, converted with toString.
     */
    private var boxIndex = 0
    /**
     * Receives the current bean and selectedUserId when confirm is clicked, after the dialog is
     * dismissed.
     */
    private var onBoxConfirmed: ((FamilySpeakingOpenBoxBean, String) -> Unit)? = null
    private var roomId: String = ""
    private var title: String = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * The bean currently shown; only bindBean assigns it, and the adapter, timer and confirm
     * button all read it.
     */
    var openBoxBean: FamilySpeakingOpenBoxBean? = null
        private set
    /**
     * Scales from 100% to 90% around the view's centre, so the confirm button pulses while the box
     * is still valid.
     */
    private val pulseAnimation = ScaleAnimation(
        1.0f, 0.9f, 1.0f, 0.9f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = 500 // 设置动画时间为500ms（0.5秒）
        // Together with REVERSE this makes the button shrink and grow again forever until
        // clearAnimation is called.
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }
    /**
     * Stays an empty string when the bean has no members.
     */
    var selectedUserId: String = ""

    /**
     * Chooses between two looks from isBoxDisable(): grey expired text with a static button, or a
     * red countdown with a pulsing yellow button.
     */
    private fun renderBoxState(bean: FamilySpeakingOpenBoxBean) {
        if (bean.isBoxDisable()) {
            mBinding.disableTime.text = "宝箱已失效"
            mBinding.disableTime.setTextColor(Color.parseColor("#FF999999"))
            mBinding.confirm.setBackgroundResource(R.drawable.shape_4faeea)
            mBinding.confirm.clearAnimation()
        } else {
            mBinding.disableTime.setTextColor(Color.parseColor("#FFFF5C5C"))
            // Shows the full remaining time at once, before the timer's first tick rewrites it.
            mBinding.disableTime.text = "${DateUtils.formatSeconds(bean.failure_time)}后宝箱失效"
            mBinding.confirm.setBackgroundResource(R.drawable.shape_ffcf36_16)
            mBinding.confirm.startAnimation(pulseAnimation)
        }
    }

    private fun startCountDown(second: Long) {
        // Only one timer runs at a time, so a later bean cancels any earlier countdown before
        // starting its own.
        countDownTimer?.cancel()

        // Runs for second × 1000 ms and ticks once a second; for example, failure_time 90 gives a
        // 90,000 ms timer.
        countDownTimer = object : CountDownTimer(second * 1000, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 89,600 ms left is shown as 89 seconds.
                val second = (millisUntilFinished / 1000).toInt()

                // While the dialog is hidden the timer keeps running, but the text is not touched.
                if (!isShowing) {
                    return
                }

                mBinding.disableTime.text = "${DateUtils.formatSeconds(second)}后宝箱失效"
            }

            override fun onFinish() {
                countDownTimer = null
                // Zeroing failure_time changes the stored bean itself, so renderBoxState and later
                // confirm clicks see the box as it is after expiry.
                openBoxBean?.apply {
                    failure_time = 0
                    renderBoxState(this)
                }
            }
        }
        countDownTimer?.start()
    }

    private fun bindBean(bean: FamilySpeakingOpenBoxBean) {
        openBoxBean = bean
        startCountDown(bean.failure_time.toLong())
        mBinding.failTitle.text = bean.title
        mBinding.failedDesc.text = bean.text
        mBinding.bottomDesc.text = bean.desc
        mBinding.confirm.text = "再开一个（${bean.box_price}金币）"

        // 设置默认选中第一个用户
        selectedUserId = bean.user_ids_info?.firstOrNull()?.user_id ?: ""
        
        // 更新用户列表选中状态
        bean.user_ids_info?.forEachIndexed { index, userInfo ->
            userInfo.isSelected = index == 0 // 默认选中第一个
        }
        
        // 更新适配器
        val adapter = mBinding.member.adapter as MemberAdapter
        // The adapter must hold the same object that was flagged isSelected, so that the first tap
        // on another row can clear this flag.
        adapter.setSelectedUser(bean.user_ids_info?.firstOrNull())
        // A full refresh is used because a new bean may carry a completely different member list.
        mBinding.member.adapter?.notifyDataSetChanged()
        
        renderBoxState(bean)
        
        // Reports one exposure for every bean bound, with box_tag "free" or "cost" taken from
        // is_free.
        BoxTracker.trackExpose(
            roomId = roomId, 
            boxId = boxIndex.toString(), 
            boxTag = if (bean.is_free) "free" else "cost",
            isNormalCall = false
        )
    }

    private lateinit var mBinding: DialogFamilySpeakingBoxFailedBinding
    /**
     * If no view model is found, nothing is observed and the dialog keeps its layout defaults.
     */
    val viewModel: FamilyVoiceGameChannelViewModel? by lazy {
        context.getViewModel(FamilyVoiceGameChannelViewModel::class.java)
    }

    init {
        // The dialog is not dismissed by touches outside it; it closes only through the close or
        // confirm buttons.
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_family_speaking_box_failed)
    }

    /**
     * Cancelling here stops ticks and onFinish from writing to views after the dialog is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilySpeakingBoxFailedBinding.bind(contentView)
        mBinding.confirm.setClickListener {
            // Clicks on an expired box are ignored, and no click event is reported for them.
            if (openBoxBean?.isBoxDisable() == true) {
                return@setClickListener
            }
            BoxTracker.trackClick(
                roomId = roomId, 
                boxId = boxIndex.toString(), 
                boxTag = if (openBoxBean?.is_free == true) "free" else "cost",
                isNormalCall = false
            )
            // The dialog closes before the callback runs.
            dismiss()
            onBoxConfirmed?.invoke(openBoxBean!!, selectedUserId)
        }
        mBinding.close.setClickListener { dismiss() }
        
        // Every emission rebinds the dialog completely.
        viewModel?.speakingBox?.observe(this) { bindBean(it!!) }
        
        // 设置成员列表布局属性
        mBinding.member.apply {
            // Adds 16 dp on the right of each avatar to space the members apart.
            addPaddingDecoration(0, 0, 16.dp, 0)
            adapter = MemberAdapter()
        }
    }

    // 成员选择适配器
    private inner class MemberAdapter :
        RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {
        /**
         * Points to the row whose isSelected flag is set, so that flag can be cleared when another
         * member is chosen.
         */
        private var selectedUser: FamilySpeakingOpenBoxBean.UserInfo? = null

        fun getSelectedUser(): FamilySpeakingOpenBoxBean.UserInfo? {
            return selectedUser
        }

        fun setSelectedUser(user: FamilySpeakingOpenBoxBean.UserInfo?) {
            selectedUser = user
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            return MemberViewHolder(context)
        }

        override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
            // Rows come straight from openBoxBean, so the list changes only through
            // notifyDataSetChanged.
            openBoxBean?.user_ids_info?.get(position)?.let {
                holder.bind(it)
            }
        }

        override fun getItemCount(): Int {
            // Gives no rows when there is no bean or no member list.
            return openBoxBean?.user_ids_info?.size ?: 0
        }

        inner class MemberViewHolder(context: Context) :
            BindingViewHolder<ItemFamilySpeakingMemberBinding, FamilySpeakingOpenBoxBean.UserInfo>(
                context, ItemFamilySpeakingMemberBinding::class.java
            ) {

            /**
             * The click listener is attached once in init, so it reads this field to find the
             * member that is currently bound to a recycled holder.
             */
            private var boundUser: FamilySpeakingOpenBoxBean.UserInfo? = null

            init {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )

                // Keeps a single selection: tapping member B clears A's flag, flags B, stores B
                // and refreshes every row's checkmark.
                binding.root.setClickListener {
                    // 取消之前的选中，选中当前用户
                    getSelectedUser()?.isSelected = false
                    boundUser?.isSelected = true
                    
                    // 更新选中的用户
                    setSelectedUser(boundUser)
                    
                    // 更新选中的用户ID
                    selectedUserId = getSelectedUser()?.user_id ?: ""
                    
                    // 刷新列表
                    this@MemberAdapter.notifyDataSetChanged()
                }
            }

            override fun bind(data: FamilySpeakingOpenBoxBean.UserInfo) {
                boundUser = data
                binding.avatar.loadAvatar(data.avatar_url)
                // Shows the checkmark only for the member whose isSelected flag is set.
                binding.selected.visibility = if (data.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Both events use dialog_type "fail" and set rtc_type to "2" for a normal call and "1"
     * otherwise; this dialog always passes false, which gives "1".
     */
    object BoxTracker {
        fun trackExpose(roomId: String, boxId: String, boxTag: String, isNormalCall: Boolean) {
            EventReporter.reportEventWithParams(
                "b_channel_room_talk_box_open_pop_expose",
                mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_id" to boxId,
                    "box_tag" to boxTag,
                    "dialog_type" to "fail",
                    "rtc_type" to if (isNormalCall) "2" else "1"
                )
            )
        }

        fun trackClick(roomId: String, boxId: String, boxTag: String, isNormalCall: Boolean) {
            // Sent through reportEventWithUser, while the exposure event uses
            // reportEventWithParams; the parameter map is the same in both.
            EventReporter.reportEventWithUser(
                "b_channel_room_talk_box_open_botton_click",
                mapOf(
                    "room_id" to roomId,
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "box_id" to boxId,
                    "box_tag" to boxTag,
                    "dialog_type" to "fail",
                    "rtc_type" to if (isNormalCall) "2" else "1"
                )
            )
        }
    }
}
