/*
 * Declares FiltersRemoteDataSource as a final class with no fields or methods.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters;

public final class FiltersRemoteDataSource {
}
