/*
 * Keeps one string in a protected field for subclasses. The base onClick is empty, so clicks do
 * nothing unless overridden.
 */
package it.welletor.dima.polisocial.widgets;

import android.view.View;

public class StringClickListener implements View.OnClickListener {
//----------------------------------ATTRIBUTI------------------------------------------------
    protected String value;

    public StringClickListener(String value) {
        this.value = value;
    }

    @Override
    public void onClick(View view) {
    }
}
