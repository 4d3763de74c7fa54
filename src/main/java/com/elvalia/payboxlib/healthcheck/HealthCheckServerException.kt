package com.elvalia.payboxlib.healthcheck

/**
 * The health check got an error answer from the server ("code : message").
 */
class HealthCheckServerException(message: String) : Exception(message)
