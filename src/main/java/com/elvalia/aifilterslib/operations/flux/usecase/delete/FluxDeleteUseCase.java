/*
 * Declares FluxDeleteUseCase as a final class that holds no state.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.delete;

public final class FluxDeleteUseCase {
}
