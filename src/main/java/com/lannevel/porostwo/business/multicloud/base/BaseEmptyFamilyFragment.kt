package com.lannevel.porostwo.business.multicloud.base

import androidx.viewbinding.ViewBinding
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.family.RelationshipUserIdSetter
import app.im.room.SquareRoomApi

/**
 * This placeholder family fragment reports itself disabled and not visible, never asks to enter a
 * room, and sends every room call to a controller that does nothing.
 */
abstract class BaseEmptyFamilyFragment<T : ViewBinding> :
    BaseFamilyFragment<T>(),
    RelationshipUserIdSetter
{

    override val rtcRequestScene: RtcTypeConfigBean.RequestRtcConfigScene
        get() = RtcTypeConfigBean.RequestRtcConfigScene.UNKNOWN
    override val isEnabled: Boolean
        get() = false
    protected override val sdkType: JQSDKType?
        get() = JQSDKType.MSG_UNKNOWN
    override val rtcSceneTypeWithAKM: JQSDKType?
        get() = JQSDKType.MSG_UNKNOWN

    // One NoOpRoomListener is created lazily and reused for every roomController read.
    private val listenerLazy = lazy { createListener() }

    override fun onUserVolumeChanged(speakers: Map<String, Int?>) {
    }

    protected override val sceneType: Int
        get() = 14

    protected override val isRoomVisible: Boolean
        get() = false

    protected override fun logEvent(sourceForTrace: String) {
    }

    override val rtcCallbackId: String
        get() = ""

    private fun createListener(): NoOpRoomListener {
        return NoOpRoomListener()
    }

    private fun getListener(): NoOpRoomListener {
        return listenerLazy.value
    }

    override val roomController: SquareRoomApi
        get() = getListener()

    override fun setUserId(userId: String?) {
        super.setUserId(userId)
    }

    // The prepare and leave hooks are empty because this fragment holds no room state to set up or
    // release.
    protected override fun onPrepareRoom() {
    }

    protected override fun onLeaveRoom() {
    }

    protected override val shouldEnterRoom: Boolean
        get() = false
}
