/*
 * Stand-in for the platform image-process API at platform-api.service.example (AI avatars, face
 * swap, AI mix, Flux packs and the AI videos). It keeps its jobs in memory:
 * - POST /image-process/signed-url mints a correlation id and one upload URL per photo on this
 *   host: per person (content.people, sized by people[].image_count) when the body names people,
 *   else top level (sized by input_image_count; one when the body gives no count), plus a
 *   completed_url. A cosplay body with a model_id reuses that model's photos and needs no upload.
 * - POST or PUT to an upload URL stores the photo; POST to completed_url ends the upload.
 * - GET /image-process/state-fetching answers PROCESSING until the upload has ended and one poll
 *   has seen the generation running, then the operation's completed state. The results are made
 *   from the uploaded photos (colours inverted) and served here; a video result is such a still
 *   frame, no real video is made. A photo of one flat colour has nothing to work on: the job
 *   fails (state FAILURE, INTERNAL_SERVER_ERROR).
 * - PATCH /image-process/state-fetching/cancel cancels a job; later polls report CANCELLED.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

object PlatformServiceHandler : StubHandler {

    class Job(val id: String, val operation: String, val body: JsonObject, val photos: MutableMap<Int, ByteArray>) {
        @Volatile var uploaded = false
        @Volatile var polls = 0
        @Volatile var cancelled = false
        @Volatile var results: List<Map<String, Any?>>? = null
        @Volatile var failed = false
    }

    val jobs = ConcurrentHashMap<String, Job>()
    private val models = ConcurrentHashMap<String, Map<Int, ByteArray>>()
    private val images = ConcurrentHashMap<String, ByteArray>()
    private val gson = Gson()

    override fun handle(request: StubRequest): StubResponse {
        val path = request.path
        return when {
            path == "/image-process/signed-url" && request.method == "POST" -> signedUrl(request)
            path.startsWith("/image-process/upload/") && request.method in listOf("POST", "PUT") -> {
                val (id, number) = path.removePrefix("/image-process/upload/").split("/")
                val job = jobs[id] ?: return StubResponse(404, "{}")
                job.photos[number.toInt()] = request.body
                StubResponse(200, "")
            }
            path.startsWith("/image-process/completed/") && request.method == "POST" -> {
                val job = jobs[path.removePrefix("/image-process/completed/")] ?: return StubResponse(404, "{}")
                job.uploaded = true
                StubResponse(200, "")
            }
            path == "/image-process/state-fetching/cancel" && request.method == "PATCH" -> {
                val job = jobs[request.query["correlation_id"]] ?: return StubResponse(404, "{}")
                job.cancelled = true
                StubResponse(200, "")
            }
            path == "/image-process/state-fetching" && request.method == "GET" -> state(request)
            path.startsWith("/image-process/results/") -> images[path]?.let { StubResponse(200, it, "image/jpeg") }
                ?: StubResponse(404, "{}")
            else -> StubResponse(404, "{}")
        }
    }

    private fun signedUrl(request: StubRequest): StubResponse {
        val body = JsonParser.parseString(request.text).asJsonObject
        val operation = body.get("operation_type")?.asString ?: return StubResponse(400, "{\"error\":{\"key\":\"NO_OPERATION\"}}")
        val id = UUID.randomUUID().toString()
        val base = "https://${request.host}/image-process"
        val modelId = body.obj("cosplay")?.string("model_id")
        val job = Job(id, operation, body, ConcurrentHashMap(modelId?.let { models[it] } ?: emptyMap()))
        jobs[id] = job
        val data = mutableMapOf<String, Any?>("correlation_id" to id, "completed_url" to "$base/completed/$id")
        if (operation == "cosplay") data["model_id"] = modelId ?: "model-$id"
        val people = listOf("cosplay", "collection", "ai_mix", "flux", "ai_video")
            .firstNotNullOfOrNull { body.obj(it)?.get("people")?.takeIf { p -> p.isJsonArray }?.asJsonArray }
        var number = 0
        when {
            modelId != null -> job.uploaded = true
            people != null && people.size() > 0 -> data["content"] = mapOf(
                "completed_url" to "$base/completed/$id",
                "people" to people.map { person ->
                    val p = person.asJsonObject
                    mapOf("id" to p.string("id"), "upload_urls" to List(p.get("image_count")?.asInt ?: 1) { "$base/upload/$id/${number++}" })
                },
            )
            else -> {
                val count = listOf("cosplay", "ai_mix").firstNotNullOfOrNull { body.obj(it)?.get("input_image_count")?.takeIf { c -> !c.isJsonNull }?.asInt } ?: 1
                data["upload_urls"] = List(count) { mapOf("image_number" to it, "upload_url" to "$base/upload/$id/${number++}") }
            }
        }
        return StubResponse(200, gson.toJson(mapOf("data" to data)))
    }

    private fun state(request: StubRequest): StubResponse {
        val job = jobs[request.query["correlation_id"]] ?: return StubResponse(404, "{}")
        val process = mutableMapOf<String, Any?>(
            "correlation_id" to job.id, "operation_type" to job.operation,
            "app_id" to request.query["app_id"], "app_platform" to request.query["app_platform"],
        )
        var content: List<Map<String, Any?>> = emptyList()
        when {
            job.cancelled -> { process["state"] = "CANCELLED"; process["sub_state"] = "CANCELLED" }
            !job.uploaded -> { process["state"] = "PROCESSING"; process["sub_state"] = "UPLOADING" }
            job.polls++ == 0 -> { process["state"] = "PROCESSING"; process["sub_state"] = "GENERATING" }
            else -> {
                val results = job.results ?: generate(job, "https://${request.host}").also { job.results = it }
                if (job.failed) {
                    process["state"] = "FAILURE"; process["sub_state"] = "INTERNAL_SERVER_ERROR"
                } else {
                    process["state"] = "COMPLETED"; process["sub_state"] = completedSubState(job.operation)
                    content = results
                }
            }
        }
        return StubResponse(200, gson.toJson(mapOf("data" to mapOf("content" to content, "process" to process))))
    }

    private fun completedSubState(operation: String) = when (operation) {
        "cosplay" -> "COSPLAY_DREAMBOOTH_PROCESS_COMPLETED"
        "face-swap-image" -> "FACE_SWAP_IMAGE_PROCESS_COMPLETED"
        "ai-mix" -> "AI_MIX_IMAGES_PROCESS_COMPLETED"
        "ai-mix-video" -> "AI_MIX_VIDEO_PROCESS_COMPLETED"
        "animate-diff" -> "ANIMATE_DIFF_PROCESS_COMPLETED"
        else -> "PROCESS_COMPLETED"
    }

    /** Makes the job's results from its photos; marks it failed when a photo has no content. */
    private fun generate(job: Job, host: String): List<Map<String, Any?>> {
        val photos = job.photos.toSortedMap().values.toList()
        if (job.operation == "cosplay") models["model-${job.id}"] = job.photos.toMap()
        var made = 0
        var dimensions = ""
        fun make(): String {
            val source = photos.getOrNull(made % photos.size.coerceAtLeast(1))
            val image = source?.let { ImageIO.read(ByteArrayInputStream(it)) }
            if (image == null || (0 until image.width).all { x -> (0 until image.height).all { y -> image.getRGB(x, y) == image.getRGB(0, 0) } }) job.failed = true
            val path = "/image-process/results/${job.id}/${made++}.jpg"
            if (image != null) {
                for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, image.getRGB(x, y) xor 0x00FFFFFF)
                dimensions = "${image.width}x${image.height}"
                images[path] = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
            }
            return host + path
        }
        val body = job.body
        fun selections(name: String) = body.obj(name)?.get("selection")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        return when (job.operation) {
            "cosplay", "ai-mix" -> selections(if (job.operation == "cosplay") "cosplay" else "ai_mix").map { s ->
                mapOf("prompt_id" to s.string("prompt_id"), "image_urls" to List(s.get("output_image_count")?.asInt ?: 1) { make() }, "dimensions" to dimensions)
            }
            "face-swap-image", "flux-lora" -> listOf(mapOf(
                "collection_id" to body.obj(if (job.operation == "flux-lora") "flux" else "collection")?.string("collection_id"),
                "image_urls" to List(photos.size.coerceAtLeast(1)) { make() }, "dimensions" to dimensions,
            ))
            "ai-mix-video" -> body.obj("ai_video")?.get("video_ids")?.asJsonArray.orEmpty().map { v ->
                mapOf("video_id" to v.asString, "video_url" to make(), "dimensions" to dimensions)
            }
            "animate-diff" -> listOf(mapOf("image_urls" to List(photos.size.coerceAtLeast(1)) { make() }, "dimensions" to dimensions))
            // An image-to-video result: the app reads the video under image_urls (Flux videos), the steps under video_url.
            else -> make().let { listOf(mapOf("video_id" to job.id, "video_url" to it, "image_urls" to listOf(it), "dimensions" to dimensions)) }
        }
    }

    private fun JsonObject.obj(name: String) = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.string(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString
    private fun com.google.gson.JsonArray?.orEmpty() = this ?: com.google.gson.JsonArray()
}
