package com.lannevel.libfeed.publish.widget

import android.app.Activity
import android.os.Looper
import app.host.services.ServiceFactory
import app.sdk.SdkConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Publishing a moment: the picked images are held up to 51, and the add tile is never a path. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ImageChooseViewTest {

    /** The list differ works off the main thread: wait until the view has taken the new list. */
    private fun settle(view: ImageChooseView, expected: Int) {
        val end = System.currentTimeMillis() + 5000
        while (view.getPathList().size != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun picksAreAddedUpTo51AndARefusedPickChangesNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the image loading the application sets up at its start
        SdkConfigHolder.init(activity, false, ServiceFactory())
        val view = ImageChooseView(activity)
        activity.setContentView(view)
        var changes = 0
        view.onDataChangeListener = { changes++ }

        view.addImages(listOf("/a.png", "/b.png", "/c.png"))
        settle(view, 3)
        assertEquals(listOf("/a.png", "/b.png", "/c.png"), view.getPathList())
        assertEquals(48, view.getRemainingCount())
        assertEquals(1, changes)

        // 3 held and 49 more would be 52: refused whole
        view.addImages((1..49).map { "/p$it.png" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, view.getPathList().size)

        view.addImages((1..48).map { "/p$it.png" })
        settle(view, 51)
        assertEquals(0, view.getRemainingCount())

        view.clearImages()
        settle(view, 0)
        assertEquals(emptyList<String>(), view.getPathList())
    }
}
