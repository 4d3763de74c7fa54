package com.elvalia.aifilterslib.operations.animatediff.usecase.generations;

/**
 * Use case for AnimateDiff generations.
 */
public final class AnimateDiffGenerationsUseCase {


}
