/*
 * Declares ExternalIxreTix as a final class with no members.
 */
package com.elvalia.android_core.ixretix.external;

public final class ExternalIxreTix {
}
