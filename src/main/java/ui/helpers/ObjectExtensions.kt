/*
 * Runs the given block only when the receiver is null.
 */
package ui.helpers

inline fun Any?.invokeIfNull(block: () -> Unit) {
    if (this == null) {
        block()
    }
}
