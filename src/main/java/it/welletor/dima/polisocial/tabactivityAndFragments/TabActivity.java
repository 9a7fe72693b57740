package it.welletor.dima.polisocial.tabactivityAndFragments;

import android.support.v7.app.AppCompatActivity;

/**
 * The main screen with its tabs (written in full by the main-screen issue).
 */
public class TabActivity extends AppCompatActivity {
}
