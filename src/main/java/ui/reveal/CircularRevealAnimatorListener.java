/*
 * Adapts Animator callbacks to a CircularRevealWidget, building its reveal cache when the
 * animation starts and destroying it when it ends.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Cancel and repeat callbacks keep the empty AnimatorListenerAdapter defaults.
 */
public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget listener;

    public CircularRevealAnimatorListener(CircularRevealWidget listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.buildCircularRevealCache();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.destroyCircularRevealCache();
    }
}
