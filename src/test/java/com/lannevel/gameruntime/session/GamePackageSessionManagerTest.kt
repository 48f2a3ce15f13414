/*
 * Tests the mini-game install path end to end against a local HTTP server. A spec points at a
 * manifest, and the manager downloads the package it names, checks its hash, unpacks it and
 * activates the version. Each test publishes bytes into the server's path map, calls prepare, and
 * then inspects the result, the request log and the catalog's files. The failure tests check that
 * the catalog's partial, package and install locations stay empty afterwards.
 */
package com.lannevel.gameruntime.session

import androidx.test.core.app.ApplicationProvider
import app.game.GamePackageSpec
import com.lannevel.gameruntime.catalog.GameCatalogManager
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 43: a mini-game package is fetched by its manifest, downloaded, checked, unpacked and activated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamePackageSessionManagerTest {

    /**
     * Bound in startServer to an ephemeral port on the loopback address, so tests never clash over
     * a fixed port.
     */
    private lateinit var server: HttpServer
    /**
     * Served bodies keyed by request path and filled by publish; a path with no entry is answered
     * 404.
     */
    private val files = HashMap<String, ByteArray>()
    /**
     * Every requested path in order, which lets a test prove whether the package was fetched.
     */
    private val hits = ArrayList<String>()
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.add(path)
            val body = files[path]
            // A ranged request is answered as a server does: 416 past the end, else 206 with the rest.
            val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.removeSuffix("-")?.toInt()
            if (body == null) {
                // A response length of -1 tells the JDK server that no body follows.
                exchange.sendResponseHeaders(404, -1)
            } else if (from != null && from >= body.size) {
                exchange.sendResponseHeaders(416, -1)
            } else if (from != null) {
                // For a 100-byte body and bytes=40-, this sends 206 with the last 60 bytes;
                // bytes=100- gets 416 above.
                exchange.sendResponseHeaders(206, (body.size - from).toLong())
                exchange.responseBody.use { it.write(body, from, body.size - from) }
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /**
     * Builds an in-memory zip with one entry per name and text pair, in the given order, so a test
     * can include paths like "../../evil.js".
     */
    private fun zip(vararg entries: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            entries.forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /**
     * Lowercase hex with two digits per byte, 64 characters in all, the same shape as the "00"
     * repeated 32 times that one test uses as a wrong hash.
     */
    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Serves a manifest for game/version whose package is the given zip; returns the spec. */
    private fun publish(gameId: String, version: String, pkg: ByteArray, sha: String = sha256(pkg), manifestVersion: String = version): GamePackageSpec {
        files["/$gameId/$version/game.zip"] = pkg
        // The manifest carries the sha argument, which defaults to the real digest, and
        // manifestVersion, which defaults to the requested version; overriding either publishes a
        // manifest that disagrees with its package or spec. Entry root "data" and entry file
        // "main.js" mean a valid zip must hold data/main.js.
        files["/$gameId/$version/manifest.json"] = JSONObject()
            .put("gameId", gameId)
            .put("version", manifestVersion)
            .put("packageUrls", JSONArray().put("$gameId/$version/game.zip"))
            .put("packageSizeBytes", pkg.size.toLong())
            .put("sha256", sha)
            .put("entryRoot", "data")
            .put("entryFile", "main.js")
            .toString().toByteArray()
        return GamePackageSpec(gameId = gameId, version = version, manifestUrl = url("/$gameId/$version/manifest.json"))
    }

    /**
     * runBlocking makes the test thread wait until fetch, install and activation have finished or
     * thrown; a new manager is built per call, so reuse cannot come from the manager instance
     * itself.
     */
    private fun prepare(spec: GamePackageSpec, preferInstalled: Boolean = true) = runBlocking {
        GamePackageSessionManager(context).prepare(GamePackageRequest(spec, preferInstalled = preferInstalled), null)
    }

    @Test
    fun downloadsInstallsAndActivatesThenReusesTheInstall() {
        val spec = publish("frog", "1.0.0", zip("data/main.js" to "start()", "data/res/a.txt" to "a"))

        val first = prepare(spec)
        assertEquals(GamePackageSource.DOWNLOADED, first.source)
        assertEquals("start()", File(first.installedPackage.installDir, "data/main.js").readText())
        assertEquals("1.0.0", first.activatedVersion?.version)
        assertTrue(hits.contains("/frog/1.0.0/game.zip"))

        // Cleared so that the next check sees only the second call's requests.
        hits.clear()
        val second = prepare(spec)
        assertEquals(GamePackageSource.INSTALLED, second.source)
        assertEquals(first.installedPackage.installDir, second.installedPackage.installDir)
        // The second call reports INSTALLED with the same folder and never asks for the zip.
        assertFalse(hits.contains("/frog/1.0.0/game.zip"))
    }

    @Test
    fun aPartialFileThatAlreadyHoldsTheWholePackageIsDownloadedAgain() {
        val pkg = zip("data/main.js" to "start()")
        val spec = publish("owl", "1.0.0", pkg)
        // The partial file already holds the whole package; a resume from its length N would ask
        // for bytes=N- and get 416, yet the install is expected to succeed with a fresh download.
        val part = GameCatalogManager(context).partialPackageFile("owl", "1.0.0")
        part.writeBytes(pkg)

        val result = prepare(spec)
        assertEquals(GamePackageSource.DOWNLOADED, result.source)
        assertEquals("start()", File(result.installedPackage.installDir, "data/main.js").readText())
    }

    @Test
    fun aDownloadWhoseHashDiffersIsRefusedAndDropped() {
        // Sixty-four zeros cannot match the zip's digest, so the download must fail with an
        // IOException.
        val spec = publish("tiger", "2.0.0", zip("data/main.js" to "x"), sha = "00".repeat(32))
        try {
            prepare(spec)
            fail("installed a package with the wrong sha256")
        } catch (e: IOException) {
            assertEquals("download failed: sha256 mismatch", e.message)
        }
        // After the refusal, none of the three catalog paths for tiger 2.0.0 may remain.
        val catalog = GameCatalogManager(context)
        assertFalse(catalog.packageFile("tiger", "2.0.0").exists())
        assertFalse(catalog.partialPackageFile("tiger", "2.0.0").exists())
        assertFalse(catalog.versionInstallDir("tiger", "2.0.0").exists())
    }

    @Test
    fun aPackageWithoutItsEntryFileOrWithAnEscapingEntryIsRefused() {
        // The zip holds only data/other.js, so the entry file data/main.js is absent.
        val noEntry = publish("spy", "1.0.0", zip("data/other.js" to "x"))
        try {
            prepare(noEntry)
            fail("installed a package without main.js")
        } catch (e: IllegalArgumentException) {
            assertEquals("entry file missing: main.js", e.message)
        }
        // This zip has a valid entry file plus "../../evil.js", which would resolve outside the
        // install folder and is expected to be refused.
        val escaping = publish("spy", "1.0.1", zip("data/main.js" to "x", "../../evil.js" to "x"))
        try {
            prepare(escaping)
            fail("unpacked an entry outside the install folder")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.startsWith("unsafe zip entry"))
        }
    }

    @Test
    fun aManifestForAnotherVersionIsRefused() {
        // The spec asks for 3.0.0 but the manifest states 2.9.9, and preferInstalled is off for
        // this call.
        val spec = publish("frog", "3.0.0", zip("data/main.js" to "x"), manifestVersion = "2.9.9")
        try {
            prepare(spec, preferInstalled = false)
            fail("accepted a manifest of another version")
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("version mismatch"))
        }
    }
}
