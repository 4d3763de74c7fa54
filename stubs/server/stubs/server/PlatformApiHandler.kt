/*
 * Stand-in for the image platform API (platform-api[-dev].vendor.example/image-process), routed by
 * path: signed-url opens a process and hands out an upload URL, the upload stores the image (the
 * process is then FILTERS_READY with an image id), apply-filter runs one of [FILTERS] on that image
 * (plain pixel operations, no AI) and makes the process PROCESS_COMPLETED with a link to the result,
 * state-fetching reports a process, files/ serves the images. Processes and images live in memory.
 * A pro filter needs an invoice token (a purchase token, which only a purchase gives): without one
 * the answer is 429, as the platform answers a user with no credit. Other operations add their
 * paths to [handle].
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

object PlatformApiHandler : StubHandler {

    /** filter id -> (pro, operation on one RGB pixel) */
    val FILTERS: Map<String, Pair<Boolean, (Int, Int, Int) -> Int>> = mapOf(
        "invert" to (false to { r, g, b -> rgb(255 - r, 255 - g, 255 - b) }),
        "greyscale" to (false to { r, g, b -> ((r * 30 + g * 59 + b * 11) / 100).let { rgb(it, it, it) } }),
        "sepia" to (true to { r, g, b ->
            rgb((r * 393 + g * 769 + b * 189) / 1000, (r * 349 + g * 686 + b * 168) / 1000, (r * 272 + g * 534 + b * 131) / 1000)
        }),
    )

    private fun rgb(r: Int, g: Int, b: Int) = (minOf(r, 255) shl 16) or (minOf(g, 255) shl 8) or minOf(b, 255)

    private class Process(val appId: String, val operationType: String) {
        var subState = "WAITING_UPLOAD"
        var context: Map<String, Any?>? = null
        var signedUrls: List<String>? = null
    }

    private val gson = Gson()
    private val processes = ConcurrentHashMap<String, Process>()
    private val images = ConcurrentHashMap<String, ByteArray>()

    override fun handle(request: StubRequest): StubResponse {
        val base = "https://${request.host}/image-process"
        val path = request.path.removePrefix("/image-process")
        return when {
            request.method == "POST" && path == "/signed-url" -> signedUrl(request, base)
            request.method == "PUT" && path.startsWith("/upload/") -> upload(path.removePrefix("/upload/"), request.body)
            request.method == "GET" && path == "/state-fetching" -> state(request.query["correlation_id"])
            request.method == "POST" && path == "/apply-filter" -> applyFilter(request, base)
            request.method == "GET" && path.startsWith("/files/") ->
                images[path.removePrefix("/files/").removeSuffix(".png")]?.let { StubResponse(200, it, "image/png") }
                    ?: error(404, "NOT_FOUND", "no such file")
            else -> error(404, "NOT_FOUND", "no route for ${request.method} ${request.path}")
        }
    }

    private fun error(status: Int, key: String, message: String) =
        StubResponse(status, gson.toJson(mapOf("error" to mapOf("key" to key, "message" to message))))

    private fun data(value: Any) = StubResponse(200, gson.toJson(mapOf("data" to value)))

    private fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun signedUrl(request: StubRequest, base: String): StubResponse {
        val body = gson.fromJson(request.text, JsonObject::class.java)
        val appId = body.string("app_id")
        val operationType = body.string("operation_type")
        if (appId.isNullOrEmpty() || operationType != "alchemy") {
            return error(400, "REQUEST_NOT_RECOGNIZED", "app_id and a known operation_type are required")
        }
        val correlationId = UUID.randomUUID().toString()
        processes[correlationId] = Process(appId, operationType)
        return data(mapOf("correlation_id" to correlationId, "upload_url" to "$base/upload/$correlationId"))
    }

    private fun upload(correlationId: String, body: ByteArray): StubResponse {
        val process = processes[correlationId] ?: return error(404, "NOT_FOUND", "no such process")
        ImageIO.read(ByteArrayInputStream(body)) ?: return error(400, "INVALID_IMAGE", "the upload is no image")
        val imageId = UUID.randomUUID().toString()
        images[imageId] = body
        process.context = mapOf("image_id" to imageId)
        process.subState = "FILTERS_READY"
        return StubResponse(200, "")
    }

    private fun state(correlationId: String?): StubResponse {
        val process = processes[correlationId ?: ""] ?: return error(404, "NOT_FOUND", "no such process")
        return data(
            mapOf(
                "process" to mapOf(
                    "state" to if (process.subState == "PROCESS_COMPLETED") "COMPLETED" else "PROCESSING",
                    "sub_state" to process.subState,
                    "app_id" to process.appId,
                    "operation_type" to process.operationType,
                    "correlation_id" to correlationId,
                ),
                "signed_urls" to process.signedUrls,
                "context" to process.context,
            )
        )
    }

    private fun applyFilter(request: StubRequest, base: String): StubResponse {
        val body = gson.fromJson(request.text, JsonObject::class.java)
        val process = processes[body.string("correlation_id") ?: ""] ?: return error(404, "NOT_FOUND", "no such process")
        val source = images[body.string("image_id") ?: ""] ?: return error(400, "INVALID_IMAGE", "no such image")
        val (pro, operation) = FILTERS[body.string("filter_id")] ?: return error(400, "INVALID_FILTER", "no such filter")
        if (pro && body.string("invoice_token").isNullOrEmpty()) {
            return error(429, "NO_CREDIT", "a pro filter needs a subscription")
        }
        val image = ImageIO.read(ByteArrayInputStream(source))
        val result = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val p = image.getRGB(x, y)
            result.setRGB(x, y, operation(p shr 16 and 255, p shr 8 and 255, p and 255))
        }
        val imageId = UUID.randomUUID().toString()
        images[imageId] = ByteArrayOutputStream().also { ImageIO.write(result, "png", it) }.toByteArray()
        process.context = mapOf("image_id" to imageId)
        process.signedUrls = listOf("$base/files/$imageId.png")
        process.subState = "PROCESS_COMPLETED"
        return data(mapOf("filter_id" to body.string("filter_id"), "image_id" to imageId, "message" to "filter applied", "status_code" to 200))
    }
}
