/*
 * Opens a picture full screen from raw bytes. The array goes to FullScreenPicActivity under the
 * "picInByte" extra, with no cache check, unlike the id-based picture listeners. The transition
 * animation is turned off.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.view.View;

import it.welletor.dima.polisocial.FullScreenPicActivity;

class PicBytesClickListener implements View.OnClickListener{

    private final byte[] picBytes;
    final ShowRelatedCommentsActivity activity;

    PicBytesClickListener(ShowRelatedCommentsActivity activity, byte[] picBytes) {
        this.activity = activity;
        this.picBytes = picBytes;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FullScreenPicActivity.class);
        intent.putExtra("picInByte", picBytes);
        activity.startActivity(intent);

        activity.overridePendingTransition(0,0);
    }
}
