// Stand-in for the tutorial library (tour guides over an activity), under the names the app calls
// it by: a(Activity) starts a guide, a(tooltip) and a(overlay) dress it, b(view) aims it at a view
// without showing it, and a(sequence) shows the guides of a sequence over the activity.
package e.a;

import android.app.Activity;
import android.view.View;

public class a_2 {
    final Activity activity;
    j toolTip;
    e_2 overlay;
    View target;

    private a_2(Activity activity) {
        this.activity = activity;
    }

    public static a_2 a(Activity activity) {
        return new a_2(activity);
    }

    public a_2 a(j toolTip) {
        this.toolTip = toolTip;
        return this;
    }

    public a_2 a(e_2 overlay) {
        this.overlay = overlay;
        return this;
    }

    /** Aims the guide at a view; it is shown later, as part of a sequence. */
    public a_2 b(View target) {
        this.target = target;
        return this;
    }

    /** Shows the sequence's first guide over this guide's activity. */
    public a_2 a(h sequence) {
        sequence.show(activity, 0);
        return this;
    }
}
