/*
 * Base fragment for family screens that have no live room, so it answers the room hooks it
 * overrides with disabled or empty values. Both SDK types are MSG_UNKNOWN and the RTC scene is
 * UNKNOWN. isEnabled, isRoomVisible and shouldEnterRoom return false, and the prepare, leave,
 * volume and logging hooks do nothing. Room calls go to a single NoOpRoomListener created lazily,
 * so anything asked of getRoomController has no effect.
 */
package com.lannevel.porostwo.business.multicloud.base

import androidx.viewbinding.ViewBinding
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.business.family.RelationshipUserIdSetter
import app.im.room.SquareRoomApi

abstract class BaseEmptyFamilyFragment<T : ViewBinding> :
    BaseFamilyFragment<T>(),
    RelationshipUserIdSetter
{

    override fun getRtcRequestScene(): RtcTypeConfigBean.RequestRtcConfigScene =
        RtcTypeConfigBean.RequestRtcConfigScene.UNKNOWN
    override fun isEnabled(): Boolean = false
    public override fun getSdkType(): JQSDKType = JQSDKType.MSG_UNKNOWN
    override fun getSceneRtcTypeWithAKM(): JQSDKType = JQSDKType.MSG_UNKNOWN

    private val listenerLazy = lazy { createListener() }

    override fun onUserVolumeChanged(it: Map<String, Int>?) {
    }

    override fun getSceneType(): Int = 14

    override fun isRoomVisible(): Boolean = false

    override fun logEvent(s: String) {
    }

    override fun getRtcCallbackId(): String = ""

    private fun createListener(): NoOpRoomListener {
        return NoOpRoomListener()
    }

    private fun getListener(): NoOpRoomListener {
        return listenerLazy.value
    }

    override fun getRoomController(): SquareRoomApi = getListener()

    override fun setUserId(userId: String?) {
        super.setUserId(userId)
    }

    protected override fun onPrepareRoom() {
    }

    protected override fun onLeaveRoom() {
    }

    override fun shouldEnterRoom(): Boolean = false
}
