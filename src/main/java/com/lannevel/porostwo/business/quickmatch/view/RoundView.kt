/*
 * Contract for a quick-match round view: it exposes its backing View and accepts a round manager.
 * It receives room info, speaker volume and light-up updates, and has onFinish and release hooks;
 * BaseRoundView implements it.
 */
package com.lannevel.porostwo.business.quickmatch.view

import android.view.View
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo

interface RoundView {

    /**
     * View实例
     */
    val view: View

    /**
     * 绑定RoundManager
     */
    fun bindRoundManager(manager: QuickMatchRoundManger): Boolean

    fun onRoomInfoUpdate(roomInfo: QuickMatchRoomInfo)

    fun onUserVolumesUpdate(userVolumes: Map<String, Int>)

    fun onLightUpUpdate(info: LightUpInfo?)

    fun onLightUpAnimate(info: LightUpInfo?)

    fun onFinish(): Boolean

    fun release()

}
