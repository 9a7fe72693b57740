package it.welletor.dima.polisocial;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * LoginActivity is the launcher screen: the email and password form, the Facebook sign-in
 * button and the link to the registration screen.
 */
public class LoginActivity extends AppCompatActivity {

    View loadingView;
    View loginForm;

    private EditText emailField;
    private EditText passwordField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        emailField = (EditText) findViewById(R.id.email);
        passwordField = (EditText) findViewById(R.id.password);
        loginForm = findViewById(R.id.login_form);
        loadingView = findViewById(R.id.login_progress);
    }
}
