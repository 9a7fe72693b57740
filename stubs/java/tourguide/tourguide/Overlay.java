// Stand-in for the TourGuide library's overlay (see ChainTourGuide): the dimmed layer over the
// activity, with the animation it comes in with.
package tourguide.tourguide;

import android.view.animation.Animation;

public class Overlay {
    Animation enterAnimation;
    Animation exitAnimation;

    public Overlay setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public Overlay setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }
}
