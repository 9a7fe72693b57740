package it.welletor.dima.polisocial.utils;

import android.content.Context;
import android.view.View;

/**
 * Swaps a progress view and the content it stands in for.
 */
public class LoadingIndicator {

    private LoadingIndicator() {
    }

    /**
     * Shows the progress view and hides the content when show is true, the other way round when
     * false.
     */
    public static void showProgress(boolean show, View progressView, View contentView, Context context) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
        contentView.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
