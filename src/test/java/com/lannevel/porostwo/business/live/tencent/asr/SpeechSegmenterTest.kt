package com.lannevel.porostwo.business.live.tencent.asr

import app.vad.FrameDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The room's speech-to-text cuts the microphone's PCM (16 kHz, 16 bit, mono: 32 bytes a ms) into
 * sentences before they are sent: a sentence ends after 600 ms of silence (200 ms of it kept), a
 * blip under 300 ms of voice is dropped, and no sentence runs past 10 s.
 */
class SpeechSegmenterTest {

    private val frame = ByteArray(640) // 20 ms

    /** Voice where the script says so, one answer a frame. */
    private class ScriptedDetector : FrameDetector {
        var voiced = false
        override fun pushFrame(frame: ByteArray): Boolean = voiced
    }

    private fun feed(segmenter: SpeechSegmenter, detector: ScriptedDetector, frames: Int, voiced: Boolean): List<SpeechSegmenter.Segment?> {
        detector.voiced = voiced
        return (1..frames).map { segmenter.processFrame(frame) }
    }

    @Test
    fun aSentenceEndsAfterSilenceWithItsPreRollAndAShortTail() {
        val detector = ScriptedDetector()
        val segmenter = SpeechSegmenter(detector)
        feed(segmenter, detector, 10, voiced = false)
        assertEquals(listOf<SpeechSegmenter.Segment?>(null), feed(segmenter, detector, 50, voiced = true).distinct())
        val out = feed(segmenter, detector, 30, voiced = false)
        assertEquals(29, out.count { it == null })
        val sentence = out.last()!!
        assertEquals(SpeechSegmenter.CutReason.SILENCE, sentence.cutReason)
        // 200 ms pre-roll + the 48 voiced frames after speech was confirmed + 200 ms of the silence
        assertEquals(6400 + 48 * 640 + 6400, sentence.pcm.size)
        assertEquals(0, segmenter.discardedCount)
    }

    @Test
    fun aBlipIsDroppedAndCounted() {
        val detector = ScriptedDetector()
        val segmenter = SpeechSegmenter(detector)
        feed(segmenter, detector, 10, voiced = false)
        feed(segmenter, detector, 5, voiced = true)
        assertEquals(listOf<SpeechSegmenter.Segment?>(null), feed(segmenter, detector, 40, voiced = false).distinct())
        assertEquals(1, segmenter.discardedCount)
    }

    @Test
    fun endlessSpeechIsCutAtTenSecondsAndGoesOn() {
        val detector = ScriptedDetector()
        val segmenter = SpeechSegmenter(detector)
        feed(segmenter, detector, 10, voiced = false)
        val out = feed(segmenter, detector, 600, voiced = true)
        val cuts = out.filterNotNull()
        assertEquals(1, cuts.size)
        assertEquals(SpeechSegmenter.CutReason.MAX_LEN, cuts[0].cutReason)
        assertEquals(10_000, cuts[0].durationMs)
        assertNull(segmenter.processFrame(ByteArray(1)))
    }
}
