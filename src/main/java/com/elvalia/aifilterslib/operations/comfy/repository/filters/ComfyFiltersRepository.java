/*
 * Declares ComfyFiltersRepository as a final, memberless class that cannot be subclassed.
 */
package com.elvalia.aifilterslib.operations.comfy.repository.filters;

public final class ComfyFiltersRepository {
}
