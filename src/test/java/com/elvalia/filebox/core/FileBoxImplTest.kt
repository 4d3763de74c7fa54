/*
 * Runs FileBoxImpl against the stub server. A finished img2vid job supplies a video URL on the
 * platform host, and a counting wrapper around that host's handler tracks downloads. New boxes
 * read the same URL, first with a 60 s expiration and then with 0. A last read of the URL with
 * .missing appended must fail. The original handler is put back at the end.
 */
package com.elvalia.filebox.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.FinishedJob
import stubs.server.StubHandler
import stubs.server.StubServer

/**
 * The download cache by URL: a file read again within its expiration time comes from disk (the
 * stored record), an expired one is downloaded again.
 */
@RunWith(RobolectricTestRunner::class)
class FileBoxImplTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun read(fileBox: FileBoxImpl, url: String) = runBlocking {
        // get emits several results. first waits, for at most 20 s, for the first Success or
        // Failure.
        withTimeout(20_000) { fileBox.get(FileBoxRequest(url)).first { it is FileBoxResult.Success || it is FileBoxResult.Failure } }
    }

    @Test
    fun secondReadComesFromTheCacheAndAnExpiredRecordDownloadsAgain() {
        StubServer.start()
        val url = FinishedJob.urls(FinishedJob.run("img2vid"), "video_url").single()
        val platform = StubServer.handlers.getValue("platform-api.service.example")
        val downloads = AtomicInteger()
        // Each request to the host increments the counter before passing to the original handler,
        // so the count equals the number of downloads.
        StubServer.handlers["platform-api.service.example"] = StubHandler { downloads.incrementAndGet(); platform.handle(it) }
        try {
            val first = read(FileBoxImpl(app, FileBoxConfig(60_000L, DirectoryType.EXTERNAL)), url) as FileBoxResult.Success
            assertEquals(1, downloads.get())
            // Calls the original handler directly, so the call is not counted, to get the bytes it
            // serves for the URL's path and compare them with the file on disk.
            val served = platform.handle(stubs.server.StubRequest("GET", "platform-api.service.example", java.net.URI(url).path, emptyMap(), emptyMap(), ByteArray(0))).body
            assertArrayEquals(served, File(first.record.originalFilePath).readBytes())

            // The record is written after the result goes out; a new box (another screen) finds it:
            // no download.
            val recorder = com.elvalia.filebox.recorder.client.RoomRecorderProvider.getInstance(app)
            // Polls every 20 ms until the recorder's record for url has a non-empty url field,
            // meaning the record has been written.
            while (recorder.read(url).blockingGet().url.isEmpty()) Thread.sleep(20)
            val second = read(FileBoxImpl(app, FileBoxConfig(60_000L, DirectoryType.EXTERNAL)), url)
            assertEquals(first.record.originalFilePath, second.record.originalFilePath)
            assertEquals(1, downloads.get())

            // Expired at once: downloaded again.
            read(FileBoxImpl(app, FileBoxConfig(0L, DirectoryType.EXTERNAL)), url) as FileBoxResult.Success
            assertEquals(2, downloads.get())

            // A URL nothing serves fails.
            assert(read(FileBoxImpl(app, FileBoxConfig(0L, DirectoryType.EXTERNAL)), "$url.missing") is FileBoxResult.Failure)
        } finally {
            // Restoring the handler in finally runs even when an assertion fails, so other tests
            // use the uncounted handler.
            StubServer.handlers["platform-api.service.example"] = platform
        }
    }
}
