/*
 * Two-state outcome of applying the eraser. Success and Failed hold no fields, so equality depends
 * only on the subclass, and any two instances of the same subclass are equal.
 */
package com.elvalia.aifilterslib.operations.eraser.datasource.remote.applyeraser

sealed class ApplyEraserResult {

    class Success : ApplyEraserResult() {
        override fun equals(other: Any?): Boolean = this === other || other is Success

        /**
         * A constant hash code keeps this consistent with equals, since all Success instances are
         * equal.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "Success(imageId=null)"
    }

    class Failed : ApplyEraserResult() {
        override fun equals(other: Any?): Boolean = this === other || other is Failed

        // Every Failed shares one hash code, consistent with equals
        override fun hashCode(): Int = 0

        override fun toString(): String = "Failed(error=null)"
    }
}
