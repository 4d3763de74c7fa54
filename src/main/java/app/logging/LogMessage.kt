/*
 * Holds a single log message text as an immutable value with data-class equality.
 */
package app.logging

data class LogMessage(val message: String)
