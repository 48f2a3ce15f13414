/*
 * Base fragment that names each page by its simple class name. It passes that name to heartbeat,
 * Matrix page reporting and FentaTiaManager as the page enters, resumes, is unhidden and loses its
 * view. It also routes IM room messages to the UI thread.
 */
package com.lannevel.porostwo.base

import androidx.viewbinding.ViewBinding
import app.chat.notify.ChatRoomMessageHandler
import com.lannevel.base.base.LiquidBaseFragment
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.business.matrix.MatrixManager

abstract class BaseFragment<T : ViewBinding> : LiquidBaseFragment<T>() {
    override fun getPageName(): String {
        return this::class.java.simpleName
    }

    private fun reportPageView() {
        MatrixManager.setCurrentFragment(this::class.java.simpleName)
    }

    override fun reportPageEnter() {
        // Anonymous subclasses have an empty simple name, so they skip all page reporting,
        // including the super call.
        if (getPageName().isEmpty()) return
        super.reportPageEnter()
        HeartBeatUtil.setPageName(getPageName())
        reportPageView()
    }

    override fun onPageResumed() {
        // Uses the same per-class key as BaseDialog, so a dialog and a fragment with equal simple
        // names share a key.
        FentaTiaManager.onPageHidden(this.javaClass.simpleName)
    }

    override fun onViewDestroyed() {
        FentaTiaManager.onPageShown(this.javaClass.simpleName)
    }

    /** Each message the IM room [imRoomId] delivers goes to [show] on the main thread while this page's view lives. */
    protected fun listenToRoomMessages(imRoomId: String, show: (List<JQIMMessage>) -> Unit) {
        JQCloudManager.addGroupCallback(imRoomId, object : ChatRoomMessageHandler(imRoomId) {
            override fun onMessage(groupMessage: JQIMMessage) {
                // The release check runs when the posted block executes, because the view may be
                // released between delivery and that point.
                binding.root.post { if (!isBindingReleased()) show(listOf(groupMessage)) }
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Restores the heartbeat page name when the fragment is shown again after being
            // hidden.
            HeartBeatUtil.setPageName(getPageName())
        }
    }
}
