package cosplay.ai.home

/**
 * The app's URL join: a feed path on the feed's base URL. A null path
 * gives null; a null base leaves the path as it is.
 */
object FeedUrls {
    @JvmStatic
    fun join(baseUrl: String?, path: String?): String? = path?.let { (baseUrl ?: "") + it }
}
