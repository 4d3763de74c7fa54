/*
 * Adds and reads a Throwable's suppressed exceptions through methods found by reflection. The
 * lookup runs once, when the private object is first used, and a missing method makes adding do
 * nothing and reading return an empty list.
 */
package app.util.exception

import java.lang.reflect.Method

internal open class SuppressedExceptions {

    // Throwable's suppressed-exception methods are looked up reflectively; either may be absent.
    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        val suppressed = SuppressedMethods.getSuppressedMethod?.invoke(exception)

        // A null result, which comes only from a missing method, becomes an empty list rather than
        // a failed cast.
        @Suppress("UNCHECKED_CAST")
        return (suppressed as Array<Throwable>?)?.asList() ?: emptyList()
    }

    private object SuppressedMethods {
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                it.name == "addSuppressed" &&
                    it.parameterTypes.size == 1 &&
                    it.parameterTypes[0] == Throwable::class.java
            }

        /**
         * Matched by name alone, unlike addSuppressed, which also checks for a single Throwable
         * parameter.
         */
        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull {
                it.name == "getSuppressed"
            }
    }
}
