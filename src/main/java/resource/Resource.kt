package resource

import cosplay.ai.share.Status

/**
 * One step of a background job: its status and, on success, its data.
 */
data class Resource<T>(val status: Status, val data: T?)
