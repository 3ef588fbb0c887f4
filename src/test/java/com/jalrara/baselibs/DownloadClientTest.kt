/*
 * Runs DownloadClient against an in-process HttpServer on a free loopback port and records each
 * request's method and conditional headers, so tests can check what the client sent. Each test
 * sets respond first, then calls download(), which starts the client and pumps the Robolectric
 * main looper until a callback arrives or ten seconds pass. Files and stored validators are found
 * by the naming the client uses: the URL's MD5 joined to the URL's length, in the app's download
 * directory and shared preferences.
 */
package com.jalrara.baselibs

import android.app.Application
import android.os.Looper
import com.jalrara.baselibs.utils.Md5Utils
import com.jalrara.baselibs.utils.download.DownloadClient
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress

/** Downloads against a local HTTP server: fresh, resumed (206), complete temp file (416), unchanged (304). */
@RunWith(RobolectricTestRunner::class)
class DownloadClientTest {
    private lateinit var server: HttpServer
    private lateinit var app: Application
    /**
     * One entry per request, in arrival order. A header the client did not send is stored as null,
     * so single() and first() show exactly what was sent.
     */
    private val requests = mutableListOf<Map<String, String?>>()
    /**
     * The server thread calls this for every request under "/". Tests replace it before calling
     * download().
     */
    private var respond: (HttpExchange) -> Unit = {}

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Port 0 lets the system choose a free port. url reads it back through server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests += mapOf(
                "method" to exchange.requestMethod,
                "Range" to exchange.requestHeaders.getFirst("Range"),
                "If-Range" to exchange.requestHeaders.getFirst("If-Range"),
                "If-None-Match" to exchange.requestHeaders.getFirst("If-None-Match")
            )
            respond(exchange)
            // Closing after respond ends the exchange, so the client sees the end of the body.
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private val url get() = "http://127.0.0.1:${server.address.port}/files/app.apk"
    /**
     * Base name of both the finished file and its _temp partial, and the prefix of preference keys
     * such as _etag.
     */
    private val prefix get() = "${Md5Utils.md5HexOfString(url)}_${url.length}"
    /**
     * Same fallback as the client: the external files dir, or cacheDir/download when that is null.
     */
    private val dir get() = app.getExternalFilesDir("download") ?: File(app.cacheDir, "download/")
    private val prefs get() = app.getSharedPreferences("woody_download_cache", 0)

    private fun send(exchange: HttpExchange, code: Int, body: String?, vararg headers: Pair<String, String>) {
        headers.forEach { exchange.responseHeaders.add(it.first, it.second) }
        val bytes = body?.toByteArray()
        // A null body sends length -1, which HttpServer takes as no body. Otherwise the exact
        // length is declared, for example 11 for "hello world".
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }

    /** Runs a download and waits for its callback on the main looper. */
    private fun download(): Triple<File?, Boolean?, IOException?> {
        var result: Triple<File?, Boolean?, IOException?>? = null
        DownloadClient(app).download(url, object : DownloadClient.DownloadCallback {
            override fun onSuccess(url: String, file: File, fromCache: Boolean) {
                result = Triple(file, fromCache, null)
            }

            override fun onFailure(url: String, exception: IOException) {
                result = Triple(null, null, exception)
            }
        }, null)
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // The callback only runs when the main looper is idled here. The sleep gives the
            // client's worker time to reach the server.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return checkNotNull(result) { "no download callback" }
    }

    @Test
    fun freshDownloadIsNamedByTheUrlMd5AndKeepsItsValidators() {
        respond = { send(it, 200, "hello world", "ETag" to "\"v1\"") }
        val (file, fromCache, error) = download()
        assertNull(error)
        assertEquals(false, fromCache)
        assertEquals("$prefix.apk", file!!.name)
        assertEquals("hello world", file.readText())
        // The ETag is kept so a later download can send it back as If-Range or If-None-Match.
        assertEquals("\"v1\"", prefs.getString("${prefix}_etag", null))
    }

    @Test
    fun partialDownloadResumesWithRangeAndAppends206() {
        dir.mkdirs()
        // "hello " takes bytes 0 to 5, so resuming must ask for bytes=6- and append the 206 body
        // after them.
        File(dir, "${prefix}_temp.apk").writeText("hello ")
        prefs.edit().putString("${prefix}_etag", "\"v1\"").commit()
        respond = { send(it, 206, "world", "ETag" to "\"v1\"") }
        val (file, _, error) = download()
        assertNull(error)
        assertEquals("bytes=6-", requests.single()["Range"])
        assertEquals("\"v1\"", requests.single()["If-Range"])
        assertEquals("hello world", file!!.readText())
        // A resumed file is moved to the final name, so no partial stays behind.
        assertFalse(File(dir, "${prefix}_temp.apk").exists())
    }

    @Test
    fun rangeNotSatisfiableTakesTheTempFileAsComplete() {
        dir.mkdirs()
        File(dir, "${prefix}_temp.apk").writeText("complete")
        prefs.edit().putString("${prefix}_etag", "\"v1\"").commit()
        // A 416 with no body means the range starts at or past the end, so the temp file is taken
        // as the whole download.
        respond = { send(it, 416, null) }
        val (file, _, error) = download()
        assertNull(error)
        assertEquals("complete", file!!.readText())
    }

    @Test
    fun notModifiedChecksTheKeptFileWithAHeadRequest() {
        dir.mkdirs()
        // A finished file plus a stored ETag makes the client send a conditional GET instead of a
        // plain one.
        val kept = File(dir, "$prefix.apk").apply { writeText("cached") }
        prefs.edit().putString("${prefix}_etag", "\"v1\"").commit()
        // The GET is answered 304. The HEAD that follows gets the kept file's own MD5, so the
        // check passes and the kept file is returned.
        respond = {
            if (it.requestMethod == "HEAD") send(it, 200, null, "Content-MD5" to Md5Utils.md5OfFile(kept))
            else send(it, 304, null)
        }
        val (file, fromCache, error) = download()
        assertNull(error)
        assertEquals(true, fromCache)
        assertEquals("\"v1\"", requests.first()["If-None-Match"])
        // The HEAD comes only after the 304, to check the kept file.
        assertEquals(listOf("GET", "HEAD"), requests.map { it["method"] })
        assertEquals("cached", file!!.readText())
    }

    @Test
    fun md5MismatchDeletesTheFileAndFails() {
        // This Content-MD5 does not match the body, so the client must reject the download.
        respond = { send(it, 200, "tampered", "Content-MD5" to "0000") }
        val (_, _, error) = download()
        assertTrue(error!!.message!!.contains("hash"))
        // The mismatched file is deleted, not left under the final name.
        assertFalse(File(dir, "$prefix.apk").exists())
    }
}
