// Stand-in for the tutorial library's overlay (see a_2): the dimmed layer over the activity, with
// the animation it comes in with.
package e.a;

import android.view.animation.Animation;

public class e_2 {
    Animation enterAnimation;
    Animation exitAnimation;

    public e_2 a(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public e_2 b(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }
}
