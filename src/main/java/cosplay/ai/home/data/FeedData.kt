/*
 * Top-level feed: a base URL plus optional feature and section lists.
 */
package cosplay.ai.home.data

import java.util.ArrayList

data class FeedData(
    val baseUrl: String?,
    val features: ArrayList<FeatureData>?,
    val sections: ArrayList<SectionData>?
)
