/*
 * Stand-in for the acquisition CDN ([dev-]cdn.example): answers app-paywalls/<id>.json, the paywall a
 * campaign names. A paywall exists when the setting stubs.paywall.<id> lists its product ids (comma
 * separated, in priority order); any other id is not found.
 */
package stubs.server

import com.google.gson.Gson

object AcquisitionCdnHandler : StubHandler {
    override fun handle(request: StubRequest): StubResponse {
        val id = Regex("/app-paywalls/([^/]+)\\.json").matchEntire(request.path)?.groupValues?.get(1)
        val productIds = id?.let { System.getProperty("stubs.paywall.$it") }
        if (request.method != "GET" || productIds == null) {
            return StubResponse(404, "{\"error\":\"not found\"}")
        }
        val paywall = mapOf(
            "paywall_id" to id,
            "image_url" to "https://${request.host}/app-paywalls/$id.png",
            "products" to productIds.split(',').mapIndexed { index, productId -> mapOf("id" to productId, "priority" to index + 1) },
        )
        return StubResponse(200, Gson().toJson(paywall))
    }
}
