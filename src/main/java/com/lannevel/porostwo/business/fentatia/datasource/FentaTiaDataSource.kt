/*
 * Declares the contract that drives one room presence: deciding whether an incoming IM message is
 * a room action aimed at the current user, requesting room actions, switching and recording mic
 * state, fetching member info, and reacting to config, game, family and dismissal events. Nearly
 * every call takes a nullable FentaTiaConfig for context. Only requestRoomAction and
 * notifyFinished have default bodies.
 */
package com.lannevel.porostwo.business.fentatia.datasource

import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.model.FentaTiaInfo

interface FentaTiaDataSource {

    val isFloatEnabled: Boolean

    fun isTargetedAdminAction(message: JQIMMessage?): Boolean

    fun isTargetedMicAction(message: JQIMMessage?): Boolean

    /**
     * The default body does nothing, so an implementation that does not override it never invokes
     * the callback.
     */
    fun requestRoomAction(
        config: FentaTiaConfig?, 
        roomActionAttachment: RoomActionAttachment, 
        callback: ((RoomActionAttachment, Boolean) -> Unit)?
    ) {
    }

    fun onGameSwitchConfirm(config: FentaTiaConfig?, attachment: GameSwitchConfirmAttachment)

    fun onFamilySwitch(
        config: FentaTiaConfig?, 
        attachment: FamilyRoomSwitchAttachment,
        onResult: ((String) -> Unit)?
    )

    fun onConfigChanged(config: FentaTiaConfig?)

    fun fetchFentaTiaInfo(config: FentaTiaConfig?, isRefresh: Boolean, onResult: (FentaTiaInfo) -> Unit)

    fun switchMic(isMicClose: Boolean, config: FentaTiaConfig?, callback: (() -> Unit)? =null)

    fun updateMicState(isOpen: Boolean, config: FentaTiaConfig?)

    fun isFamilyAllowed(config: FentaTiaConfig?, familyId: String): Boolean

    val skipTags: MutableSet<String>

    fun getSceneName(config: FentaTiaConfig?): String

    /**
     * By default the callback runs at once, on the caller's thread, with nothing done before it.
     */
    fun notifyFinished(config: FentaTiaConfig?, callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun onFentaTiaDismissed(config: FentaTiaConfig?)
}
