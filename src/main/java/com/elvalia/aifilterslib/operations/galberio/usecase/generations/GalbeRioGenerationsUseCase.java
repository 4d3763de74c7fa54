/*
 * Declares GalbeRioGenerationsUseCase as a final class with no declared members.
 */
package com.elvalia.aifilterslib.operations.galberio.usecase.generations;

public final class GalbeRioGenerationsUseCase {
}
