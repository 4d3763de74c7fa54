/*
 * Declares EnhancementRequest as a final class carrying no data or behavior.
 */
package com.elvalia.aifilterslib.operations.enhancement.usecase.enhancement;

public final class EnhancementRequest {
}
