// Stand-in for the tutorial library's tooltip (see a_2): a title, a description, where it sits next
// to its target (a Gravity, TOP for above, anything else below) and its background colour.
package e.a;

import android.graphics.Color;
import android.view.Gravity;

public class j {
    String title = "";
    String description = "";
    int gravity = Gravity.BOTTOM;
    int color = Color.DKGRAY;

    public j a(String title) {
        this.title = title;
        return this;
    }

    public j b(String description) {
        this.description = description;
        return this;
    }

    public j b(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public j a(int color) {
        this.color = color;
        return this;
    }
}
