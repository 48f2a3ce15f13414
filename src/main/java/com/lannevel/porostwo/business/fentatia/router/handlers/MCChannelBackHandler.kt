/*
 * Takes the user back to a room when backToRoom is called. If the top activity is a
 * LiveVoiceActivity, it registers a lifecycle observer, presses back, and routes to the target
 * room only once that activity reaches ON_DESTROY. Otherwise it routes at once. routeBackToRoom
 * posts the room id to the app view model, then opens the room through AppRouter.
 */
package com.lannevel.porostwo.business.fentatia.router.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.fentatia.callback.BackToRoomHandler
import com.blankj.utilcode.util.ActivityUtils
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.datasource.FentaTiaRemoteDataSource as FreeLiveDataSource
import com.lannevel.porostwo.business.fentatia.model.BackToSwitchParam
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.router.AppRouter
import app.media.utils.AppUtils

class MCChannelBackHandler : BackToRoomHandler {
    override fun backToRoom(config: FentaTiaConfig, param: BackToSwitchParam?) {
        val activity = ActivityUtils.getTopActivity()
        if (activity is LiveVoiceActivity) {
            val lifecycle = activity.lifecycle
            // Open the target room only once the current voice room has been destroyed
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            // The observer removes itself on the first ON_DESTROY, so this
                            // registration routes exactly once.
                            lifecycle.removeObserver(this)
                            routeBackToRoom(config)
                        }
                        else -> {}
                    }
                }
            })
            // Routing waits for this back press to end in ON_DESTROY; while the activity survives,
            // the pending route does not run.
            activity.onBackPressed()
        } else {
            // No voice activity is on top, so there is nothing to tear down first.
            routeBackToRoom(config)
        }
    }

    fun routeBackToRoom(config: FentaTiaConfig) {
        // postValue delivers the room id later on the main thread, so observers may see it after
        // openLantaRen starts.
        AppUtils.getAppViewModel().getRoomIdLiveData().postValue(config.roomId)
        AppRouter.openLantaRen(
            config.roomId,
            "float_ball",
            FamilyLantaRenInfo.OnMicSourceType.ON_MIC,
            isSwitchRoom = config.dataSourceClazz.qualifiedName != FreeLiveDataSource::class.qualifiedName,
            gameConfigScene = config.gameConfigScene,
        )
    }
}
