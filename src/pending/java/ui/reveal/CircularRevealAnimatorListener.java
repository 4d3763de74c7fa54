/*
 * Adapts Animator callbacks to a c_2 listener, calling its a() when the animation starts and its
 * b() when it ends.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

/**
 * Cancel and repeat callbacks keep the empty AnimatorListenerAdapter defaults.
 */
public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final c_2 listener;

    public CircularRevealAnimatorListener(c_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.a();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.b();
    }
}
