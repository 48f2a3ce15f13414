/*
 * Tests for the family PK info model: which team and own signup a view reads, how team texts fall
 * back, and how stage, gift cutoff and room id are derived. Two fixed teams are shared by the
 * tests. The first test builds one info from them in blue-then-red order and derives variants with
 * copy, so each case changes a single field of the signup.
 */
package app.zalvenia

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroStage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 42, family PK in a normal game room: which side a signup counts for, the stage, the gift cutoff. */
class ZalveNiaPelvoTroInfoTest {

    private val red = PelvoTroTeam(side = "team_red", familyName = "Foxes", signed = true)
    private val blue = PelvoTroTeam(side = "right", placeholderText = " ")

    @Test
    fun theOwnSignupCountsOnlyForItsSideAndOnlyWhileItCanBeCancelled() {
        // The signup is pending, cancellable and on side "red"; the lookups below expect "left" to
        // reach it and "blue" not to.
        val mine = PelvoTroSignup(type = "pending", canCancel = true, side = "red")
        val info = ZalveNiaPelvoTroInfo(teams = listOf(blue, red), mySignup = mine)

        assertSame(mine, info.getMySignupForSide("left"))
        assertNull(info.getMySignupForSide("blue"))
        // A rejected type, or a canCancel of null, each make the same lookup return null.
        assertNull(info.copy(mySignup = mine.copy(type = "rejected")).getMySignupForSide("red"))
        assertNull(info.copy(mySignup = mine.copy(canCancel = null)).getMySignupForSide("red"))
        // Red is signed and listed second, yet it is the next team; blue is listed first and
        // unsigned, and it is the joinable one.
        assertSame(red, info.firstNextTeam)
        assertSame(blue, info.firstJoinableTeam)
    }

    @Test
    fun teamTextsFallBackFromFamilyToPlaceholderToWaiting() {
        assertEquals("Foxes", red.displayName)
        assertEquals("已报名", red.statusText)
        // Blue's placeholder is a single space, so its name falls through to the waiting text,
        // just as its status does.
        assertEquals("等待报名", blue.displayName)
        assertEquals("等待报名", blue.statusText)
    }

    @Test
    fun stageComesFromStatusThenCodeAndGiftCutoffFromSecondsOrText() {
        // The padded, capitalised status is expected to map to PLAYING; an unknown status falls
        // back to code 3, which gives SETTLED.
        assertEquals(ZalveNiaPelvoTroStage.PLAYING, ZalveNiaPelvoTroInfo(status = " Playing ").stage)
        assertEquals(ZalveNiaPelvoTroStage.SETTLED, ZalveNiaPelvoTroInfo(status = "other", statusCode = 3).stage)
        assertTrue(ZalveNiaPelvoTroInfo(statusCode = 2).isEnded)

        // The Ms field gets whole seconds a minute in the past, while giftCutoffAt gets
        // milliseconds ten minutes ahead as text; with neither set, the cutoff never counts as
        // passed.
        val pastSeconds = System.currentTimeMillis() / 1000 - 60
        assertTrue(ZalveNiaPelvoTroInfo(giftCutoffAtMs = pastSeconds).isGiftCutoffPassed)
        val future = (System.currentTimeMillis() + 600_000).toString()
        assertFalse(ZalveNiaPelvoTroInfo(giftCutoffAt = future).isGiftCutoffPassed)
        assertFalse(ZalveNiaPelvoTroInfo().isGiftCutoffPassed)

        // A blank room id falls back to the battle id.
        assertEquals("b1", ZalveNiaPelvoTroInfo(gameRoomId = " ", battleId = "b1").roomOrBattleId)
    }
}
