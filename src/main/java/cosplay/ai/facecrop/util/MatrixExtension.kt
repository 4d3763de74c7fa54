/*
 * Animates a matrix from its current uniform scale and translation to those of a target matrix
 * over 300 ms. Values are read through one shared scratch array, and the matrix is rebuilt on
 * every frame.
 */
package cosplay.ai.facecrop.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Scratch buffer shared by every call below; each getValues call overwrites it, so each read takes
 * its element straight after the fill.
 */
private val matrixValues = FloatArray(9)

fun Matrix.animateToMatrix(targetMatrix: Matrix, onUpdate : () -> Unit = {}, onEnd : () -> Unit = {}) {

    // Index 0 is the x scale, used here for both axes; y scale, skew and rotation are never read.
    val animScale = ValueAnimator.ofFloat(getValues(matrixValues).let { matrixValues[0]},
        targetMatrix.getValues(matrixValues).let { matrixValues[0] }
    )
    val animTransX = ValueAnimator.ofFloat(this.translateX, targetMatrix.translateX)
    val animTransY = ValueAnimator.ofFloat(this.translateY, targetMatrix.translateY)
    // One listener on the last animator is enough because all three run together with the same
    // duration. Each frame rebuilds the matrix from identity as scale then translate, so for
    // example scale 1→2 with x 0→100 gives a pure scale-and-shift matrix at every step.
    animTransY.addUpdateListener {
        this@animateToMatrix.reset()
        preScale(animScale.animatedValue as Float, animScale.animatedValue as Float)
        postTranslate(animTransX.animatedValue as Float, animTransY.animatedValue as Float)
        onUpdate()
    }
    val sanim = AnimatorSet()
    sanim.playTogether(animScale, animTransX, animTransY)
    sanim.interpolator = AccelerateDecelerateInterpolator()
    sanim.duration = 300
    sanim.addListener(object: Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) = onEnd()
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    sanim.start()
}


/**
 * Indices 2 and 5 hold the x and y translation of an android.graphics.Matrix.
 */
val Matrix.translateX get() = getValues(matrixValues).let { matrixValues[2] }
val Matrix.translateY get() = getValues(matrixValues).let { matrixValues[5] }
