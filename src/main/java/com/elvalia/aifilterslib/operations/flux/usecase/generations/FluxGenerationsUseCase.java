/*
 * Declares FluxGenerationsUseCase as a final class with no declared members.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generations;

public final class FluxGenerationsUseCase {
}
