package it.welletor.dima.polisocial.creationActivities;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.util.DateTime;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.e.rental.RentalApi;
import it.welletor.dima.polisocial.e.rental.model.Rental;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.UserSession;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Form for offering a rental: title, address (with suggestions from the geocoder), type, size,
 * monthly price and the date it is available from. The server finds the address on the map; on
 * success the activity finishes with RESULT_OK.
 */
public class NewRentalActivity extends AppCompatActivity {

    TextView availableFromField;
    private View progressView;
    private View formView;
    private EditText titleInput;
    private AutoCompleteTextView addressInput;
    private EditText typeInput;
    private EditText squareMetersInput;
    private EditText priceInput;
    UserSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_rental);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_owl_inner);
        session = UserSession.getInstance(getApplicationContext());
        progressView = findViewById(R.id.progress);
        formView = findViewById(R.id.rental_creation_form);
        titleInput = (EditText) findViewById(R.id.title);
        addressInput = (AutoCompleteTextView) findViewById(R.id.address);
        typeInput = (EditText) findViewById(R.id.type);
        squareMetersInput = (EditText) findViewById(R.id.square_meters);
        priceInput = (EditText) findViewById(R.id.price);
        availableFromField = (TextView) findViewById(R.id.available_from);

        addressInput.setAdapter(new SuggestionAdapter(this));
        availableFromField.setOnClickListener(new AvailableFromClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_book, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        View focusView = null;
        Integer price = null;
        Integer squareMeters = null;
        try {
            price = Integer.valueOf(priceInput.getText().toString());
        } catch (NumberFormatException e) {
            priceInput.setError(getString(TextUtils.isEmpty(priceInput.getText()) ? R.string.error_field_required
                    : R.string.error_invalid_price));
            focusView = priceInput;
        }
        if (!TextUtils.isEmpty(squareMetersInput.getText())) {
            squareMeters = Integer.valueOf(squareMetersInput.getText().toString());
        }
        if (TextUtils.isEmpty(addressInput.getText())) {
            addressInput.setError(getString(R.string.error_field_required));
            focusView = addressInput;
        }
        if (TextUtils.isEmpty(titleInput.getText())) {
            titleInput.setError(getString(R.string.error_field_required));
            focusView = titleInput;
        }
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            item.setEnabled(false);
            LoadingIndicator.showProgress(true, progressView, formView, this);
            Rental rental = new Rental().setTitle(titleInput.getText().toString())
                    .setAddress(addressInput.getText().toString()).setType(typeInput.getText().toString())
                    .setSquareMeters(squareMeters).setPrice(price);
            try {
                // The field holds "d/m/yyyy", as AvailableDateSetListener writes it; empty leaves it unset.
                if (!TextUtils.isEmpty(availableFromField.getText())) {
                    rental.setAvailableFrom(new DateTime(new SimpleDateFormat("d/M/yyyy", Locale.ROOT)
                            .parse(availableFromField.getText().toString())));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            new ApiCallTask(this, new RentalUploadTask(rental), session).execute();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Up to 5 addresses the platform geocoder finds for the typed text, one line each. Called off
     * the main thread by SuggestionFilter; a geocoder that cannot answer gives none.
     */
    List<String> findSuggestions(String text) {
        List<String> suggestions = new ArrayList<>();
        try {
            for (Address address : new Geocoder(this).getFromLocationName(text, 5)) {
                suggestions.add(address.getAddressLine(0));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return suggestions;
    }

    /**
     * The address field's drop-down: the suggestions that SuggestionFilter last found.
     */
    class SuggestionAdapter extends BaseAdapter implements Filterable {

        final NewRentalActivity activity;
        List<String> suggestions = new ArrayList<>();

        SuggestionAdapter(NewRentalActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return suggestions.size();
        }

        @Override
        public String getItem(int position) {
            return suggestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = (TextView) (convertView != null ? convertView : getLayoutInflater()
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false));
            row.setText(getItem(position));
            return row;
        }

        @Override
        public Filter getFilter() {
            return new SuggestionFilter(this);
        }
    }

    /**
     * Sends the rental; the server places its address on the map. On success the activity
     * finishes with RESULT_OK.
     */
    public class RentalUploadTask extends AsyncTask<Object, Void, Boolean> {

        private final Rental rental;

        RentalUploadTask(Rental rental) {
            this.rental = rental;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            RentalApi rentalApi = ApiClientFactory.configure(new RentalApi.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial")
                    .build();
            try {
                rentalApi.findLocationAndAddRental(session.getAccessToken(), rental).execute();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            LoadingIndicator.showProgress(false, progressView, formView, NewRentalActivity.this);
            if (success) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.taskFailed), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
