/*
 * The web-to-app backend's endpoints (absolute URLs on the placeholder host): conversion events and
 * the AppsFlyer af_sub match.
 */
package com.elvalia.web2applib.remote

object ApiConstants {
    const val eventPath = "https://web2app-api.example/events"
    const val afSubPath = "https://web2app-api.example/af-sub"
}
