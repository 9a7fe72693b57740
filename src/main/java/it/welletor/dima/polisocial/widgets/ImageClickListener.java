/*
 * Click listener that keeps a bitmap in a protected field. Its own onClick is empty, so a click
 * does nothing unless a subclass overrides it.
 */
package it.welletor.dima.polisocial.widgets;

import android.graphics.Bitmap;
import android.view.View;

public class ImageClickListener implements View.OnClickListener {
//----------------------------------ATTRIBUTI------------------------------------------------
    protected Bitmap image;

    public ImageClickListener(Bitmap image) {
        this.image = image;
    }

    @Override
    public void onClick(View view) {
    }
}
