/*
 * Declares ApplyEraserRemoteDataSource as a final class holding no state or methods.
 */
package com.elvalia.aifilterslib.operations.eraser.datasource.remote.applyeraser;

public final class ApplyEraserRemoteDataSource {
}
