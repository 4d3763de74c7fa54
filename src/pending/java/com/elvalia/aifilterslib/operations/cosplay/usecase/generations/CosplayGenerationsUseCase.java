/*
 * Declares CosplayGenerationsUseCase as a final class that has no members.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generations;

public final class CosplayGenerationsUseCase {
}
