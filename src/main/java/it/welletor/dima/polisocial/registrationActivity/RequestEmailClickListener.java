/*
 * Builds a send-email intent addressed to a fixed request address and opens it through a chooser.
 * The message body holds the university and location the user typed in the owning activity's
 * fields.
 */
package it.welletor.dima.polisocial.registrationActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class RequestEmailClickListener implements View.OnClickListener {

    final RequestUniversityNotPresentActivity requestActivity;

    RequestEmailClickListener(RequestUniversityNotPresentActivity activity) {
        requestActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Open an intent to send an email, prefilled with the information that the user has inserted
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"requests@campus.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Request");
        intent.putExtra(Intent.EXTRA_TEXT, "University: " + requestActivity.universityField.getText() +
                "\nLocation: " + requestActivity.locationField.getText());
        // If no app can take the intent, startActivity throws ActivityNotFoundException, and a
        // short toast is shown instead of the app crashing.
        try {
            requestActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(requestActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
