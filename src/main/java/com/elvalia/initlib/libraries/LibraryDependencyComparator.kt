/*
 * Orders the start-up libraries so that each one comes after the libraries it requires: a library
 * another one requires sorts first; otherwise the one with fewer requirements does.
 */
package com.elvalia.initlib.libraries

class LibraryDependencyComparator : Comparator<LibraryInitializer> {
    override fun compare(first: LibraryInitializer, second: LibraryInitializer): Int = when {
        first.dependencies.contains(second.javaClass) -> 1
        second.dependencies.contains(first.javaClass) -> -1
        else -> first.dependencies.size.compareTo(second.dependencies.size)
    }
}
