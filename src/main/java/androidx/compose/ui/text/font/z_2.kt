package androidx.compose.ui.text.font

/**
 * The app's URL join (kept under its R8 name): a feed path on the feed's base URL. A null path
 * gives null; a null base leaves the path as it is.
 */
object z_2 {
    @JvmStatic
    fun a(baseUrl: String?, path: String?): String? = path?.let { (baseUrl ?: "") + it }
}
