// Stand-in for the TourGuide library's ChainTourGuide (tour guides over an activity):
// init(Activity) starts a guide, setToolTip and setOverlay dress it, playLater(view) aims it at a
// view without showing it, and playInSequence(sequence) shows the guides of a sequence over the
// activity.
package tourguide.tourguide;

import android.app.Activity;
import android.view.View;

public class ChainTourGuide {
    final Activity activity;
    ToolTip toolTip;
    Overlay overlay;
    View target;

    private ChainTourGuide(Activity activity) {
        this.activity = activity;
    }

    public static ChainTourGuide init(Activity activity) {
        return new ChainTourGuide(activity);
    }

    public ChainTourGuide setToolTip(ToolTip toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public ChainTourGuide setOverlay(Overlay overlay) {
        this.overlay = overlay;
        return this;
    }

    /** Aims the guide at a view; it is shown later, as part of a sequence. */
    public ChainTourGuide playLater(View target) {
        this.target = target;
        return this;
    }

    /** Shows the sequence's first guide over this guide's activity. */
    public ChainTourGuide playInSequence(Sequence sequence) {
        sequence.show(activity, 0);
        return this;
    }
}
