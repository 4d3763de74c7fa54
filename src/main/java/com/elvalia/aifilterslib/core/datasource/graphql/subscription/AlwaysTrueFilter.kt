/*
 * Filter function that accepts every input, including null, by always returning true.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

private object AlwaysTrueFilter : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
