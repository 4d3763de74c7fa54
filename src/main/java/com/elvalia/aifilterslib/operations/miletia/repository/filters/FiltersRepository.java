/*
 * Declares FiltersRepository as a final class that has no members.
 */
package com.elvalia.aifilterslib.operations.miletia.repository.filters;

public final class FiltersRepository {
}
