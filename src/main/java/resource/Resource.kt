package resource

import cosplay.ai.share.Status

/**
 * One step of a piece of work: its status, and the data it produced once it succeeded.
 */
data class Resource<out T>(val status: Status, val data: T?)
