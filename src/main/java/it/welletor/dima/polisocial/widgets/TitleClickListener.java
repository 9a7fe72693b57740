/*
 * Keeps a category string and a TextView in protected fields. The constructor's tag argument
 * becomes category, and clicks do nothing unless onClick is overridden.
 */
package it.welletor.dima.polisocial.widgets;

import android.view.View;
import android.widget.TextView;

public class TitleClickListener implements View.OnClickListener {
//----------------------------------ATTRIBUTI------------------------------------------------
    protected String category;
    protected TextView view;

    public TitleClickListener(String tag, TextView view) {
        this.category = tag;
        this.view = view;
    }

    /**
     * Inside onClick the parameter named view hides the TextView field, so this.view is needed to
     * reach the field.
     */
    @Override
    public void onClick(View view) {
    }
}
