/*
 * Maps each operation type to the string value it carries.
 */
package com.elvalia.aifilterslib.operations.alchemy.usecase.alchemy.model

enum class AlchemyOperationType(val type: String) {
    DepthMap("depth_map")
}
