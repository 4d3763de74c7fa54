/*
 * Declares CosplayDeleteUseCase as a final class with no fields or methods.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.delete;

public final class CosplayDeleteUseCase {
}
