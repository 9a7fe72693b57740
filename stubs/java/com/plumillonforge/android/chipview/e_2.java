// Stand-in for the chipview library's chip click listener, under the name the app uses: a(chip) on a tap.
package com.plumillonforge.android.chipview;

public interface e_2 {

    void a(a_2 chip);
}
