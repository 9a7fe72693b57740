package it.welletor.dima.polisocial.loaders;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Base class for loaders in our application.
 */
public abstract class BaseLoader<D> extends AsyncTaskLoader<D> {
    protected String filter;
    protected D result;

    public BaseLoader(Context context, String filter) {
        super(context);
        this.filter = filter;
    }

    /**
     * {@inheritDoc}
     */
    @Override public void deliverResult(D data) {
        if (isReset()) {
            // The Loader has been reset; invalidate the data.
            if (data != null) {
                releaseResult(data);
            }
        }

        // The last delivered value is kept so that onStartLoading can deliver it again without a
        // new load.
        result = data;
        if (isStarted()) {
            // If the Loader is in a started state, deliver the results to the client. The superclass
            // method does this for us.
            super.deliverResult(data);
        }

        // Release the delivered data.
        if (data != null) {
            releaseResult(data);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override protected void onStartLoading() {
        if (takeContentChanged() || result == null) {
            // If the content has changed (or if the current data is null), we force a new load.
            forceLoad();
        }

        if (result != null) {
            // Deliver any previously loaded data immediately.
            deliverResult(result);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    /**
     * {@inheritDoc}
     */
    @Override public void onCanceled(D data) {
        // releaseResult is called here without a null check, so overrides must accept null.
        super.onCanceled(data);

        // Invalidate the data in case it was loaded but now canceled
        releaseResult(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped.
        onStopLoading();

        // At this point we can release the resources associated with the result.
        if (result != null) {
            releaseResult(result);
            result = null;
        }
    }

    // override this method in order to free up the resources allocated by the Loader
    protected void releaseResult(D data){
    }
}
