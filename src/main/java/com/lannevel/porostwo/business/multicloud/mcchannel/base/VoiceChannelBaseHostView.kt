/*
 * Base host view for one voice channel content type. It inflates a layout with an empty view and a
 * content frame into itself, and offers empty open hooks plus VoiceChannelCallback overrides for
 * subclasses to fill in. A container calls bind once after creating the host, then forwards room,
 * message and lifecycle events to it. Room and room-info updates switch between the empty view and
 * the content frame.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import channel.ui.VoiceGameCallback
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.constant.CoupleVoiceAction
import com.lannevel.poros.databinding.VoiceChannelBaseHostViewBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.bean.RoomMemberShortInfo
import com.lannevel.porostwo.bean.SliverCpAccompanyTaskParams
import com.lannevel.porostwo.bean.SliverCpHelpTaskParams
import com.lannevel.porostwo.bean.TableTennisPlayerConfig
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel

open class VoiceChannelBaseHostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceChannelCallback {

    /**
     * The container keeps this host only while this value equals the content type of the incoming
     * room or room info; otherwise it replaces the host.
     */
    var type = -1
    var familyVoiceChannelListener: VoiceGameCallback? = null
    var mViewModel: FamilyVoiceGameChannelViewModel? = null
    /**
     * Inflated with this view as parent, so the layout's children are added at construction;
     * subclasses reach emptyView and contentFl through it.
     */
    val mBinding =
        VoiceChannelBaseHostViewBinding.inflate(LayoutInflater.from(context), this)

    open fun onMessageList(list: List<JQIMMessage>) {

    }

    override fun onMessage(message: JQIMMessage) {
        super.onMessage(message)
    }

    /**
     * Sets the view model before the listener and calls onBound last, so an onBound override can
     * use both. setListener is open, so a subclass override of it also runs here.
     */
    fun bind(viewModel: FamilyVoiceGameChannelViewModel?, listener: VoiceGameCallback?) {
        this.mViewModel = viewModel
        setListener(listener)
        onBound()
    }

    open fun onBound() {}

    override fun showTip(tip: String?) {
        super.showTip(tip)
    }

    open fun onUserSelected(user: FamilyMemberBean) {

    }

    /**
     * Returns the interface default, false, unless a subclass overrides it; the container reports
     * this value as its own isShowing.
     */
    override val isShowing: Boolean
        get() {
            return super.isShowing
        }


    open fun setOnline(online: Boolean?) {

    }

    open fun onUserLeave(userId: String) {

    }

    override fun onMemberUpdate(data: RoomMemberShortInfo) {
        super.onMemberUpdate(data)
    }

    open fun onPanelShown() {

    }

    open fun onPause() {

    }

    open fun onMicChanged(mute: Boolean) {

    }

    open fun onResume() {

    }

    open fun updateCounts(map: Map<String, Int>) {

    }

    override fun onAttachment(attachment: JQIMMsgAttachmentV2) {
        super.onAttachment(attachment)
    }

    open fun onTypeChanged(type: Int) {}

    override fun onTableTennisConfig(config: TableTennisPlayerConfig) {
        super.onTableTennisConfig(config)
    }

    override fun onVoiceAction(
        voiceAction: CoupleVoiceAction,
        attachment: RoomActionAttachment,
        fromUserId: String
    ) {
        super.onVoiceAction(voiceAction, attachment, fromUserId)
    }

    /**
     * A null info shows the empty view and hides the content frame; any non-null info does the
     * reverse. sameRoom is not read here.
     */
    open fun showRoomInfo(info: FamilyLantaRenInfo?, sameRoom: Boolean) {
        mBinding.emptyView.visibility = if (info == null) View.VISIBLE else View.GONE
        mBinding.contentFl.visibility = if (info == null) View.GONE else View.VISIBLE
    }

    open fun onAccompanyTask(params: SliverCpAccompanyTaskParams?) {

    }

    open fun onHelpTask(params: SliverCpHelpTaskParams) {

    }

    /**
     * Same switch as showRoomInfo, driven by the room.
     */
    override fun onRoomChanged(room: CoupleRoom?, sameRoom: Boolean) {
        mBinding.emptyView.visibility = if (room == null) View.VISIBLE else View.GONE
        mBinding.contentFl.visibility = if (room == null) View.GONE else View.VISIBLE
    }

    override fun refreshDrawableState() {
        super.refreshDrawableState()
    }

    /**
     * Only clears the listener, so later reads of familyVoiceChannelListener find null; mViewModel
     * stays set.
     */
    open fun release() {
        this.familyVoiceChannelListener = null
    }

    open fun setListener(listener: VoiceGameCallback?) {
        this.familyVoiceChannelListener = listener
    }
}
