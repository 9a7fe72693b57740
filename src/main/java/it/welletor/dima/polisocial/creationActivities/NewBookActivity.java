/*
 * Form screen for posting a second-hand book. onCreate binds the views and wires the ISBN, author
 * and chip listeners. It then starts loading an interstitial ad and runs FacultyLoadTask, which
 * fills the faculty spinner with the university's courses plus a trailing hint entry.
 * IsbnLookupTask can prefill the title, author chips, year and publisher from an ISBN. Choosing
 * the save menu item validates the fields, turns on the loading indicator and hands a
 * BookUploadTask to ApiCallTask. When that task completes it either finishes with RESULT_OK or
 * re-enables saving, and it reads the activity's chips list as shared state.
 */
package it.welletor.dima.polisocial.creationActivities;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.plumillonforge.android.chipview.ChipView;
import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.OnChipClickListener;

import it.welletor.dima.polisocial.R;
import it.welletor.dima.polisocial.adapter.ChipAdapter;
import it.welletor.dima.polisocial.adapter.FacultyAdapter;
import it.welletor.dima.polisocial.e.secondhand.SecondHandBookApi;
import it.welletor.dima.polisocial.e.secondhand.model.Book;
import it.welletor.dima.polisocial.university.endpoint.UniversityEndpoint;
import it.welletor.dima.polisocial.model.university.Course;
import it.welletor.dima.polisocial.model.university.CourseList;
import it.welletor.dima.polisocial.utils.ApiCallTask;
import it.welletor.dima.polisocial.utils.ApiClientFactory;
import it.welletor.dima.polisocial.utils.LoadingIndicator;
import it.welletor.dima.polisocial.utils.UserSession;
import it.welletor.dima.polisocial.utilInAppBilling.InAppActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewBookActivity extends AppCompatActivity implements AdListener, InterstitialAdListener, OnChipClickListener {

    /**
     * chips is the author list that is uploaded, and chipView displays it. The code here adds to
     * and removes from both together so they match.
     */
    ChipView chipView;
    ArrayList<Chip> chips;
    EditText isbnInput;
    EditText authorsInput;
    private View progressView;
    private View isbnProgressView;
    private View notIsbnPanel;
    private View formView;
    FacultyAdapter facultyAdapter;
    /**
     * Its course id is sent as the book's faculty id, so it must be non-null by the time a save
     * passes validation.
     */
    Course owner;
    private Toolbar toolbar;
    private EditText titleInput;
    private EditText conditionInput;
    private EditText publisherInput;
    private EditText yearInput;
    private Spinner facultySpinner;
    private EditText priceInput;
    private Button isbnButton;
    /**
     * Set only when the price text parses. A failed parse leaves the old value but also cancels
     * the save, so that old value is not sent.
     */
    private Double price;
    UserSession session;
    /**
     * Kept so that BookUploadTask can re-enable it after a failed upload.
     */
    private MenuItem saveMenuItem;
    private Button addChipButton;
    /**
     * Becomes true only in onAdLoaded. It stays false after an ad error or when ads are off, and
     * saving then skips the ad.
     */
    private boolean adLoaded;
    /**
     * Null when InAppActivity.adFree was true at creation, which is why onDestroy checks for null.
     */
    private InterstitialAd interstitialAd;
    private ChipAdapter chipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_book);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.drawable.ic_owl_inner);
        session = UserSession.getInstance(getApplicationContext());
        progressView = findViewById(R.id.progress);
        isbnProgressView = findViewById(R.id.progress_isbn);
        formView = findViewById(R.id.book_creation_form);
        notIsbnPanel = findViewById(R.id.not_isbn_panel);

        conditionInput = (EditText) findViewById(R.id.condition);
        authorsInput = (EditText) findViewById(R.id.authors);
        chipView = (ChipView) findViewById(R.id.chipview);
        yearInput = (EditText) findViewById(R.id.publication_date);
        publisherInput = (EditText) findViewById(R.id.publisher);
        titleInput = (EditText) findViewById(R.id.title);
        priceInput = (EditText) findViewById(R.id.price);
        isbnInput = (EditText) findViewById(R.id.isbn);
        isbnButton = (Button) findViewById(R.id.buttonIsbn);
        addChipButton = (Button) findViewById(R.id.plusChip);
        facultySpinner = (Spinner) findViewById(R.id.spinnerFaculty);

        isbnButton.setOnClickListener(new IsbnSearchClickListener(NewBookActivity.this));
        addChipButton.setOnClickListener(new AuthorAddClickListener(NewBookActivity.this));
        chipAdapter = new ChipAdapter(this);
        chips = new ArrayList<>();
        chipView.setAdapter(chipAdapter);
        chipView.setOnChipClickListener(this);

        loadInterstitialAd();

        // The university id is the task's only argument, and fetchFaculties reads it from index 0.
        new NewBookActivity.FacultyLoadTask().execute(session.getUniversityId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_book, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each failing check overwrites this, so focus goes to the last failing field in the order
        // year, title, price, faculty. For example, an empty title plus an unparseable price puts
        // focus on the price box, although both fields show their errors.
        View focusView = null;
        Integer year = null;
        boolean cancel = false;
        // The year is optional: empty text leaves year null. Any text Integer.parseInt accepts
        // passes with no range limit, so "-3" gives -3.
        String publishYear = yearInput.getText().toString();
        if (!TextUtils.isEmpty(publishYear)) {
            try {
                year = Integer.parseInt(publishYear);
            } catch (NumberFormatException e) {
                yearInput.setError(getString(R.string.error_invalid_year));
                focusView = yearInput;
                cancel = true;
            }
        }

        // Checking for title
        String title = titleInput.getText().toString();
        if (TextUtils.isEmpty(title)) {
            titleInput.setError(getString(R.string.error_field_required));
            focusView = titleInput;
            cancel = true;
        }

        String authorsChip = authorsInput.getText().toString();
        // Text still in the authors field becomes a chip, even when validation then cancels the
        // save; the field is emptied, so a later tap does not add it again.
        if (!TextUtils.isEmpty(authorsChip)) {
            Chip tmpChip = new ChipItem(authorsChip);
            chips.add(tmpChip);
            chipView.add(tmpChip);
            authorsInput.setText("");
        }

        // Checking for price
        String stringPrice = priceInput.getText().toString();
        if (TextUtils.isEmpty(stringPrice)) {
            priceInput.setError(getString(R.string.error_field_required));
            focusView = priceInput;
            cancel = true;
        } else {
            try {
                // Double.parseDouble also accepts exponent forms and trims surrounding spaces; for
                // example, " 1e2 " gives 100.0.
                price = Double.parseDouble(stringPrice);
            } catch (NumberFormatException e) {
                priceInput.setError(getString(R.string.error_invalid_price));
                focusView = priceInput;
                cancel = true;
            }
        }

        // The hint was selected at position getCount() when the adapter was set. The same position
        // here, or no faculties loaded yet, means no faculty was chosen.
        if (facultyAdapter == null || facultySpinner.getSelectedItemPosition() == facultyAdapter.getCount()) {
            focusView = facultySpinner;
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_faculty_spinner), Toast.LENGTH_LONG).show();
            cancel = true;
        }
        // focusView is non-null here, since every branch that sets cancel also sets it.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The save item stays disabled until a failed upload re-enables it; on success the
            // activity finishes instead.
            saveMenuItem = item;
            saveMenuItem.setEnabled(false);
            LoadingIndicator.showProgress(true, progressView, formView, getApplicationContext());
                // The ad is shown only if it has finished loading. Otherwise the save goes ahead
                // with no ad.
                if (adLoaded) {
                    interstitialAd.show();
                }
                // isbn, condition and publisher are sent as raw text, empty strings included. year
                // may be null, and the chips argument is the activity's own list object.
                ApiCallTask api = new ApiCallTask(NewBookActivity.this, new BookUploadTask(isbnInput.getText().toString(),
                        title, chips, price, conditionInput.getText().toString(), year, owner.getCourseId(), publisherInput.getText().toString()), session);
                api.execute();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * ArrayList.remove drops the first element equal to the tapped chip, so that author is left
     * out of the next upload.
     */
    @Override
    public void onChipClick(Chip chip) {
        chipView.remove(chip);
        chips.remove(chip);
    }

    // Ad loading
    private void loadInterstitialAd() {

        // With adFree set, no ad object is created and adLoaded stays false for the life of this
        // activity.
        if (!InAppActivity.adFree) {
            interstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
            // Set the adListener
            interstitialAd.setAdListener(this);

            // Registers a test device for ad delivery
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            interstitialAd.loadAd();
        }
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * adLoaded stays false after a failed load, so the save path never calls show().
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Interstitial ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adLoaded = true;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }


    /**
     * The Book used here is the client model from the second-hand API package, not the books.Book
     * class. The task holds the validated form values, except that the chips are read from the
     * activity when the task runs.
     */
    public class BookUploadTask extends AsyncTask<Object, Void, Boolean> {

        /**
         * Receives the activity's own list at save time, so it is the same object as
         * NewBookActivity.this.chips.
         */
        private final ArrayList<Chip> chips;
        private final String isbn;
        private final String title;
        private final Double price;
        private final String condition;
        private final Integer year;
        private final Long facultyId;
        private final String publisher;
        private long userId;
        Book book;

        BookUploadTask(String isbn, String title, ArrayList<Chip> chips, Double price,
                       String condition, Integer year, Long facultyId, String publisher) {
            this.isbn = isbn;
            this.title = title;
            this.chips = chips;
            this.price = price;
            this.condition = condition;
            this.year = year;
            this.facultyId = facultyId;
            this.publisher = publisher;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            book = new Book();

            book.setIsbn(isbn);
            book.setTitle(title);

            ArrayList<String> chipEntities = new ArrayList();
            // Reads the activity's chips list, not this task's field.
            for (Chip entity : NewBookActivity.this.chips)
                chipEntities.add(entity.getText());
            book.setChips(chipEntities);

            book.setPrice(price);
            book.setCondition(condition);
            book.setYear(year);
            book.setPublisher(publisher);
            book.setFacultyId(facultyId);
            book.setAvailable(false);
            book.setStatus(0);

            // The session's "key" entry must hold numeric text. Otherwise Long.valueOf throws
            // NumberFormatException, and only IOException is caught below.
            final String userId_str = (String) session.getUserDetails().get("key");
            book.setUniversityId(session.getUniversityId());
            book.setUserName(session.getUserName());
            userId = Long.valueOf(userId_str);
            book.setOwnerId(userId);
            // createdAt is the device clock when the upload runs, not when the form was opened.
            Date current_date = Calendar.getInstance().getTime();
            book.setCreatedAt(new com.google.api.client.util.DateTime(current_date));

            // A fresh client is built for each upload. No request initializer is given, and the
            // access token is passed as the first argument of addSecondHandBook.
            SecondHandBookApi.Builder builder = ApiClientFactory.configure(new SecondHandBookApi.Builder(AndroidHttp.newCompatibleTransport(),
                    new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("polimisocial");
            SecondHandBookApi service = builder.build();
            try {
                // On success, book becomes the object the service returns. On IOException the
                // message is printed and false is returned, which makes onPostExecute re-enable
                // saving.
                book = service.addSecondHandBook(session.getAccessToken(), book).execute();
            } catch (IOException e) {
                System.out.println(e.getMessage());
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The form comes back in both outcomes, and RESULT_OK tells the calling activity that
            // a book was created.
            LoadingIndicator.showProgress(false, progressView, formView, getApplicationContext());
            if (success) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                // The save item comes back, so the user can try again.
                saveMenuItem.setEnabled(true);
                Toast error = Toast.makeText(getApplicationContext(), getResources().getString(R.string.taskFailed),
                        Toast.LENGTH_SHORT);
                error.setGravity(Gravity.CENTER_VERTICAL, 1, 0);
                error.show();
            }
        }
    }

    /**
     * Loads the university's courses off the main thread, then installs them in the faculty
     * spinner with a selectable hint at the end.
     */
    public class FacultyLoadTask extends AsyncTask<Long, Void, Boolean> {

        final NewBookActivity activity = NewBookActivity.this;

        /**
         * Written by fetchFaculties on the worker thread and read in onPostExecute, which
         * AsyncTask runs after doInBackground returns.
         */
        private CourseList response;

        @Override
        protected Boolean doInBackground(Long... universityIds) {
            return fetchFaculties(universityIds);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // On failure, or when the item list is null, no adapter is set and facultyAdapter
            // stays null. Any save attempt then stops at the select-faculty toast.
            if (success && response.getItems() != null) {
                // The hint has a null course id and is appended to the response's own list after
                // the n courses, so it sits at index n.
                Course hint = new Course();
                hint.setName(getResources().getString(R.string.select_faculty));
                hint.setCourseId(null);
                List<Course> faculties = response.getItems();
                faculties.add(hint);
                facultyAdapter = new FacultyAdapter(NewBookActivity.this, faculties);
                facultySpinner.setAdapter(facultyAdapter);
// Setting the default as the hint
                facultySpinner.setSelection(facultyAdapter.getCount());
                facultySpinner.setOnItemSelectedListener(new BookCategorySelectedListener(this));
            }
        }

        /**
         * Only universityIds[0] is used, so at least one id must be passed.
         */
        protected Boolean fetchFaculties(Long... universityIds) {
            UniversityEndpoint.Builder universityBuilder = ApiClientFactory.configure(new UniversityEndpoint.Builder(
                    AndroidHttp.newCompatibleTransport(), new com.google.api.client.json.jackson2.JacksonFactory(), null))
                    .setApplicationName("polimisocial");
            UniversityEndpoint universityEndpoint = universityBuilder.build();
            // Reset to an empty CourseList first, so after an IOException it is empty rather than
            // null. onPostExecute still checks success before reading it.
            response = new CourseList();
            try {
                response = universityEndpoint.listCourseFromUniversityLocation(universityIds[0]).execute();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

    }

    /**
     * Looks up book details by the ISBN given to the constructor. The execute arguments are
     * ignored, and a null result means the lookup failed.
     */
    public class IsbnLookupTask extends AsyncTask<Object, Void, Book> {

        String isbn;

        public IsbnLookupTask(String isbn) {
            this.isbn = isbn;
        }

        @Override
        protected Book doInBackground(Object... params) {
            return fetchBook(params);
        }

        @Override
        protected void onPostExecute(final Book result) {
            onBookFetched(result);
        }

        protected Book fetchBook(Object... params) {
            SecondHandBookApi.Builder builder = ApiClientFactory.configure(new SecondHandBookApi.Builder(AndroidHttp.newCompatibleTransport(),
                    new com.google.api.client.json.jackson2.JacksonFactory(), null)).setApplicationName("polimisocial");
            SecondHandBookApi service = builder.build();
            Book result;
            try {
                result = service.getBookInfoFromIsbn(isbn, session.getAccessToken()).execute();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return result;
        }

        protected void onBookFetched(Book response) {
            super.onPostExecute(response);

            if (response == null) {
                Toast error = Toast.makeText(getApplicationContext(), getResources().getString(R.string.isbn_not_found),
                        Toast.LENGTH_SHORT);
                error.setGravity(Gravity.CENTER_VERTICAL, 1, 0);
                error.show();
            } else {
                titleInput.setText(response.getTitle());
                StringBuilder authors = new StringBuilder();
                // Authors from the result replace the current chips only when the result has some.
                // In that case hand-added chips are dropped; otherwise they are kept.
                if (response.getChips() != null) {
                    chips.clear();
                    for (String author : response.getChips()) {
                        chips.add(new ChipItem(author));
                    }
                    chipView.setChipList(chips);
                }
                authorsInput.setText(authors.toString());
                // A null year clears the field instead of showing the text "null".
                yearInput.setText(response.getYear() == null ? "" : String.valueOf(response.getYear()));
                publisherInput.setText(response.getPublisher());
            }
        }
    }
}
