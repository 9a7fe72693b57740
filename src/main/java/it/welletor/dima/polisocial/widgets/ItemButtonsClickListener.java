/*
 * Click listener that carries an item's title and id, two buttons, a status label and an enabled
 * flag in protected fields for subclasses. Its own onClick is empty, so clicks have no effect
 * unless it is overridden.
 */
package it.welletor.dima.polisocial.widgets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ItemButtonsClickListener implements View.OnClickListener {
//----------------------------------ATTRIBUTI------------------------------------------------
    protected String title;
    protected Button primaryButton;
    protected Button secondaryButton;
    protected TextView statusText;
    protected Long itemId;
    /**
     * Boxed, so the first constructor can store null; the second constructor never does.
     */
    protected Boolean enabled;

    public ItemButtonsClickListener(String title, Button primaryButton, Button secondaryButton, TextView statusText, Long itemId, Boolean enabled) {
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.itemId = itemId;
        this.enabled = enabled;
    }

    /**
     * Matches the first constructor except that enabled is fixed at false.
     */
    public ItemButtonsClickListener(String title, Button primaryButton, Button secondaryButton, TextView statusText, Long itemId) {
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
        this.itemId = itemId;
        this.enabled = false;
    }

    @Override
    public void onClick(View view) {
    }
}
