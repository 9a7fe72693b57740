/*
 * Opens the post's event picture full screen by passing its picture id to FullScreenPicActivity.
 * This happens only when the image loader's bitmapCache already holds that id's string form; a tap
 * before the bitmap is cached does nothing. The transition animation is turned off, as in
 * CommentPicClickListener.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import it.welletor.dima.polisocial.FullScreenPicActivity;
import it.welletor.dima.polisocial.events.model.Event;
import it.welletor.dima.polisocial.widgets.ImageClickListener;

class PostPicClickListener extends ImageClickListener {

    final ShowRelatedCommentsActivity activity;
    final Event postPic;

    PostPicClickListener(ShowRelatedCommentsActivity activity, Bitmap b, Event event) {
        super(b);
        this.activity = activity;
        this.postPic = event;
    }

    @Override
    public void onClick(View view) {
        if(activity.imageLoader.bitmapCache.getBitmap(postPic.getPictureId().toString()) != null) {
            Intent intent = new Intent(activity, FullScreenPicActivity.class);
            intent.putExtra("it.welletor.dima.polisocial.resourceId", postPic.getPictureId());
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        }
    }
}
