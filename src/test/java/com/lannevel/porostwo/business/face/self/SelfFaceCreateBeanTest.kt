/*
 * Parses create answers with Gson into SelfFaceCreateBean and checks what toSession builds from
 * them. A full answer maps each field into the session, with the upload's expiry chosen and absent
 * capture values taking defaults. An empty action list, or an upload without its token, gives null
 * instead.
 */
package com.lannevel.porostwo.business.face.self

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The create answer of the self face verification becomes the capture session the camera step uses. */
class SelfFaceCreateBeanTest {

    private fun parse(json: String) = Gson().fromJson(json, SelfFaceCreateBean::class.java)

    @Test
    fun createAnswerBecomesTheCaptureSession() {
        // The !! makes a null session fail here, before any field is read.
        val session = parse(
            """{"certify_id":"c1","expires_at":100.0,
               "state":{"actions":["blink","nod"],"expires_in":30,"prompt":"look"},
               "capture":{"fps":20,"max_frames":60},
               "frame_upload":{"url":"http://127.0.0.1/up","token":"t","expires_at":50.0}}"""
        ).toSession()!!

        assertEquals("c1", session.certifyId)
        assertEquals("http://127.0.0.1/up", session.uploadUrl)
        assertEquals("t", session.uploadToken)
        // the upload's own expiry wins over the top-level one
        assertEquals(50.0, session.expiresAt, 0.0)
        assertEquals("look", session.firstPrompt)
        assertEquals(listOf("blink", "nod"), session.actions)
        assertEquals(30, session.challengeExpiresIn)
        assertEquals(20, session.fps)
        assertEquals(60, session.maxFrames)
        // missing capture values take their defaults
        assertEquals(4, session.batchFrames)
        assertEquals(640, session.maxEdge)
    }

    @Test
    fun answerWithoutActionsOrUploadGivesNoSession() {
        // Empty actions: null even though the upload has both url and token.
        assertNull(parse("""{"certify_id":"c1","state":{"actions":[]},"frame_upload":{"url":"u","token":"t"}}""").toSession())
        // Actions present but no token: also null, so the actions and a complete upload are each
        // required.
        assertNull(parse("""{"certify_id":"c1","state":{"actions":["blink"]},"frame_upload":{"url":"u"}}""").toSession())
    }
}
