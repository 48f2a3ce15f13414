package com.lannevel.porostwo.business.cp.view

import android.os.Looper
import android.app.Activity
import com.lannevel.porostwo.bean.LotteryGiftBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The CP lottery wheel: a spin ends on the prize the server drew, and one spin runs at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LuckLotteryViewTest {

    private val prizes = (0 until 8).map { LotteryGiftBean(lotteryName = "prize$it", isSpecial = it == 2) }

    /** The wheel on a screen: it reports its result through a post, which runs once it is attached. */
    private fun wheel(reported: MutableList<String>): LuckLotteryView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val wheel = LuckLotteryView(activity)
        activity.setContentView(wheel)
        wheel.setData(prizes, 3, 200L)
        wheel.onLuckPanAnimEndListener = object : LuckLotteryView.OnLuckPanAnimEndListener {
            override fun onAnimEnd(index: Int, giftBean: LotteryGiftBean) {
                reported += "$index ${giftBean.lotteryName}"
            }

            override fun onStartClick() {}
        }
        return wheel
    }

    private fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun spinEndsOnTheDrawnPrizeAndIgnoresASecondSpinMeanwhile() {
        val reported = mutableListOf<String>()
        val wheel = wheel(reported)

        wheel.spinTo(5)
        wheel.spinTo(1)
        runFor(2000)
        assertEquals(listOf("5 prize5"), reported)

        // the next spin starts where the last one stopped, and a prize off the wheel is no spin
        wheel.spinTo(8)
        wheel.spinTo(0)
        runFor(2000)
        assertEquals(listOf("5 prize5", "0 prize0"), reported)
    }
}
