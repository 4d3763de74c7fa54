package com.elvalia.aifilterslib.operations.melrivan.usecase.apply;

/**
 * Use case for applying AI effects.
 */
public final class ApplyEffectUseCase {


}
