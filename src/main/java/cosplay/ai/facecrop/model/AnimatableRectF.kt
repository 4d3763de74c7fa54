/*
 * Extends RectF with one setter per edge, each writing only that field.
 */
package cosplay.ai.facecrop.model

import android.graphics.RectF

class AnimatableRectF : RectF() {

    /**
     * Nothing reorders the edges afterwards, so they may cross.
     */
    fun setTop(top: Float) {
        this.top = top
    }

    fun setLeft(left: Float) {
        this.left = left
    }

    fun setBottom(bottom: Float) {
        this.bottom = bottom
    }

    fun setRight(right: Float) {
        this.right = right
    }
}
