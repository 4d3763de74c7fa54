/*
 * Uppercases a string's first character with the root locale, and checks that a string is non-null
 * and non-empty.
 */
package cosplay.ai.core.extensions

import java.util.Locale

fun String.capitalize() = this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1)

fun String?.isNotNullOrEmpty(): Boolean {
  return this != null && this.isNotEmpty()
}
