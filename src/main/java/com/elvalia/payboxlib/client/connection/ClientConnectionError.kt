package com.elvalia.payboxlib.client.connection

/**
 * The billing client stays disconnected after its retries.
 */
class ClientConnectionError(override val message: String) : Exception(message)
