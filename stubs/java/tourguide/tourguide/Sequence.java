// Stand-in for the TourGuide library's sequence (see ChainTourGuide): guides shown one at a time,
// each over a dimmed overlay with its tooltip next to its target; a tap on the overlay moves to the
// next guide and the last tap takes the overlay away. Built with Sequence.SequenceBuilder.
package tourguide.tourguide;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Sequence {

    /** How the user moves on to the next guide. */
    public enum ContinueMethod {
        Overlay
    }

    private final ChainTourGuide[] guides;
    private final Overlay overlay;

    private Sequence(ChainTourGuide[] guides, Overlay overlay) {
        this.guides = guides;
        this.overlay = overlay;
    }

    void show(final Activity activity, final int index) {
        if (index >= guides.length) {
            return;
        }
        ChainTourGuide guide = guides[index];
        Overlay style = guide.overlay != null ? guide.overlay : overlay;
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x99000000);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                content.removeView(layer);
                show(activity, index + 1);
            }
        });
        if (guide.toolTip != null) {
            layer.addView(toolTip(activity, guide, content));
        }
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (style != null && style.enterAnimation != null) {
            layer.startAnimation(style.enterAnimation);
        }
    }

    private static View toolTip(Activity activity, ChainTourGuide guide, View content) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(guide.toolTip.color);
        box.setPadding(24, 16, 24, 16);
        TextView title = new TextView(activity);
        title.setText(guide.toolTip.title);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.WHITE);
        TextView description = new TextView(activity);
        description.setText(guide.toolTip.description);
        description.setTextColor(Color.WHITE);
        box.addView(title);
        box.addView(description);

        // The tip spans the screen's width, above or below its target.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        if (guide.target != null) {
            int[] at = new int[2];
            int[] origin = new int[2];
            guide.target.getLocationInWindow(at);
            content.getLocationInWindow(origin);
            box.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED);
            int top = (guide.toolTip.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                    ? at[1] - origin[1] - box.getMeasuredHeight()
                    : at[1] - origin[1] + guide.target.getHeight();
            // A target as tall as the screen gets the tip over its end instead.
            params.topMargin = Math.max(0, Math.min(top, content.getHeight() - box.getMeasuredHeight()));
        }
        box.setLayoutParams(params);
        return box;
    }

    /** Builds a sequence: its guides, the overlay for guides without one, and how to move on. */
    public static class SequenceBuilder {
        private ChainTourGuide[] guides = new ChainTourGuide[0];
        private Overlay overlay;

        public SequenceBuilder add(ChainTourGuide... guides) {
            this.guides = guides;
            return this;
        }

        public SequenceBuilder setDefaultOverlay(Overlay overlay) {
            this.overlay = overlay;
            return this;
        }

        public SequenceBuilder setDefaultPointer(Pointer pointer) {
            return this;
        }

        public SequenceBuilder setContinueMethod(ContinueMethod continueMethod) {
            return this;
        }

        public Sequence build() {
            return new Sequence(guides, overlay);
        }
    }
}
