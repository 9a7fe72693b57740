/*
 * Dialog button handler that removes the attached picture from a new post. It hides the preview
 * image and its two caption texts, then closes the dialog.
 */
package it.welletor.dima.polisocial.creationActivities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import it.welletor.dima.polisocial.R;

class RemovePictureClickListener implements DialogInterface.OnClickListener{
    final NewSpottedPostActivity activity;

    RemovePictureClickListener(NewSpottedPostActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which){

        activity.pictureView.setVisibility(View.GONE);
        // Setting the bitmap to null drops the view's reference to the image, not just its
        // visibility.
        activity.pictureView.setImageBitmap(null);
		// The caption views are looked up again on every click rather than stored.
		TextView pictureTakenText = (TextView) activity.findViewById(R.id.picture_taken_text);
        TextView removeText = (TextView) activity.findViewById(R.id.remove_text);
        pictureTakenText.setVisibility(View.GONE);
        removeText.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
