package com.lannevel.porostwo.business.family

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AndroidHost
import start.SignedIn
import start.Toasts

/**
 * Job 25: a user outside the family applies to join it from the family's hall (once more, which is
 * refused while the first application waits); the family leader answers it on the apply list.
 */
@RunWith(AndroidHost::class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = ["com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"])
class FamilyApplyListActivityTest {

    private val applicant = SignedIn.`as`("13800000022", "Applicant")

    @After
    fun tearDown() = applicant.stop()

    @Test
    fun leaderAgreesToAnApplicationAndTheApplicantJoinsTheFamily() {
        val leaderId = applicant.otherUser("13800000021", "Leader")
        val familyId = applicant.backend.createFamily(applicant.backend.createUnion("union"), "family", leaderId)
        // the applicant opens the family's hall, as the union page's family list does, and applies
        val hall = applicant.open(UnionHallContainerActivity::class.java, Intent()
            .putExtra("familyId", familyId).putExtra("imRoomId", "family$familyId").putExtra("type", 1))
        val join = hall.findViewById<View>(R.id.tv_join_family)
        assertTrue(join.isShown)
        join.performClick()
        SignedIn.settle()
        assertEquals("申请已提交，等待族长审核", Toasts.latest())
        join.performClick()
        SignedIn.settle()
        assertEquals("已申请，请等待审核", Toasts.latest())

        AccountUtil.logoutAndReset(hall, "setting")
        SignedIn.settle()
        val leader = applicant.switchTo("13800000021")
        val activity = leader.open(FamilyApplyListActivity::class.java, null)
        val list = activity.findViewById<RecyclerView>(R.id.rv_apply_list)
        assertEquals(1, list.adapter?.itemCount)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_agree).performClick()
        SignedIn.settle()
        // the list is asked for again once the answer is in, and the answered application is gone
        assertEquals(0, list.adapter?.itemCount)
        assertEquals(familyId, leader.backend.user(applicant.userId)["family_id"])
    }
}
