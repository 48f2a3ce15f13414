/*
 * Container that holds at most one host view in its content frame. It picks or rebuilds that host
 * from the content type of each room or room info, and forwards message, member, task and
 * lifecycle events to it through null-safe calls, so events arriving while there is no host are
 * dropped. init has to run before the first room is shown, because the host type, view model and
 * listener are read only when a host is created and bound.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import channel.ui.VoiceChannelViewFactory
import channel.ui.VoiceGameCallback
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.VoiceChannelViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel

class VoiceChannelContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceChannelCallback {

    var mViewModel: FamilyVoiceGameChannelViewModel? = null
    private val mBinding =
        VoiceChannelViewBinding.inflate(LayoutInflater.from(context), this)

    var contentView: VoiceChannelBaseHostView? = null
    private var listener: VoiceGameCallback? = null
    /**
     * Passed to the factory as its third argument when a host is created, and set from init's
     * openType. Changing it later does not rebuild an existing host.
     */
    var mHostType = 1

    /**
     * Forwards resume and pause to whichever host is current when the event arrives. On destroy it
     * releases the host and removes itself from the lifecycle, but it does not detach the host
     * from the frame.
     */
    private fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> contentView?.onResume()
                    Lifecycle.Event.ON_PAUSE -> contentView?.onPause()
                    Lifecycle.Event.ON_DESTROY -> {
                        contentView?.release()
                        lifecycle.removeObserver(this)
                    }

                    else -> {}
                }
            }
        })
    }

    private fun setListener(listener: VoiceGameCallback?) {
        this.listener = listener
    }

    /**
     * The super call reaches the interface's empty default, so the only effect is the forward to
     * the host.
     */
    override fun onMessage(message: JQIMMessage) {
        super.onMessage(message)
        contentView?.onMessage(message)
    }

    fun onImMessage(message: JQIMMessage) = onMessage(message)

    fun onMessageList(list: List<JQIMMessage>) {
        contentView?.onMessageList(list)
    }

    override fun reset() {
        contentView?.reset()
    }

    /**
     * Each call adds another lifecycle observer, so calling this twice makes the host receive
     * every resume and pause twice.
     */
    fun init(
        lifecycle: Lifecycle,
        viewModel: FamilyVoiceGameChannelViewModel,
        callback: VoiceGameCallback?,
        openType: Int = 1,
    ) {
        this.mHostType = openType
        mViewModel = viewModel
        observeLifecycle(lifecycle)
        setListener(callback)
    }

    override fun showTip(tip: String?) {
        contentView?.showTip(tip)
    }

    fun onUserLeave(userId: String) {
        contentView?.onUserLeave(userId)
    }

    /**
     * False when there is no host; otherwise whatever the host reports.
     */
    override val isShowing: Boolean
        get() {
            return contentView?.isShowing ?: false
        }

    fun setOnline(online: Boolean?) {
        contentView?.setOnline(online)
    }

    fun onUserSelected(user: FamilyMemberBean) {
        contentView?.onUserSelected(user)
    }

    override fun onMemberUpdate(data: RoomMemberShortInfo) {
        contentView?.onMemberUpdate(data)
    }

    fun onMicChanged(mute: Boolean) {
        contentView?.onMicChanged(mute)
    }

    fun onPanelShown() {
        contentView?.onPanelShown()
    }

    fun onResume() {
        contentView?.onResume()
    }

    fun updateCounts(map: Map<String, Int>) {
        contentView?.updateCounts(map)
    }


    fun onTypeChanged(gameType: Int) {
        contentView?.onTypeChanged(gameType)
    }


    /**
     * Keeps the current host when its type matches. For example, a type-2 host stays in place for
     * a type-2 room, but a type-3 room releases and removes it, creates a new host and adds it
     * filling the frame. The new host is bound only after addView. If the factory returns null,
     * contentView stays null and later forwards do nothing.
     */
    private fun setContentView(contentViewType: Int) {
        if (contentView == null || (contentView?.type != contentViewType)) {
            contentView?.release()
            mBinding.contentFl.removeView(contentView)
            contentView =
                VoiceChannelViewFactory.createHostView(getContext(), contentViewType, mHostType)
            contentView?.let {
                mBinding.contentFl.addView(
                    it,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.bind(mViewModel, listener)
            }
        }
    }

    override fun onTableTennisConfig(configBean: TableTennisPlayerConfig) {
        super.onTableTennisConfig(configBean)
        contentView?.onTableTennisConfig(configBean)
    }

    override fun onVoiceAction(
        action: CoupleVoiceAction,
        attachment: RoomActionAttachment,
        fromUserId: String
    ) {
        contentView?.onVoiceAction(action, attachment, fromUserId)
    }

    /**
     * shouldStart is passed on as onRoomChanged's sameRoom flag.
     */
    fun showRoom(room: CoupleRoom?, shouldStart: Boolean) = onRoomChanged(room, shouldStart)

    override fun onRoomChanged(room: CoupleRoom?, sameRoom: Boolean) {
        // A null room maps to type 0, so a type-0 host is created or kept; the base host then
        // shows its empty view.
        setContentView(room?.contentViewType ?: 0)
        contentView?.onRoomChanged(room, sameRoom)
    }

    fun showRoomInfo(info: FamilyLantaRenInfo?, sameRoom: Boolean) {
        // Same selection as onRoomChanged, using the room info's content type; null info also maps
        // to type 0.
        setContentView(info?.contentViewType ?: 0)
        contentView?.showRoomInfo(info, sameRoom)
    }

    fun onAccompanyTask(params: SliverCpAccompanyTaskParams?) {
        contentView?.onAccompanyTask(params)
    }

    fun onHelpTask(params: SliverCpHelpTaskParams) {
        contentView?.onHelpTask(params)
    }

    override fun onAttachment(at: JQIMMsgAttachmentV2) {
        contentView?.onAttachment(at)
    }

    fun release() {
        // The host is released at once but detached only 500 ms later. The delayed block detaches
        // only the host released here, and clears contentView only if that host is still current.
        val releasedView = contentView
        releasedView?.release()
        // 延迟移除
        Handler().postDelayed({
            mBinding.contentFl?.let { hostView ->
                hostView.removeView(releasedView)
                if (contentView === releasedView) contentView = null
            }
        }, 500L)
    }
}
