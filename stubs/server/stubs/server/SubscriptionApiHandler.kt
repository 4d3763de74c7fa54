/*
 * Stand-in for the subscription backend (subscription-api[-dev].example): verifies a Play
 * subscription purchase by recording its token with an expiry taken from the product (a 3-day trial
 * for a weekly id that does not say "not_trial", as Play's stand-in sells it, else a week, month or year
 * from the id), and answers its status from that record: active until the expiry, expired after.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject

object SubscriptionApiHandler : StubHandler {

    class Subscription(val userId: String, val productId: String, val orderId: String, val trial: Boolean,
                       val startDate: Long, var endDate: Long)

    /** purchase token -> the subscription verified with it. */
    val subscriptions = mutableMapOf<String, Subscription>()

    private const val DAY = 24 * 60 * 60 * 1000L

    override fun handle(request: StubRequest): StubResponse = when {
        request.path == "/health" -> StubResponse(200, "{\"status\":\"up\"}")
        request.method == "POST" && request.path == "/subscriptions/google/v2/verify" -> {
            val body = Gson().fromJson(request.text, JsonObject::class.java)
            val token = body.get("purchaseToken")?.asString
            val productId = body.get("productId")?.asString
            if (token.isNullOrEmpty() || productId.isNullOrEmpty()) {
                StubResponse(400, "{\"error\":\"purchaseToken and productId are required\"}")
            } else {
                val now = System.currentTimeMillis()
                val words = productId.lowercase() // the app's ids come in either case, as Play's stand-in reads them
                val trial = words.contains("week") && !words.contains("not_trial")
                val days = if (trial) 3 else if (words.contains("year")) 365 else if (words.contains("month")) 30 else 7
                val subscription = subscriptions.getOrPut(token) {
                    Subscription(body.get("userId")?.asString.orEmpty(), productId, body.get("orderId")?.asString.orEmpty(),
                        trial, now, now + days * DAY)
                }
                StubResponse(200, answer(token, subscription, byName = true))
            }
        }
        request.method == "GET" && request.path == "/subscriptions/status" -> {
            val token = request.query["invoice_token"].orEmpty()
            val subscription = subscriptions[token]
            if (subscription == null) StubResponse(404, "{\"error\":\"unknown invoice_token\"}")
            else StubResponse(200, answer(token, subscription, byName = false))
        }
        else -> StubResponse(404, "{\"error\":\"no such endpoint\"}")
    }

    /** Verify names the statuses, status gives them as {code, name}. */
    private fun answer(token: String, subscription: Subscription, byName: Boolean): String {
        val active = System.currentTimeMillis() < subscription.endDate
        val (code, status) = if (active) 3 to "ACTIVE_AUTO_REN_ON" else -2 to "EXPIRED_FROM_BILLING"
        val (subCode, subStatus) = if (subscription.trial) 0.1 to "TRIAL" else 0.0 to "STANDARD"
        val data = JsonObject().apply {
            addProperty("user_id", subscription.userId)
            addProperty("invoice_token", token)
            addProperty("transaction_id", subscription.orderId)
            addProperty("product_id", subscription.productId)
            addProperty("main_status_code", code)
            if (byName) {
                addProperty("status_name", status)
                addProperty("sub_status_name", subStatus)
            } else {
                add("status", JsonObject().apply { addProperty("code", code); addProperty("name", status) })
                add("sub_status", JsonObject().apply { addProperty("code", subCode); addProperty("name", subStatus) })
            }
            addProperty("start_date", subscription.startDate)
            addProperty("end_date", subscription.endDate)
        }
        return JsonObject().apply { add("data", data) }.toString()
    }
}
