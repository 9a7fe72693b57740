package it.welletor.dima.polisocial.creationActivities;

import android.text.TextUtils;
import android.view.View;

import com.plumillonforge.android.chipview.Chip;

/**
 * Turns the text of the authors field into a chip, kept in the list that is uploaded and shown in
 * the chip view, and empties the field.
 */
class AuthorAddClickListener implements View.OnClickListener {

    final NewBookActivity activity;

    AuthorAddClickListener(NewBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String author = activity.authorsInput.getText().toString();
        if (!TextUtils.isEmpty(author)) {
            Chip chip = new ChipItem(author);
            activity.chips.add(chip);
            activity.chipView.add(chip);
            activity.authorsInput.setText("");
        }
    }
}
