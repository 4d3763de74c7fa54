/*
 * Animates a rectangle's edges toward a target, measures area, and classifies a touch by which of
 * the nine zones around a rectangle it falls in.
 */
package cosplay.ai.facecrop.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.RectF
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.Keep
import cosplay.ai.facecrop.model.AnimatableRectF
import cosplay.ai.facecrop.model.TouchAreaType

@Keep
fun AnimatableRectF.animateTo(target: AnimatableRectF, onUpdate: (RectF) -> Unit = {}) {
    // ObjectAnimator finds setLeft, setRight, setTop and setBottom on the receiver by these
    // property names, so renaming those setters breaks the animation.
    val animLeft = ObjectAnimator.ofFloat(this, "left", this.left, target.left)
    val animRight = ObjectAnimator.ofFloat(this, "right", this.right, target.right)
    val animTop = ObjectAnimator.ofFloat(this, "top", this.top, target.top)
    val animBottom = ObjectAnimator.ofFloat(this, "bottom", this.bottom, target.bottom)
    // All four animators share timing, so a callback on bottom alone reports every frame, passing
    // the receiver with its current edges.
    animBottom.addUpdateListener {
        onUpdate.invoke(this@animateTo)
    }
    val sanim = AnimatorSet()
    sanim.playTogether(animLeft, animRight, animTop, animBottom)
    sanim.interpolator = AccelerateDecelerateInterpolator()
    sanim.duration = 300
    sanim.start()
}

/**
 * A null rectangle counts as zero area.
 */
fun RectF?.area() = (this?.width() ?: 0f) * (this?.height() ?: 0f)


/**
 * Comparisons are strict, so a touch outside the box but lying exactly on an edge's line, such as
 * x equal to left with y above top, matches no branch and falls to CENTER, as does any touch
 * inside. For example, a touch above top and left of left gives TOP_LEFT.
 */
fun RectF.getTouchAreaType(touchEvent: MotionEvent) = when {
    touchEvent.y < top && touchEvent.x < left -> TouchAreaType.TOP_LEFT
    touchEvent.y < top && touchEvent.x > right -> TouchAreaType.TOP_RIGHT
    touchEvent.y > bottom && touchEvent.x < left -> TouchAreaType.BOTTOM_LEFT
    touchEvent.y > bottom && touchEvent.x > right -> TouchAreaType.BOTTOM_RIGHT

    touchEvent.y < top && touchEvent.x > left && touchEvent.x < right -> TouchAreaType.TOP
    touchEvent.y > bottom && touchEvent.x > left && touchEvent.x < right -> TouchAreaType.BOTTOM
    touchEvent.x < left && touchEvent.y > top && touchEvent.y < bottom -> TouchAreaType.LEFT
    touchEvent.x > right && touchEvent.y > top && touchEvent.y < bottom -> TouchAreaType.RIGHT
    else -> TouchAreaType.CENTER
}
