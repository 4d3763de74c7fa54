package cosplay.ai.aiavatars.common.data.model.galberio.request

import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData

/**
 * Face-swap body: the collection to swap into and the people whose photos are sent.
 */
data class GalbeRioCollectionBody(
    val collection_id: String?,
    val people: List<PeopleData>?
)
