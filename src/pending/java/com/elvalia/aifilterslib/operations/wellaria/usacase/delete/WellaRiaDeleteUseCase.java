package com.elvalia.aifilterslib.operations.wellaria.usacase.delete;

/**
 * Use case for deleting AI Mix processing tasks.
 */
public final class WellaRiaDeleteUseCase {


}
