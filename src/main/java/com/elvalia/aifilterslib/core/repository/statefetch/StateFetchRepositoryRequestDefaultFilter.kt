/*
 * Predicate that accepts every value, returning true for any input.
 */
package com.elvalia.aifilterslib.core.repository.statefetch

internal object StateFetchRepositoryRequestDefaultFilter : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return true
    }
}
