/*
 * Bottom popup that lists the family evening treasure-hunt tasks and, from each task's button,
 * sends the user to a mic room or a game room. Setup runs in onViewCreated: it binds the view,
 * creates the view model, builds the list adapter and then subscribes to tasks, while onShowing
 * asks the view model for the task list. Each response replaces tasks, refills the list and
 * toggles the empty view. Rows are bound through bindItem, where getTaskAction turns the task type
 * and status into a button state. A click goes through onTaskClicked to a room lookup that
 * dismisses the popup before navigating.
 */
package com.lannevel.porostwo.business.union.dialog

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilyTreasureHuntTaskBinding
import com.lannevel.poros.databinding.ItemFamilyTreasureHuntTaskBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.FamilyEveningTaskItem
import com.lannevel.porostwo.bean.FamilyEveningTaskType
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.BindingRecyclerView
import app.union.data.FamilyEveningViewModel
import java.lang.reflect.Method

/**
 * 寻宝之旅 - 任务详情展示弹窗
 */
class FamilyTreasureHuntTaskDialog(context: Context) : BaseDialog(context) {

    companion object {
        /** 展示弹窗 */
        fun show(context: Context) {
            // Builds a new instance on each call, so tasks and guide state start fresh every time
            // the popup opens.
            FamilyTreasureHuntTaskDialog(context).showPopupWindow()
        }
    }

    private lateinit var mBinding: DialogFamilyTreasureHuntTaskBinding
    private lateinit var viewModel: FamilyEveningViewModel

    /**
     * Last list received from taskListLiveData; updateEmptyState reads it to decide between the
     * list and the empty view.
     */
    private var tasks = emptyList<FamilyEveningTaskItem>()
    private lateinit var taskRv: BindingRecyclerView<FamilyEveningTaskItem, ItemFamilyTreasureHuntTaskBinding>

    /**
     * Set once the daily guide has been shown in this popup, so rebinding row 0 keeps the guide
     * visible instead of asking DailyPromptGate again.
     */
    private var guideShown = false

    /**
     * 任务按钮动作类型
     */
    private enum class TaskAction {
        GO_MIC,
        GO_GAME,
        DONE,
        NONE,
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setOutSideDismiss(true)
        useShortLifeCycle()
        setContentView(R.layout.dialog_family_treasure_hunt_task)
    }

    override fun onShowing() {
        super.onShowing()
        // Requests tasks each time the popup shows; the result comes back through the observer
        // registered in observeTasks.
        viewModel.fetchTaskList()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilyTreasureHuntTaskBinding.bind(contentView)
        viewModel = createViewModel(FamilyEveningViewModel::class.java)

        // The recycler must exist before the observer is registered; the isInitialized check in
        // observeTasks guards the other order.
        initRecycler()
        observeTasks()

        mBinding.ivClose.setDebouncedClick() { dismiss() }
        postTitleGradient()
    }

    private fun postTitleGradient() {
        // Posted so the gradient is built after the title view has been laid out and its text size
        // is final.
        mBinding.tvTitle.post { applyTitleGradient() }
    }

    private fun applyTitleGradient() {
        val title = mBinding.tvTitle
        // A vertical gradient from y=0 to y=textSize with CLAMP: for a 48px text size, the two
        // colors blend over the first 48px and the last color fills anything below.
        title.paint.shader = LinearGradient(
            0f,
            0f,
            0f,
            title.textSize,
            intArrayOf(
                "#FFFFFF".toColorInt(),
                "#DFBBFF".toColorInt(),
            ),
            null,
            Shader.TileMode.CLAMP,
        )
        title.invalidate()
    }

    /**
     * 初始化任务列表
     */
    private fun initRecycler() {
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) of the generated item
        // binding; Boolean::class.javaPrimitiveType is needed because that parameter is a
        // primitive boolean.
        val inflate = ItemFamilyTreasureHuntTaskBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType,
        )
        taskRv = BindingRecyclerView<FamilyEveningTaskItem, ItemFamilyTreasureHuntTaskBinding>(
            mBinding.rvTaskList,
            ItemBindingInflater(inflate),
        ).setBindBlock { binding, item, pos ->
            bindItem(binding, item, pos)
            // The listener is reattached on every bind, so it always refers to the item currently
            // shown in this recycled row.
            binding.layoutAction.setDebouncedClick() {
                resetGuide(binding)
                onTaskClicked(item)
            }
        }.apply()
    }

    /**
     * 订阅任务列表数据
     */
    private fun observeTasks() {
        viewModel.taskListLiveData.observe(this) { resp ->
            tasks = resp.tasks
            if (::taskRv.isInitialized) {
                taskRv.setItems(tasks)
                updateEmptyState()
            }
        }
    }

    /**
     * 绑定单条任务数据
     */
    private fun bindItem(
        binding: ItemFamilyTreasureHuntTaskBinding,
        item: FamilyEveningTaskItem,
        pos: Int,
    ) {
        binding.tvTitle.text = buildTaskTitle(item)
        // Label only: "随机" when the reward is random, otherwise "可得"; the reward text itself comes
        // from reward_desc.
        binding.tvRewardLabel.text = if (item.reward_is_random) "随机" else "可得"
        binding.tvRewardValue.text = item.reward_desc

        binding.ivTicket.setVisible()
        updateActionButton(binding, item)
        updateGuide(binding, item, pos)
    }

    /**
     * 构建任务标题
     */
    private fun buildTaskTitle(item: FamilyEveningTaskItem): String {
        // Only the mic, CP mic and join-game tasks show progress, e.g. progress_current 1 and
        // progress_target 3 give "name（1/3）"; every other type shows the bare name.
        return when (FamilyEveningTaskType.fromId(item.task_id)) {
            FamilyEveningTaskType.MIC,
            FamilyEveningTaskType.CP_MIC,
            FamilyEveningTaskType.JOIN_GAME,
                -> "${item.name}（${item.progress_current}/${item.progress_target}）"

            else -> item.name
        }
    }

    /**
     * 刷新任务按钮状态
     */
    private fun updateActionButton(
        binding: ItemFamilyTreasureHuntTaskBinding,
        item: FamilyEveningTaskItem,
    ) {
        when (getTaskAction(item)) {
            TaskAction.NONE -> {
                binding.layoutAction.setGone()
            }

            // Completed tasks keep the button visible but greyed, with a semi-transparent label
            // and the layout disabled.
            TaskAction.DONE -> {
                binding.layoutAction.setVisible()
                binding.ivActionBg.setImageResource(R.mipmap.bg_task_done)
                binding.tvAction.text = "已完成"
                binding.tvAction.setTextColor("#80FFFFFF".toColorInt())
                binding.layoutAction.isEnabled = false
            }

            TaskAction.GO_MIC -> {
                setActionButton(binding, "上麦")
            }

            TaskAction.GO_GAME -> {
                setActionButton(binding, "参加比赛")
            }
        }
    }

    /**
     * 设置任务按钮样式
     */
    private fun setActionButton(
        binding: ItemFamilyTreasureHuntTaskBinding,
        text: String,
    ) {
        // Resets the background, color and enabled flag, because a recycled row may still carry
        // the disabled DONE style.
        binding.layoutAction.setVisible()
        binding.ivActionBg.setImageResource(R.mipmap.bg_task_btn)
        binding.tvAction.text = text
        binding.tvAction.setTextColor("#FFFFFF".toColorInt())
        binding.layoutAction.isEnabled = true
    }

    /**
     * 获取任务按钮动作
     */
    private fun getTaskAction(item: FamilyEveningTaskItem): TaskAction {
        val status = item.status
        // Only the exact status string "completed" counts as done; any other value, including
        // null, leaves the task actionable.
        val isCompleted = status == "completed"
        return when (FamilyEveningTaskType.fromId(item.task_id)) {
            FamilyEveningTaskType.MIC,
            FamilyEveningTaskType.CP_MIC,
                -> if (isCompleted) TaskAction.DONE else TaskAction.GO_MIC

            FamilyEveningTaskType.JOIN_GAME -> {
                if (isCompleted) TaskAction.DONE else TaskAction.GO_GAME
            }

            // The ranking task ignores status and always offers the game button, so it is never
            // shown as done.
            FamilyEveningTaskType.GAME_RANK -> TaskAction.GO_GAME
            else -> TaskAction.NONE
        }
    }

    /**
     * 处理任务按钮跳转
     */
    private fun onTaskClicked(item: FamilyEveningTaskItem) {
        when (FamilyEveningTaskType.fromId(item.task_id)) {
            // Room type 1 for MIC and 2 for CP_MIC are passed unchanged to fetchMicRoom.
            FamilyEveningTaskType.MIC -> requestMicSeat(1)
            FamilyEveningTaskType.CP_MIC -> requestMicSeat(2)
            FamilyEveningTaskType.JOIN_GAME,
            FamilyEveningTaskType.GAME_RANK,
                -> findGameRoom()

            else -> {}
        }
    }

    /**
     * 申请寻宝之旅上麦
     */
    private fun requestMicSeat(roomType: Int) {
        // When AvKitManager.isInTalteTor() returns true, a toast is shown and no room request is
        // made.
        if (AvKitManager.isInTalteTor()) {
            ToastUtils.showShort("您已在麦上")
            return
        }

        // A null room or an empty room_id both end in the "no room" toast and leave the popup
        // open.
        viewModel.fetchMicRoom(roomType) { room ->
            val roomId = room?.room_id
            if (!roomId.isNullOrEmpty()) {
                enterRoom(roomId)
            } else {
                ToastUtils.showShort("暂无可上麦的房间")
            }
        }
    }

    /**
     * 查找可参与比赛的房间
     */
    private fun findGameRoom() {
        // Game rooms are looked up with room type 3; unlike requestMicSeat, there is no check of
        // the current mic state first.
        viewModel.fetchMicRoom(3) { room ->
            if (room != null && room.room_id.isNotEmpty()) {
                // Dismisses before routing, so the popup does not stay above the room screen.
                dismiss()
                AppRouter.routeToLantaRen(
                    imRoomId = room.im_room_id,
                    roomId = room.room_id,
                    source = "FamilyEvening",
                )
            } else {
                ToastUtils.showShort("暂无房间")
            }
        }
    }

    /**
     * 进入语音房
     */
    private fun enterRoom(roomId: String) {
        dismiss()
        // Opens the room with an on-mic request, showing the enter-room dialog and skipping the
        // full-screen avatar dialog.
        AppRouter.routeToLantaRenOnMic(
            roomId = roomId,
            biRef = "FamilyEvening",
            onMicSourceType = FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
            isEnterRoomADialogShow = true,
            isFullScreenAvatarDialogShow = false,
        )
    }

    /**
     * 刷新任务按钮引导态
     */
    private fun updateGuide(
        binding: ItemFamilyTreasureHuntTaskBinding,
        item: FamilyEveningTaskItem,
        position: Int,
    ) {
        // The guide can appear only on the first row, and only when that row has a visible button.
        if (position != 0 || getTaskAction(item) == TaskAction.NONE) {
            binding.ivActionGuide.hide()
            return
        }

        // The first successful check marks the key as prompted and sets guideShown; later rebinds
        // skip DailyPromptGate until resetGuide clears the flag.
        if (guideShown || DailyPromptGate.shouldPrompt("family_treasure_hunt_guide_action")) {
            if (!guideShown) {
                DailyPromptGate.markPrompted("family_treasure_hunt_guide_action")
                guideShown = true
            }
            binding.ivActionGuide.show()
        } else {
            binding.ivActionGuide.hide()
        }
    }

    /**
     * 用户点击后收起引导态
     */
    private fun resetGuide(binding: ItemFamilyTreasureHuntTaskBinding) {
        // After a click, the next bind of row 0 asks DailyPromptGate.shouldPrompt again instead of
        // reusing guideShown.
        guideShown = false
        binding.ivActionGuide.hide()
    }

    /**
     * 刷新空状态
     */
    private fun updateEmptyState() {
        // Passes tasks.isEmpty() as the flag that decides whether the empty layout or the task
        // list is shown.
        EmptyStateHelper.showEmptyState(
            mBinding.layoutEmpty,
            mBinding.rvTaskList,
            tasks.isEmpty(),
            "当前还没有任务"
        )
    }

    /** 任务项 View Binding 反射创建器 */
    private class ItemBindingInflater(
        private val inflateMethod: Method,
    ) : (
        LayoutInflater,
        ViewGroup,
        Boolean,
    ) -> ItemFamilyTreasureHuntTaskBinding {

        /**
         * Calls the static inflate through reflection, using a null receiver, and casts the
         * result; any failure inside inflate surfaces as a reflection exception.
         */
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToParent: Boolean,
        ): ItemFamilyTreasureHuntTaskBinding {
            return inflateMethod.invoke(
                null,
                layoutInflater,
                parent,
                attachToParent,
            ) as ItemFamilyTreasureHuntTaskBinding
        }
    }
}
