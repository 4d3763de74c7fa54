/*
 * Declares no members; the class is an empty holder in this package.
 */
package cosplay.ai.core.extensions;

public final class StringExtensions {
}
