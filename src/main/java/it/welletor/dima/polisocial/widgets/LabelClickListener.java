/*
 * Keeps a string key and a TextView in protected fields. Clicks do nothing unless a subclass
 * overrides onClick.
 */
package it.welletor.dima.polisocial.widgets;

import android.view.View;
import android.widget.TextView;

public class LabelClickListener implements View.OnClickListener {

    protected String key;
    protected TextView label;

    public LabelClickListener(String key, TextView label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
    }
}
