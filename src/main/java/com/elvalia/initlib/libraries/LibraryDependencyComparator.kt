/*
 * Orders the start-up libraries so that each one comes after the libraries it requires: a library
 * another one requires sorts first; otherwise the one with the shorter chain of requirements among
 * the libraries being sorted does.
 */
package com.elvalia.initlib.libraries

class LibraryDependencyComparator(private val libraries: List<LibraryInitializer>) : Comparator<LibraryInitializer> {
    override fun compare(first: LibraryInitializer, second: LibraryInitializer): Int = when {
        first.dependencies.contains(second.javaClass) -> 1
        second.dependencies.contains(first.javaClass) -> -1
        else -> depth(first).compareTo(depth(second))
    }

    // 0 with no requirements, else one more than the deepest requirement (one not being sorted counts as 0).
    private fun depth(library: LibraryInitializer): Int = if (library.dependencies.isEmpty()) 0
        else 1 + library.dependencies.maxOf { required -> libraries.find { it.javaClass == required }?.let(::depth) ?: 0 }
}
