/*
 * The name initializers.LibraryInitializer takes a library descriptor under (it shares its own
 * name with the descriptor interface).
 */
package com.elvalia.initlib.libraries

typealias Library = LibraryInitializer
