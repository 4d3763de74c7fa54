package com.elvalia.aifilterslib.operations.zalrerio.usacase.generations;

/**
 * Use case for AI Mix Video generations.
 */
public final class ZalreRioGenerationsUseCase {


}
