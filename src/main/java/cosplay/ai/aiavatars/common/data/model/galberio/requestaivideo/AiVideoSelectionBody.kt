/*
 * Holds the video ids and people sent in an AI video selection request.
 */
package cosplay.ai.aiavatars.common.data.model.galberio.requestaivideo

import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData

data class AiVideoSelectionBody(
    val video_ids: List<String?>?,
    val people: List<PeopleData>?)
