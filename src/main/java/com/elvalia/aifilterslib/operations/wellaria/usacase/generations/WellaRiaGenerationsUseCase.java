package com.elvalia.aifilterslib.operations.wellaria.usacase.generations;

/**
 * Use case for AI Mix generations.
 */
public final class WellaRiaGenerationsUseCase {


}
