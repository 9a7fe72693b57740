/*
 * Opens EditProfileFieldActivity for the profile's second field when its title is clicked, sending
 * the field's current text as "text" and the category as "fieldType".
 */
package it.welletor.dima.polisocial.userActivityAndFragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import it.welletor.dima.polisocial.widgets.TitleClickListener;

class EditProfileFieldClickListener2 extends TitleClickListener {
    final ProfileActivity.ProfileFieldsViews profileFields;

    EditProfileFieldClickListener2(final ProfileActivity.ProfileFieldsViews pProfileFields, String category, TextView title){
        super(category, title);
        // store the reference to the hosting profile views for callback
        profileFields = pProfileFields;
    }

    @Override
    public void onClick(View v) {
        // Reads the text currently shown so the editor opens pre-filled; an empty field gives an
        // empty string.
        String value = profileFields.activity.secondFieldText.getText().toString();
        Intent i = new Intent(profileFields.activity.getApplicationContext(), EditProfileFieldActivity.class);
        i.putExtra("text", value);
        i.putExtra("fieldType", category);
        // Request code 2 is used by every field listener, so only the "fieldType" extra tells
        // which field was edited.
        profileFields.activity.startActivityForResult(i,2);
    }
}
