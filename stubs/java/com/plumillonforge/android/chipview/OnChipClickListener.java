// Stand-in for the chipview library's chip click listener: onChipClick(chip) on a tap.
package com.plumillonforge.android.chipview;

public interface OnChipClickListener {

    void onChipClick(Chip chip);
}
