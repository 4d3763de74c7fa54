/*
 * Holds an alchemy run's outcome; Success carries the produced result's URL.
 */
package com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy

sealed class AlchemyResult {
    data class Success(val resultUrl: String) : AlchemyResult()
}
