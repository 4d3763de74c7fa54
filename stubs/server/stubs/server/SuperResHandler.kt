/*
 * Stand-in for the super-resolution hosts:
 * - apply-super-res.example: POST / with {image_path, correlation_id, operation_type, ...} reads the
 *   image at image_path (a path of a result the platform stand-in serves), upscales it 2x and
 *   answers {image_id}.
 * - platform-api.example: GET /image-process/state-fetching with operation_type=super-res and that
 *   image_id answers {data:{signed_urls:[...]}}, a URL on this host that serves the upscaled image.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * Both super-res hosts are served in process: apply gets the source image straight from the
 * platform-api.service.example handler, redraws it at twice the width and height as RGB, and keeps
 * the JPEG in memory under a random UUID, which the state-fetching and /super-res/ paths then look
 * up.
 */
object SuperResHandler : StubHandler {

    val upscaled = ConcurrentHashMap<String, ByteArray>()
    private val gson = Gson()

    override fun handle(request: StubRequest): StubResponse = when {
        request.host == "apply-super-res.example" && request.method == "POST" && request.path == "/" -> apply(request)
        request.path == "/image-process/state-fetching" && request.query["operation_type"] == "super-res" -> {
            val id = request.query["image_id"].orEmpty()
            if (upscaled.containsKey(id)) {
                StubResponse(200, gson.toJson(mapOf("data" to mapOf("signed_urls" to listOf("https://${request.host}/super-res/$id.jpg")))))
            } else StubResponse(404, "{\"error\":\"no image $id\"}")
        }
        request.path.startsWith("/super-res/") ->
            upscaled[request.path.removePrefix("/super-res/").removeSuffix(".jpg")]?.let { StubResponse(200, it, "image/jpeg") }
                ?: StubResponse(404, "{}")
        else -> StubResponse(404, "{}")
    }

    private fun apply(request: StubRequest): StubResponse {
        val path = JsonParser.parseString(request.text).asJsonObject.get("image_path")?.takeIf { !it.isJsonNull }?.asString
            ?: return StubResponse(400, "{\"error\":\"image_path is required\"}")
        val source = StubServer.handlers["platform-api.service.example"]
            ?.handle(StubRequest("GET", "platform-api.service.example", "/" + path.removePrefix("/"), emptyMap(), emptyMap(), ByteArray(0)))
            ?.takeIf { it.status == 200 }
            ?.let { ImageIO.read(ByteArrayInputStream(it.body)) }
            ?: return StubResponse(404, "{\"error\":\"no image at $path\"}")
        val image = BufferedImage(source.width * 2, source.height * 2, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { drawImage(source, 0, 0, image.width, image.height, null); dispose() }
        val id = UUID.randomUUID().toString()
        upscaled[id] = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        return StubResponse(200, gson.toJson(mapOf("image_id" to id)))
    }
}
