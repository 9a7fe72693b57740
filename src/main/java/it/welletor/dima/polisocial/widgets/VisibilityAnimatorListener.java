/*
 * Ties a view's final visibility to the end of an animation. The flag given at construction picks
 * the outcome, and it is applied only when onAnimationEnd runs.
 */
package it.welletor.dima.polisocial.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener that hides or shows a view when the animation ends.
 */
public class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    private View target;
    private boolean hidden;

    /**
     * hidden is unboxed into a boolean field, so passing null throws NullPointerException here.
     */
    public VisibilityAnimatorListener(View target, Boolean hidden) {
        this.hidden = hidden;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE also removes the view from layout, freeing its space.
        target.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
