/*
 * Keeps a name, a time value and an enabled flag for subclasses. The base onClick is empty, so a
 * click has no effect unless overridden.
 */
package it.welletor.dima.polisocial.widgets;

import android.view.View;

public class NamedTimeClickListener implements View.OnClickListener {
//----------------------------------ATTRIBUTI------------------------------------------------
    protected String name;
    protected long time;
    /**
     * A primitive, so unlike a Boolean it can never be null.
     */
    protected boolean enabled;


    public NamedTimeClickListener(String name, long time, boolean enabled) {
        this.name = name;
        this.time = time;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
    }
}
