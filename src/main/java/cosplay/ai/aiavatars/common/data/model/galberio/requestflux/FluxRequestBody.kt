/*
 * Request payload holding an optional collection id and optional people list.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.requestflux

import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData

data class  FluxRequestBody(
    val collection_id: String?,
    val people: List<PeopleData>? = null
)
