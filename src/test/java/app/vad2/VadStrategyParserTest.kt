package app.vad2

import app.vad2.VadYamnetUtil.VadHeartData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The remote VAD strategy string ("vad_ce30x800ms_and_has25x5") judged against one heartbeat's speech scores. */
class VadStrategyParserTest {

    // 12 frames; the longest run at threshold 30 is frames 4..7 = [0, 30, 40, 40]
    private val data = VadHeartData(
        arrayListOf(50, 50, 0, 0, 0, 30, 40, 40, 0, 0, 0, 0), 12, hashMapOf(), 0, 20L
    )

    private fun judge(protocol: String) = VadStrategyParser.parse(data, protocol)

    @Test
    fun sumCeAndHasRulesCompareAgainstTheirLimits() {
        assertTrue(judge("vad_sum30x1s"))          // 5 frames >= 30 of 12 beats 1000/30000
        assertFalse(judge("vad_sum30x15s"))
        assertTrue(judge("vad_ce30x2s"))           // 2 frames > 30 in the run
        assertFalse(judge("vad_ce30x5000ms"))      // 2/12 is not above 5000/30000
        assertTrue(judge("vad_ce30x2s_and_has35x2"))
        assertFalse(judge("vad_ce30x2s_and_has35x3"))
    }

    @Test
    fun logicRunsLeftToRightAndHasBeforeAnyCeCountsNothing() {
        assertTrue(judge("vad_sum30x15s_or_sum30x1s"))
        assertFalse(judge("vad_sum30x15s_or_sum30x1s_and_has30x1"))
    }

    @Test
    fun malformedProtocolsJudgeFalse() {
        assertFalse(judge("vod_sum30x1s"))
        assertFalse(judge("vad_sum30x1s_xor_ce30x2s"))
        assertFalse(judge("vad_sum30x1s_ce30x2s"))
        assertFalse(judge("vad_sum30"))
        assertFalse(judge("vad"))
    }
}
