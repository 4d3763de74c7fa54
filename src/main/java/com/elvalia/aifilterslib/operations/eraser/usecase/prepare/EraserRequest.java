/*
 * Declares EraserRequest as a final class that carries no fields.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.prepare;

public final class EraserRequest {
}
