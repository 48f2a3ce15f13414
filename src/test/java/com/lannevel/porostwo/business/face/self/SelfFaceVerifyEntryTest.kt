package com.lannevel.porostwo.business.face.self

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.AndroidHost
import start.SignedIn

/** Job 53: the self face verification is entered only when the server turns it on; else the given path runs. */
@RunWith(AndroidHost::class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes that load native libraries in static initialisers are instrumented, so loadLibrary is skipped
@Config(instrumentedPackages = ["com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"])
class SelfFaceVerifyEntryTest {

    private val user = SignedIn.`as`("13800000053", "verifier")

    @After
    fun tearDown() = user.stop()

    @Test
    fun configThatCannotBeFetchedFallsBackAndHoldsOffTheNextFetch() {
        var fallbacks = 0
        SelfFaceVerifyEntry.route(null, "setting") { fallbacks++ }
        assertEquals(0, fallbacks) // the server is asked first
        SignedIn.settle()
        assertEquals(1, fallbacks)

        // within the back-off the fallback runs at once, without asking the server again
        SelfFaceVerifyEntry.route(null, "setting") { fallbacks++ }
        assertEquals(2, fallbacks)
    }
}
