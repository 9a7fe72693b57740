package it.welletor.dima.polisocial.userActivityAndFragments;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import it.welletor.dima.polisocial.widgets.TitleClickListener;

/**
 * Opens the field editor with the first field's current text, and with category as the fieldType
 * extra. Request code 2 is the same for all five field listeners.
 */
class EditProfileFieldClickListener1 extends TitleClickListener {
    final ProfileActivity.ProfileFieldsViews profileFields;

    EditProfileFieldClickListener1(final ProfileActivity.ProfileFieldsViews pProfileFields, String category, TextView title){
        super(category, title);
        // store the reference to the hosting profile views for callback
        profileFields = pProfileFields;
    }

    @Override
    public void onClick(View v) {
        // Retrieve value of field being clicked
        String value = profileFields.activity.firstFieldText.getText().toString();
        Intent i = new Intent(profileFields.activity.getApplicationContext(), EditProfileFieldActivity.class);
        //Add the value of the field as an extra to the intent
        i.putExtra("text", value);
        //Add the name of the field as an extra to the intent
        i.putExtra("fieldType", category);
        profileFields.activity.startActivityForResult(i, 2);
    }
}
