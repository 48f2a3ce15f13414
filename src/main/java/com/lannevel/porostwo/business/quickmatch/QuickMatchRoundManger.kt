/*
 * Switches which round view is shown inside a container, based on the round index in room info
 * updates. Each RoundIndex maps to a child view id. On a change of index, the current view may
 * refuse to finish; otherwise it is released and hidden, and the next view is found, shown and
 * bound to this manager. Every accepted update is then forwarded to the current view.
 */
package com.lannevel.porostwo.business.quickmatch

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.lannevel.poros.R
import app.media.utils.AppUtils
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.business.quickmatch.view.RoundView
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible

class QuickMatchRoundManger(
    private val roundContainer: ViewGroup,
    private val roundCompleteListener: () -> Unit
) {

    companion object{
        /**
         * A static flag, so a value set by QuickMatchActivity applies to all instances.
         */
        var roundEnabled = true

        fun isRoundEnabled() = roundEnabled
    }

    private val roundContext: Context get() = roundContainer.context

    /**
     * These index strings are compared with the string roundIndex from the server.
     */
    enum class RoundIndex(val index: String) {
        Prepare("0"),  // 准备阶段
        One("1"),
        Two("2"),
        Three("3")
    }

    private val roundViewIds by AppUtils.lazyNone {
        createRoundViewIds()
    }

    private var currentRoundIndex: RoundIndex? = null
    var currentRoundView: RoundView? = null
        private set

    fun updateRound(info: QuickMatchRoomInfo?) {
        if (info == null) {
            return
        }
        // Updates are ignored once the container's context is dead.
        AppUtils.nullIfDead(roundContext) ?: return
        val newRoundInfo = info.roundInfo ?: return
        val newRoundIndex = newRoundInfo.roundIndex ?: return
        // The comparison is by string. If the current index is "1" and the update also says "1",
        // nothing is switched and the info only goes to the current view.
        if (currentRoundIndex?.index != newRoundIndex) {
            currentRoundView?.run {
                // If the current view's onFinish returns true, the whole update is dropped,
                // including onRoomInfoUpdate. A later update with the same index tries the switch
                // again.
                if (onFinish()) {
                    return
                }
            }
            // An unknown index gives null, so the lookup below finds no id and the method returns
            // after the old view is already hidden.
            val nextRoundIndex = RoundIndex.values().find { it.index == newRoundIndex }
            currentRoundView?.release()
            currentRoundView?.view.setGone()

            val nextViewId = roundViewIds[nextRoundIndex] ?: return
            // The safe-typed cast gives null when no view has this id. A view that is found but is
            // not a RoundView throws ClassCastException.
            currentRoundView = roundContainer.findViewById<View>(nextViewId) as RoundView?
            Log.e("SSSSSSSSSSS","nextRoundIndex = $nextRoundIndex   ${currentRoundView == null}")
            currentRoundView?.view.setVisible()

            currentRoundIndex = nextRoundIndex
            // Binding gives the view a way back to notifyRoundFinish.
            currentRoundView?.bindRoundManager(this)
        }
        currentRoundView?.onRoomInfoUpdate(info)
    }

    /** The prepare round has run its countdown: the page hears that the round is complete. */
    fun notifyRoundFinish() = roundCompleteListener()

    private fun createRoundViewIds() = mapOf(
        RoundIndex.Prepare to R.id.match_prepare,
        RoundIndex.One to R.id.match_one,
        RoundIndex.Two to R.id.match_two,
        RoundIndex.Three to R.id.match_three,
    )
}
