/*
 * Stand-in for the AppCheck CDN ([dev-]plat-cdn.appcheck.example): answers
 * product/public/app_configs.json for the app named in the x-app-id header. The country comes from
 * the stubs.appcheck.country setting (US when unset); an app version (x-app-version) below the
 * stubs.appcheck.minVersion setting must update; the stubs.appcheck.reviewer setting marks the
 * caller as a store reviewer.
 */
package stubs.server

import com.google.gson.Gson

object AppCheckHandler : StubHandler {
    override fun handle(request: StubRequest): StubResponse {
        if (request.method != "GET" || request.path != "/product/public/app_configs.json") {
            return StubResponse(404, "{\"error\":\"not found\"}")
        }
        if (request.header("x-app-id").isNullOrEmpty()) {
            return StubResponse(400, "{\"error\":\"x-app-id is required\"}")
        }
        val version = request.header("x-app-version")?.toIntOrNull() ?: 0
        val data = mapOf(
            "country" to System.getProperty("stubs.appcheck.country", "US"),
            "is_user_reviewer" to System.getProperty("stubs.appcheck.reviewer").toBoolean(),
            "is_force_update_required" to (version < (System.getProperty("stubs.appcheck.minVersion")?.toInt() ?: 0)),
        )
        return StubResponse(200, Gson().toJson(mapOf("data" to data)))
    }
}
