package it.welletor.dima.polisocial.creationActivities;

import android.view.View;

class PictureLongClickListener2 implements View.OnLongClickListener {

    final NewSpottedPostActivity.PictureLoadTask owner;

    PictureLongClickListener2(NewSpottedPostActivity.PictureLoadTask owner){
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {

        owner.activity.showDeletePictureDialog();
        return false;
    }
};
