// Stand-in for the chipview library's ChipView: shows a list of chips, one view per chip from the
// adapter's layout, under each other; a tap on a chip goes to the click listener.
package com.plumillonforge.android.chipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ChipView extends LinearLayout {

    private final List<Chip> chips = new ArrayList<>();
    private ChipViewAdapter adapter;
    private OnChipClickListener listener;

    public ChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ChipViewAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setOnChipClickListener(OnChipClickListener listener) {
        this.listener = listener;
    }

    /** Shows a copy of the list: later changes to the caller's list do not show until it is set again. */
    public void setChipList(List<? extends Chip> list) {
        chips.clear();
        chips.addAll(list);
        refresh();
    }

    public void add(Chip chip) {
        chips.add(chip);
        refresh();
    }

    public void remove(Chip chip) {
        chips.remove(chip);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (final Chip chip : chips) {
            TextView chipView = (TextView) LayoutInflater.from(getContext()).inflate(adapter.getLayoutRes(), this, false);
            chipView.setText(chip.getText());
            chipView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onChipClick(chip);
                    }
                }
            });
            addView(chipView);
        }
    }
}
