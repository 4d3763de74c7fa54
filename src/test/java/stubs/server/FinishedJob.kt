package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/**
 * Runs one job on the platform stand-in to its end, as the app's upload does (signed URL, photo
 * uploads, completed_url, polls), and gives the state-fetching answer of the finished job.
 */
object FinishedJob {
    private const val HOST = "platform-api.service.example"

    fun run(operation: String, body: Map<String, Any?> = emptyMap(), photos: Int = 1): Map<String, Any?> {
        val handler = StubServer.handlers.getValue(HOST)
        fun call(method: String, path: String, query: Map<String, String> = emptyMap(), bytes: ByteArray = ByteArray(0)) =
            String(handler.handle(StubRequest(method, HOST, path, query, emptyMap(), bytes)).body)
        val signed = JsonParser.parseString(
            call("POST", "/image-process/signed-url", bytes = Gson().toJson(body + mapOf("operation_type" to operation, "app_id" to "app")).toByteArray())
        ).asJsonObject.getAsJsonObject("data")
        val id = signed.get("correlation_id").asString
        repeat(photos) { call("POST", "/image-process/upload/$id/$it", bytes = photo(it)) }
        call("POST", "/image-process/completed/$id")
        val query = mapOf("correlation_id" to id, "operation_type" to operation, "app_id" to "app", "app_platform" to "ANDROID")
        call("GET", "/image-process/state-fetching", query)
        @Suppress("UNCHECKED_CAST")
        return (Gson().fromJson(call("GET", "/image-process/state-fetching", query), Map::class.java) as Map<String, Any?>)["data"] as Map<String, Any?>
    }

    /** A 16x16 photo, red with a white pixel (one flat colour would fail the job). */
    private fun photo(seed: Int): ByteArray {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, 0xFF0000 + seed)
        image.setRGB(3, 3, 0xFFFFFF)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** The result URLs of a finished job's content. */
    @Suppress("UNCHECKED_CAST")
    fun urls(data: Map<String, Any?>, key: String = "image_urls"): List<String> =
        (data["content"] as List<Map<String, Any?>>).flatMap { (it[key] as? List<String>) ?: listOfNotNull(it[key] as? String) }
}
