/*
 * Stand-in for cartoon.service.example: POST /feedback with the subject in the x-mail-subject header
 * and the feedback as a JSON body. A feedback with a subject and a text is recorded in [received]
 * and answered 200 with its number; anything else is refused with 400.
 */
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CopyOnWriteArrayList

object CartoonServiceHandler : StubHandler {

    /** What the server got: the subject and the body of each accepted feedback, in order. */
    val received = CopyOnWriteArrayList<Pair<String, JsonObject>>()

    override fun handle(request: StubRequest): StubResponse {
        if (request.method != "POST" || request.path != "/feedback") return StubResponse(404, "{}")
        val subject = request.header("x-mail-subject")
        val body = runCatching { JsonParser.parseString(request.text).asJsonObject }.getOrNull()
        if (subject.isNullOrBlank() || body?.get("text")?.takeIf { !it.isJsonNull }?.asString.isNullOrBlank()) {
            return StubResponse(400, "{\"error\":\"subject and text are required\"}")
        }
        received.add(subject!! to body!!)
        return StubResponse(200, "{\"id\":${received.size}}")
    }
}
