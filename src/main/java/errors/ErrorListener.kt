package errors

/**
 * Receives the errors a library reports instead of throwing them (billing connection, health
 * check, acknowledge failures).
 */
fun interface ErrorListener {
    fun onError(error: Throwable)
}
