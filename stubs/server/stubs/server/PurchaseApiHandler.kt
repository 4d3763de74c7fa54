/*
 * Stand-in for the in-app purchase backend (purchase-api[-dev].example): verifies a Play in-app
 * purchase (a credit pack) by recording its token with one credit, and answers its status from
 * that record.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject

object PurchaseApiHandler : StubHandler {

    class Purchase(val userId: String, val productId: String, var inUse: Int, val total: Int)

    /** purchase token -> the purchase verified with it. */
    val purchases = mutableMapOf<String, Purchase>()

    override fun handle(request: StubRequest): StubResponse = when {
        request.method == "POST" && request.path == "/purchases/google-product/verify" -> {
            val body = Gson().fromJson(request.text, JsonObject::class.java)
            val token = body.get("client_device_token")?.asString
            val productId = body.get("product_id")?.asString
            if (token.isNullOrEmpty() || productId.isNullOrEmpty()) {
                StubResponse(400, "{\"error\":\"client_device_token and product_id are required\"}")
            } else {
                val purchase = purchases.getOrPut(token) { Purchase(body.get("user_id")?.asString.orEmpty(), productId, 0, 1) }
                StubResponse(200, answer(token, purchase))
            }
        }
        request.method == "GET" && request.path == "/purchases/status" -> {
            val token = request.query["invoice_token"].orEmpty()
            val purchase = purchases[token]
            if (purchase == null) StubResponse(404, "{\"error\":\"unknown invoice_token\"}")
            else StubResponse(200, answer(token, purchase))
        }
        else -> StubResponse(404, "{\"error\":\"no such endpoint\"}")
    }

    private fun answer(token: String, purchase: Purchase): String {
        val data = JsonObject().apply {
            addProperty("user_id", purchase.userId)
            addProperty("invoice_token", token)
            addProperty("transaction_id", "GPA.${Integer.toHexString(token.hashCode())}")
            addProperty("product_id", purchase.productId)
            add("credit", JsonObject().apply {
                addProperty("in_use", purchase.inUse)
                addProperty("remaining", purchase.total - purchase.inUse)
                addProperty("total", purchase.total)
            })
        }
        return JsonObject().apply { add("data", data) }.toString()
    }
}
