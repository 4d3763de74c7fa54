/*
 * Response model that pairs a base URL with a list of filters.
 */
package cosplay.ai.aieffects.edit.feature.edit.model

class AiEffectsResponse(
    val baseUrl : String,
    val effects : List<Filter>,
)
