/*
 * Stand-in for events-api.service.example: POST /lyrebird/user-devices registers a device for push.
 * The call needs an x-api-key header and a body with user_id, push_token and app_id; the device is
 * kept in [devices] (by push token, so a new user id on the same device replaces the old one) and
 * the stored registration is answered under "data". Anything else is refused.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap

object EventsApiHandler : StubHandler {

    /** Registered devices: push token -> the registration (user_id, push_token, app_id, app_platform). */
    val devices = ConcurrentHashMap<String, Map<String, String>>()
    private val gson = Gson()

    override fun handle(request: StubRequest): StubResponse {
        if (request.method != "POST" || request.path != "/lyrebird/user-devices") return StubResponse(404, "{}")
        if (request.header("x-api-key").isNullOrBlank()) return StubResponse(401, "{\"error\":\"x-api-key is required\"}")
        val body = runCatching { JsonParser.parseString(request.text).asJsonObject }.getOrNull()
        val fields = listOf("user_id", "push_token", "app_id", "app_platform")
            .associateWith { body?.get(it)?.takeIf { v -> !v.isJsonNull }?.asString.orEmpty() }
        if (fields.filterKeys { it != "app_platform" }.values.any { it.isBlank() }) {
            return StubResponse(400, "{\"error\":\"user_id, push_token and app_id are required\"}")
        }
        devices[fields.getValue("push_token")] = fields
        return StubResponse(200, gson.toJson(mapOf("data" to fields)))
    }
}
