/*
 * Payload of the state reply. A null or empty signed_urls list becomes Error(-2) in the fetch
 * helper.
 */
package cosplay.ai.superres.remote.fetch.model

data class SuperResFetchResponseModelData(
    val signed_urls: ArrayList<String>?
)
