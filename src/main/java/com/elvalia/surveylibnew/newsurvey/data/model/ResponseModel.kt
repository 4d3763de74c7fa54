/*
 * Wraps one parsed survey Response in either the Resource or the RemoteConfig subtype, which
 * callers can match exhaustively with when.
 */
package com.elvalia.surveylibnew.newsurvey.data.model

sealed class ResponseModel(
  open val response: Response
) {
  data class Resource(override val response: Response) : ResponseModel(response)

  data class RemoteConfig(override val response: Response) : ResponseModel(response)
}
