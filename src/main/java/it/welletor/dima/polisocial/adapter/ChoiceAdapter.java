package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter of a list whose last entry is the prompt ("select_…"). The prompt is left out
 * of the count, so it never shows in the drop-down, yet setSelection(getCount()) shows it until a
 * real entry is picked.
 */
public abstract class ChoiceAdapter<T> extends ArrayAdapter<T> {

    ChoiceAdapter(Context context, List<T> entries) {
        super(context, android.R.layout.simple_spinner_item, entries);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** The name an entry shows. */
    abstract String nameOf(T entry);

    public T getEntry(int position) {
        return getItem(position);
    }

    @Override
    public int getCount() {
        return super.getCount() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(nameOf(getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(nameOf(getItem(position)));
        return view;
    }
}
