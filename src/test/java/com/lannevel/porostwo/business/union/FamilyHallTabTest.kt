package com.lannevel.porostwo.business.union

import android.view.View
import com.lannevel.poros.R
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.start.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AndroidHost
import start.SignedIn

/** Job 22: the union tab's first design opens the leader's family hall on the first start after the family is made. */
@RunWith(AndroidHost::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = ["com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"])
class FamilyHallTabTest {

    private val user = SignedIn.`as`("13800000001", "Tester")

    @After
    fun tearDown() = user.stop()

    @Test
    fun firstStartShowsTheFamilyHall() {
        user.backend.createFamily(user.backend.createUnion("U1"), "Stars", user.userId)
        user.backend.configure("app/base_config", """{"tab_config":[{"name":"家族","type":10},{"name":"我的","type":5}]}""")
        user.open(WelcomeActivity::class.java, null)
        val main = user.openNext(MainActivity::class.java)
        SignedIn.settle()
        // the hall is opened once the union's first load is cached (before, only a second start found it)
        assertNotNull(main.findViewById<View>(R.id.input_view))
    }
}
