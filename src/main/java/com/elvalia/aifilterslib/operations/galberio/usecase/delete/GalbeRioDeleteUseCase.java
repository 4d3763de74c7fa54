/*
 * Declares GalbeRioDeleteUseCase as a final class holding no state or behavior.
 */
package com.elvalia.aifilterslib.operations.galberio.usecase.delete;

public final class GalbeRioDeleteUseCase {
}
