package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * A list adapter whose last rows are progress indicators, shown while a further page may load.
 * Subclasses tell the progress rows by position: the last progressItemCount ones.
 */
public abstract class ProgressAdapter<T> extends ArrayAdapter<T> {

    protected final LayoutInflater inflater;
    protected final Context context;
    /**
     * 1 while more items may come (the footer row shows), 0 once the list is complete.
     */
    protected int progressItemCount = 1;

    public ProgressAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the items; null leaves the adapter empty.
     */
    public void setItems(List<T> items) {
        clear();
        if (items != null) {
            addAll(items);
        }
    }

    /**
     * 1 shows the progress footer, 0 hides it.
     */
    public void setFooterState(int state) {
        progressItemCount = state;
    }

    @Override
    public int getCount() {
        return super.getCount() + progressItemCount;
    }

    /**
     * Null for a progress row.
     */
    @Override
    public T getItem(int position) {
        return position < super.getCount() ? super.getItem(position) : null;
    }
}
