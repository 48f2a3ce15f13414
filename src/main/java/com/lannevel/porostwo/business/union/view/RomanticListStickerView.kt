/*
 * Shows a sticker that hides itself and opens the romantic list for the current user, with source
 * tag "ceiling", when its go button is tapped. The host drives visibility and alpha through show.
 * While shown, show also reports an exposure event through this instance's onceRunner, and it logs
 * every call.
 */
package com.lannevel.porostwo.business.union.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import analytics.EventReporter
import logging.logInfo
import com.lannevel.poros.databinding.ViewRomanticListStickerBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.OnceRunner
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone as setGoneDelayed
import com.lannevel.porostwo.utils.setVisibleOrGone
import java.util.HashMap

class RomanticListStickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewRomanticListStickerBinding.inflate(layoutInflater, this, true)

    private var onceRunner = OnceRunner(true)

    init {
        binding.tvGo.setDebouncedClick {
            setGoneDelayed()

            // The user info may be null, and in that case a null romantic detail is passed to the
            // router.
            val userInfo = AccountUtil.getUserInfo()

            AppRouter.openRomanticList(userInfo?.romanticDetail, "ceiling")
        }
    }

    fun show(alpha: Float, show: Boolean) {
        setVisibleOrGone(show)
        setAlpha(alpha)
        if (show) {
            onceRunner.runOnce {
                val params = HashMap<String, String?>()
                val userInfo = AccountUtil.getUserInfo()
                // cp_id is null when there is no user info, no romantic detail or no CP user id;
                // the map accepts null values.
                params["cp_id"] = userInfo?.romanticDetail?.cpUserId
                EventReporter.reportEventWithParams("all_romantic_list_ceiling_exposure", params)
                "ALL_ROMANTIC_LIST_CEILING_EXPOSURE".logInfo()
            }
        }
        "RomanticListStickerView#show, alpha: $alpha, visible: $show".logInfo()
    }

}
