/*
 * Presents a fixed array of item categories as plain text rows, using each category's localized
 * label for both the normal view and the drop-down view.
 */
package it.welletor.dima.polisocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.welletor.dima.polisocial.utils.ItemCategory;

/**
 * Adapter showing item categories.
 */
public class CategoryAdapter extends ArrayAdapter<ItemCategory> {
    /**
     * The base ArrayAdapter is given no objects, so getItem and getCount are overridden to read
     * this array instead. The array's length fixes the row count.
     */
    private final ItemCategory[] items;

    public CategoryAdapter(Context context, int textViewResourceId, ItemCategory[] objects) {

        super(context, textViewResourceId);
        items = objects;
    }

    /**
     * @param position Index of the item
     * @return {@link ItemCategory Item} at given position
     */
    @Override
    public ItemCategory getItem(int position) {
        return items[position];
    }

    @Override
    public int getCount() {
        return items.length;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        super.getView(position, convertView, parent);
        // A new label is built on every call instead of reusing convertView. setTextSize(16) is
        // measured in scaled pixels.
        TextView label = new TextView(getContext());
        label.setText(getContext().getString(items[position].getLabelId()));
        label.setTextSize(16);
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        super.getDropDownView(position, convertView, parent);
        TextView label = new TextView(getContext());
        label.setText(getContext().getString(items[position].getLabelId()));
        label.setTextSize(16);
        return label;
    }
}
