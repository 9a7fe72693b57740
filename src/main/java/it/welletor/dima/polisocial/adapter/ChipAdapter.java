package it.welletor.dima.polisocial.adapter;

import android.content.Context;

import com.plumillonforge.android.chipview.ChipViewAdapter;

import it.welletor.dima.polisocial.R;

/**
 * Shows each author of a book as a chip.
 */
public class ChipAdapter extends ChipViewAdapter {

    public ChipAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chip_item;
    }
}
