/*
 * Checks that text sent in an assistant chat is kept. The text is sent once, and reopening the
 * chat must list that single message from the signed-in user. A recreated activity must still show
 * it exactly once. The signed-in user is made for each test instance and stopped after each test.
 */
package com.lannevel.porostwo.business.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AndroidHost
import start.SignedIn

/** Job 14: a user writes to an official assistant, and the chat keeps what was written. */
@RunWith(AndroidHost::class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes that load native libraries in static initialisers are instrumented, so loadLibrary is skipped
@Config(instrumentedPackages = ["com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"])
class AssistantChatActivityTest {

    private val user = SignedIn.`as`("13800000014", "writer")

    @After
    fun tearDown() = user.stop()

    @Test
    fun sentTextIsShownAndIsThereWhenTheChatOpensAgain() {
        val first = openChat()
        val list = first.findViewById<RecyclerView>(R.id.rvMsg)
        // The input's EditText sits inside a custom view, so it is found by a depth-first search.
        val input = editTextIn(first.findViewById(R.id.inputView))!!
        input.setText("hello")
        first.findViewById<View>(R.id.send).performClick()
        SignedIn.settle()
        // One item after a single send means the message is not listed twice.
        assertEquals(1, list.adapter!!.itemCount)

        val again = openChat()
        // The second page has its own adapter, so the message here comes from what the first send
        // kept.
        val messages = (again.findViewById<RecyclerView>(R.id.rvMsg).adapter as AssistantMsgAdapter).messagesView
        assertEquals("hello", messages.single().content)
        assertEquals(user.userId, messages.single().fromUserId)

        // turning the screen makes the page again, with its view model kept: each message shows once
        val turned = AndroidHost.setup(Robolectric.buildActivity(AssistantChatActivity::class.java,
            Intent(user.app, AssistantChatActivity::class.java).putExtra("sessionId", "assistant_1")))
        SignedIn.settle()
        turned.recreate()
        SignedIn.settle()
        val shown = (turned.get().findViewById<RecyclerView>(R.id.rvMsg).adapter as AssistantMsgAdapter).messagesView
        assertEquals(listOf("hello"), shown.map { it.content })
    }

    private fun openChat(): AssistantChatActivity =
        user.open(AssistantChatActivity::class.java, Intent().putExtra("sessionId", "assistant_1"))

    /**
     * Returns the first EditText in depth-first order, or null when the tree has none; a nested
     * group's match returns at once, so later siblings are not searched.
     */
    private fun editTextIn(group: ViewGroup): EditText? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText) return child
            if (child is ViewGroup) editTextIn(child)?.let { return it }
        }
        return null
    }
}
