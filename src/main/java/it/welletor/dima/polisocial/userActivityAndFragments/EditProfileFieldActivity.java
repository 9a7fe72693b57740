package it.welletor.dima.polisocial.userActivityAndFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import it.welletor.dima.polisocial.R;

/**
 * Edits one profile field. It gets the field's text and its name ("fieldType"), and saving gives
 * both back, the text as edited.
 */
public class EditProfileFieldActivity extends AppCompatActivity {

    private EditText fieldText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_field);
        fieldText = (EditText) findViewById(R.id.field_text);
        fieldText.setText(getIntent().getStringExtra("text"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile_field, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            Intent result = new Intent();
            result.putExtra("text", fieldText.getText().toString());
            result.putExtra("fieldType", getIntent().getStringExtra("fieldType"));
            setResult(RESULT_OK, result);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
