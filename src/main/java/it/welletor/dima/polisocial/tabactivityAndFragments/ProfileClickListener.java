/*
 * Opens the profile of a comment's author in ProfileActivity, passing the user id as
 * "userToRetrieveId". It does so only when the author's picture id is found in the image loader's
 * diskCache, not bitmapCache; otherwise the tap is ignored.
 */
package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.view.View;

import it.welletor.dima.polisocial.privatelesson.model.PrivateLesson;
import it.welletor.dima.polisocial.userActivityAndFragments.ProfileActivity;

class ProfileClickListener implements View.OnClickListener {

    final ShowRelatedCommentsActivity activity;
    final PrivateLesson commentUser;


    ProfileClickListener(ShowRelatedCommentsActivity activity, PrivateLesson commentUser) {
        this.activity = activity;
        this.commentUser = commentUser;
    }



    @Override
    public void onClick(View view) {
        if(activity.imageLoader.diskCache.getBitmap(commentUser.getPictureId().toString()) != null) {
            Intent intent = new Intent(activity, ProfileActivity.class);
            intent.putExtra("userToRetrieveId", commentUser.getUserId());
            activity.startActivity(intent);
        }
    }
}
