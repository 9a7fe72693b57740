/*
 * Opens a comment's picture full screen by passing its picture id to FullScreenPicActivity. This
 * happens only when the image loader's bitmapCache already holds a bitmap under that id's string
 * form, so a tap before the picture is cached does nothing.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import it.welletor.dima.polisocial.FullScreenPicActivity;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.widgets.ImageClickListener;

class CommentPicClickListener extends ImageClickListener {

    final ShowRelatedCommentsActivity activity;
    final Post commentPic;

    CommentPicClickListener(ShowRelatedCommentsActivity activity, Bitmap b, Post commentPic) {
        super(b);
        this.activity = activity;
        this.commentPic = commentPic;
    }

    @Override
    public void onClick(View view) {
        if(activity.imageLoader.bitmapCache.getBitmap(commentPic.getPictureId().toString()) != null) {
            Intent intent = new Intent(activity, FullScreenPicActivity.class);
            intent.putExtra("it.welletor.dima.polisocial.resourceId", commentPic.getPictureId());
            activity.startActivity(intent);

            // Passing 0 for both animations turns off the transition, so the picture appears at
            // once.
            activity.overridePendingTransition(0, 0);
        }
    }
}
