/*
 * Reads the bundled feed JSON asset and parses it with Gson into FeedData, which may be null.
 */
package cosplay.ai.home

import android.content.Context
import com.google.gson.Gson
import cosplay.ai.home.data.FeedData
import cosplay.ai.core.extensions.readAsset

internal fun loadFeedData(context: Context): FeedData? {
    val json = context.readAsset("feed_items_new.json")
    return Gson().fromJson(json, FeedData::class.java)
}
