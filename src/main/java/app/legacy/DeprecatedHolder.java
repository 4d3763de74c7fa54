/*
 * An empty class marked Deprecated, with no fields or methods.
 */
package app.legacy;

@Deprecated
public final class DeprecatedHolder {
}
