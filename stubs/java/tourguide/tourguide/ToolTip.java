// Stand-in for the TourGuide library's tooltip (see ChainTourGuide): a title, a description, where
// it sits next to its target (a Gravity, TOP for above, anything else below) and its background
// colour.
package tourguide.tourguide;

import android.graphics.Color;
import android.view.Gravity;

public class ToolTip {
    String title = "";
    String description = "";
    int gravity = Gravity.BOTTOM;
    int color = Color.DKGRAY;

    public ToolTip setTitle(String title) {
        this.title = title;
        return this;
    }

    public ToolTip setDescription(String description) {
        this.description = description;
        return this;
    }

    public ToolTip setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToolTip setBackgroundColor(int color) {
        this.color = color;
        return this;
    }
}
