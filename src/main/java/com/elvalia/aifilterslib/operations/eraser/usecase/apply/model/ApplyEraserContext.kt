/*
 * Declares an empty Serializable class with no state or behaviour.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.apply.model

import java.io.Serializable

class ApplyEraserContext : Serializable {

}
