package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import it.welletor.dima.polisocial.R;

public class FilterActivity extends AppCompatActivity {


    /**
     * Creates the activity and loads the xml layout. On first creation it passes the "max"
     * value received with the intent to the mapFilterFragment.
     *
     * @param savedInstanceState The Bundle containing the activity's previously frozen state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // If the intent has no "max" extra, the distance defaults to 0.
            double dist = intent.getDoubleExtra("max", 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MapFilterFragment.newInstance(dist))
                    .commit();
        }
        // The toolbar must be set as the support action bar before the call below, or there is no
        // action bar to configure.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hide the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

    }

}
