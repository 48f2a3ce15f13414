package com.lannevel.porostwo.business.union

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.start.WelcomeActivity
import com.lannevel.porostwo.business.union.v2.other.UnionOtherDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AndroidHost
import start.SignedIn

/** Job 22: the union tab of the main page; someone in no family finds the unions on its plaza and opens one. */
@RunWith(AndroidHost::class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = ["com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"])
class UnionTabTest {

    private val user = SignedIn.`as`("13800000025", "Newcomer")

    @After
    fun tearDown() = user.stop()

    @Test
    fun plazaListsTheUnionsAndOpensOne() {
        user.backend.createUnion("Star Union")
        user.backend.createUnion("Moon Union")
        // the operator's tab list with the union tab, and the union home of the new design
        user.backend.configure("app/base_config", """{"tab_config":[{"name":"家族","type":10},{"name":"我的","type":5}]}""")
        user.backend.configure("app/ab_config", """{"union_homepage_v2":true}""")
        user.open(WelcomeActivity::class.java, null)
        val main = user.openNext(MainActivity::class.java)
        SignedIn.settle()

        val plaza = main.findViewById<RecyclerView>(R.id.rv_plaza_list)
        assertEquals(2, plaza.adapter?.itemCount)
        // both unions' rows fit the plaza as the page lays it out
        assertEquals(2, plaza.childCount)
        plaza.measure(0, 0)
        plaza.layout(0, 0, 1080, 1920)
        val first = plaza.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Star Union", first.findViewById<TextView>(R.id.tvPlazaName).text.toString())
        first.performClick()
        val detail = user.openNext(UnionOtherDetailActivity::class.java)
        SignedIn.settle()
        // the union's name heads the page, above the union's page below it
        val title = detail.findViewById<TextView>(R.id.tv_title)
        val titleAt = IntArray(2).also { title.getLocationInWindow(it) }
        val pageAt = IntArray(2).also { detail.findViewById<View>(R.id.id_7f0a05a0).getLocationInWindow(it) }
        assertTrue(title.height > 0 && titleAt[1] + title.height <= pageAt[1])

        // a pull on the plaza whose refresh fails (the backend gone) keeps the unions shown
        user.backend.stop()
        (plaza.parent as SmartRefreshLayout).autoRefresh()
        SignedIn.settle()
        assertEquals(2, plaza.adapter?.itemCount)
    }
}
