/*
 * A popup anchored to the bottom of the screen that shows a four-column grid of room actions taken
 * from a RoomActionInfoBean. Nothing is shown until showActions stores the bean, builds the
 * feedback parameters, fills the shared adapter and opens the popup. An item click goes from
 * ItemActionView through the adapter listener to handleAction, which matches the action string.
 * Most actions go to the onActionClick callback. Feedback, volume and report are handled inside
 * the dialog, using the state that showActions stored.
 */
package com.lannevel.porostwo.business.feedback

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFeedbackBinding
import com.lannevel.poros.databinding.ItemDialogMoreActionBinding
import com.lannevel.poros.widgets.WrapContentGridLayoutManager
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RoomActionInfoBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.utils.ServiceEnterReporter
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.simpleadapter.AbsSimpleAdapter
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.widget.simpleadapter.item.AbsItemView
import app.media.utils.AppUtils

/**
 * 音视频弹框
 */
class LiveVoiceActionDialog(
    context: Context,
    private val onActionClick: (ItemAction) -> Unit,
) : BaseDialog(context) {

    /**
     * Bound in onViewCreated. It must not be read before the content view has been created.
     */
    private lateinit var mBinding: DialogFeedbackBinding

    /**
     * The same adapter instance is configured in onViewCreated (view type and click listener) and
     * filled in showActions.
     */
    private val actionAdapterLazy = AppUtils.lazyNone { SimpleAdapter<RoomActionInfoBean.ItemActionBean>(context) }

    /**
     * Created on the first volume tap and reused by later taps. It is cleared in onDestroy.
     */
    private var audioAdjustDialog: AudioAdjustDialog? = null

    /**
     * Stays null until showActions runs. While it is null, the volume and report actions do
     * nothing beyond dismissing.
     */
    private var roomActionInfo: RoomActionInfoBean? = null

    // 预加载的反馈入参
    private var feedbackContent: RtcFeedbackViewModel.FeedbackSubmitContent? = null

    private fun getActionAdapter() = actionAdapterLazy.value

    /**
     * The dialog_feedback layout set here is the one onViewCreated binds with
     * DialogFeedbackBinding.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_feedback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference means a later volume tap builds a fresh AudioAdjustDialog.
        audioAdjustDialog = null
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFeedbackBinding.bind(contentView)
        // The same span count is passed to the decoration, so the spacing lines up with the
        // columns.
        mBinding.recyclerAction.layoutManager = WrapContentGridLayoutManager(context, ACTION_SPAN_COUNT)
        mBinding.recyclerAction.addItemDecoration(
            GridSpacingItemDecoration3(
                ACTION_SPAN_COUNT,
                0,
                SizeUtils.dp2px(20f)
            )
        )
        // Every item is rendered as an ItemActionView.
        getActionAdapter().registerSingleView(ItemActionView::class.java)
        getActionAdapter().listener = object : AbsSimpleAdapter.ItemClickListener<RoomActionInfoBean.ItemActionBean> {
            override fun onItemClick(view: View?, position: Int, bean: RoomActionInfoBean.ItemActionBean) {
                // A missing action becomes an empty string. It matches no branch in handleAction,
                // so the tap does nothing and the popup stays open.
                val action = bean?.action ?: ""
                handleAction(action)
            }
        }
        mBinding.recyclerAction.adapter = getActionAdapter()
    }

    private fun handleAction(action: String) {
        // SHARE, JUMP_FAMILY, START_GAME, END_GAME, INVITE and CLEAR_SCREEN call the callback and
        // then close the popup. EDIT_NOTICE, LOCK and UPDATE_TITLE call the callback but leave it
        // open. FEEDBACK, VOLUME and REPORT are handled here and never reach the callback. Any
        // other string is ignored.
        when (action) {
            "SHARE" -> {
                onActionClick(ItemAction.SHARE)
                dismiss()
            }
            "EDIT_NOTICE" -> {
                onActionClick(ItemAction.EDIT_NOTICE)
            }
            "JUMP_FAMILY" -> {
                onActionClick(ItemAction.JUMP_FAMILY)
                dismiss()
            }
            "START_GAME" -> {
                onActionClick(ItemAction.START_GAME)
                dismiss()
            }
            "END_GAME" -> {
                onActionClick(ItemAction.END_GAME)
                dismiss()
            }
            "LOCK" -> {
                onActionClick(ItemAction.LOCK)
            }
            "UPDATE_TITLE" -> {
                onActionClick(ItemAction.UPDATE_TITLE)
            }
            "INVITE" -> {
                onActionClick(ItemAction.INVITE)
                dismiss()
            }
            "CLEAR_SCREEN" -> {
                onActionClick(ItemAction.CLEAR_SCREEN)
                dismiss()
            }
            "FEEDBACK" -> {
                openFeedback()
            }
            "VOLUME" -> {
                showVolumeDialog()
            }
            "REPORT" -> {
                reportRoom()
            }
        }
    }

    /**
     * If showActions never ran, no route happens, but the popup still closes.
     */
    private fun openFeedback() {
        feedbackContent?.let {
            AppRouter.routeToRtcFeedback(it)
        }
        dismiss()
    }

    private fun reportRoom() {
        // The report is sent with the type "live" only when a roomId is present. The popup closes
        // in either case.
        roomActionInfo?.roomId?.let { ServiceEnterReporter.reportEnter("live", roomId = it) }
        dismiss()
    }

    /**
     * Each call replaces the stored bean and the feedback parameters. If actionList is null, the
     * adapter keeps whatever list it showed before.
     */
    fun showActions(roomActionInfoBean: RoomActionInfoBean) {
        roomActionInfo = roomActionInfoBean
        // Built here, when the popup opens, so openFeedback can route straight away without
        // reading roomActionInfo again.
        feedbackContent =
            RtcFeedbackViewModel.FeedbackSubmitContent().apply {
                feedbackStrategy = roomActionInfoBean.feedbackStrategy
                bizId = roomActionInfoBean.sceneType
                userRole = roomActionInfoBean.userRole
                jqImPlatform = roomActionInfoBean.jqImPlatform
                jqRtcPlatform = roomActionInfoBean.jqRtcPlatform
                talteTorId = roomActionInfoBean.talteTorId
                imRoomId = roomActionInfoBean.imRoomId
                roomId = roomActionInfoBean.roomId
                gameType = roomActionInfoBean.gameType
            }
        roomActionInfoBean.actionList?.run {
            getActionAdapter().submitList(this)
        }
        showPopupWindow()
    }

    companion object {
        /**
         * Used by both the grid layout manager and the spacing decoration.
         */
        private const val ACTION_SPAN_COUNT = 4

        // 将保存的麦克风与播放音量值重置为0
        fun resetVolumes() {
            KeyValueStore.encode("voice_rtc_mic_volume", 0)
            KeyValueStore.encode("voice_rtc_play_volume", 0)
        }

    }

    /**
     * handleAction links action strings to these values one branch at a time, by matching names. A
     * new action needs its own branch there before it can reach the callback.
     */
    enum class ItemAction {
        LOCK,
        FEEDBACK,
        VOLUME,
        REPORT,
        UPDATE_TITLE,
        CLEAR_SCREEN,
        START_GAME,
        END_GAME,  //关闭游戏
        EDIT_NOTICE,
        JUMP_FAMILY,
        SHARE,     //分享房间
        INVITE     //邀请好友
    }

    /**
     * This popup closes even when no room info exists and the volume dialog is not shown.
     */
    private fun showVolumeDialog() {
        if (audioAdjustDialog == null) {
            audioAdjustDialog = AudioAdjustDialog(context)
        }
        roomActionInfo?.let {
            audioAdjustDialog?.showFor(it)
        }
        dismiss()
    }

    /**
     * The cell view for one action: it shows the action's icon and text and passes taps to the
     * adapter.
     */
    class ItemActionView : AbsItemView<RoomActionInfoBean.ItemActionBean> {

        /**
         * Inflated with attach set to true, so the item layout becomes a child of this view.
         */
        private val binding = ItemDialogMoreActionBinding.inflate(layoutInflater, this, true)

        constructor(context: Context) : super(context) {

        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        ) {

        }

        /**
         * The tap handler passes the position and data captured at bind time. If the adapter is
         * not an AbsSimpleAdapter or has no listener, the tap does nothing.
         */
        override fun onBindData(position: Int, data: RoomActionInfoBean.ItemActionBean) {
            binding.imgAction.setImageResource(data.imgResId)
            binding.textAction.text = data.text
            setClickListener {
                (adapter as? AbsSimpleAdapter<RoomActionInfoBean.ItemActionBean, *>)?.listener?.onItemClick(this, position, data)
            }
        }
    }
}
