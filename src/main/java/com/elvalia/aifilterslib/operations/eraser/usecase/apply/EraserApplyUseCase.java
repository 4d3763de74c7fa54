/*
 * Declares EraserApplyUseCase as a final class with no fields or methods.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.apply;

public final class EraserApplyUseCase {
}
