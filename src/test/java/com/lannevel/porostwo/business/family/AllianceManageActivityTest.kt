package com.lannevel.porostwo.business.family

import android.widget.EditText
import android.widget.TextView
import com.lannevel.poros.R
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.start.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AndroidHost
import start.SignedIn

/** Job 26: the leader opens the family management page and renames the family there; the union home's family tab shows the new name. */
@RunWith(AndroidHost::class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = ["com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"])
class AllianceManageActivityTest {

    private val leader = SignedIn.`as`("13800000024", "Leader")

    @After
    fun tearDown() = leader.stop()

    @Test
    fun leaderRenamesTheFamilyFromTheManagePage() {
        val familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Blue Moon", leader.userId)
        // the family already has its cover (a renamed family keeps it)
        SignedIn.call(leader.backend, "app/update_family_info", "token=${leader.token}&family_id=$familyId" +
            "&family_name=Blue%20Moon&family_cover_image=${leader.backend.baseUrl()}files/cover.png")

        leader.backend.configure("app/base_config", """{"tab_config":[{"name":"家族","type":10},{"name":"我的","type":5}]}""")
        leader.backend.configure("app/ab_config", """{"union_homepage_v2":true}""")
        leader.open(WelcomeActivity::class.java, null)
        val main = leader.openNext(MainActivity::class.java)
        SignedIn.settle()
        assertEquals("Blue Moon", main.findViewById<TextView>(R.id.tv_family_name).text.toString())

        val manage = leader.open(AllianceManageActivity::class.java, null)
        assertEquals("Blue Moon", manage.findViewById<TextView>(R.id.tv_my_family_name).text.toString())
        manage.findViewById<TextView>(R.id.tv_edit_family).performClick()

        val edit = leader.openNext(EditTeamInfoActivity::class.java)
        val name = edit.findViewById<EditText>(R.id.et_team)
        assertEquals("Blue Moon", name.text.toString())
        name.setText("Red Sun")
        edit.findViewById<TextView>(R.id.tv_submit).performClick()
        SignedIn.settle()
        SignedIn.inWindows(R.id.tvConfirm).performClick()
        SignedIn.settle()

        // the page closes once the change is in, and the family carries the new name
        assertTrue(edit.isFinishing)
        val family = SignedIn.call(leader.backend, "app/alliance_family", "token=${leader.token}")
        assertEquals("Red Sun", family.get("family_name").asString)
        assertEquals("Red Sun", main.findViewById<TextView>(R.id.tv_family_name).text.toString())
    }
}
