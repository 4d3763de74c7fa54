package com.elvalia.aifilterslib.operations.animatediff.usecase.delete;

/**
 * Use case for deleting AnimateDiff processing tasks.
 */
public final class AnimateDiffDeleteUseCase {


}
