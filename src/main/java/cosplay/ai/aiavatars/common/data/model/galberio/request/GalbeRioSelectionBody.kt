/*
 * Groups the fields of a selection request. All of them are nullable, and people defaults to null,
 * so callers may leave it out.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.request

import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData

data class GalbeRioSelectionBody(
    val input_image_count: Int?,
    val gender: String?,
    val selection: ArrayList<GalbeRioSelection>?,
    val skin_color: String?,
    val model_id:String?,
    val people: List<PeopleData>? =null
)
