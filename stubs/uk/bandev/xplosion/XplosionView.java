/*
 * Stand-in for a like-button view library that no registry serves. Its image shows the selected
 * state (give it a selector drawable); f plays a short pop and reports its end to the listener.
 */
package uk.bandev.xplosion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XplosionView extends ImageView {
    public XplosionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void f(Animator.AnimatorListener listener) {
        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(ObjectAnimator.ofFloat(this, SCALE_X, 1f, 1.4f, 1f), ObjectAnimator.ofFloat(this, SCALE_Y, 1f, 1.4f, 1f));
        pop.setDuration(300);
        pop.addListener(listener);
        pop.start();
    }
}
