package com.lannevel.porostwo.business.family

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AndroidHost
import start.SignedIn

/** Job 25: the family leader answers the applications to join on the apply list. */
@RunWith(AndroidHost::class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = ["com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"])
class FamilyApplyListActivityTest {

    private val leader = SignedIn.`as`("13800000021", "Leader")

    @After
    fun tearDown() = leader.stop()

    @Test
    fun leaderAgreesToAnApplicationAndTheApplicantJoinsTheFamily() {
        val familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "family", leader.userId)
        // another phone applies to join
        SignedIn.call(leader.backend, "app/request_verify_code", "phone_number=13800000022")
        val applicant = SignedIn.call(leader.backend, "app/login",
            "login_phone=13800000022&login_phone_code=" + leader.backend.smsCode("13800000022"))
            .getAsJsonObject("user_info").get("token").asString
        SignedIn.call(leader.backend, "app/apply_family_action", "token=$applicant&family_id=$familyId")

        val activity = leader.open(FamilyApplyListActivity::class.java, null)
        val list = activity.findViewById<RecyclerView>(R.id.rv_apply_list)
        assertEquals(1, list.adapter?.itemCount)

        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_agree).performClick()
        SignedIn.settle()
        // the list is asked for again once the answer is in, and the answered application is gone
        assertEquals(0, list.adapter?.itemCount)
        val joined = SignedIn.call(leader.backend, "app/user_info", "token=$applicant").getAsJsonObject("user_info")
        assertEquals(familyId, joined.get("family_id").asString)
    }
}
