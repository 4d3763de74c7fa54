/*
 * An empty final class with no fields or methods.
 */
package com.elvalia.initlib.initializers.optional.paybox;

public final class PayboxInitializer {
}
