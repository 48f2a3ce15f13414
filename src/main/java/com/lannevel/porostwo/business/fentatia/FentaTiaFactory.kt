/*
 * Builds the parts of a floating room window. It makes an EasyFloat builder configured from a
 * FloatConfig, a panel view chosen by FentaTiaPanelType and a controller chosen by
 * FentaTiaStrategyType. These are stateless companion functions with no shared fields, so they can
 * be called in any order. createFloatBuilder only returns the builder, and the caller still has to
 * show it.
 */
package com.lannevel.porostwo.business.fentatia

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.porostwo.business.fentatia.config.FloatConfig
import com.lannevel.porostwo.business.fentatia.config.FentaTiaConfig
import com.lannevel.porostwo.business.fentatia.config.FentaTiaPanelType
import com.lannevel.porostwo.business.fentatia.config.FentaTiaStrategyType
import com.lannevel.porostwo.business.fentatia.roomstrategy.CommonFentaTia
import com.lannevel.porostwo.business.fentatia.roomstrategy.LiveVoiceFentaTia
import com.lannevel.porostwo.business.fentatia.view.FentaTiaBar
import com.lannevel.porostwo.business.fentatia.view.FentaTiaPanel
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.utils.DisplayUtils
import app.syrenex.FloatHelper
import app.fentatia.callback.FentaTiaController
import app.fentatia.callback.RoomPanelCallback

class FentaTiaFactory {
    companion object {
        /**
         * The lambda given to setDisplayHeight calls this with the context it receives, not the one
         * passed to createFloatBuilder.
         */
        private fun getStatusBarHeight(context: Context): Int {
            return DisplayUtils.getStatusBarHeight(context)
        }

        /**
         * Copies each FloatConfig field into the EasyFloat builder; the setLocation arguments are
         * fixed at 200 and half of ScreenUtils.getScreenHeight(), independent of the config.
         */
        fun createFloatBuilder(context: Context, view: View, floatConfig: FloatConfig): EasyFloat.Builder {
            // registerCallbacks gets a FloatHelper built from the same FloatConfig, so callback
            // handling sees the same values as the builder. setMatchParent takes the pair's first
            // value for width and its second for height.
            return EasyFloat.with(context)
                .setLayout(view)
                .setShowPattern(floatConfig.showPattern)
                .setSidePattern(floatConfig.sidePattern)
                .setTag(floatConfig.tag)
                .setDragEnable(floatConfig.dragEnable)
                .hasEditText(floatConfig.hasEditText)
                .setGravity(floatConfig.gravity.gravity, floatConfig.gravity.offsetX, floatConfig.gravity.offsetY)
                .setMatchParent(floatConfig.matchParent.first, floatConfig.matchParent.second)
                .setLocation(200, ScreenUtils.getScreenHeight() / 2)
                .setImmersionStatusBar(floatConfig.immersionStatusBar)
                .setAnimator(floatConfig.floatAnimator)
                .registerCallbacks(FloatHelper(floatConfig))
                .setDisplayHeight { context: Context ->
                    getStatusBarHeight(
                        context
                    )
                }
                .setImmersionStatusBar(floatConfig.immersionStatusBar)
        }

        fun createPanelView(context: Context, type: FentaTiaPanelType): RoomPanelCallback {
            // The when is an exhaustive expression over the enum, so a new panel type will not
            // compile until it has a branch here. Both results are returned only as
            // RoomPanelCallback.
            return when (type) {
                FentaTiaPanelType.FLOAT_PANEL -> {
                    FentaTiaPanel(context)
                }
                FentaTiaPanelType.FLOAT_BAR -> {
                    FentaTiaBar(context)
                }
            }
        }

        fun createStrategy(context: Context, type: FentaTiaStrategyType, viewType: FentaTiaPanelType, config: FentaTiaConfig): FentaTiaController {
            // The strategy type only picks which class's create runs. context, viewType and config
            // are passed on to it unchanged.
            return when (type) {
                FentaTiaStrategyType.COMMON_ROOM -> {
                    CommonFentaTia.create(context, viewType, config)
                }
                FentaTiaStrategyType.LIVE_VOICE -> {
                    LiveVoiceFentaTia.create(context, viewType, config)
                }
            }
        }
    }
}
