package it.welletor.dima.polisocial.creationActivities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.api.postspotted.PostSpottedApi;
import it.welletor.dima.polisocial.api.postspotted.model.Post;
import it.welletor.dima.polisocial.model.image.Image;
import it.welletor.dima.polisocial.postimage.PostImageEndpoint;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.UserSession;

/**
 * Writes a spotted post, with a picture from the gallery if the user adds one (a long press on it
 * offers to remove it), and sends it: the post, then its picture. Finishes with RESULT_OK once the
 * post is stored, so that the feed reloads.
 */
public class NewSpottedPostActivity extends AppCompatActivity {
    private static final int PICK_PICTURE_REQUEST = 1;
    /** Pictures are scaled down to at most this many pixels a side before they are sent. */
    private static final int MAX_PICTURE_SIDE = 1024;

    ImageView pictureView;
    private EditText titleField;
    private EditText textField;
    private View progressView;
    private View formView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_spotted_post);
        pictureView = (ImageView) findViewById(R.id.picture);
        titleField = (EditText) findViewById(R.id.post_title);
        textField = (EditText) findViewById(R.id.post_text);
        progressView = findViewById(R.id.progress_bar);
        formView = findViewById(R.id.post_form);
        findViewById(R.id.add_picture_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(intent, PICK_PICTURE_REQUEST);
            }
        });
        findViewById(R.id.publish_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PICTURE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            new PictureLoadTask(this).execute(data.getData());
        }
    }

    void showDeletePictureDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.remove_picture_question)
                .setPositiveButton(R.string.remove_picture, new RemovePictureClickListener(this))
                .setNegativeButton(android.R.string.cancel, new CancelClickListener(this))
                .show();
    }

    private void publish() {
        String text = textField.getText().toString().trim();
        if (text.isEmpty()) {
            textField.setError(getString(R.string.post_text_required));
            return;
        }
        Post post = new Post().setTitle(titleField.getText().toString().trim()).setText(text).setHavePicture(false);
        String picture = null;
        if (pictureView.getVisibility() == View.VISIBLE) {
            Bitmap bitmap = ((BitmapDrawable) pictureView.getDrawable()).getBitmap();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            picture = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
            post.setHavePicture(true).setWidthPic(bitmap.getWidth()).setHeightPic(bitmap.getHeight());
        }
        LoadingIndicator.showProgress(true, progressView, formView, this);
        UserSession session = UserSession.getInstance(getApplicationContext());
        new ApiCallTask(this, new SendPostTask(session, post, picture), session).execute();
    }

    /**
     * Reads the chosen picture, scaled down, and shows it with the texts that say it is added.
     */
    static class PictureLoadTask extends AsyncTask<Uri, Void, Bitmap> {
        final NewSpottedPostActivity activity;

        PictureLoadTask(NewSpottedPostActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Bitmap doInBackground(Uri... uris) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = activity.getContentResolver().openInputStream(uris[0])) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_PICTURE_SIDE) {
                    options.inSampleSize *= 2;
                }
                try (InputStream in = activity.getContentResolver().openInputStream(uris[0])) {
                    return BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                Toast.makeText(activity, R.string.picture_failed, Toast.LENGTH_LONG).show();
                return;
            }
            activity.pictureView.setImageBitmap(bitmap);
            activity.pictureView.setVisibility(View.VISIBLE);
            activity.pictureView.setOnLongClickListener(new PictureLongClickListener(this));
            activity.findViewById(R.id.picture_taken_text).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.remove_text).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the post, then uploads its picture under the new post's id.
     */
    private class SendPostTask extends AsyncTask<Object, Void, Boolean> {
        private final UserSession session;
        private final Post post;
        private final String picture;

        SendPostTask(UserSession session, Post post, String picture) {
            this.session = session;
            this.post = post;
            this.picture = picture;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            PostSpottedApi postApi = ApiClientFactory.configure(new PostSpottedApi.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            try {
                Post stored = postApi.postSpotted(session.getAccessToken(), post).execute();
                if (picture != null) {
                    PostImageEndpoint imageApi = ApiClientFactory.configure(new PostImageEndpoint.PostImageBuilder(
                            AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                            .setApplicationName("polimisocial")
                            .build();
                    imageApi.uploadImage(session.getAccessToken(),
                            new Image().setPostId(stored.getId()).setImage(picture)).execute();
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            if (sent) {
                setResult(RESULT_OK);
                finish();
            } else {
                LoadingIndicator.showProgress(false, progressView, formView, NewSpottedPostActivity.this);
                Toast.makeText(NewSpottedPostActivity.this, R.string.post_failed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
